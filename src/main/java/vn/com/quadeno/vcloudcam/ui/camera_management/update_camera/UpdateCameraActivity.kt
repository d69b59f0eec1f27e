/*
 * Edits one camera, loaded by the id passed in the intent, in two modes. Basic mode binds the
 * name, two stream URLs and an ONVIF URL, then validates them and saves. Advanced mode fetches the
 * camera's video configurations and their options, and the user changes resolution, quality or
 * frame rate through a list dialog. Work goes out through presenter calls, and results come back
 * through the public methods; camera must be set by showCamera before any other path reads it.
 * Saving after a stream URL edit runs a chain: verify main, then show its status, then verify sub,
 * then show its status, then update the camera.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.update_camera

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.Action
import butterknife.BindView
import butterknife.BindViews
import butterknife.OnClick
import butterknife.ViewCollections

import com.hb.lib.ui.HBMvpActivity
import com.hb.lib.utils.ui.ScreenUtils
import com.hb.lib.utils.ui.ThemeUtils
import com.hb.uiwidget.recyclerview.BaseAdapter
import com.hb.uiwidget.recyclerview.BaseViewHolder

import tv.velvotix.ijk.media.impl.widget.media.IjkVideoView

import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.VideoConfiguration
import vn.com.quadeno.vcloudcam.data.entity.VideoConfigurationOptions
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils
import vn.com.quadeno.vcloudcam.ui.camera_management.update_camera.UpdateCameraContact.CheckStreamListener
import vn.com.quadeno.vcloudcam.ui.camera_management.update_camera.UpdateCameraContact.SelectItem

/**
 * The public methods that are not overrides are never called inside this class, so they are where
 * presenter results reach the screen. Each of them dismisses or replaces the current waiting
 * dialog.
 */
class UpdateCameraActivity : HBMvpActivity<UpdateCameraPresenter>(), UpdateCameraContact.View {
    @BindView(R.id.toolbar_customize) lateinit var mToolbar: View
    @BindView(R.id.basic_view) lateinit var basicView: View
    @BindView(R.id.advanced_view) lateinit var advancedView: View
    @BindView(R.id.stream_camera_name_input) lateinit var cameraName: AppCompatEditText
    @BindView(R.id.stream1_input) lateinit var streamMain: AppCompatEditText
    @BindView(R.id.stream2_input) lateinit var streamSub: AppCompatEditText
    @BindView(R.id.onvif_url_input) lateinit var onvifUrlInput: AppCompatEditText
    @BindView(R.id.playerView) lateinit var playerView: IjkVideoView
    @BindView(R.id.stream1_info) lateinit var mainStreamInfo : View
    @BindView(R.id.stream2_info) lateinit var subStreamInfo : View
    @BindView(R.id.stream1_status) lateinit var stream1Status: View
    @BindView(R.id.stream2_status) lateinit var stream2Status: View
    @BindView(R.id.stream1_resolution) lateinit var mainStreamResolution: AppCompatTextView
    @BindView(R.id.stream1_codec) lateinit var mainStreamCodec: AppCompatTextView
    @BindView(R.id.stream2_resolution) lateinit var subStreamResolution: AppCompatTextView
    @BindView(R.id.stream2_codec) lateinit var subStreamCodec: AppCompatTextView
    @BindView(R.id.stream1_status_icon) lateinit var stream1IconStatus: AppCompatImageView
    @BindView(R.id.stream2_status_icon) lateinit var stream2IconStatus: AppCompatImageView
    @BindView(R.id.stream_type_input) lateinit var streamType: AppCompatTextView
    @BindView(R.id.resolution_input) lateinit var resolutionInput: AppCompatTextView
    @BindView(R.id.video_quality_input) lateinit var videoQuality: AppCompatTextView
    @BindView(R.id.frame_rate_input) lateinit var frameRate: AppCompatTextView
    @BindView(R.id.max_bitrate_input) lateinit var maxBitrate: AppCompatTextView
    /**
     * Both arrays bind the same four ids, so validateInputs checks the same fields whichever mode
     * is active.
     */
    @BindViews(R.id.stream_camera_name_input, R.id.stream1_input, R.id.stream2_input, R.id.onvif_url_input) lateinit var basicValidateFields: Array<AppCompatEditText>
    @BindViews(R.id.stream_camera_name_input, R.id.stream1_input, R.id.stream2_input, R.id.onvif_url_input) lateinit var advancedValidateFields: Array<AppCompatEditText>
    /**
     * The two segment buttons for basic and advanced mode; setupViews gives both the press
     * animation, and segmentResetAction clears both before one is highlighted.
     */
    @BindViews(R.id.button_basic_mode, R.id.button_advanced_mode) lateinit var modeTypes: Array<Button>

    /**
     * Assigned only in showCamera; reading it earlier, for example from the advanced button or
     * save, throws UninitializedPropertyAccessException.
     */
    private lateinit var camera: CameraLive
    /**
     * Null until setVideoConfigurations runs; onModeChanged treats null or empty as the signal to
     * fetch the list.
     */
    private var videoConfigurations: List<VideoConfiguration>? = null
    /**
     * Token of the configuration shown in the advanced view; it must match an entry in
     * videoConfigurations for updateStreamInfo to find it.
     */
    private var selectedToken: String? = null
    private var selectedResolution: VideoConfiguration.Resolution? = null
    /**
     * The same object as the list entry for selectedToken, so edits made by the pickers show up
     * when updateStreamInfo re-reads that entry.
     */
    private var selectedConfiguration: VideoConfiguration? = null
    /**
     * Set from the options in setVideoConfigurationOptions; getQualityLabel falls back to the
     * medium label while it is null.
     */
    private var qualityRange: VideoConfigurationOptions.Range? = null
    private var frameLimit: Int? = null
    /**
     * 1 is basic mode and 2 is advanced mode; saveCamera and validateInputs branch on it.
     */
    private var mode = 1
    /**
     * Maps each validated input id to the id of its error text view; it stays empty until
     * setupViews fills it.
     */
    private var errorViewIds: MutableMap<Int, Int> = mutableMapOf()
    /**
     * The open selection dialog, kept so that showSelectDialog can dismiss it before building a
     * new one.
     */
    private var dialog: AlertDialog? = null
    private var selectedQuality: Int? = null
    /**
     * Set by the first edit of any basic field; basic mode enables the toolbar check mark from it.
     */
    private var streamChanged = false
    /**
     * Set only when a stream URL field is edited; saveCamera then verifies the streams before
     * updating.
     */
    private var streamInputChanged = false
    /**
     * Check mark state for advanced mode, set by updateStreamInfo and restored when the user
     * switches back to that mode.
     */
    private var saveEnabled = false
    /**
     * Posts the delayed stream reading, so it can be cancelled when the screen stops.
     */
    private val streamCheckHandler = Handler()
    /**
     * The stream type being checked by playback. It is checked again when the screen starts.
     */
    private var pendingStreamCheck: String? = null


    override fun getLayoutId(): Int
        = R.layout.activity_update_camera

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        App.instance.applyLanguageConfig()
    }

    /**
     * Setup runs before the id check, so an intent without cameraId (default -1) leaves the screen
     * at once and the bound views are never used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.instance.applyLanguageConfig()
        // Shows only the back button here; setupToolbar later rebuilds the toolbar with the delete
        // and save icons.
        ToolbarUtils.setupToolbarButtons(
            mToolbar, resources.getString(R.string.camera_management_title),
            true, listOf(R.drawable.ic_button_back),
            listOf(View.OnClickListener { onBackPressed() }))
        setupViews()
        initPlayer()
        val cameraId = intent.getIntExtra("cameraId", -1)
        if (cameraId < 0) {
            onBackPressed()
            return
        }
        // A new Handler is used here, not streamCheckHandler, so onStop does not cancel this load;
        // the waiting dialog it opens is dismissed by showCamera or by an error callback.
        Handler().postDelayed({
            DialogUtils.showWaitingDialog(this,
            getString(R.string.message_get_camera_information))
            presenter.loadCamera(cameraId)
        }, 100)
    }

    /**
     * onStop cancels the delayed read and releases the player while pendingStreamCheck stays set,
     * so a check cut off in the background restarts here, rereading the stream fields through
     * verifyStream. On a first start the value is null and nothing happens.
     */
    override fun onStart() {
        super.onStart()
        pendingStreamCheck?.let { verifyStream(it) }
    }

    /**
     * The posted read is cancelled before the player is released, so it cannot report size and
     * codec from a stopped player.
     */
    override fun onStop() {
        super.onStop()
        streamCheckHandler.removeCallbacksAndMessages(null)
        playerView.stopPlayback()
        playerView.release(true)
        playerView.stopBackgroundPlay()
    }

    private fun setupViews() {
        // The listener returns false, so the touch is not consumed and the @OnClick handler still
        // gets the click.
        modeTypes.forEach { button ->
            button.setOnTouchListener { v, event ->
                animateButtonTouch(v, event)
            }
        }

        mainStreamInfo.visibility = View.GONE
        subStreamInfo.visibility = View.GONE

        errorViewIds.putAll(
            mapOf(
                R.id.stream_camera_name_input to R.id.stream_camera_name_error,
                R.id.stream1_input to R.id.stream1_error,
                R.id.stream2_input to R.id.stream2_error,
                R.id.onvif_url_input to R.id.onvif_url_input_error
            )
        )
    }

    /**
     * Basic mode switches at once and shows the check mark as streamChanged. Advanced mode needs
     * an ONVIF controller: for a cloud box or a camera with no device URL it only shows an alert
     * and keeps the current mode.
     */
    @OnClick(R.id.button_basic_mode, R.id.button_advanced_mode)
    fun onModeChanged(button: Button) {
        when (button.id) {
            R.id.button_basic_mode -> {
                ViewCollections.run(modeTypes, segmentResetAction)
                button.setBackgroundResource(R.drawable.bkg_passport_button_segment_selected)
                button.setTextColor(ContextCompat.getColor(button.context, R.color.background))
                basicView.visibility = View.VISIBLE
                advancedView.visibility = View.GONE
                mode = 1
                setupToolbar(streamChanged)
            }
            R.id.button_advanced_mode -> {
                if (camera.isCloudBox || camera.controllerInfo == null || camera.controllerInfo?.deviceUrl!! == "") {
                    DialogUtils.showAlertDialog(this,
                    getString(R.string.alert_title),
                    getString(R.string.message_onvif_not_support)) { }
                } else {
                    ViewCollections.run(modeTypes, segmentResetAction)
                    button.setBackgroundResource(R.drawable.bkg_passport_button_segment_selected)
                    button.setTextColor(ContextCompat.getColor(button.context, R.color.background))
                    mode = 2
                    setupToolbar(saveEnabled)
                    basicView.visibility = View.GONE
                    advancedView.visibility = View.VISIBLE
                    // The configuration list is fetched once; later switches into advanced mode
                    // reuse it, and saveEnabled restores the check mark state.
                    if (videoConfigurations == null || videoConfigurations?.isEmpty() == true) {
                        DialogUtils.showWaitingDialog(this, getString(R.string.message_get_camera_information))
                        presenter.getVideoConfiguration(camera)
                    }
                }
            }
        }
    }

    /**
     * Scales the button down on press and back on release or cancel. Returning false lets the
     * click through.
     */
    private fun animateButtonTouch(view: View?, event: MotionEvent?): Boolean {
        event?.let { motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    val animator = AnimatorInflater.loadAnimator(this, R.animator.reduce_size)
                    animator.setTarget(view)
                    animator.start()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val animator = AnimatorInflater.loadAnimator(this, R.animator.normalize_size)
                    animator.setTarget(view)
                    animator.start()
                }
            }
        }
        return false
    }

    /**
     * The stream info panels are hidden first, since edited URLs make the earlier readings stale.
     * Hidden errors start a fade-out but turn GONE at once, so hasNoVisibleErrors can rely on
     * visibility alone.
     */
    private fun validateInputs() {
        mainStreamInfo.visibility = View.GONE
        subStreamInfo.visibility = View.GONE
        val validateFields = if (mode == 1) basicValidateFields else advancedValidateFields
        validateFields.forEach { input ->
            val errorView = errorViewIds[input.id]?.let { findViewById<AppCompatTextView>(it) }
            errorView?.let {
                if (input.id == R.id.onvif_url_input) {
                    // An empty ONVIF url is allowed
                    if (input.text.toString() != "" && isInvalidHost(input.text.toString())) {
                        input.setBackgroundResource(R.drawable.bkg_validate_field)
                        errorView.visibility = View.VISIBLE
                        errorView.animate().alpha(1f).setDuration(300).start()
                        errorView.text = getText(R.string.add_local_camera_onvif_url_wrong_format)
                    } else {
                        input.setBackgroundResource(R.color.colorSecondary)
                        errorView.animate().alpha(0f).setDuration(500).start()
                        errorView.visibility = View.GONE
                    }
                } else {
                    // The camera name and both stream URLs are required; whitespace counts as
                    // empty.
                    if (input.text.isNullOrEmpty() || input.text.toString().trim().isBlank()) {
                        input.setBackgroundResource(R.drawable.bkg_validate_field)
                        errorView.visibility = View.VISIBLE
                        errorView.animate().alpha(1f).setDuration(300).start()
                        errorView.text = getText(R.string.ui_error_empty)
                    } else if (input.id == R.id.stream1_input || input.id == R.id.stream2_input) {
                        if (isInvalidStreamUrl(input.text.toString())) {
                            input.setBackgroundResource(R.drawable.bkg_validate_field)
                            errorView.visibility = View.VISIBLE
                            errorView.animate().alpha(1f).setDuration(300).start()
                            errorView.text = getText(R.string.add_local_camera_stream_url_wrong_format)
                        } else {
                            input.setBackgroundResource(R.color.colorSecondary)
                            errorView.animate().alpha(0f).setDuration(500).start()
                            errorView.visibility = View.GONE
                        }
                    } else {
                        input.setBackgroundResource(R.color.colorSecondary)
                        errorView.animate().alpha(0f).setDuration(500).start()
                        errorView.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * A host starting with a digit only needs to contain an IPv4 address, since find() is not
     * anchored. A host starting with a letter, such as "cam.local", passes with no further check.
     */
    private fun isInvalidHost(host: String): Boolean {
        val uri = Uri.parse(host)
        return when {
            uri.host.isNullOrEmpty() -> true

            uri.host!!.first().isDigit() -> !(Patterns.IP_ADDRESS.matcher(uri.host.toString()).find())

            else -> false
        }
    }

    private fun isInvalidStreamUrl(streamUrl: String): Boolean {
        val uri = Uri.parse(streamUrl)
        return when {
            uri.scheme.isNullOrEmpty() -> true

            uri.host.isNullOrEmpty() -> true

            uri.host!!.first().isDigit() -> !(Patterns.IP_ADDRESS.matcher(uri.host.toString()).find())

            else -> false
        }
    }

    /**
     * The map call is used only to loop; the return inside it leaves the whole method on the first
     * error view that is not GONE, including the inline errors set by showStreamError.
     */
    private fun hasNoVisibleErrors(): Boolean {
        if (errorViewIds.isNotEmpty()) {
            errorViewIds.map { (_, errorViewId) ->
                val errorView = findViewById<AppCompatTextView>(errorViewId)
                if (errorView.visibility != View.GONE) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * The toolbar is rebuilt from scratch each time. Its listeners capture valid and the delete
     * flag as they stand now, so a state change needs a new call.
     */
    private fun setupToolbar(valid: Boolean) {
        val deleteButtonEnable = App.instance.isDeleteButtonEnabled()
        ToolbarUtils.setupToolbarButtons(
            mToolbar, resources.getString(R.string.camera_management_title),
            true, listOf(R.drawable.ic_button_back),
            listOf(View.OnClickListener { onBackPressed() }),
            rightIcons = listOf(
                if (deleteButtonEnable)
                    R.drawable.ic_trash_white
                else
                    R.drawable.ic_trash_disable,
                if (valid)
                    R.drawable.ic_check_white_24dp
                else
                    R.drawable.ic_check_disable
            ),
            rightListeners = listOf(
                View.OnClickListener {
                    if (deleteButtonEnable)
                        showDeleteConfirm()
                },
                View.OnClickListener {
                    if (valid)
                        saveCamera()
                }
            ),
            onTouch = View.OnTouchListener { v, event ->
                super.onTouch(v, event)
            }
        )
    }

    /**
     * Sets the player up for live streams with no controller or HUD; playStream reuses this view
     * for each check.
     */
    private fun initPlayer() {
        playerView.setMediaController(null)
        playerView.setHudView(null)
        playerView.setLive(true)
        playerView.initVideoView(this)
    }

    /**
     * Tears down any earlier playback before loading the new URL, so one player serves the main
     * and sub checks in turn. Audio is muted because the playback is only a probe.
     */
    private fun playStream(streamUrl: String, listener: CheckStreamListener) {
        playerView.pause()
        playerView.stopPlayback()
        playerView.release(true)
        playerView.stopBackgroundPlay()
        playerView.setVideoPath(streamUrl)
        playerView.mute()
        playerView.start()

        // On a live stream, completion keeps the check muted instead of ending playback.
        playerView.setOnCompletionListener {
            playerView.mute()
        }
        // Returning true marks the error as handled. pendingStreamCheck is cleared in the
        // listener, so onStart will not retry a failed stream.
        playerView.setOnErrorListener { _, _, _ ->
            listener.onStreamError()
            true
        }

        // Read the stream's size and codec a few seconds after it is prepared
        playerView.setOnPreparedListener { _ ->
            playerView.mute()
            // Posted on streamCheckHandler so that onStop can cancel it; the reported values are
            // whatever the player shows 5000 ms after preparing.
            streamCheckHandler.postDelayed({
                val width = playerView.currentVideoWidth
                val height = playerView.currentVideoHeight
                val codec = playerView.currentVideoCodec
                listener.onStreamReady(width, height, codec)
            }, 5000)
        }
    }

    /**
     * Fills the form from the loaded camera. The ONVIF URL is rebuilt with its stored credentials,
     * and the original path is replaced.
     */
    private fun bindCamera(camera: CameraLive) {
        cameraName.setText(camera.name)
        streamMain.setText(camera.sourceStreamInfo?.streamMain)
        streamSub.setText(camera.sourceStreamInfo?.streamSub)

        if (camera.controllerInfo?.deviceUrl.isNullOrBlank()) {
            onvifUrlInput.setText("")
        } else {
            val deviceUriParse = Uri.parse(camera.controllerInfo?.deviceUrl)
            val username = when {
                camera.controllerInfo?.username.isNullOrBlank() ->
                    ""
                else ->
                    "${camera.controllerInfo?.username}:"
            }
            val password = when {
                camera.controllerInfo?.password.isNullOrBlank() ->
                    "@"
                else ->
                    "${camera.controllerInfo?.password}@"
            }
            val auth = username + password
            // The port is added only when the parsed URI has one, since Uri reports -1 when there
            // is none.
            val deviceUrl = "${deviceUriParse.scheme}://$auth${deviceUriParse.host}${if (deviceUriParse.port == -1) "" else ":${deviceUriParse.port}"}/onvif/device_service"
            onvifUrlInput.setText(deviceUrl)
        }
        // The watchers are added after the fields are set, so filling the form does not mark
        // anything as changed.
        basicValidateFields.forEach { validateField ->
            validateField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {}

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    // Only the first edit rebuilds the toolbar; later edits find streamChanged
                    // already set.
                    if (!isStreamInputChanged() && (validateField.id == R.id.stream1_input || validateField.id == R.id.stream2_input)) {
                        setStreamInputChanged(true)
                    }
                    if (!isStreamChanged()) {
                        setStreamChanged(true)
                        setupToolbar(isStreamChanged())
                    }
                }
            })
        }
    }

    /**
     * Copies the chosen field into the camera's stream info, then checks the stream. Cameras
     * without super-admin access are checked by the presenter behind a waiting dialog. Super-admin
     * access plays the stream here, with no dialog, and records the stream type so onStart can
     * restart the check.
     */
    private fun verifyStream(streamType: String) {
        if (streamType == "main") {
            camera.sourceStreamInfo?.streamMain = streamMain.text.toString()
        } else {
            camera.sourceStreamInfo?.streamSub = streamSub.text.toString()
        }

        val streamUrl = if (streamType == "main") streamMain.text.toString() else streamSub.text.toString()
        if (!camera.isSuperAdminAccess) {
            DialogUtils.showWaitingDialog(this, getString(R.string.message_watting_verify_camera))
            presenter.verifyStream(camera, streamType)
        } else {
            pendingStreamCheck = streamType
            playStream(streamUrl, object : CheckStreamListener {
                override fun onStreamError() {
                    pendingStreamCheck = null
                    // This code does not contain the redis marker, so showStreamError marks the
                    // stream row invalid instead of showing an alert.
                    showStreamError("cannot.open.stream", streamType)
                }

                // Writes the measured size and codec into the main or sub fields of the stream
                // info, then showStreamStatus continues the chain.
                override fun onStreamReady(width: Int, height: Int, codec: String) {
                    pendingStreamCheck = null
                    if (streamType == "main") {
                        camera.sourceStreamInfo?.width = width
                        camera.sourceStreamInfo?.height = height
                        camera.sourceStreamInfo?.mainCodec = codec
                    } else {
                        camera.sourceStreamInfo?.subWidth = width
                        camera.sourceStreamInfo?.subHeight = height
                        camera.sourceStreamInfo?.subCodec = codec
                    }

                    showStreamStatus(camera, streamType)
                }
            })
        }
    }

    /**
     * The check mark starts disabled until a field is edited.
     */
    fun showCamera(camera: CameraLive) {
        this.camera = camera
        DialogUtils.dismissCurrentDialog()
        setupToolbar(false)
        bindCamera(camera)
    }

    fun showErrorMessage(error: String) {
        DialogUtils.dismissCurrentDialog()
        DialogUtils.showAlertDialog(this, getString(R.string.alert_title), getErrorMessage(error)) {}
    }

    /**
     * Closing this alert leaves the screen, unlike showGeneralErrorDialog.
     */
    fun showGeneralError() {
        DialogUtils.dismissCurrentDialog()
        DialogUtils.showAlertDialog(
            this,
            getString(R.string.alert_title),
            getString(R.string.error_general)
        ) {
            onBackPressed()
        }
    }

    /**
     * Used by the text watchers in bindCamera; onUpdateSuccess resets both flags directly.
     */
    fun setStreamChanged(value: Boolean) {
        streamChanged = value
    }

    fun isStreamChanged(): Boolean {
        return streamChanged
    }

    fun setStreamInputChanged(value: Boolean) {
        streamInputChanged = value
    }

    fun isStreamInputChanged(): Boolean {
        return streamInputChanged
    }

    /**
     * Basic mode saves only when validation leaves no error visible. Advanced mode sends
     * selectedConfiguration, and does nothing until options have set it.
     */
    private fun saveCamera() {
        if (mode == 1) {
            stream1Status.visibility = View.GONE
            stream2Status.visibility = View.GONE
            validateInputs()
            if (hasNoVisibleErrors()) {
                camera.name = cameraName.text.toString()
                // A blank ONVIF field clears the URL and both credentials.
                if (onvifUrlInput.text.isNullOrBlank()) {
                    camera.controllerInfo?.deviceUrl = ""
                    camera.controllerInfo?.username = ""
                    camera.controllerInfo?.password = ""
                }
                else {
                    val deviceUrlParse = Uri.parse(onvifUrlInput.text.toString())
                    camera.controllerInfo?.deviceUrl = "${deviceUrlParse.scheme}://${deviceUrlParse.host}${if (deviceUrlParse.port == -1) "" else ":${deviceUrlParse.port}"}/onvif/device_service"
                    if (deviceUrlParse.userInfo != null) {
                        deviceUrlParse.userInfo!!.split(":", limit = 2).apply {
                            camera.controllerInfo?.username = this[0]
                            if (this.size == 2) {
                                camera.controllerInfo?.password = this[1]
                            }
                        }
                    } else {
                        camera.controllerInfo?.username = ""
                        camera.controllerInfo?.password = ""
                    }
                }
                // After a URL edit, the update happens at the end of the verification chain in
                // showStreamStatus rather than here.
                if (streamInputChanged) {
                    verifyStream("main")
                } else {
                    presenter.updateCamera(camera)
                }
            }
        } else if (selectedConfiguration != null) {
            DialogUtils.showWaitingDialog(this, getString(R.string.message_updating_camera_advanced))
            presenter.updateVideoConfiguration(camera, selectedConfiguration!!)
        }
    }

    /**
     * OK deletes by camera.id, which must be non-null; cancel does nothing.
     */
    private fun showDeleteConfirm() {
        DialogUtils.showConfirmDialogWithCancel(
            this,
            getString(R.string.alert_title),
            getString(R.string.message_delete_camera),
            getString(R.string.button_ok),
            null,
            { presenter.deleteCamera(camera.id!!) },
            {}
        )
    }

    /**
     * The first configuration is selected, so the list must not be empty. Options for it are
     * requested at the end of this method.
     */
    fun setVideoConfigurations(result: ArrayList<VideoConfiguration>) {
        videoConfigurations = result
        selectedToken = result[0].token
        updateStreamInfo()
        // Built once and reused by every opening of the stream type dialog. The adapter changes
        // the selected flags on these objects, so the last choice stays checked.
        val items = ArrayList<SelectItem>()
        for (i in result.indices) {
            items.add(
                SelectItem(
                    i,
                    String.format(getString(R.string.stream_name_format), (i + 1)),
                    result[i].token == selectedToken,
                    result[i].token
                ))
        }

        // A tap updates the shown values at once; OK requests options for the new token, which
        // rebuilds the other pickers.
        streamType.setOnClickListener {
            showSelectDialog(getString(R.string.stream_type), items,
                onItemSelected@{ _: Int, item: SelectItem ->
                    selectedToken = item.itemValue
                    updateStreamInfo(true)
                }, {
                    presenter.getVideoConfigurationOptions(camera, selectedToken!!)
                })
        }

        presenter.getVideoConfigurationOptions(camera, selectedToken!!)
    }

    /**
     * Runs after a configuration update; the check mark is turned off again. For example, when the
     * updated token equals the main encoder token, the new resolution goes into width and height,
     * and the camera update follows.
     */
    fun onStreamConfigUpdated(videoConfigurationToken: String) {
        saveEnabled = false
        setupToolbar(false)
        if (selectedConfiguration!!.token == videoConfigurationToken) {
            if (camera.sourceStreamInfo?.mainVideoEncToken == videoConfigurationToken) {
                camera.sourceStreamInfo?.width = selectedConfiguration?.resolution?.width
                camera.sourceStreamInfo?.height = selectedConfiguration?.resolution?.height
                presenter.updateCamera(camera)
            } else {
                // A token that matches neither the main nor the sub encoder leaves the camera
                // record as it is and only closes the dialog.
                if (camera.sourceStreamInfo?.subVideoEncToken == videoConfigurationToken) {
                    camera.sourceStreamInfo?.subWidth = selectedConfiguration?.resolution?.width
                    camera.sourceStreamInfo?.subHeight = selectedConfiguration?.resolution?.height
                    presenter.updateCamera(camera)
                } else {
                    DialogUtils.dismissCurrentDialog()
                }
            }
        } else {
            DialogUtils.dismissCurrentDialog()
        }
    }

    /**
     * Shows the selected configuration. indexOfFirst gives -1 when selectedToken is missing from
     * the list, and the lookup then throws. For a 1920 by 1080 entry the resolution reads
     * "1920x1080", and the stream label is its position plus one.
     */
    private fun updateStreamInfo(valid: Boolean = false) {
        if (videoConfigurations == null) return
        val index = videoConfigurations!!.indexOfFirst { it.token == selectedToken!! }
        val configuration: VideoConfiguration? = videoConfigurations!![index]
        if (configuration != null) {
            saveEnabled = valid
            setupToolbar(valid)
            streamType.setTextColor(ContextCompat.getColor(this, R.color.white))
            resolutionInput.setTextColor(ContextCompat.getColor(this, R.color.white))
            videoQuality.setTextColor(ContextCompat.getColor(this, R.color.white))
            frameRate.setTextColor(ContextCompat.getColor(this, R.color.white))
            streamType.text = String.format(getString(R.string.stream_name_format), (index + 1))
            resolutionInput.text = configuration.resolution.width.toString() + "x" + configuration.resolution.height
            videoQuality.text = getQualityLabel(configuration.quality)
            frameRate.text = configuration.rateControl.frameRateLimit.toString()
            maxBitrate.text = configuration.rateControl.bitrateLimit.toString()
        }
    }

    /**
     * The resolution, quality and frame rate pickers each send the whole selectedConfiguration
     * when OK is pressed, apart from the toolbar save. Picks applied before Cancel stay in
     * selectedConfiguration.
     */
    fun setVideoConfigurationOptions(options: VideoConfigurationOptions, token: String) {
        DialogUtils.dismissCurrentDialog()
        selectedToken = token
        selectedConfiguration = videoConfigurations!!.firstOrNull { it.token == selectedToken }

        resolutionInput.setOnClickListener {
            val label = getString(R.string.camera_advanced_resolution)
            showSelectDialog(label,
                options.h264.ResolutionsAvailable.map {
                    SelectItem(
                        it.width * it.height,
                        "${it.width}x${it.height}",
                        it.height * it.width == selectedConfiguration!!.resolution.width * selectedConfiguration!!.resolution.height
                    )
                }.toList(),
                onItemSelected@{position: Int, item: SelectItem ->
                    selectedResolution = options.h264.ResolutionsAvailable.findLast { "${it.width}x${it.height}" == item.title }
                    selectedConfiguration!!.resolution.width = selectedResolution!!.width
                    selectedConfiguration!!.resolution.height = selectedResolution!!.height
                    updateStreamInfo(true)
                }, {
                    DialogUtils.showWaitingDialog(this, getString(R.string.message_updating_camera_advanced))
                    presenter.updateVideoConfiguration(camera, selectedConfiguration!!)
                })
        }

        // For a range of 0 to 10, the levels are low 1, medium (1 + 10) / 2 = 5 and high 10.
        qualityRange = options.qualityRange
        val items = arrayListOf(
            SelectItem(qualityRange!!.min + 1, getString(R.string.quality_low), selectedConfiguration != null && (qualityRange!!.min + 1) == selectedConfiguration!!.quality),
            SelectItem((qualityRange!!.min + 1 + qualityRange!!.max) / 2, getString(R.string.quality_medium), selectedConfiguration != null && ((qualityRange!!.min + 1 + qualityRange!!.max) / 2) == selectedConfiguration!!.quality),
            SelectItem(qualityRange!!.max, getString(R.string.quality_high), selectedConfiguration != null && qualityRange!!.max == selectedConfiguration!!.quality)
        )
        videoQuality.setOnClickListener {
            val label = getString(R.string.camera_advanced_video_quality)
            showSelectDialog(label, items,
                onItemSelected@{_: Int, item: SelectItem ->
                    selectedQuality = item.itemId
                    selectedConfiguration!!.quality = item.itemId
                    updateStreamInfo(true)
                }, {
                    DialogUtils.showWaitingDialog(this, getString(R.string.message_updating_camera_advanced))
                    presenter.updateVideoConfiguration(camera, selectedConfiguration!!)
                }
            )
        }

        // One entry per whole number in the range: 1 to 30 gives 30 entries, and a min above the
        // max gives none.
        val frameRateItems = ArrayList<SelectItem>()

        val minFrameLimit = options.h264.FrameRateRange.min
        val maxFrameLimit = options.h264.FrameRateRange.max
        if (minFrameLimit <= maxFrameLimit) {
            for (index in minFrameLimit..maxFrameLimit) {
                val frameRate = index.toString()
                frameRateItems.add(SelectItem(
                    index,
                    frameRate,
                    selectedConfiguration?.rateControl != null && index == selectedConfiguration?.rateControl!!.frameRateLimit))
            }
        }
        frameRate.setOnClickListener {
            showSelectDialog(getString(R.string.camera_advanced_frame_rate), frameRateItems, {_, item ->
                selectedConfiguration?.rateControl?.frameRateLimit = item.itemId
                updateStreamInfo(true)
            }, {
                DialogUtils.showWaitingDialog(this, getString(R.string.message_updating_camera_advanced))
                presenter.updateVideoConfiguration(camera, selectedConfiguration!!)
            })
        }

        // Passing false leaves the check mark off until a picker changes something.
        updateStreamInfo(false)
    }

    /**
     * The alert keeps the user on the screen.
     */
    fun showGeneralErrorDialog() {
        DialogUtils.dismissCurrentDialog()
        DialogUtils.showAlertDialog(this, getString(R.string.alert_title),
        getString(R.string.error_general)) {}
    }

    /**
     * A message with the redis marker only raises an alert and leaves the stream rows unmarked.
     */
    fun showStreamError(error: String, streamType: String) {
        DialogUtils.dismissCurrentDialog()
        if (error.contains("get-from-redis-error")) {
            DialogUtils.showAlertDialog(this, getString(R.string.alert_title),
                getErrorMessage(error)) {}
        } else {
            // The visible error view makes hasNoVisibleErrors fail until validateInputs hides it
            // on the next save.
            if (streamType == "main") {
                stream1Status.visibility = View.VISIBLE
                stream1IconStatus.setImageResource(R.drawable.ic_icon_invalid)
                val errorViewId = errorViewIds[R.id.stream1_input]
                val errorView = findViewById<AppCompatTextView>(errorViewId!!)
                errorView.visibility = View.VISIBLE
                errorView.animate().alpha(1f).setDuration(300).start()
                errorView.text = if (error.contains("get-from-redis-error")) getString(R.string.message_connect_box_timeout) else getString(R.string.message_stream_invalid)
            } else {
                stream2Status.visibility = View.VISIBLE
                stream2IconStatus.setImageResource(R.drawable.ic_icon_invalid)
                val errorViewId = errorViewIds[R.id.stream2_input]
                val errorView = findViewById<AppCompatTextView>(errorViewId!!)
                errorView.visibility = View.VISIBLE
                errorView.animate().alpha(1f).setDuration(300).start()
                errorView.text = if (error.contains("get-from-redis-error")) getString(R.string.message_connect_box_timeout) else getString(R.string.message_stream_invalid)
            }
        }
    }

    /**
     * A valid main stream leads straight to checking the sub stream. A valid sub stream copies the
     * stream info onto this.camera, since the argument may be another instance, and sends the
     * update.
     */
    fun showStreamStatus(camera: CameraLive, streamType: String) {
        if (streamType == "main") {
            stream1Status.visibility = View.VISIBLE
            stream1IconStatus.setImageResource(R.drawable.ic_icon_valid)
            mainStreamResolution.text = String.format(getString(R.string.resolution_format), camera.sourceStreamInfo?.width, camera.sourceStreamInfo?.height)
            mainStreamCodec.text = String.format(getString(R.string.codec_format), camera.sourceStreamInfo?.mainCodec)
            mainStreamInfo.visibility = View.VISIBLE
            verifyStream("sub")
        } else {
            stream2Status.visibility = View.VISIBLE
            stream2IconStatus.setImageResource(R.drawable.ic_icon_valid)
            subStreamResolution.text = String.format(getString(R.string.resolution_format), camera.sourceStreamInfo?.subWidth, camera.sourceStreamInfo?.subHeight)
            subStreamCodec.text = String.format(getString(R.string.codec_format), camera.sourceStreamInfo?.subCodec)
            subStreamInfo.visibility = View.VISIBLE
            this.camera.sourceStreamInfo = camera.sourceStreamInfo
            presenter.updateCamera(this.camera)
        }
    }

    /**
     * After the alert closes, the three advanced pickers lose their listeners and turn grey; a
     * later setVideoConfigurationOptions sets the listeners again.
     */
    fun showUpdateError(error: String) {
        DialogUtils.dismissCurrentDialog()
        DialogUtils.showAlertDialog(this, getString(R.string.alert_title),
        getErrorMessage(error)) {
            resolutionInput.setOnClickListener(null)
            videoQuality.setOnClickListener(null)
            frameRate.setOnClickListener(null)
            resolutionInput.setTextColor(ContextCompat.getColor(this, R.color.button_disable))
            videoQuality.setTextColor(ContextCompat.getColor(this, R.color.button_disable))
            frameRate.setTextColor(ContextCompat.getColor(this, R.color.button_disable))
        }
    }

    /**
     * Clearing both flags means the next edit turns the check mark on again, and the next save
     * verifies streams only if a URL was edited again.
     */
    fun onUpdateSuccess() {
        setupToolbar(false)
        streamChanged = false
        streamInputChanged = false
        DialogUtils.dismissCurrentDialog()
        DialogUtils.showAlertDialog(this, getString(R.string.alert_title),
        getString(R.string.update_camera_success)) {
        }
    }

    fun finishWithResult() {
        // Result code 1 is returned to the caller before the screen closes.
        setResult(1)
        this.finish()
    }

    /**
     * The max is tested before min + 1, so with a range of 0 to 1 a quality of 1 reads as high.
     */
    private fun getQualityLabel(quality: Int) : String {
        return if (qualityRange == null) getString(R.string.quality_medium)
            else when (quality) {
                qualityRange!!.max -> getString(R.string.quality_high)
                qualityRange!!.min + 1 -> getString(R.string.quality_low)
                else -> getString(R.string.quality_medium)
            }
    }

    /**
     * Matched by substring in this order; any code not listed falls back to the
     * ONVIF-not-supported message.
     */
    private fun getErrorMessage(errorCode: String): String {
        return when {
            errorCode.contains("redis_error") || errorCode.contains("get-from-redis-error") ->
                getString(R.string.message_connect_box_timeout)

            errorCode.contains("offline") ->
                getString(R.string.message_camera_offline)

            errorCode.contains("invalid-hub-version") ->
                getString(R.string.message_require_hubctl_version)

            else ->
                getString(R.string.message_onvif_not_support)
        }
    }

    // Picks a bucket value from the frame's pixel count
    private fun getSizeBucket(width: Int, height: Int): Int {
        // Here 1280x720 gives 921,600 pixels and the 768 bucket, 1920x1080 gives 2,073,600 and the
        // 2048 bucket, and 3840x2160 gives 8,294,400 and the 4096 bucket.
        return when {
            width * height <= pixelLimit500 -> 500
            width * height <= pixelLimit768 -> 768
            width * height <= pixelLimit1280 -> 1280
            width * height <= pixelLimit2048 -> 2048
            width * height <= pixelLimit4096 -> 4096
            else -> 8192
        }
    }

    /**
     * Clears the highlight from a segment button; onModeChanged runs it on both before
     * highlighting the chosen one.
     */
    private val segmentResetAction = Action<Button> {view, _ ->
        view.setBackgroundResource(R.color.transparent)
        view.setTextColor(ContextCompat.getColor(view.context, R.color.passport_text_segment))
    }

    /**
     * Pixel-count limits in ascending order; getSizeBucket takes the first one the frame fits
     * under, so the order must be kept.
     */
    private val pixelLimit500 = 450000
    private val pixelLimit768 = 950000
    private val pixelLimit1280 = 2100000
    private val pixelLimit2048 = 4100000
    private val pixelLimit4096 = 8900000

    /**
     * Accessors for the selection callbacks in UpdateCameraActivitySetVideoConfiguration*.
     */
    companion object {
        /**
         * Reads the lateinit camera, so it throws if called before showCamera.
         */
        internal fun getCamera(activity: UpdateCameraActivity): CameraLive = activity.camera
        internal fun getSelectedToken(activity: UpdateCameraActivity): String? = activity.selectedToken
        internal fun setSelectedToken(activity: UpdateCameraActivity, token: String?) { activity.selectedToken = token }
        internal fun getSelectedResolution(activity: UpdateCameraActivity): VideoConfiguration.Resolution? = activity.selectedResolution
        internal fun setSelectedResolution(activity: UpdateCameraActivity, resolution: VideoConfiguration.Resolution?) { activity.selectedResolution = resolution }
        internal fun getSelectedConfiguration(activity: UpdateCameraActivity): VideoConfiguration? = activity.selectedConfiguration
        internal fun getFrameLimit(activity: UpdateCameraActivity): Int? = activity.frameLimit
        internal fun setFrameLimit(activity: UpdateCameraActivity, frameLimit: Int?) { activity.frameLimit = frameLimit }
        internal fun getSelectedQuality(activity: UpdateCameraActivity): Int? = activity.selectedQuality
        internal fun setSelectedQuality(activity: UpdateCameraActivity, quality: Int?) { activity.selectedQuality = quality }
        internal fun getSizeBucket(activity: UpdateCameraActivity, width: Int, height: Int): Int = activity.getSizeBucket(width, height)
        /**
         * Called with the default, it turns the check mark off, as the direct call does.
         */
        internal fun updateStreamInfo(activity: UpdateCameraActivity, valid: Boolean = false) = activity.updateStreamInfo(valid)
    }

    /**
     * A single-choice list whose selection lives in the selected flags of the SelectItem objects
     * passed to setData.
     */
    class ListItemAdapter(
        context: Context, rv: RecyclerView,
        private val itemClickListener2: (position: Int, item: SelectItem) -> Unit
    ) :
        BaseAdapter<List<SelectItem>, ItemViewHolder>(context, rv) {
        override fun onBindViewHolder(holder: ItemViewHolder, i: Int) {
            super.onBindViewHolder(holder, i)
            val item: SelectItem =
                getItem(i) as SelectItem
            // Clears every flag and sets the tapped one, reports position and item, then redraws
            // so the radio icons change.
            holder.itemView.setOnClickListener {
                for (ele in adapterData!!) {
                    ele.selected = false
                }
                item.selected = true
                itemClickListener2(i, item)
                notifyDataSetChanged()
            }
            holder.bind(item)
            if (item.selected) {
                holder.checkButton.setImageResource(R.drawable.circle_radio_check_all_blue)
            } else {
                holder.checkButton.setImageResource(R.drawable.circle_radio_uncheck_blue)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): ItemViewHolder {
            val view =
                layoutInflater.inflate(R.layout.item_view_camera_add_to_box, parent, false)
            return ItemViewHolder(view)
        }

        /**
         * Zero while no data has been set.
         */
        override fun getItemCount(): Int {
            if (adapterData == null) return 0
            return adapterData!!.size
        }

    }

    /**
     * bind sets only the name; the adapter sets the radio icon from the item's selected flag.
     */
    class ItemViewHolder(itemView: View) :
        BaseViewHolder<SelectItem>(itemView) {
        @BindView(R.id.image_view_state)
        lateinit var checkButton: ImageView

        @BindView(R.id.text_view_name)
        lateinit var nameView: TextView

        override fun bind(data: SelectItem) {
            nameView.text = data.title
        }
    }

    /**
     * Replaces any open picker with a non-cancelable dialog, so only OK or Cancel closes it. Taps
     * reach onItemClick straight away, while onOk runs only on OK.
     */
    private fun showSelectDialog(
        title: String,
        items: List<SelectItem>,
        onItemClick: (position: Int, item: SelectItem) -> Unit,
        onOk: () -> Unit
    ) {
        dialog?.dismiss()
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_camera_to_box, null, false)
        val builder = AlertDialog.Builder(this).setCancelable(false)
        builder.setView(dialogView)
        val listItem = dialogView.findViewById<RecyclerView?>(R.id.lstItem)
        val btnOk = dialogView.findViewById<View>(R.id.button_ok) as Button
        val btnCancel = dialogView.findViewById<View>(R.id.button_cancel) as Button
        val titleView = dialogView.findViewById<View>(R.id.txtTile) as TextView
        val textContent = dialogView.findViewById<View>(R.id.textContent) as TextView
        textContent.visibility = View.GONE
        val adapter = ListItemAdapter(this, listItem!!, itemClickListener2 = onItemClick)
        val layoutManager = LinearLayoutManager(this)
        // With more than 5 items the list height is fixed at 450 pixels, and the list scrolls.
        if (items.size > 5) {
            val params = listItem.layoutParams
            params.height = 450
            listItem.layoutParams = params
        }
        layoutManager.orientation = RecyclerView.VERTICAL
        listItem.layoutManager = layoutManager
        listItem.adapter = adapter
        adapter.setData(items)
        adapter.notifyDataSetChanged()
        dialog = builder.show()
        val window: Window = dialog!!.window!!
        val lp = window.attributes
        // Landscape gives a 320 dp fullscreen dialog on a transparent background; portrait uses 80
        // percent of the screen width.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            window.setBackgroundDrawableResource(android.R.color.transparent)
            lp.width = ThemeUtils.dpToPx(this, 320)
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            lp.width = (0.8 * ScreenUtils.getScreenWidth(this)).toInt()
        }
        window.attributes = lp
        titleView.text = title
        // The dialog closes before onOk runs, so any waiting dialog onOk opens is not hidden
        // behind it.
        btnOk.setOnClickListener {
            dialog!!.dismiss()
            onOk()
        }
        btnCancel.setOnClickListener { dialog!!.dismiss() }
    }
}
