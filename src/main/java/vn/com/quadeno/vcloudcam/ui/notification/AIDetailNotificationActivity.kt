/*
 * Shows the details of one AI camera notification: its snapshot, camera, place, time and,
 * depending on the kind, face, plate, note, tag or temperature rows. Data comes in one of two
 * ways. With intent extras, the presenter is asked to query the matching log. Without them, the
 * activity polls the presenter's data manager until a notification appears or the retries run out.
 * bindNotifyInfo routes the notification to one binder by type. Each binder converts the untyped
 * payload with Gson and fills the views. The playback button asks the presenter for camera info,
 * and the presenter answers through openPlayback or getCameraInfoFailed.
 */
package vn.com.quadeno.vcloudcam.ui.notification

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.google.gson.Gson
import com.hb.lib.ui.HBMvpActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.AIFaceType
import vn.com.quadeno.vcloudcam.data.entity.BasicAINotifyData
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.ContentFieldsNotifyData
import vn.com.quadeno.vcloudcam.data.entity.ContentNotifyData
import vn.com.quadeno.vcloudcam.data.entity.FaceNotifyData
import vn.com.quadeno.vcloudcam.data.entity.NotifyInfo
import vn.com.quadeno.vcloudcam.data.entity.NotifyType
import vn.com.quadeno.vcloudcam.data.entity.PlateNotifyData
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils
import vn.com.quadeno.vcloudcam.utils.AppUtils

class AIDetailNotificationActivity : HBMvpActivity<AIDetailNotificationPresenter>(), AIDetailNotificationContract.View {
    @BindView(R.id.error_view)
    lateinit var mErrorView: View

    @BindView(R.id.loading_view)
    lateinit var mLoadingView: View

    @BindView(R.id.content_view)
    lateinit var mContentView: View

    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View

    @BindView(R.id.image_url)
    lateinit var aiImage: ImageView

    @BindView(R.id.btnPlayback)
    lateinit var btnPlayback: View

    @BindView(R.id.camera_name)
    lateinit var cameraName: TextView

    @BindView(R.id.location)
    lateinit var location: TextView

    @BindView(R.id.camera_name_view)
    lateinit var cameraNameView: View
    
    @BindView(R.id.location_view)
    lateinit var locationView: View

    /**
     * Container for the detected and original image pair; onCreate hides it and only the face and
     * plate binders make it visible again.
     */
    @BindView(R.id.detail_image_view)
    lateinit var detailImageView: View

    @BindView(R.id.detect_image_view)
    lateinit var detectedImageView: View

    @BindView(R.id.detect_image_url)
    lateinit var detectedImageUrl: ImageView

    /**
     * Hidden with INVISIBLE rather than GONE when there is no original image, so the detected
     * image keeps its place in the layout.
     */
    @BindView(R.id.org_image_view)
    lateinit var orgImageView: View

    @BindView(R.id.org_image_url)
    lateinit var orgImageUrl: ImageView

    @BindView(R.id.display_time)
    lateinit var displayTime: TextView

    @BindView(R.id.tag_view)
    lateinit var tagView: View

    @BindView(R.id.tag)
    lateinit var tag: TextView

    @BindView(R.id.note_view)
    lateinit var noteView: View

    @BindView(R.id.note)
    lateinit var note: TextView

    /**
     * Shown only by bindPlateNotify when a plate string is present; every other path leaves it as
     * onCreate hid it.
     */
    @BindView(R.id.license_plate_view)
    lateinit var licensePlateView: View

    @BindView(R.id.license_plate)
    lateinit var licensePlate: TextView

    @BindView(R.id.face_id_view)
    lateinit var faceIdView: View

    @BindView(R.id.face_id)
    lateinit var faceId: TextView

    @BindView(R.id.face_name_view)
    lateinit var faceNameView: View

    @BindView(R.id.face_name)
    lateinit var faceName: TextView

    @BindView(R.id.face_department_view)
    lateinit var faceDepartmentView: View

    @BindView(R.id.face_department)
    lateinit var faceDepartment: TextView

    /**
     * Shown only for face notifications with a temperature above zero.
     */
    @BindView(R.id.temperature_view)
    lateinit var temperatureView: View

    @BindView(R.id.temperature)
    lateinit var temperature: TextView

    override fun getLayoutId(): Int {
        return R.layout.activity_ai_detail_notification
    }

    private fun bindBasicNotify(info: NotifyInfo) {
        // Serialising info.data back to JSON and parsing it again turns the untyped payload into a
        // typed BasicAINotifyData, whatever map or object Gson left there.
        val data = Gson().fromJson(Gson().toJson(info.data), BasicAINotifyData::class.java)

        // The listener captures this notification's camera uuid and timestamp divided by 1000; a
        // null timestamp becomes 0.
        btnPlayback.setOnClickListener { presenter.loadCameraInfo(data.camUuid, (info.timestamp ?: 0L) / 1000) }

        App.imageHelper.load(aiImage, data.imgUrl)
        cameraName.text = data.camName
        location.text = data.location

        val dt = SimpleDateFormat(timeFormat, Locale.getDefault()).format(Date((info.timestamp ?: 0L) / 1000))
        displayTime.text = dt

        // Rows for empty fields are only ever hidden here, never re-shown, so binding relies on
        // the visible state the layout starts with.
        if(data.camName.isNullOrEmpty()) { cameraNameView.visibility = View.GONE }
        if(data.location.isNullOrEmpty()) { locationView.visibility = View.GONE }

    }

    private fun bindSimpleNotify(info: NotifyInfo) {
        // Same steps as bindBasicNotify, used for types that only match the generic
        // isAnyNotification check.
        val data = Gson().fromJson(Gson().toJson(info.data), BasicAINotifyData::class.java)

        btnPlayback.setOnClickListener { presenter.loadCameraInfo(data.camUuid, (info.timestamp ?: 0L) / 1000) }

        App.imageHelper.load(aiImage, data.imgUrl)
        cameraName.text = data.camName
        location.text = data.location

        val dt = SimpleDateFormat(timeFormat, Locale.getDefault()).format(Date((info.timestamp ?: 0L) / 1000))
        displayTime.text = dt

        if(data.camName.isNullOrEmpty()) { cameraNameView.visibility = View.GONE }
        if(data.location.isNullOrEmpty()) { locationView.visibility = View.GONE }

    }

    private fun bindFaceNotify(info: NotifyInfo) {
        val data = Gson().fromJson(Gson().toJson(info.data), FaceNotifyData::class.java)
        btnPlayback.setOnClickListener { presenter.loadCameraInfo(data.camUuid, (info.timestamp ?: 0L)/1000) }
        detailImageView.visibility = View.VISIBLE
        App.imageHelper.load(aiImage, data.imgUrl)
        App.imageHelper.load(detectedImageUrl, data.faceUrl)
        // Only an exact empty string hides the registered-face slot; any other value, null
        // included, is passed to the image loader.
        if (data.regFaceUrl != ""){
            App.imageHelper.load(orgImageUrl, data.regFaceUrl)
        }else{
            orgImageView.visibility = View.INVISIBLE
        }

        cameraName.text = data.camName
        location.text = data.location
        faceId.text = data.faceId
        faceName.text = data.faceName
        faceDepartment.text = data.label
        // The text is set even when the row will be hidden below, so a value of 0 or less is
        // written but never shown.
        temperature.text = data.temperature.toString()

        val dt = SimpleDateFormat(timeFormat, Locale.getDefault()).format(Date((info.timestamp ?: 0L) / 1000))
        displayTime.text = dt

        if(data.camName.isNullOrEmpty()) { cameraNameView.visibility = View.GONE }
        if(data.location.isNullOrEmpty()) { locationView.visibility = View.GONE }
        // Each face row is set both ways here, so the result does not depend on the state onCreate
        // left.
        temperatureView.visibility = if(data.temperature <= 0) View.GONE else View.VISIBLE
        faceIdView.visibility = if(!data.faceId.isNullOrEmpty()) View.VISIBLE else View.GONE
        faceNameView.visibility = if(!data.faceName.isNullOrEmpty()) View.VISIBLE else View.GONE
        faceDepartmentView.visibility = if(data.label.isNullOrEmpty()) View.GONE else View.VISIBLE

    }

    private fun bindPlateNotify(info: NotifyInfo) {
        val data = Gson().fromJson(Gson().toJson(info.data), PlateNotifyData::class.java)
        btnPlayback.setOnClickListener { presenter.loadCameraInfo(data.camUuid, (info.timestamp ?: 0L)/1000) }
        App.imageHelper.load(aiImage, data.imgUrl)
        App.imageHelper.load(detectedImageUrl, data.plateUrl)
        // The original plate image is loaded before the emptiness check, and an empty URL then
        // only hides its container.
        App.imageHelper.load(orgImageUrl, data.plateUrlOrg)

        cameraName.text = data.camName
        location.text = data.location

        detailImageView.visibility = View.VISIBLE
        if (data.plateUrlOrg == ""){
            orgImageView.visibility = View.INVISIBLE
        }

        val dt = SimpleDateFormat(timeFormat, Locale.getDefault()).format(Date((info.timestamp ?: 0L) / 1000))
        displayTime.text = dt

        if(data.camName.isNullOrEmpty()) { cameraNameView.visibility = View.GONE }
        if(data.location.isNullOrEmpty()) { locationView.visibility = View.GONE }
        if(!data.plate.isNullOrEmpty()) {
            licensePlateView.visibility = View.VISIBLE
            // Builds text such as plate 51A12345 with percent 92 into "51A12345 (<match_percent
            // text> 92%)".
            licensePlate.text = data.plate + " (" + resources.getString(R.string.match_percent) + " " + data.percent + "%)"
        }
        else { licensePlateView.visibility = View.GONE}

        if(!data.note.isNullOrEmpty()) {
            noteView.visibility = View.VISIBLE
            note.text = data.note
        }
        else { noteView.visibility = View.GONE }

        if(!data.label.isNullOrEmpty()) {
            tagView.visibility = View.VISIBLE
            tag.text = data.label
        }
        else { tagView.visibility = View.GONE }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.instance.applyLanguageToActivity(this, true)
        // All optional rows start hidden, so binders that never touch a row, like the basic one,
        // keep it hidden.
        tagView.visibility = View.GONE
        noteView.visibility = View.GONE
        licensePlateView.visibility = View.GONE
        detailImageView.visibility = View.GONE
        faceIdView.visibility = View.GONE
        faceNameView.visibility = View.GONE
        faceDepartmentView.visibility = View.GONE
        temperatureView.visibility = View.GONE
        if (intent.extras != null) {
            // Clears any notification left in the data manager before the presenter queries for a
            // new one.
            presenter.dataManager.notifyInfo = null
            val notifyType = intent.getStringExtra("notify_type")?: ""
            val subType = intent.getStringExtra("sub_type")?: ""
            // A missing or non-numeric extra, an empty one included, becomes 0.
            val aiTime = intent.getStringExtra("timestamp")?.toLongOrNull()?: 0
            // The title is first built without a NotifyInfo, so titles that need payload data get
            // an empty or "--" value at this point.
            setupToolbar(notifyType, subType, null)
            // Queries a window one unit wide on each side of the extra scaled by 1000; for example
            // aiTime 1700 gives 1699999 to 1700001. A missing extra gives -1 to 1.
            presenter.queryLogs(0, 10, notifyType, subType, aiTime*1000-1, aiTime*1000+1)
        } else {
            showLoading()
            // The first check runs as soon as the main looper reaches it, not after a delay.
            handler.post(pollRunnable)
        }
    }

    override fun onDestroy() {
        // Removing pending callbacks keeps a queued poll from binding views of an activity that is
        // already gone.
        handler.removeCallbacks(pollRunnable)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // When this activity is the only one in its task, nothing lies beneath it, so the
        // notification list is opened in its place; finish() runs on both paths.
        if (isTaskRoot) {
            Navigator.openNotifications(this)
        }
        else {
           super.onBackPressed()
        }
        finish()
    }

    override fun openPlayback(cam: CameraLive, time: Long) {
        // The group selection is reset before the single camera is stored, and only then is the
        // playback screen opened.
        presenter.dataManager.setGroupCameraSelected(null, 1)
        presenter.dataManager.setSelectedCamera(cam)
        // Playback opens 5000 before the time given; for example 20000 becomes 15000, so the clip
        // starts earlier than the event.
        Navigator.openPlayback(this, time - 5000)
    }

    override fun getCameraInfoFailed() {
        Timber.d("getCameraInfoFailed")
        // The dialog's callback is empty, so dismissing it only closes the alert and the screen
        // stays open.
        DialogUtils.showAlertDialog(this,
                resources.getString(R.string.alert_title),
                getString(R.string.message_get_info_camera_info), {})
    }

    override fun showLoading() {
        // showLoading and showError each hide the other view, so at most one of the two is visible
        // after either call.
        mErrorView.visibility = View.GONE
        mLoadingView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mLoadingView.visibility = View.GONE
    }

    override fun showError() {
        mLoadingView.visibility = View.GONE
        mErrorView.visibility = View.VISIBLE
    }

    override fun hideError() {
        mErrorView.visibility = View.GONE
    }

    override fun bindNotifyInfo(notifyInfo: NotifyInfo) {
        // Only an explicit false marks the notification read; a null readed is left alone.
        if (notifyInfo.readed == false) presenter.readNofication(notifyInfo)
        // The checks run in order and the first match wins, so a type that passes several
        // predicates gets the earliest binder. A null type is tested as an empty string, and a
        // type that matches none leaves every view unfilled.
        if (AppUtils.isAiBehaviorNotification(notifyInfo.type?: "")) {
            bindBasicNotify(notifyInfo)
        }
        else if (AppUtils.isAiPlateNotification(notifyInfo.type?: "")) {
            bindPlateNotify(notifyInfo)
        }
        else if (AppUtils.isAiFaceNotification(notifyInfo.type?: "")) {
            bindFaceNotify(notifyInfo)
        }
        else if (AppUtils.isAnyNotification(notifyInfo.type?: "")) {
            bindSimpleNotify(notifyInfo)
        }
    }

    fun setupToolbar(notifyType: String, subType: String, notifyInfo: NotifyInfo?) {
        // The back action goes through onBackPressed so the task-root handling applies, and
        // touches are passed on to the base class's onTouch.
        ToolbarUtils.setupToolbar(mToolbar,
                resolveTitle(notifyType, subType, notifyInfo),
                false, 0,
                {
                    onBackPressed()
                },
                { view, motionEvent ->
                    super.onTouch(view, motionEvent)
                })
    }

    private fun resolveTitle(notifyType: String, subType: String, notifyInfo: NotifyInfo?): String {
        return when {
            notifyType == NotifyType.AICrossing.value -> getString(R.string.ai_crossing_notify_title)
            notifyType == NotifyType.AIMotion.value -> getString(R.string.ai_motion_notify_title)
            notifyType == NotifyType.AIRestricted.value -> getString(R.string.ai_restricted_notify_title)
            notifyType == NotifyType.AIFace.value -> {
                when (subType) {
                    AIFaceType.Stranger.value -> getString(R.string.ai_face_stranger_title)
                    AIFaceType.ExceedTimeInWarehouse.value -> {
                        // Is null when no NotifyInfo is given, and the title is then formatted
                        // with an empty string.
                        val forbiddenMinute = notifyInfo?.run {
                            val gson = Gson()
                            gson.fromJson(gson.toJson(data), FaceNotifyData::class.java).forbiddenMinute
                        }

                        String.format(getString(R.string.ai_face_exceed_time_in_warehouse_title), forbiddenMinute ?: "")
                    }
                    AIFaceType.InvalidShift.value -> getString(R.string.ai_face_invalid_shift_title)
                    AIFaceType.ForbiddenInWarehouse.value -> getString(R.string.ai_face_forbidden_in_warehouse_title)
                    else -> {
                        var title = getString(R.string.ai_face_notify_title)
                        // The last content entry matching the app language wins
                        notifyInfo?.run {
                            val gson = Gson()
                            gson.fromJson(gson.toJson(contents), Array<ContentNotifyData>::class.java)?.forEach {
                                if (App.instance.language == it.lang) {
                                    // A content entry with null or empty fields keeps the title
                                    // chosen so far instead of clearing it.
                                    title = gson.fromJson(gson.toJson(it.fields), Array<ContentFieldsNotifyData>::class.java)?.firstOrNull()?.value ?: title
                                }
                            }
                        }

                        title
                    }

                }
            }
            notifyType == NotifyType.AIPlate.value -> getString(R.string.ai_plate_notify_title)
            notifyType == NotifyType.AIFaceLate.value -> {
                val lateMinute = notifyInfo?.run {
                    val gson = Gson()
                    val lateTime = gson.fromJson(gson.toJson(data), FaceNotifyData::class.java).lateTime
                    // Rounds lateTime / 60 up: 125 gives 3 and 120 gives 2.
                    if (lateTime % 60 > 0) lateTime / 60 + 1 else lateTime / 60
                }

                String.format(getString(R.string.ai_face_late_title), lateMinute ?: "")
            }
            notifyType == NotifyType.AITemperatureExcess.value -> {
                notifyInfo?.run {
                    val gson = Gson()
                    val temperature = gson.fromJson(gson.toJson(data), FaceNotifyData::class.java).temperatureConfig
                    // A whole value such as 38.0 is passed as the Int 38, while 37.5 is passed as
                    // the float itself.
                    if(temperature.toInt().toFloat() == temperature) {
                        String.format(getString(R.string.ai_temperature_excess_title), temperature.toInt())
                    }
                    else {
                        String.format(getString(R.string.ai_temperature_excess_title), temperature)
                    }
                }?: String.format(getString(R.string.ai_temperature_excess_title), "--")
            }
            else -> getString(R.string.notif_title)
        }
    }

    /**
     * The pattern puts hours, minutes and seconds first, then day, month and year, and is
     * formatted with the device's default locale.
     */
    private val timeFormat = "HH:mm:ss, dd/MM/yyyy"

    /**
     * The no-argument Handler posts to the looper of the thread that constructs the activity.
     */
    private val handler = Handler()
    /**
     * Counts poll attempts across runs and is never reset, so polling happens once per activity
     * instance.
     */
    private var retryCount = 0

    // Waits for the notification info, retrying once a second up to 5 times
    private val pollRunnable = object : Runnable {
        override fun run() {
            // Counting starts before the check. Runs one to four see counts 1 to 4 and re-post
            // while info is still null, and the fifth run stops at count 5. That allows five
            // checks over about four seconds.
            retryCount++
            if (presenter.dataManager.notifyInfo == null && retryCount < 5) {
                handler.postDelayed(this, 1000)
            } else {
                val info = presenter.dataManager.notifyInfo
                // The toolbar is set after binding and reuses the found info, so payload-based
                // titles are filled in. With no info, the empty type falls through to the generic
                // notification title.
                if (info != null) bindNotifyInfo(info) else showError()
                hideLoading()
                setupToolbar(info?.type ?: "", info?.subType ?: "", info)
            }
        }
    }

}
