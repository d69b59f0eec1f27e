/*
 * Collects a person's details and up to ten photos, uploads the photos one at a time through the
 * presenter, then registers the face record. Photos come from the camera or the gallery after a
 * permission check. Each decoded bitmap goes into photos, and its resized copy goes into
 * thumbnails at the same index. rebuildPhotoViews redraws two rows of five tiles from those lists
 * whenever they or the row width change. submitForm validates the form, fills faceInfo and uploads
 * index 0; onFileUploaded stores each returned uuid and requests the next index until all are
 * sent, then registerFace runs and one of the success or error callbacks closes the loading
 * dialog.
 */
package vn.com.quadeno.vcloudcam.ui.repoai

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.drawerlayout.widget.DrawerLayout

import butterknife.BindView
import butterknife.OnClick

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.app.AppConstants
import vn.com.quadeno.vcloudcam.data.entity.RepoAIInfo
import vn.com.quadeno.vcloudcam.ui.base.BaseDrawerActivity
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils
import vn.com.quadeno.vcloudcam.utils.AppUtils
import vn.com.quadeno.vcloudcam.utils.file.FileUtils
import vn.com.quadeno.vcloudcam.utils.image.BitmapUtils

/**
 * Acts as both the contract's Presenter and View. The presenter instance from BaseDrawerActivity
 * does the network work and calls back onFileUploaded, onRegisterSuccess, onRegisterError or
 * onNetworkError.
 */
class FaceRegistrationActivity : BaseDrawerActivity<FaceRegistrationPresenter>(),
    FaceRegistrationContract.Presenter, FaceRegistrationContract.View {
    @BindView(R.id.id_text_view)
    lateinit var id_textview: AppCompatEditText

    @BindView(R.id.full_name_text_view)
    lateinit var fullname_textview: AppCompatEditText

    @BindView(R.id.office_text_view)
    lateinit var office_textview: AppCompatEditText

    @BindView(R.id.email_text_view)
    lateinit var email_textview: AppCompatEditText

    @BindView(R.id.phone_text_view)
    lateinit var phone_textview: AppCompatEditText

    @BindView(R.id.gender_spinner)
    lateinit var gender_spinner: AppCompatSpinner

    @BindView(R.id.birthday_text_view)
    lateinit var birthday_textview: TextView

    @BindView(R.id.note_text_view)
    lateinit var note_textview: AppCompatEditText

    @BindView(R.id.contentView)
    lateinit var contentView: LinearLayout

    @BindView(R.id.imgs_container_view_00)
    lateinit var mImagesContainer01: LinearLayout

    @BindView(R.id.imgs_container_view_01)
    lateinit var mImagesContainer02: LinearLayout

    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View

    @BindView(R.id.id_title_star)
    lateinit var mIDStar: TextView

    @BindView(R.id.id_title)
    lateinit var mIDTitle: TextView

    @BindView(R.id.fullname_title_star)
    lateinit var mFullnameStar: TextView

    @BindView(R.id.fullname_title)
    lateinit var mFullnameTitle: TextView

    @BindView(R.id.office_title_star)
    lateinit var mOfficeStar: TextView

    @BindView(R.id.office_title)
    lateinit var mOfficeTitle: TextView

    @BindView(R.id.photo_title)
    lateinit var mPhotoLabel: TextView

    @BindView(R.id.photo_title_star)
    lateinit var mPhotoStar: TextView

    /**
     * Set by createImageFile just before the camera starts and read in onActivityResult to decode
     * the capture; reading it before any capture throws because it is lateinit.
     */
    lateinit var currentPhotoPath: String

    /**
     * Full-size bitmaps in the order they were added; these are what submitForm uploads. Index i
     * must match index i in thumbnails, because deletePhoto removes both lists at the same index.
     */
    private val photos = mutableListOf<Bitmap>()
    /**
     * Resized copies shown in the tiles, kept parallel to photos.
     */
    private val thumbnails = mutableListOf<Bitmap>()
    /**
     * Uuids returned by the server in upload order; cleared on every submit so a retry after a
     * failed upload starts from an empty list.
     */
    private val uploadedFileUuids = mutableListOf<String>()
    /**
     * Shared by the gender listener and submitForm; imgs is filled only after the last photo has
     * uploaded.
     */
    val faceInfo = RepoAIInfo()
    /**
     * Width of the photo rows in pixels, or 0 before the first layout, in which case tiles fall
     * back to the target row's own width. Each tile is a square of width / 5, e.g. 1080 gives 216
     * px tiles.
     */
    var containerWidth: Int = 0
    /**
     * Remembers which source the user picked, so that onRequestPermissionsResult knows whether to
     * open the camera or the gallery once access is granted.
     */
    private var pendingCameraCapture = false

    override fun getLayoutId(): Int = R.layout.activity_register_face

    /**
     * The global layout listener is registered before setupViews so the first real row width is
     * caught as soon as the views are measured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.instance.applyLanguageConfig()
        setupLayoutListener()
        setupViews()

        // Listener để cập nhật khi layout thay đổi
        contentView.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            if (v != null && containerWidth != v.width) {
                // Rebuilds only when contentView's width differs from the stored value, so
                // relayouts at the same width leave the tiles alone.
                containerWidth = v.width
                rebuildPhotoViews()
            }
        }

        val toolbarTitle = resources.getString(R.string.face_registration_title)

        // Custom toolbar
        ToolbarUtils.setupToolbarButtons(
            mToolbar,
            toolbarTitle,
            true,
            // Buttons
            leftIcons = listOf(R.drawable.ic_button_back),
            leftListeners = listOf(View.OnClickListener { onToolbarBackClicked(it) }),
            rightIcons = listOf(R.drawable.ic_check_white_24dp),
            rightListeners = listOf(View.OnClickListener { onToolbarSubmitClicked(it) }),
            // Touch handler
            onTouch = { v, event -> forwardTouch(v, event) }
        )

        // Marks this screen in the navigation menu; the drawer itself is then locked closed so it
        // cannot be swiped open here.
        navigationView.setCheckedItem(R.id.menu_face_registration)

        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onPause() {
        // Closes any DialogUtils dialog, including the loading dialog, before the screen goes to
        // the background.
        dismissDialogs()
        super.onPause()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        App.instance.applyLanguageConfig()
        // Tiles are rebuilt after a configuration change because the language and the row width
        // may differ; the layout-change listener updates the width once the new layout arrives.
        rebuildPhotoViews()
    }

    private fun forwardTouch(view: View, event: MotionEvent): Boolean {
        // Hands toolbar touches to the base class's onTouch handling.
        return super.onTouch(view, event)
    }

    private fun onToolbarBackClicked(view: View) {
        onBackPressed()
    }

    private fun onToolbarSubmitClicked(view: View) {
        submitForm()
    }

    @OnClick(R.id.btn_photo_requirement)
    fun showImageDialog() {
        val title = getString(R.string.repoai_photo_alert_title)
        val message = getString(R.string.repoai_photo_alert_messsage)
        DialogUtils.showAlertMessageDialog(this, title, message)
    }

    /**
     * Position 0 is the "select" placeholder, and positions 1 to 3 are male, female and other, so
     * a spinner position doubles as the stored gender code.
     */
    fun setupViews() {
        val listGender = ArrayList<String>()
        listGender.add(0, getString(R.string.repoai_select))
        listGender.add(1, getString(R.string.repoai_gender_male))
        listGender.add(2, getString(R.string.repoai_gender_female))
        listGender.add(3, getString(R.string.repoai_gender_other))

        val arrayAdapter = ArrayAdapter(this, R.layout.custom_spinner, listGender)
        gender_spinner.adapter = arrayAdapter
        gender_spinner.setSelection(0)

        gender_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // Every entry is in 0..3, so choosing the placeholder stores 0; submitForm
                // recomputes gender from the spinner position anyway.
                if (position in 0..3) faceInfo.gender = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                faceInfo.gender = null
            }
        }

        setupBirthdayPicker()

        setupClearButtonWithAction(id_textview)
        setupClearButtonWithAction(fullname_textview)
        setupClearButtonWithAction(office_textview)
        setupClearButtonWithAction(email_textview)
        setupClearButtonWithAction(note_textview)
    }

    /**
     * Shows a trailing clear icon only while the field has text and clears the field when that
     * icon is tapped.
     */
    private fun setupClearButtonWithAction(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A resource id of 0 means no drawable, which removes the icon when the field
                // becomes empty.
                val icon = if (s?.isNotEmpty() == true) R.drawable.ic_clear_iphone else 0
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
            }
        })

        editText.setOnTouchListener { v, event -> onClearTouch(editText, v, event) }
    }

    // Clears the text when the touch is released over the trailing clear icon
    private fun onClearTouch(editText: EditText, v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Anything to the right of width minus compoundPaddingRight counts as the icon. For
            // example, a 600 px field with 80 px of right compound padding clears on a release at
            // x >= 520. Returning true consumes the event; false lets the EditText handle the
            // touch normally.
            val drawableEnd = editText.width - editText.compoundPaddingRight
            if (event.x >= drawableEnd) {
                editText.setText("")
                return true
            }
        }
        return false
    }


    /**
     * Runs once: the listener removes itself before reading the width, so later layouts do not
     * reset containerWidth through this path.
     */
    private fun setupLayoutListener() {
        val viewTreeObserver = mImagesContainer01.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mImagesContainer01.viewTreeObserver.removeGlobalOnLayoutListener(this)
                onLayoutReady()
                rebuildPhotoViews()
            }
        })
    }

    // The first layout gives the photo rows their real width
    private fun onLayoutReady() {
        containerWidth = mImagesContainer01.width
    }

    // --------- Photo management ---------

    private fun rebuildPhotoViews() {
        mImagesContainer01.removeAllViews()
        mImagesContainer02.removeAllViews()

        // Add existing photos
        if (photos.isNotEmpty()) {
            for (i in photos.indices) {
                val photo = thumbnails[i]
                // Indices 0 to 4 go to the first row and 5 to 9 to the second.
                val rowIndex = i / 5
                val targetContainer = if (rowIndex == 1) mImagesContainer02 else mImagesContainer01

                val photoItemView = PhotoItemView(this)
                // The 1000 offset lets onFileUploaded find a photo's tile with
                // findViewWithTag(index + 1000) and mark a failed upload.
                photoItemView.tag = 1000 + i
                val itemWidth = if (containerWidth > 0) {
                    containerWidth / 5
                } else {
                    targetContainer.width / 5
                }
                photoItemView.layoutParams = ViewGroup.LayoutParams(itemWidth, itemWidth)
                targetContainer.addView(photoItemView)

                photoItemView.photoView.setImageBitmap(photo)
                photoItemView.photoView.visibility = View.VISIBLE
                photoItemView.btnAddPhoto.visibility = View.GONE

                // The delete button carries the list index, which deletePhoto reads back.
                photoItemView.btnDelete.tag = i
                // Keeps the delete button drawn above the photo inside the tile.
                photoItemView.btnDelete.bringToFront()
                photoItemView.btnDelete.visibility = View.VISIBLE
                photoItemView.btnDelete.setOnClickListener { deletePhoto(it) }
            }
        }

        // Add trailing "+" button if under limit
        if (photos.size < 10) {
            val targetRow = photos.size / 5
            val targetContainer = if (targetRow == 1) mImagesContainer02 else mImagesContainer01
            val buttonPhotoItemView = PhotoItemView(this as Context)

            val itemWidth = if (containerWidth > 0) {
                containerWidth / 5
            } else {
                targetContainer.width / 5
            }
            buttonPhotoItemView.layoutParams = ViewGroup.LayoutParams(itemWidth, itemWidth)
            targetContainer.addView(buttonPhotoItemView)

            buttonPhotoItemView.btnAddPhoto.setOnClickListener { onAddPhotoClicked(it) }
            buttonPhotoItemView.btnDelete.visibility = View.GONE
        }
    }

    /**
     * Removes the bitmap and its thumbnail at the tapped tile's index, then rebuilds. Deleting
     * index 2 of four photos moves the old index 3 down to 2, and the rebuild gives it the new
     * tag.
     */
    private fun deletePhoto(v: View) {
        val tagId = v.tag as Int
        photos.removeAt(tagId)
        thumbnails.removeAt(tagId)
        rebuildPhotoViews()
    }

    private fun onAddPhotoClicked(v: View) {
        showPhotoSourceDialog()
    }

    /**
     * The tapped option is identified by comparing its label with the three strings rather than by
     * position. pendingCameraCapture is set before any permission request so the result handler
     * can resume the right action.
     */
    private fun showPhotoSourceDialog() {
        val takePicture = getString(R.string.repoai_register_camera_image)
        val choosePicture = getString(R.string.repoai_register_photogallery_image)
        val cancel = getString(R.string.repoai_cancel)

        val options = arrayOf<CharSequence>(takePicture, choosePicture, cancel)

        val builder = AlertDialog.Builder(this)
        builder.setItems(options) { dialog, index ->
            when {
                options[index] == takePicture -> {
                    pendingCameraCapture = true
                    if (!hasPhotoPermissions(includeCamera = true)) {
                        requestPhotoPermissions(includeCamera = true)
                    } else {
                        dispatchTakePictureIntent()
                    }
                }
                options[index] == choosePicture -> {
                    pendingCameraCapture = false
                    if (!hasPhotoPermissions(includeCamera = false)) {
                        requestPhotoPermissions(includeCamera = false)
                    } else {
                        // Mở thư viện ngay
                        openGalleryPicker()
                    }
                }
                options[index] == cancel -> {
                    pendingCameraCapture = false
                    dialog.dismiss()
                }
            }
        }
        builder.show()
    }

    /**
     * True only if every permission in the chosen set is already granted.
     */
    private fun hasPhotoPermissions(includeCamera: Boolean): Boolean {
        val permissions =
            if (includeCamera) AppConstants.CAMERA_PERMISSIONS else AppConstants.MEDIA_STORAGE_PERMISSIONS
        return permissions.all { perm ->
            ContextCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun requestPhotoPermissions(includeCamera: Boolean) {
        val permissions =
            if (includeCamera) AppConstants.CAMERA_PERMISSIONS else AppConstants.MEDIA_STORAGE_PERMISSIONS

        // Uses request code 0; onRequestPermissionsResult does not look at the code.
        ActivityCompat.requestPermissions(this, permissions, 0)
    }

    /**
     * Only the first grant result decides. On a grant it resumes the pending camera or gallery
     * action; otherwise it offers to open the app's settings.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Nếu user grant quyền camera → mở camera
            if (pendingCameraCapture) {
                dispatchTakePictureIntent()
            } else {
                openGalleryPicker()
            }
        } else {
            showPermissionRationale(this)
        }
    }


    /**
     * The positive button opens this package's app-details settings page, where the user can grant
     * the permission by hand.
     */
    private fun showPermissionRationale(context: Context, ) {
        AlertDialog.Builder(context)
            .setTitle("Need permission")
            .setMessage("This app need permission to use this feature. You can grant them in app settings.")
            .setNegativeButton(getString(R.string.button_cancel)) { dialog, which -> onRationaleCancel(dialog, which) }
            .setPositiveButton(getString(R.string.button_ok)) { dialog, which ->
                onRationaleOpenSettings(context, dialog, which)
            }
            .show()
    }

    private fun onRationaleCancel(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    private fun onRationaleOpenSettings(context: Context, dialog: DialogInterface, which: Int) {
        dialog.cancel()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }


    /**
     * REQUEST_IMAGE_CAPTURE and REQUEST_PICK_IMAGE let onActivityResult tell a camera result from
     * a gallery result.
     */
    companion object {
        private const val REQUEST_CODE_PERMISSION = 1001
        private const val REQUEST_IMAGE_CAPTURE = 1002
        private const val REQUEST_PICK_IMAGE = 1003
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES)).apply {
            // Remember the path to decode the photo after capture
            currentPhotoPath = absolutePath
        }
    }

    /**
     * Returns without starting anything when no camera app can handle the intent or the file
     * cannot be created. The camera app writes the full image to the FileProvider URI, which is
     * why onActivityResult decodes from currentPhotoPath instead of reading the result intent.
     */
    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    val photoURI: Uri =
                        FileProvider.getUriForFile(this, "vn.vd.vcloudcam.provider", it)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                }
            }
        }
    }

    /**
     * The read-URI grant flag lets this activity open the picked image's content URI.
     */
    private fun openGalleryPicker() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }


    /**
     * A camera result must be RESULT_OK, while a gallery result is accepted for any code except
     * RESULT_CANCELED. In both branches the bitmap and its path go to BitmapUtils.fixOrientation,
     * and nothing is added when that returns null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            val photoTaker = BitmapFactory.decodeFile(currentPhotoPath)
            val bitmap = BitmapUtils.fixOrientation(photoTaker, currentPhotoPath)
            if (bitmap != null) {
                photos.add(bitmap)
                val thumbnail = FileUtils.resizeBitmap(bitmap, 500, 500)
                thumbnails.add(thumbnail)
                rebuildPhotoViews()
            }
        } else if (requestCode == REQUEST_PICK_IMAGE && resultCode != Activity.RESULT_CANCELED) {
            // The picked content URI is turned into a file path because decodeFile and
            // fixOrientation work on paths.
            val imageSelectedPath = BitmapUtils.getRealPathFromUri(this, data!!.data)
            val options = BitmapFactory.Options().apply {
                // A sample size of 1 decodes the image at full resolution. The decode and list
                // updates run inside this apply block.
                inSampleSize = 1
                val photoTaker = BitmapFactory.decodeFile(imageSelectedPath, this)
                val bitmap = BitmapUtils.fixOrientation(photoTaker, imageSelectedPath)

                if (bitmap != null) {
                    photoTaker.describeContents()
                    photos.add(bitmap)
                    val thumbnail = FileUtils.resizeBitmap(bitmap, 500, 500)
                    thumbnails.add(thumbnail)
                    rebuildPhotoViews()
                }
            }

        }
    }

    override fun onBackPressed() {
        // The result code is set before super so the calling activity receives 10001 when this
        // screen closes.
        setResult(10001)
        super.onBackPressed()
        finish()
    }

    /**
     * Each submit recolours every required label, so a field fixed since the last attempt goes
     * back to its normal colour. ID, full name, office and at least one photo are required; email,
     * phone, note, gender and birthday are optional.
     */
    fun submitForm() {
        val idText = id_textview.text
        val fullnameText = fullname_textview.text
        val officeText = office_textview.text

        // Validate
        if (idText.isNullOrEmpty()) {
            mIDTitle.setTextColor(Color.RED)
            mIDStar.setTextColor(Color.RED)
        } else {
            mIDTitle.setTextColor(getColor(R.color.form_gray))
            mIDStar.setTextColor(getColor(R.color.form_gray))
        }

        if (fullnameText.isNullOrEmpty()) {
            mFullnameTitle.setTextColor(Color.RED)
            mFullnameStar.setTextColor(Color.RED)
        } else {
            mFullnameTitle.setTextColor(getColor(R.color.form_gray))
            mFullnameStar.setTextColor(getColor(R.color.form_gray))
        }

        if (officeText.isNullOrEmpty()) {
            mOfficeTitle.setTextColor(Color.RED)
            mOfficeStar.setTextColor(Color.RED)
        } else {
            mOfficeTitle.setTextColor(getColor(R.color.form_gray))
            mOfficeStar.setTextColor(getColor(R.color.form_gray))
        }

        if (photos.isEmpty()) {
            mPhotoLabel.setTextColor(Color.RED)
            mPhotoStar.setTextColor(Color.RED)
        } else {
            mPhotoLabel.setTextColor(Color.WHITE)
            mPhotoStar.setTextColor(Color.WHITE)
        }

        if (idText.isNullOrEmpty() || fullnameText.isNullOrEmpty() ||
            officeText.isNullOrEmpty() || photos.isEmpty()) {
            val title =getString(R.string.alert_title)
            val message = getString(R.string.repoai_register_required_fields)
            DialogUtils.showAlertDialog(this, title,message, ::onRequiredFieldsDismiss)
            return
        }

        val emailText = email_textview.text
        val phoneText = phone_textview.text
        val noteText = note_textview.text
        // Any position outside 1 to 3, including the placeholder or no selection, maps to 0.
        val gender = when (gender_spinner.selectedItemPosition) {
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 0
        }

        // Xử lý birthday
        val birthdayTextView: CharSequence = birthday_textview.text
        if (birthdayTextView.isNotBlank()) {
            // The date is parsed to milliseconds. If the result is 0, 1000 * 1000 =
            // 1,000,000 ms (1000 s after the epoch) is stored instead. toInt() keeps only the low
            // 32 bits of the Long.
            var timeObject: Long = AppUtils.parseDateToMillis(birthdayTextView.toString(), "dd/MM/yyyy")
            if (timeObject.toInt() == 0) {
                timeObject = (1000).toLong() * 1000
            }
            faceInfo.dob = timeObject
        } else {
            faceInfo.dob = null
        }

        // Set các thông tin còn lại
        faceInfo.faceId = idText.toString()
        faceInfo.faceName = fullnameText.toString()
        faceInfo.label = officeText.toString()
        faceInfo.mail = emailText.toString()
        faceInfo.phone = phoneText.toString()
        faceInfo.gender = gender
        faceInfo.note = noteText.toString()

        // This local snapshot shadows the field and is used only to start the chain at index 0;
        // onFileUploaded reads the field list for later indices.
        val photos = photos.toList()
        uploadedFileUuids.clear()

        if (photos.isNotEmpty()) {
            showLoading()
            // Only the first upload starts here; each later one is requested from onFileUploaded
            // after the previous one returns.
            presenter.uploadImageAtIndex(photos[0], 0)
        }
    }

    private fun onRequiredFieldsDismiss(view: View) {
    }

    override fun submitFaceInfo(faceInfo: RepoAIInfo) {
        presenter.registerFace(faceInfo)
    }

    /**
     * nextIndex is the index that has just finished uploading. With three photos: callback 0
     * uploads index 1, callback 1 uploads index 2, and callback 2 makes next equal 3, the list
     * size, so the three uuids go into faceInfo.imgs and registration starts. An empty uuid means
     * that photo failed: its tile's border is shown, the chain stops and the loading dialog
     * closes.
     */
    override fun onFileUploaded(fileUuid: String, nextIndex: Int) {
        if (fileUuid.isNotEmpty()) {
            uploadedFileUuids.add(fileUuid)
            val next = nextIndex + 1
            if (next == photos.size) {
                faceInfo.imgs = uploadedFileUuids.toList()
                submitFaceInfo(faceInfo)
            } else {
                presenter.uploadImageAtIndex(photos[next], next)
            }
        } else {
            // Uses the same split as rebuildPhotoViews, indices below 5 in the first row and the
            // rest in the second.
            val container = if (nextIndex < 5) mImagesContainer01 else mImagesContainer02
            val itemView = container.findViewWithTag<PhotoItemView>(nextIndex + 1000)
            val border = itemView?.borderView
            border?.visibility = View.VISIBLE
            dismissDialogs()

            val title =getString(R.string.alert_title)
            val message = getString(R.string.repoai_register_error_message)
            DialogUtils.showAlertDialog(this, title,message, ::onUploadErrorDismiss)
        }
    }

    private fun onUploadErrorDismiss(view: View) {
    }

    /**
     * The form is cleared before the dialog appears, and dismissing the dialog leaves the screen
     * through onBackPressed.
     */
    override fun onRegisterSuccess() {
        dismissDialogs()
        resetForm()
        val title =getString(R.string.alert_title)
        val message = getString(R.string.repoai_register_success_message)
        DialogUtils.showAlertDialog(this, title,message, ::onSuccessDialogDismiss)
    }

    private fun onSuccessDialogDismiss(view: View) {
        onBackPressed()
    }

    /**
     * Empties every field, both photo lists and both rows, then adds a single "+" tile by hand
     * instead of calling rebuildPhotoViews. The tile width follows the same width / 5 rule.
     */
    private fun resetForm() {
        id_textview.text?.clear()
        fullname_textview.text?.clear()
        office_textview.text?.clear()
        email_textview.text?.clear()
        phone_textview.text?.clear()
        birthday_textview.text=""
        note_textview.text?.clear()

        mImagesContainer01.removeAllViews()
        mImagesContainer02.removeAllViews()

        gender_spinner.setSelection(0)

        val photoItemView = PhotoItemView(this)
        val itemWidth = if (containerWidth > 0) {
            containerWidth / 5
        } else {
            mImagesContainer01.width / 5
        }

        photos.clear()
        thumbnails.clear()
        photoItemView.layoutParams = ViewGroup.LayoutParams(itemWidth, itemWidth)
        mImagesContainer01.addView(photoItemView)
        photoItemView.btnAddPhoto.visibility = View.VISIBLE
        photoItemView.btnAddPhoto.setOnClickListener { onAddPhotoClicked(it) }
        photoItemView.btnDelete.visibility = View.GONE
    }

    /**
     * Closes the loading dialog before showing the no-internet alert so the two dialogs do not
     * overlap.
     */
    override fun onNetworkError() {
        dismissDialogs()
        val title =getString(R.string.alert_title)
        val message = getString(R.string.error_no_internet)
        DialogUtils.showAlertDialog(this, title,message, ::onNetworkErrorDismiss)
    }

    override fun onRegisterError() {
        dismissDialogs()
        val title =getString(R.string.alert_title)
        val message = getString(R.string.repoai_register_error_message)
        DialogUtils.showAlertDialog(this, title,message, ::onRegisterErrorDismiss)
    }

    private fun onRegisterErrorDismiss(view: View) {
    }

    private fun onNetworkErrorDismiss(view: View) {
    }

    fun showLoading() {
        DialogUtils.showLoadingRepoAiDialog(this)
    }

    fun dismissDialogs() {
        DialogUtils.dismissCurrentDialog()
    }


    /**
     * The calendar is shared by the picker and the date listener, so reopening the picker starts
     * at the last chosen date. now is captured once here and becomes the picker's maximum, which
     * rules out future birthdays.
     */
    private fun setupBirthdayPicker() {
        val now = Date()
        val calendar = Calendar.getInstance()

        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            onDateSet(calendar, year, month, day)
        }

        birthday_textview.setOnClickListener {
            showDatePicker(dateSetListener, calendar, now)
        }
    }

    /**
     * The picker's month is zero-based, as Calendar's is, so it is stored unchanged. The
     * dd/MM/yyyy output matches the pattern submitForm parses.
     */
    private fun onDateSet(calendar: Calendar, year: Int, month: Int, day: Int) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        birthday_textview.text = dateFormat.format(calendar.time)
    }

    private fun showDatePicker(dateSetListener: DatePickerDialog.OnDateSetListener, calendar: Calendar, now: Date) {
        DatePickerDialog(
            this,
            dateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            // maxDate must be set before show() so the limit applies when the picker first
            // appears.
            datePicker.maxDate = now.time
            show()
        }
    }
}
