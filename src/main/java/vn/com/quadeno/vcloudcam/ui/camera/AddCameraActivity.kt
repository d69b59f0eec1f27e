/*
 * Shows cameras in a pull-to-refresh list split by sticky headers into cameras that have a hub
 * (header 0) and cameras that have none (header 1), and lets the user delete or add each one.
 * showCameras hands the list to CameraAdapter, and an adapter observer makes the header decoration
 * redraw its cached headers with fresh counts. Adding a camera opens a credentials dialog whose OK
 * button calls the presenter's authenCamera. The submitting flag then blocks further clicks until
 * showError or showAddSuccess clears it. The toolbar reload icon calls loadData, and a
 * configuration change reapplies the app language and rebinds every row.
 */
package vn.com.quadeno.vcloudcam.ui.camera

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.hb.lib.ui.lce.sr.HBMvpLceSRActivity
import com.hb.lib.utils.KeyboardUtils
import com.hb.lib.utils.ui.ThemeUtils
import com.hb.uiwidget.recyclerview.BaseAdapter
import com.hb.uiwidget.recyclerview.BaseViewHolder
import com.hb.uiwidget.recyclerview.DividerItemDecoration
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils
import vn.com.quadeno.vcloudcam.utils.AppUtils

/**
 * The base class is parameterised with the camera list as content type and AddCameraPresenter as
 * presenter. Every presenter call below casts to that type.
 */
class AddCameraActivity : HBMvpLceSRActivity<List<CameraLive>, AddCameraPresenter>(),
    AddCameraContract.View {

    /**
     * The empty-state panel, filled in once by setupEmptyView and toggled by showEmptyLayout and
     * hideEmptyLayout.
     */
    @BindView(R.id.empty_layout)
    lateinit var emptyLayout: View

    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View

    /**
     * Both bound views above are looked up in this layout.
     */
    override fun getLayoutId(): Int
        = R.layout.activity_lce_swipyrefresh

    // for authen camera
    private var authDialog: AlertDialog? = null
    /**
     * Set when OK is pressed in the credentials dialog and cleared only by showError or
     * showAddSuccess. While set, OK clicks are ignored.
     */
    private var submitting = false

    /**
     * Holds at most one loading dialog; showProgress dismisses the previous one before creating
     * another.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * The error label of the most recently opened credentials dialog; showError writes into it.
     */
    private var errorView: TextView? = null

    /**
     * Supplies both rows and sticky headers. The header decoration starts a new header wherever
     * getHeaderId changes between neighbouring rows, so the two sections appear only when cameras
     * with a hub are contiguous in the data.
     */
    inner class CameraAdapter(context: Context, rv: RecyclerView) :
        BaseAdapter<List<CameraLive>, CameraViewHolder>(context, rv),
        StickyRecyclerHeadersAdapter<HeaderViewHolder> {

        /**
         * Indexed by header id, so entry 0 must stay the title for cameras with a hub and entry 1
         * the title for the rest. The strings are read once, when the adapter is constructed.
         */
        private val headerTitles = arrayOf(
            resources.getString(R.string.addCameraActivity_addedcamera_header),
            resources.getString(R.string.addCameraActivity_othercamera_header)
        )

        /**
         * Each count is taken over the whole list, not just the visible section. With 3 cameras
         * that have a hub and 2 without, header 0 shows its title plus " (3)" and header 1 shows
         * its title plus " (2)".
         */
        override fun onBindHeaderViewHolder(holder: HeaderViewHolder, i: Int) {
            val headerId = getHeaderId(i).toInt()
            // Stays " (0)" when no data has been set yet.
            var headerContent: String? = " (0)"
            if (adapterData != null) {
                headerContent = if (headerId == 0) {
                    val list = adapterData as List<CameraLive?>
                    var sum = 0
                    for (p in list) {
                        if (p!!.hub != null) {
                            sum++
                        }
                    }
                    " ($sum)"
                } else if (headerId == 1) {
                    val list = adapterData as List<CameraLive?>
                    var sum = 0
                    for (p in list) {
                        if (p!!.hub == null) {
                            sum++
                        }
                    }
                    " ($sum)"
                } else {
                    " (0)"
                }
            }

            holder.bind(headerTitles[headerId] + headerContent)
        }

        override fun onBindViewHolder(holder: CameraViewHolder, i: Int) {
            val obj = getItem(i) as CameraLive
            holder.bind(obj)

            val headerId = getHeaderId(i)
        }

        override fun onCreateHeaderViewHolder(parent: ViewGroup?): HeaderViewHolder {
            val v = layoutInflater
                .inflate(R.layout.item_view_header, parent, false)
            return HeaderViewHolder(v)
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): CameraViewHolder {
            val v = layoutInflater
                .inflate(R.layout.item_view_add_camera, parent, false)
            return CameraViewHolder(v)
        }

        /**
         * Returns 0 for a camera with a hub and 1 for one without. This value both groups the rows
         * and indexes headerTitles.
         */
        override fun getHeaderId(position: Int): Long {
            val camera = getItem(position) as CameraLive
            return if (camera.hub != null)
                0
            else
                1
        }

        /**
         * Reports zero rows until setData has supplied a list.
         */
        override fun getItemCount(): Int {
            if (adapterData == null) return 0
            return adapterData!!.size
        }
    }

    /**
     * The base activity installs this adapter. showCameras, onConfigurationChanged and the header
     * decoration all cast back to CameraAdapter, which relies on this return type.
     */
    override fun createAdapter(
        context: Context, recyclerView: RecyclerView
    ): RecyclerView.Adapter<*> {
        return CameraAdapter(context, recyclerView)
    }

    override fun initRecyclerView(reload: Boolean) {
        super.initRecyclerView(reload)
        val decoration = DividerItemDecoration(
            this,
            1,
            R.color.transparent
        )
        // Uses the adapter that super.initRecyclerView just installed, so the super call must
        // come first.
        val headersDecor = StickyRecyclerHeadersDecoration(adapter as StickyRecyclerHeadersAdapter<*>?)
        // The sticky-header decoration is added before the divider decoration.
        recyclerView.addItemDecoration(headersDecor)
        recyclerView.addItemDecoration(decoration)

        // The header decoration caches the header views it draws. Invalidating them on a full data
        // change makes the counts and titles redraw. Only onChanged is handled, so item-range
        // notifications do not refresh headers.
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                headersDecor.invalidateHeaders()
            }
        })
    }

    /**
     * Reapplies the app language, then rebinds every row so row and header texts are read from
     * resources again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        App.instance.applyLanguageToActivity(this, false)
        (adapter as CameraAdapter).notifyDataSetChanged()
    }

    /**
     * setupEmptyView reads the lateinit emptyLayout, so it must run after super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupEmptyView()

        App.instance.applyLanguageToActivity(this, true)
        val title = resources.getString(R.string.selectcam_title)

        // The icon list and the listener list are matched by index: the single reload icon calls
        // loadData(false, false).
        ToolbarUtils.setupSimpleToolbar(mToolbar, title, false, 0,
            { onBackPressed() },
            true,
            listOf(R.drawable.ic_reload),
            listOf(View.OnClickListener { loadData(false, false) }),
            null
        )

        (lceViewHolder.contentView as SwipyRefreshLayout).setBackgroundColor(
            ContextCompat.getColor(this, R.color.background))
    }

    /**
     * Fills the empty-state panel with a no-camera message and icon.
     */
    private fun setupEmptyView() {
        val mess = emptyLayout.findViewById<TextView>(R.id.empty_message)
        mess.text = resources.getString(R.string.layout_message_nocamera)

        val im = emptyLayout.findViewById<AppCompatImageView>(R.id.empty_icon)
        im.setImageResource(R.drawable.ic_empty_camera)
    }

    /**
     * A camera row: name, resolution, hub name, thumbnail and one action button whose role depends
     * on whether the camera has a hub.
     */
    inner class CameraViewHolder(itemView: View) :
        BaseViewHolder<CameraLive>(itemView) {
        @BindView(R.id.image_view_thumbnail)
        lateinit var thumbnail: ImageView
        @BindView(R.id.text_view_name)
        lateinit var name: TextView
        @BindView(R.id.text_view_solution)
        lateinit var resolution: TextView
        @BindView(R.id.text_view_hub_name)
        lateinit var hubName: TextView
        @BindView(R.id.button_action)
        lateinit var actionButton: Button

        /**
         * Texts are written with defaults first and then overwritten. Resolution starts as unknown
         * and becomes, for example, "…: 1920x1080" only when width and height are both above zero;
         * 0x1080 keeps unknown. The hub label starts from the data manager's current hub, or
         * unknown.
         */
        override fun bind(data: CameraLive) {
            name.text = resources.getString(R.string.addCameraActivity_camname) + ": " + data.name
            resolution.text = resources.getString(R.string.addCameraActivity_resolution) + ": " + resources.getString(
                R.string.unknown
            )
            var hubTitle = resources.getString(R.string.addCameraActivity_box)
            val dataHub = (presenter as AddCameraPresenter).dataManager.getHub()
            hubTitle += ": " + (dataHub?.name ?: resources.getString(R.string.unknown))
            hubName.text = hubTitle
            if (data.sourceStreamInfo != null) {
                val info = data.sourceStreamInfo
                if (info != null && info.width != null && info.height != null)
                    if (info.width!! > 0 && info.height!! > 0) {
                        val camera_info = resources.getString(R.string.addCameraActivity_resolution) + ": " + info.width + "x" + info.height
                        resolution.text = camera_info
                    }
                // The thumbnail is loaded only when the stream info has a non-empty snapshot.
                if (!TextUtils.isEmpty(info?.snapshot))
                    App.imageHelper.loadImage(thumbnail, info?.snapshot)
            }

            // A camera's own hub name replaces the data manager's hub name. Both branches set
            // visibility, text, colour and click listener, because recycled rows keep the values
            // from their previous bind.
            if (data.hub != null) {
                hubName.text = resources.getString(R.string.addCameraActivity_box) + ": " + data.hub!!.name
                val isSuperAdmin = App.instance.isSuperAdmin
                // Only super admins see the delete button.
                actionButton.visibility = if (isSuperAdmin) View.VISIBLE else View.GONE
                actionButton.text = resources.getString(R.string.button_delete)
                actionButton.setTextColor(ContextCompat.getColor(
                    rootView.context,
                    R.color.red))
                actionButton.setBackgroundResource(R.drawable.bkg_button_white)
                actionButton.setOnClickListener {
                    // Deletion goes through a confirm dialog before the presenter's deleteCamera
                    // is called.
                    DialogUtils.showConfirmDialog(this@AddCameraActivity,
                        getString(R.string.alert_title),
                        getString(R.string.info_delete_camera_in_hub),
                        View.OnClickListener { (presenter as AddCameraPresenter).deleteCamera(data) }
                    )
                }
            } else {
                actionButton.text = resources.getString(R.string.button_add)
                actionButton.visibility = View.VISIBLE
                actionButton.setTextColor(ContextCompat.getColor(
                    rootView.context,
                    R.color.background))
                actionButton.setBackgroundResource(R.drawable.bkg_button_white)
                actionButton.setOnClickListener { onAddCameraRequested(data) }
            }
        }
    }

    /**
     * Binds a header string, built as title plus count, into the standard text1 view.
     */
    inner class HeaderViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {
        @BindView(android.R.id.text1)
        lateinit var title: TextView

        override fun bind(data: String) {
            title.text = data
        }
    }

    /**
     * Entry point for the Add button, which opens the credentials dialog for that camera.
     */
    fun onAddCameraRequested(camera: CameraLive) {
        showAuthDialog(camera)
    }

    //show password dialog
    @SuppressLint("InflateParams")
    private fun showAuthDialog(cameraInfo: CameraLive) {
        val dialogView = LayoutInflater.from(
            this@AddCameraActivity).inflate(R.layout.dialog_authen_add_camera, null, false
        )

        val builder = AlertDialog.Builder(this)
            .setCancelable(false)
            .setView(dialogView)

        val okButton = dialogView.findViewById<Button>(R.id.button_ok)

        val cancelButton = dialogView.findViewById<Button>(R.id.button_cancel)

        val editTextUsername =
            dialogView.findViewById<EditText>(R.id.edit_text_dialog_input_username)
        val editTextPassword =
            dialogView.findViewById<EditText>(R.id.edit_text_dialog_input_password)
        errorView = dialogView.findViewById(R.id.text_view_error)

        //set dynamic username for this camera
        editTextUsername.setText((presenter as AddCameraPresenter).getHubName())

        // Typing in either field hides the error label again.
        AppUtils.hideErrorOnTextChange(editTextUsername, errorView!!)
        AppUtils.hideErrorOnTextChange(editTextPassword, errorView!!)

        val dialog = builder.show()
        val window = dialog.window
        if (window != null) {
            // fixed 320dp width
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val params = window.attributes
            // The 320dp width is converted to pixels for the dialog window's context, and the
            // height follows the content.
            params.width = ThemeUtils.dpToPx(window.context, 320)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }

        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        // The dialog stays open after submit; showAddSuccess closes it, while showError leaves it
        // open with the message shown.
        okButton.setOnClickListener {
            if (submitting) // make sure no double submitting
                return@setOnClickListener

            submitting = true

            // Both inputs are trimmed before they reach the presenter.
            val userName = editTextUsername.text.toString().trim()
            val password = editTextPassword.text.toString().trim()

            KeyboardUtils.hideKeyboardFromView(dialogView)

            (presenter as AddCameraPresenter).authenCamera(cameraInfo, userName, password)
        }

        // Kept so showAddSuccess can dismiss the dialog.
        authDialog = dialog

        KeyboardUtils.showKeyboard(editTextUsername, this)  // show keyboard on dialog show
    }

    /**
     * Re-enables the OK button and shows the message inside the credentials dialog. If no dialog
     * has been opened yet, only the flag is reset.
     */
    fun showError(msg: String) {
        submitting = false
        if (errorView != null) {
            errorView!!.visibility = View.VISIBLE
            errorView!!.text = msg
        }
    }

    fun hideEmptyLayout() {
        // The isInitialized check skips the change, instead of throwing, when the view has not
        // been bound yet.
        if (this::emptyLayout.isInitialized) emptyLayout.visibility = View.GONE
    }

    /**
     * Dismisses and forgets the current loading dialog; does nothing when none is held.
     */
    fun dismissProgress() {
        if (progressDialog != null) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    fun showCameras(data: List<CameraLive>) {
        (adapter as CameraAdapter).setData(data)
    }

    fun showEmptyLayout() {
        if (this::emptyLayout.isInitialized) emptyLayout.visibility = View.VISIBLE
    }

    /**
     * Clears any earlier loading dialog first, so only one is ever tracked and dismissible.
     */
    fun showProgress() {
        dismissProgress()
        progressDialog = DialogUtils.createLoadingDialog(this)
    }

    /**
     * Clears submitting, closes the credentials dialog and shows a completion alert. Confirming
     * the alert resets the selected camera group in the data manager to null.
     */
    fun showAddSuccess() {
        submitting = false
        if (authDialog != null)
            authDialog!!.dismiss()

        DialogUtils.showAlertDialog(this,
            getString(R.string.alert_title),
            getString(R.string.info_add_camera_completed),
            View.OnClickListener {
                val mngr = (presenter as AddCameraPresenter).dataManager
                mngr.setGroupCameraSelected(null)
            }
        )
    }
}
