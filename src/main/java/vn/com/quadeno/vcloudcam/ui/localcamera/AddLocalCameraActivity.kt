/*
 * Screen for adding a local camera in one of two modes: ONVIF (mode 0) or direct stream URLs (mode
 * 1). The toolbar check button calls submitCamera, which validates the current mode's required
 * fields against their error labels. In ONVIF mode it builds a device-service address and hands
 * the camera to the presenter. In stream mode it plays the main and then the sub URL in the hidden
 * player to read their video sizes, and only then sends the camera. isSubmitting blocks repeat
 * submits until a check fails, validation fails or onAddCameraResult arrives; checkHandler holds
 * the delayed size read, which onDestroy clears.
 */
package vn.com.quadeno.vcloudcam.ui.localcamera

import android.animation.AnimatorInflater
import android.app.Activity
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import butterknife.Action
import butterknife.BindView
import butterknife.BindViews
import butterknife.OnClick
import butterknife.ViewCollections

import com.hb.lib.ui.HBMvpActivity

import timber.log.Timber

import tv.velvotix.ijk.media.impl.widget.media.IjkVideoView

import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.ControllerInfo
import vn.com.quadeno.vcloudcam.data.entity.LocalCamera
import vn.com.quadeno.vcloudcam.data.entity.SourceStreamInfo
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils
import vn.com.quadeno.vcloudcam.ui.localcamera.AddLocalCameraContract.CheckStreamListener

class AddLocalCameraActivity : HBMvpActivity<AddLocalCameraPresenter>()
    , AddLocalCameraContract.View{

    override fun getLayoutId() = R.layout.activity_add_local_camera

    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View

    @BindView(R.id.playerView)
    lateinit var playerView: IjkVideoView

    /**
     * The two segment buttons. Index order does not pick the mode: onModeChanged chooses by view
     * id.
     */
    @BindViews(R.id.button_onvif_mode, R.id.button_stream_mode)
    lateinit var modeTypes: Array<Button>

    @BindView(R.id.onvif_view)
    lateinit var onvifView: View

    @BindView(R.id.btn_onvif_toggle_password)
    lateinit var btnOnvifTogglePassword: ImageView

    @BindView(R.id.onvif_camera_name_input)
    lateinit var onvifCamNameInput: AppCompatEditText
    @BindView(R.id.onvif_username_input)
    lateinit var onvifUsernameInput: AppCompatEditText
    @BindView(R.id.onvif_password_input)
    lateinit var onvifPasswordInput: AppCompatEditText
    @BindView(R.id.onvif_url_input)
    lateinit var onvifUrlInput: AppCompatEditText
    @BindView(R.id.port_input)
    lateinit var portInput: AppCompatEditText

    /**
     * Required fields in ONVIF mode. The port has an error label in errorViewIds but is not in
     * this list, so it is never validated.
     */
    @BindViews(R.id.onvif_camera_name_input, R.id.onvif_url_input)
    lateinit var onvifValidateFields: Array<AppCompatEditText>

    @BindView(R.id.stream_view)
    lateinit var streamView: View
    @BindView(R.id.btn_stream_toggle_password)
    lateinit var btnStreamTogglePassword: ImageView

    @BindView(R.id.stream_camera_name_input)
    lateinit var streamCamNameInput: AppCompatEditText
    @BindView(R.id.stream_username_input)
    lateinit var streamUsernameInput: AppCompatEditText
    @BindView(R.id.stream_password_input)
    lateinit var streamPasswordInput: AppCompatEditText
    @BindView(R.id.stream1_input)
    lateinit var stream1Input: AppCompatEditText
    @BindView(R.id.stream2_input)
    lateinit var stream2Input: AppCompatEditText

    /**
     * Required fields in stream mode. Both the main and the sub stream URL must be filled in.
     */
    @BindViews(R.id.stream_camera_name_input, R.id.stream1_input, R.id.stream2_input)
    lateinit var streamValidateFields: Array<AppCompatEditText>

    /**
     * Every field that gets the TextWatcher from initViews, across both modes.
     */
    @BindViews(R.id.onvif_camera_name_input, R.id.stream_camera_name_input,
            R.id.onvif_url_input, R.id.stream1_input, R.id.stream2_input)
    lateinit var allInputFields: Array<AppCompatEditText>

    private var progressDialog: AlertDialog? = null
    /**
     * Set at the start of submitCamera. Cleared on validation failure, in each player error
     * callback, in onAddCameraResult and through setSubmitting.
     */
    private var isSubmitting: Boolean = false

    /**
     * Maps an input's view id to the id of its error TextView. It is filled once in initViews and
     * read by validation, noErrorsVisible and the text watchers.
     */
    private val errorViewIds: MutableMap<Int, Int> = mutableMapOf()

    /**
     * Posts the delayed size read in checkStream. Any error callback and onDestroy remove all of
     * its pending callbacks, so a failed or abandoned check never reports sizes.
     */
    private val checkHandler = Handler()

    /**
     * 0 is ONVIF and 1 is stream, set only by onModeChanged. Any value other than 0 takes the
     * stream path in submitCamera.
     */
    private var mode: Int = 0

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        App.instance.applyLanguageToActivity(this, true)

        // The back button sets RESULT_CANCELED before onBackPressed, which just calls finish. The
        // check icon starts submission, and the touch listener passes toolbar touches to the base
        // activity.
        ToolbarUtils.setupToolbarButtons(mToolbar, resources.getString(R.string.add_local_camera_title), true,
                listOf(R.drawable.ic_button_back),
                listOf(View.OnClickListener { this.also {
                    setResult(Activity.RESULT_CANCELED)
                }.onBackPressed() }), true, false,
                listOf(R.drawable.ic_check_white_24dp),
                listOf(View.OnClickListener { submitCamera() }),
                View.OnTouchListener { v, event ->  super.onTouch(v, event) }
        )

        initViews()
        setupPlayer()
    }

    private fun submitCamera() {
        // Guards against double submission. The flag is cleared on validation failure, in the
        // stream-check failure callbacks, and in onAddCameraResult.
        if (isSubmitting) return

        isSubmitting = true

        // validateInputs only shows or hides error labels; noErrorsVisible then reads that
        // visibility to decide whether to go on.
        validateInputs()

        if (noErrorsVisible()) {
            when (mode) {
                0 -> {
                    App.logViewAction("add_camera_local_manual_by_onvif")
                    showProgressDialog()

                    val localCam = LocalCamera(userId = App.instance.currentUserId)
                    localCam.controllerInfo = ControllerInfo()

                    val username = onvifUsernameInput.text.toString()
                    val password = onvifPasswordInput.text.toString()

                    localCam.controllerInfo = ControllerInfo(username = username,
                            password = password,
                            proto = "onvif")

                    localCam.name = onvifCamNameInput.text.toString()

                    val port = if (portInput.text.isNullOrEmpty()) "80"
                        else portInput.text.toString()
                    // Only the scheme and host of the typed URL are kept, so any path, port or
                    // query typed there is replaced by the port field and the fixed device-service
                    // path.
                    val uri = Uri.parse(onvifUrlInput.text.toString())
                    localCam.address = uri.scheme + "://" + uri.host +
                            (if (port == "80") "" else ":$port") +
                            "/onvif/device_service"

                    presenter.addOnvifCamera(localCam)
                }
                else -> {
                    // The stream path keeps isSubmitting true across the asynchronous player
                    // checks. Only a player error or the add result releases it.
                    verifyStream()
                }
            }
        } else {
            Timber.d("validate failed")
            isSubmitting = false
        }
    }

    private fun validateInputs() {
        // Only the current mode's required fields are checked, so errors on the hidden form's
        // fields stay as they were.
        val fields = if (mode == 0) onvifValidateFields else streamValidateFields

        ViewCollections.run(fields, Action<AppCompatEditText> { view, _ ->
            val errorViewId = errorViewIds[view.id]
            val errorView = if (errorViewId != null)
                findViewById<AppCompatTextView>(errorViewId) else null

            if (errorView != null) {
                // A value of only spaces counts as empty and gets the empty-field error.
                if (!view.text.isNullOrEmpty() && !view.text.toString().trim().isBlank()) {
                    // Formats are checked only once a field has content. The URL fields get their
                    // own message, and every other non-empty field is marked valid.
                    if (view.id == R.id.onvif_url_input && isInvalidOnvifUrl(view.text.toString())) {
                        view.setBackgroundResource(R.drawable.bkg_validate_field)
                        errorView.visibility = View.VISIBLE
                        errorView.animate().alpha(1f).setDuration(300).start()
                        errorView.text = getText(R.string.add_local_camera_onvif_url_wrong_format)
                    } else if ((view.id == R.id.stream1_input || view.id == R.id.stream2_input)
                            && isInvalidStreamUrl(view.text.toString())) {
                        view.setBackgroundResource(R.drawable.bkg_validate_field)
                        errorView.visibility = View.VISIBLE
                        errorView.animate().alpha(1f).setDuration(300).start()
                        errorView.text = getText(R.string.add_local_camera_stream_url_wrong_format)
                    } else {
                        // The field gets the normal background back, and its label is hidden at
                        // once; visibility is set to GONE right after the fade starts.
                        view.setBackgroundResource(R.color.colorSecondary)
                        errorView.animate().alpha(0f).setDuration(500).start()
                        errorView.visibility = View.GONE
                    }
                } else {
                    // Empty or blank input
                    view.setBackgroundResource(R.drawable.bkg_validate_field)
                    errorView.visibility = View.VISIBLE
                    errorView.animate().alpha(1f).setDuration(300).start()
                    errorView.text = getText(R.string.ui_error_empty)
                }
            }
        })
    }

    private fun verifyStream() {
        showProgressDialog()
        // These are filled by the first callback and captured by the nested listener, so the
        // main-stream size reaches createStreamCamera.
        var mainWidth = 0
        var mainHeight = 0

        // The main stream is checked first, with the credentials embedded in its URL.
        checkStream(buildStreamUrl(streamUsernameInput.text.toString(),
                streamPasswordInput.text.toString(),
                stream1Input.text.toString()), object : CheckStreamListener {
            // Called from the player's error listener. The dialog is dismissed and submitting is
            // released before the retry prompt, so Retry can run submitCamera again.
            override fun onCheckStarted() {
                dismissProgressDialog()
                isSubmitting = false

                DialogUtils.showConfirmDialogWithCancel(this@AddLocalCameraActivity,
                        getString(R.string.alert_title),
                        getString(R.string.open_link_rtsp_error),
                        getString(R.string.button_retry),
                        getString(R.string.button_cancel),
                        { submitCamera() }, {})
            }

            override fun onStreamChecked(width: Int, height: Int) {

                // The sizes are read from the player rather than from the callback arguments;
                // checkStream passes the same values, read at the same moment.
                mainWidth = playerView.currentVideoWidth
                mainHeight = playerView.currentVideoHeight

                Timber.d("Stream Main ${playerView.currentVideoWidth}x${playerView.currentVideoHeight}")

                // The sub stream is checked only after the main stream played for the delay. It
                // reuses the same player, which checkStream resets first.
                checkStream(buildStreamUrl(streamUsernameInput.text.toString(),
                        streamPasswordInput.text.toString(),
                        stream2Input.text.toString()), object : CheckStreamListener {
                    override fun onCheckStarted() {
                        isSubmitting = false
                        dismissProgressDialog()

                        DialogUtils.showConfirmDialogWithCancel(this@AddLocalCameraActivity,
                                getString(R.string.alert_title),
                                getString(R.string.open_link_rtsp_error),
                                getString(R.string.button_retry),
                                getString(R.string.button_cancel),
                                { submitCamera() }, {})
                    }

                    override fun onStreamChecked(width: Int, height: Int) {
                        Timber.d("Stream Sub ${playerView.currentVideoWidth}x${playerView.currentVideoHeight}")

                        // The main size was captured earlier; the sub size is read now, while the
                        // sub stream is still loaded.
                        createStreamCamera(mainWidth = mainWidth,
                                mainHeight = mainHeight,
                                subWidth = playerView.currentVideoWidth,
                                subHeight = playerView.currentVideoHeight)

                    }
                })
            }
        })
    }

    /**
     * Builds the stream camera from the current field values, embedding the credentials again into
     * both URLs, and passes it to the presenter. The presenter's result arrives in
     * onAddCameraResult.
     */
    private fun createStreamCamera(mainWidth: Int, mainHeight: Int,
                                   subWidth: Int, subHeight: Int) {
        App.logViewAction("add_camera_local_manual_by_stream")
        val localCam = LocalCamera(userId = App.instance.currentUserId)
        localCam.controllerInfo = ControllerInfo()

        localCam.name = streamCamNameInput.text.toString()
        localCam.controllerInfo = ControllerInfo(
                username = streamUsernameInput.text.toString(),
                password = streamPasswordInput.text.toString()
        )

        // The stored URLs carry the credentials, and the username and password are also kept
        // separately in controllerInfo.
        localCam.sourceStreamInfo = SourceStreamInfo(0,
                streamMain = buildStreamUrl(
                        streamUsernameInput.text.toString(),
                        streamPasswordInput.text.toString(),
                        stream1Input.text.toString()),
                streamSub = buildStreamUrl(
                        streamUsernameInput.text.toString(),
                        streamPasswordInput.text.toString(),
                        stream2Input.text.toString()),
                width = mainWidth, height = mainHeight,
                subWidth = subWidth, subHeight = subHeight
        )

        presenter.addCamera(localCam)
    }


    private fun buildStreamUrl(username: String, password: String, streamUrl: String) : String {

        // Nothing to embed when the stream url is empty or no credentials are given
        if (streamUrl.isEmpty()
                || (username.isEmpty() && password.isEmpty()))
            return streamUrl

        val uri = Uri.parse(streamUrl)
        // Without a scheme or host the result is an empty string, which is then given to the
        // player as the path.
        return if (uri.scheme.isNullOrEmpty()
                || uri.host.isNullOrEmpty()) {
            Timber.e("error parsing stream uri " +
                    "scheme ${uri.scheme} uri authority ${uri.authority}")
            ""
        } else
            "${uri.scheme}://${Uri.encode(username)}:${Uri.encode(password)}@${uri.host}" +
                "${if (uri.port > 0) ":" + uri.port else ""}" +
                "${uri.path}${if (uri.encodedQuery.isNullOrEmpty()) "" else "?" +
                uri.encodedQuery}"
    }

    /**
     * Plays the URL to test it. A player error calls onCheckStarted. Otherwise onStreamChecked
     * runs 5000 ms after the stream is prepared, with the video size the player reports at that
     * time.
     */
    private fun checkStream(url: String, listener: CheckStreamListener) {

        // Any earlier playback, such as the main stream during the sub check, is torn down before
        // the new path is set.
        playerView.pause()
        playerView.stopPlayback()
        playerView.release(true)
        playerView.stopBackgroundPlay()

        playerView.setVideoPath(url)
        playerView.mute()
        playerView.start()

        // The listeners are set again on every call, so only the latest listener object receives
        // the callbacks.
        playerView.setOnCompletionListener {
            playerView.mute()
        }
        playerView.setOnErrorListener { _, _, _ ->

            checkHandler.removeCallbacksAndMessages(null)
            listener.onCheckStarted()

            // Returning true marks the error as handled by this listener.
            true
        }

        playerView.setOnPreparedListener {
            playerView.mute()

            checkHandler.postDelayed({
                listener.onStreamChecked(playerView.currentVideoWidth,
                        playerView.currentVideoHeight)
            }, 5000L)
        }
    }

    /**
     * Shrinks the view on press and restores its size on release or cancel. Returning false leaves
     * the event unconsumed, so the button's click handling still runs.
     */
    private fun animatePressFeedback(view: View, event: MotionEvent?): Boolean {

        if (event != null) when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val anim = AnimatorInflater.loadAnimator(this, R.animator.reduce_size)
                anim.setTarget(view)
                anim.start()
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                val anim = AnimatorInflater.loadAnimator(this, R.animator.normalize_size)
                anim.setTarget(view)
                anim.start()
            }
        }

        return false
    }

    /**
     * The player is used only to test streams, so it has no controller and no HUD, and it is set
     * to live mode before initialisation.
     */
    private fun setupPlayer() {
        playerView.setMediaController(null)
        playerView.setHudView(null)
        playerView.setLive(true)

        playerView.initVideoView(this)
    }

    /**
     * The activity language is applied again after a configuration change; false is passed here,
     * where onCreate passes true.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        App.instance.applyLanguageToActivity(this, false)

    }

    private fun isInvalidOnvifUrl(s: String) : Boolean {
        val uri = Uri.parse(s)
        val host = uri.host
        return when {
            host.isNullOrEmpty() -> true
            host.first().isDigit() -> !Patterns.IP_ADDRESS.matcher(host).find()
            else -> false
        }
    }

    private fun isInvalidStreamUrl(s: String) : Boolean {
        val uri = Uri.parse(s)
        return when {
            uri.scheme.isNullOrEmpty() -> true
            uri.host.isNullOrEmpty() -> true
            uri.host.first().isDigit() -> !Patterns.IP_ADDRESS.matcher(uri.host).find()
            else -> false
        }
    }

    /**
     * Checks the mapped error views of the current mode's required fields only.
     */
    private fun noErrorsVisible(): Boolean {
        // No error exists
        if (errorViewIds.isEmpty()) return true

        // Labels are looked up by id each time, and any visibility other than GONE, including
        // INVISIBLE, counts as an error.
        val fields = if (mode == 0) onvifValidateFields else streamValidateFields
        fields.mapNotNull { errorViewIds[it.id] }.forEach { errorViewId ->
            if (findViewById<View>(errorViewId).visibility != View.GONE)
                return false
        }

        return true
    }

    private fun initViews() {
        // The mode buttons get only the press animation here; their click goes to onModeChanged
        // through the @OnClick binding.
        modeTypes.forEach {
            it.setOnTouchListener {
                v, event -> animatePressFeedback(v, event)
            }
        }

        // The password toggles use the activity's own touch handler; their click goes to
        // toggleDisplayPassword.
        btnOnvifTogglePassword.setOnTouchListener(this)
        btnStreamTogglePassword.setOnTouchListener(this)

        // ONVIF is the starting mode, selected through the same path as a user tap.
        onModeChanged(findViewById(R.id.button_onvif_mode) as Button)

        errorViewIds.putAll(mapOf(
                R.id.onvif_camera_name_input to R.id.onvif_camera_name_error,
                R.id.stream_camera_name_input to R.id.stream_camera_name_error,

                R.id.onvif_url_input to R.id.onvif_url_error,
                R.id.port_input to R.id.port_error,

                R.id.stream1_input to R.id.stream1_error,
                R.id.stream2_input to R.id.stream2_error
        ))

        // Add HTTP to onvif url
        onvifUrlInput.setText("http://")

        // Typing in a field hides that field's error at once, without checking the format.
        // Clearing a field does not show an error until the next submit.
        allInputFields.forEach {
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {

                    if (editable.toString().isNotEmpty()) {
                        // The run is over the single field of this watcher.
                        ViewCollections.run(it) { editText, _ ->
                            val errorViewId = errorViewIds[editText.id]
                            val errorView = if (errorViewId != null)
                                findViewById<AppCompatTextView>(errorViewId) else null

                            editText.setBackgroundResource(R.color.colorSecondary)
                            errorView?.apply {
                                animate().alpha(0f).setDuration(500).start()
                                visibility = View.GONE
                            }
                        }
                    }

                    // Keep the http:// prefix,
                    // Cursor always at end
                    if (it.id == R.id.onvif_url_input
                            && !editable.toString().startsWith("http://")) {
                        it.setText("http://")
                        it.text?.let { text -> it.setSelection(text.length) }
                    }
                }

                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            })
        }
    }

    /**
     * Puts a segment button back to its unselected look before onModeChanged highlights the tapped
     * one.
     */
    private val resetModeAction = Action<Button> { view, _ ->

        view.setBackgroundResource(R.color.transparent)
        view.setTextColor(
                ContextCompat.getColor(view.context, R.color.passport_text_segment))
    }

    /**
     * Back just finishes the activity. The result stays as it was set before, for example
     * RESULT_CANCELED from the toolbar back button.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onStop() {
        super.onStop()

        // Playback is released when the screen is no longer visible, even during a stream check. A
        // pending size report can still fire until onDestroy clears the handler.
        playerView.stopPlayback()
        playerView.release(true)
        playerView.stopBackgroundPlay()
    }

    override fun onDestroy() {
        checkHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    @OnClick(R.id.btn_onvif_toggle_password, R.id.btn_stream_toggle_password)
    fun toggleDisplayPassword(v: AppCompatImageView) {
        val inputView: AppCompatEditText =
                if (v.id == R.id.btn_onvif_toggle_password)
                    onvifPasswordInput
                else streamPasswordInput

        if (inputView.inputType == (InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)) {
            inputView.inputType = InputType.TYPE_CLASS_TEXT
            inputView.transformationMethod = HideReturnsTransformationMethod.getInstance()
            v.setImageResource(R.drawable.ic_hide_password)
        } else {
            inputView.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            inputView.transformationMethod = PasswordTransformationMethod.getInstance()
            v.setImageResource(R.drawable.ic_show_password)
        }

        // put the cursor at end
        val position = inputView.length()
        inputView.setSelection(position)
    }

    @OnClick(R.id.button_onvif_mode, R.id.button_stream_mode)
    fun onModeChanged(v: Button) {

        // All segment buttons are reset first, so only the tapped one stays highlighted.
        ViewCollections.run(modeTypes, resetModeAction)

        v.setBackgroundResource(R.drawable.bkg_passport_button_segment_selected)
        v.setTextColor(
                ContextCompat.getColor(v.context, R.color.background))

        when(v.id) {

            R.id.button_onvif_mode -> {
                mode = 0
                onvifView.visibility = View.VISIBLE
                streamView.visibility = View.GONE
            }

            R.id.button_stream_mode -> {
                mode = 1
                onvifView.visibility = View.GONE
                streamView.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Always releases the submit lock and the loading dialog first. On success, Live opens the
     * main screen, and for a returned camera the selected group is cleared first. Add more only
     * closes the dialog.
     */
    override fun onAddCameraResult(success: Boolean, errMsg: String?, cam: CameraLive?) {
        isSubmitting = false
        dismissProgressDialog()

        if (success) {
            DialogUtils.showConfirmDialogWithCancel(this,
                    getString(R.string.alert_title),
                    getString(R.string.local_camera_added_success),
                    getString(R.string.button_live),
                    getString(R.string.button_add_more),
                    {
                        if (cam != null) presenter.dataManager.setGroupCameraSelected(null)
                        Navigator.openMain(this@AddLocalCameraActivity)
                    }, {})
        } else {
            DialogUtils.showAlertDialog(this,
                    getString(R.string.alert_title),
                    errMsg ?: getString(R.string.error_general)) { }
        }

    }

    /**
     * Lets other code release or set the submit lock from outside the activity.
     */
    fun setSubmitting(s: Boolean) {
        isSubmitting = s
    }

    override fun showProgressDialog() {
        // A new loading dialog replaces the reference each time, so after two calls without a
        // dismiss only the second can be dismissed here.
        progressDialog = DialogUtils.createLoadingDialog(this)
    }

    override fun dismissProgressDialog() {
        // Safe to call repeatedly: the reference is cleared, so later calls do nothing.
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }
    }

}
