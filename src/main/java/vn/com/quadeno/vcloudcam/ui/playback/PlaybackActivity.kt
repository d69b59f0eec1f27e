/*
 * Shows recorded footage from the current camera for a chosen moment, on a draggable timeline,
 * with fisheye viewing modes and an encryption-key prompt. onCreate restores saved fields, builds
 * the toolbar, date picker, video view and timeline. The presenter then fills the timeline through
 * setData and hands back a playlist through playPlaylist. Dragging the timeline runs onTouchDown,
 * which tears the player down, then onTimeChanged, which asks the presenter for a playlist at the
 * chosen second. Once the player is prepared, startTimelineThread re-arms itself every second to
 * move the timeline. The flags playing and playRequested, presenter.date, currentPosition and
 * fisheyeMode are shared by all these paths and survive recreation through the saved-state bundle.
 */
package vn.com.quadeno.vcloudcam.ui.playback

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import butterknife.BindView
import butterknife.OnClick
import com.google.android.play.core.review.ReviewManagerFactory
import com.hb.lib.utils.KeyboardUtils
import com.hb.lib.utils.ui.ThemeUtils
import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment
import com.zoom.android.zoomlayout.ZoomLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber
import tv.velvotix.ijk.media.impl.widget.media.IjkVideoView
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.app.AppConstants
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.base.BaseDrawerLceActivity
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.ui.playback.timeline.TimelineUtils
import vn.com.quadeno.vcloudcam.ui.playback.timeline.TimelineView
import vn.com.quadeno.vcloudcam.utils.AppUtils
import vn.com.quadeno.vcloudcam.utils.common.PlayerOrientationListener
import vn.com.quadeno.vcloudcam.utils.http.ErrorMessage
import vn.com.quadeno.vcloudcam.R

/**
 * The LCE content view is the video player, and the loaded data is the list of recorded ranges
 * drawn on the timeline.
 */
class PlaybackActivity : BaseDrawerLceActivity<IjkVideoView, List<TimelineView.RangeData>, PlaybackPresenter>(),
    PlaybackContract.View {

    /**
     * Re-read from the LCE holder's content view every time setupVideo runs, including on each
     * timeline change.
     */
    lateinit var mVideoView: IjkVideoView
    /**
     * Epoch millis of the shown footage. It is written by timeline changes and by the timeline
     * ticker, saved in the bundle, and turned back into presenter.date in onRestoreInstanceState.
     */
    private var currentPosition: Long = 0L

    /**
     * Faded in and out by alpha in showControls and hideControls, not by visibility.
     */
    @BindView(R.id.view_group_control_container)
    lateinit var mControlContainerView: View

    @BindView(R.id.text_view_camera_name)
    lateinit var mCameraName: TextView

    /**
     * Hidden in landscape by showContent and showError.
     */
    @BindView(R.id.group_camera_title)
    lateinit var mGroupTitle: TextView

    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View

    /**
     * Shown on restore when a fisheye mode is active, and hidden when a new date is picked.
     */
    @BindView(R.id.fisheye_control)
    lateinit var mGroupControlFishEye: View

    @BindView(R.id.image_view_capture_video)
    lateinit var mCaptureVideoView: ImageView

    @BindView(R.id.viewgroup_playback_control)
    lateinit var mPlaybackControlView: View

    @BindView(R.id.right_control)
    lateinit var mRightControl: View

    @BindView(R.id.btn_audio_control)
    lateinit var btnAudio: ImageButton

    /**
     * Shows the speed as "<float>x" (1f gives "1.0x"). It stays hidden until a playlist plays and
     * hides again on error.
     */
    @BindView(R.id.text_speed)
    lateinit var mTextSpeed: TextView

    /**
     * Works both ways: the user drags it to pick a time, and the ticker in startTimelineThread
     * writes the playing time back into it.
     */
    @BindView(R.id.timelineview)
    lateinit var mTimeLineView: TimelineView

    /**
     * Both arrows start hidden. Their visibility then follows scrollView's scroll position, set in
     * onCreate.
     */
    @BindView(R.id.button_arrow_left)
    lateinit var buttonArrowLeft: ImageButton

    @BindView(R.id.button_arrow_right)
    lateinit var buttonArrowRight: ImageButton

    @BindView(R.id.image_view_playback_control_fisheye)
    lateinit var mButtonControlFishEye: ImageButton

    /**
     * Each of the four fisheye buttons toggles its own mode number in fisheyeMode: move is 3, wall
     * 4, 180 is 1 and 360 is 2.
     */
    @BindView(R.id.fisheye_move)
    lateinit var fisheye_move: ImageButton

    @BindView(R.id.fisheye_wall)
    lateinit var fisheye_wall: ImageButton

    @BindView(R.id.fisheye_180)
    lateinit var fisheye_180: ImageButton

    @BindView(R.id.fisheye_360)
    lateinit var fisheye_360: ImageButton

    /**
     * At most one of the four mode overlays is visible at a time, chosen by applyFishEyeMode.
     */
    @BindView(R.id.vg_wall_fisheye_mode)
    lateinit var vg_wall_fisheye_mode: View

    @BindView(R.id.vg_180_fisheye_mode)
    lateinit var vg_180_fisheye_mode: View

    @BindView(R.id.vg_360_fisheye_mode)
    lateinit var vg_360_fisheye_mode: View

    @BindView(R.id.vg_move_fisheye_mode)
    lateinit var vg_move_fisheye_mode: View

    @BindView(R.id.scrollView)
    lateinit var scrollView: HorizontalScrollView

    /**
     * Created once in onCreate, and only when still null.
     */
    var orientationListener: PlayerOrientationListener? = null
        private set

    /**
     * A sorted copy of the loaded ranges, stored in an ArrayList so it can go into the bundle.
     * Null means the next load starts afresh. A pull-to-refresh error sets it to an empty list.
     */
    var rangeData: ArrayList<TimelineView.RangeData>? = null

    /**
     * Applied to the player only at 1x speed; at other speeds the player is muted but this flag
     * keeps the user's choice.
     */
    var muted: Boolean = true
    /**
     * Passed to setSpeed once the player is prepared. It also scales the position-jump threshold
     * in startTimelineThread.
     */
    var playbackSpeed: Float = 1f
    /**
     * Set by setData. reloadData clears it and loads again after 500 ms if it is still false.
     */
    private var dataLoaded = false
    /**
     * 0 means off, and 1 to 4 select the modes listed at the button fields. The value is saved and
     * restored across recreation.
     */
    var fisheyeMode: Int = 0
    /**
     * Read from the bundle only; it is cleared once the orientation reset has been scheduled.
     */
    var orientationLocked = false
    /**
     * Set in onBackPressed so that onStop fully releases the player instead of sending it to
     * background play.
     */
    private var backPressed = false
    /**
     * Set as soon as the user submits a key of six or more characters, before verification
     * returns. It is passed to every time-based playlist load.
     */
    var encryptKey: String? = null
        private set

    /**
     * Overlay that becomes visible when the controls fade out. A tap on it hides it and brings the
     * controls back.
     */
    private var foregroundView: View? = null
    /**
     * Makes playPlaylist reset the zoom layout only on the first playlist of this activity
     * instance.
     */
    private var firstLoad: Boolean = true
    /**
     * Pan values changed by drags in fisheye move mode; see the touch listener in applyFishEyeMode
     * for their limits.
     */
    var panX: Float = 0.toFloat()
    var panY: Float = 0.toFloat()
    /**
     * Recorded only on ACTION_DOWN, so every later move event steps the pan in the same direction
     * for as long as the finger stays on that side of its starting point.
     */
    private var touchStartX: Float = 0.toFloat()
    private var touchStartY: Float = 0.toFloat()

    /**
     * Rebuilt every time mode 3 is applied.
     */
    private var scaleDetector: ScaleGestureDetector? = null
    /**
     * True between onScaleBegin and onScaleEnd; panning is ignored while it is set.
     */
    private var scaling: Boolean = false
    /**
     * Multiplied by each pinch factor and clamped to the range 1 to 5. For example, 4 × 1.5 = 6 is
     * clamped to 5.
     */
    var scale: Float = 2f
    /**
     * The last path given to playPlaylist. The error retry compares against it, and the stall
     * restart replays it.
     */
    lateinit var playlistPath: Any

    /**
     * Reset by each playPlaylist. The ticker restarts the playlist if the position is still 0 more
     * than 3000 ms after this time.
     */
    private var startTimeMillis: Long = System.currentTimeMillis()
    /**
     * -1 means no position has been sampled since the current playlist started.
     */
    private var lastPosition: Long = -1
    /**
     * The last accepted position step. It is reused when a sampled jump exceeds the speed-scaled
     * threshold.
     */
    private var positionDelta: Long = -1
    /**
     * Sum of the position steps since playPlaylist reset it to 0.
     */
    private var accumulatedTime: Long = 0

    /**
     * Built once in setUpTimeDialog, which onCreate calls before anything can call showCalendar.
     */
    private lateinit var timeDialog: SwitchDateTimeDialogFragment
    /**
     * Tracks at most one key dialog; a new prompt dismisses the previous one first.
     */
    private var inputDialog: AlertDialog? = null
    /**
     * Error label inside the key dialog that was shown last. showEncryptKeyError writes into it.
     */
    private var errorView: TextView? = null
    private lateinit var typeface: Typeface

    /**
     * Created in onCreate. Calls made before that point would hit an uninitialized lateinit.
     */
    private lateinit var mPlaybackControlViewHolder: PlaybackControlViewHolder
    /**
     * Assigned on the first playPlaylist and again whenever fisheye mode 0 is applied.
     */
    lateinit var zoomLayout: ZoomLayout

    /**
     * Carries the hide-controls, reload-check, error-retry and orientation-reset tasks, so
     * onDestroy can drop them all with one call.
     */
    private val handler = Handler()
    /**
     * Holds at most one pending timeline tick, because every new tick clears the container first.
     */
    private val disposables = CompositeDisposable()

    // whether the video starts playing once it is loaded
    var playRequested = true

    // whether the timeline follows the playing video
    var playing = false

    /**
     * In landscape the window goes fullscreen with no title. requestWindowFeature is accepted only
     * before content is added, so this method must keep running before the layout is set.
     */
    override fun getLayoutId(): Int {
        // hide status bar in landscape
        if (this.resources.configuration.orientation.equals(Configuration.ORIENTATION_LANDSCAPE)) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        return R.layout.activity_playback
    }

    /**
     * Reloads without pull-to-refresh and keeps the current rangeData.
     */
    fun onRetry() {
        reloadData(false)
    }

    /**
     * Same as the toolbar calendar button; showCalendar ignores the press if the dialog is already
     * added.
     */
    @OnClick(R.id.button_calendar)
    @Nullable
    fun onCalendar() {
        showCalendar()
    }

    @OnClick(R.id.button_live)
    fun onLive() {
        Navigator.openMain(this)
    }

    // The right-hand group panel changed the playback camera: its ranges are loaded afresh
    override fun onGroupSubmitted() {
        rangeData = null
        reloadData(false)
    }

    /**
     * The saved fields are read before super.onCreate and before any of the view setup below, so
     * every later step sees the restored speed, mute state, fisheye mode and key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            rangeData = savedInstanceState.getParcelableArrayList("range_data")
            muted = savedInstanceState.getBoolean("is_mute", false)
            playbackSpeed = savedInstanceState.getFloat("video_speed", 1F)
            currentPosition = savedInstanceState.getLong("current_position")
            playRequested = savedInstanceState.getBoolean("is_playing", true)
            fisheyeMode = savedInstanceState.getInt("fisheye_mode", 0)
            encryptKey = savedInstanceState.getString("encrypt_key", null)
        }
        App.instance.applyLanguageToActivity(this, false)

        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Epoch millis from the intent. A value above 0 opens playback at that moment: it replaces
        // presenter.date, turns the toolbar menu into a back button and suppresses the unread
        // badge.
        val toPosition = intent.getLongExtra("POSITION_TAG", 0L)

        navigationView.setCheckedItem(R.id.menu_playback)
        setUpToolbar()

        typeface = ResourcesCompat.getFont(this, R.font.roboto_regular)!!

        setUpTimeDialog()

        setupVideo()

        // The date defaults to now only when the presenter does not already hold one.
        if (presenter.date == null) {
            presenter.date = Date()
        }
        if (toPosition > 0L) {
            val toTime = Date(toPosition)
            presenter.date = toTime
        }

        // Runs after presenter.date is settled, because the timeline is built from that date.
        buildTimeLine()

        val currentCamera = presenter.getCurrentLive()
        if (currentCamera != null) {
            mCameraName.text = currentCamera.name
        }

        // The overlay may be missing from the layout, so every use below is null-checked.
        foregroundView = findViewById(R.id.view_foreground)
        mTextSpeed.text = "${playbackSpeed}x"
        mTextSpeed.visibility = View.GONE

        if (foregroundView != null) {
            // Fades the controls in and schedules them to fade out after 5 s. The overlay stays
            // hidden until that happens.
            showControls()
            foregroundView!!.visibility = View.GONE
            foregroundView!!.setOnClickListener { view ->
                foregroundView!!.visibility = View.GONE
                showControls()
            }
        }

        if (orientationListener == null)
            orientationListener = PlayerOrientationListener(this)

        // Touches on every control in the holder are forwarded to the base class's onTouch. The
        // controls stay disabled until a playlist is prepared.
        mPlaybackControlViewHolder = PlaybackControlViewHolder(mPlaybackControlView,
            PlaybackActivityControlListener(this))
        mPlaybackControlViewHolder.setOnTouchListenerAll { v, event -> superOnTouch(v, event) }
        mPlaybackControlViewHolder.resetAudioTag()
        mPlaybackControlViewHolder.setControlsEnabled(false)

        // Each fisheye button toggles its own mode. For example, in mode 1, pressing 360 switches
        // to 2, and pressing 360 again returns to 0. All buttons are repainted first and then only
        // the active one is highlighted.
        fisheye_180.setOnClickListener { view ->
            resetFishEyeButtons()
            fisheyeMode = if (fisheyeMode == 1) 0 else 1
            if (fisheyeMode == 1) {
                fisheye_180.setColorFilter(resources.getColor(R.color.button_select), PorterDuff.Mode.SRC_IN)
            }
            applyFishEyeMode(fisheyeMode)
        }
        fisheye_360
            .setOnClickListener { view ->
                resetFishEyeButtons()
                fisheyeMode = if (fisheyeMode == 2) 0 else 2
                if (fisheyeMode == 2) {
                    fisheye_360.setColorFilter(resources.getColor(R.color.button_select), PorterDuff.Mode.SRC_IN)
                }
                applyFishEyeMode(fisheyeMode)
            }
        fisheye_move
            .setOnClickListener { view ->
                resetFishEyeButtons()
                fisheyeMode = if (fisheyeMode == 3) 0 else 3
                if (fisheyeMode == 3) {
                    fisheye_move.setColorFilter(resources.getColor(R.color.button_select), PorterDuff.Mode.SRC_IN)
                }
                applyFishEyeMode(fisheyeMode)
            }
        fisheye_wall
            .setOnClickListener { view ->
                resetFishEyeButtons()
                fisheyeMode = if (fisheyeMode == 4) 0 else 4
                if (fisheyeMode == 4) {
                    fisheye_wall.setColorFilter(resources.getColor(R.color.button_select), PorterDuff.Mode.SRC_IN)
                }
                applyFishEyeMode(fisheyeMode)
            }

        // Both arrows are hidden first. One second later, once layout has run, the left arrow
        // appears if content reaches past the right edge. For example, a last child ending at 900
        // px in a 720 px view gives diff 180, so the left arrow is shown.
        buttonArrowRight.visibility = View.GONE
        buttonArrowLeft.visibility = View.GONE

        Handler().postDelayed({
            run {
                if ((scrollView.childCount == 0)) {
                } else {
                    val lastChild = scrollView.getChildAt(scrollView.childCount - 1)
                    val diff = lastChild.right - scrollView.width

                    if (diff > 0) {
                        buttonArrowLeft.visibility = View.VISIBLE
                    }
                }

            }
        }, 1000)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // diff is how far content extends beyond the visible right edge. A diff of 0 or less
            // means the strip is scrolled to its end, so the arrows swap. This listener exists
            // only on API 23 and above.
            scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if ((scrollView.childCount == 0)) {
                } else {
                    val lastChild = scrollView.getChildAt(scrollView.childCount - 1)
                    val diff = lastChild.right - (scrollView.width + scrollX)
                    // if diff is zero or less, the end has been reached
                    if (diff <= 0) {
                        buttonArrowLeft.visibility = View.GONE
                        buttonArrowRight.visibility = View.VISIBLE
                    } else {
                        buttonArrowLeft.visibility = View.VISIBLE
                        buttonArrowRight.visibility = View.GONE
                    }
                }
            }
        }

        onGroupSelected(1)
        initCustomView()
        // Shows the rating prompt 5 s later, if the user has not rated yet.
        scheduleRatingReminder()
    }

    /**
     * A plain function that lambdas given to the holder and the toolbar can call to reach the base
     * class's onTouch.
     */
    private fun superOnTouch(v: View, event: MotionEvent): Boolean {
        return super.onTouch(v, event)
    }

    /**
     * The player gets no media controller and no HUD, because all playback controls come from
     * PlaybackControlViewHolder.
     */
    private fun setupVideo() {
        mVideoView = lceViewHolder.contentView as IjkVideoView
        mVideoView.setLive(false)
        mVideoView.setRender(2)
        val mediaController = null
        mVideoView.setMediaController(mediaController)
        mVideoView.setHudView(null)
    }

    /**
     * Paints all four buttons in the enabled color, then enables either the wall button alone or
     * the 180 and 360 buttons, depending on camera.isFisheyeWall. The move button is never
     * disabled here. With no current camera, the buttons keep their previous enabled state.
     */
    fun resetFishEyeButtons() {
        fisheye_180.setColorFilter(resources.getColor(R.color.button_enable), PorterDuff.Mode.SRC_IN)
        fisheye_360.setColorFilter(resources.getColor(R.color.button_enable), PorterDuff.Mode.SRC_IN)
        fisheye_move.setColorFilter(resources.getColor(R.color.button_enable), PorterDuff.Mode.SRC_IN)
        fisheye_wall.setColorFilter(resources.getColor(R.color.button_enable), PorterDuff.Mode.SRC_IN)
        val camera = presenter.getCurrentLive()
        if (camera != null) {
            if (camera.isFisheyeWall) {
                fisheye_wall.setEnabled(true)
                fisheye_wall.setColorFilter(
                    resources.getColor(R.color.button_enable),
                    PorterDuff.Mode.SRC_IN
                )

                fisheye_180.setEnabled(false)
                fisheye_180.setColorFilter(
                    resources.getColor(R.color.button_disable),
                    PorterDuff.Mode.SRC_IN
                )
                fisheye_360.setEnabled(false)
                fisheye_360.setColorFilter(
                    resources.getColor(R.color.button_disable),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                fisheye_180.setEnabled(true)
                fisheye_180.setColorFilter(
                    resources.getColor(R.color.button_enable),
                    PorterDuff.Mode.SRC_IN
                )
                fisheye_360.setEnabled(true)
                fisheye_360.setColorFilter(
                    resources.getColor(R.color.button_enable),
                    PorterDuff.Mode.SRC_IN
                )
                fisheye_wall.setEnabled(false)
                fisheye_wall.setColorFilter(
                    resources.getColor(R.color.button_disable),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    private fun initCustomView() {
    }

    /**
     * Landscape wiring. Each button is looked up and null-checked, so a layout without it is
     * simply skipped. Unlike getToolbarActions, the camera-group button here always navigates and
     * never opens the right drawer.
     */
    fun setUpToolbarButtons() {
        val menu = findViewById<ImageButton>(R.id.button_calendar)
        val btnCamera = findViewById<ImageButton>(R.id.button_camera_group)
        val right = findViewById<ImageButton>(R.id.button_open_right_menu)
        val button = findViewById<ImageButton>(R.id.button_open_left_menu)

        if (menu != null) {
            menu.setOnClickListener({ showCalendar() })
        }

        if (btnCamera != null) {
            btnCamera.setOnClickListener {
                App.logEvent("group_camera_playback")
                Navigator.openGroupCamera(this, 1)
            }
        }

        if (right != null) {
            right.setOnTouchListener(this)
            right.setOnClickListener {
                drawerLayout.openDrawer(Gravity.END)
            }
        }

        // burger menu shows a badge when there are unread notifications
        if (button != null) {
            // The badge icon is shown only when there are unread notifications and the screen was
            // not opened at a specific moment.
            if (dataManager.getUnreadNotifyCount() > 0 && intent.getLongExtra("POSITION_TAG", 0L) == 0L) {
                button.setImageResource(R.drawable.ic_unread_noti_menu)
            } else {
                button.setImageResource(R.drawable.ic_menu)
            }

            button.setOnTouchListener(this)
            button.setOnClickListener {
                drawerLayout.openDrawer(Gravity.START)
            }
        }
    }

    /**
     * The two lists are matched by index: calendar icon with the calendar action, camera-group
     * icon with the group action.
     */
    private fun getToolbarActions(): Pair<List<Int>, List<View.OnClickListener>> {
        return Pair(
            listOf(R.drawable.ic_calendar, R.drawable.ic_camera_group),
            listOf(
                View.OnClickListener { showCalendar() },
                View.OnClickListener {
                    App.logEvent("group_camera_playback")
                    // Opens the right-hand drawer when App.isGroupMenuEnabled is set; otherwise it
                    // opens a separate group-camera screen.
                    if (App.isGroupMenuEnabled) {
                        drawerLayout.openDrawer(Gravity.END)
                    } else {
                        Navigator.openGroupCamera(this, 1)
                    }
                }
            )
        )
    }

    /**
     * In portrait the toolbar gets the icon actions and a menu button. In landscape the layout's
     * own buttons are wired instead and no actions are passed.
     */
    fun setUpToolbar() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val (icons, listeners) = getToolbarActions()
            val toPosition = intent.getLongExtra("POSITION_TAG", 0L)
            updateToolbarWithBadge(
                navigationView,
                mToolbar,
                resources.getString(R.string.playback_title),
                true,
                {
                    // When playback was opened at a given moment, the menu button acts as back;
                    // otherwise it opens the left drawer.
                    if (toPosition > 0L) {
                        onBackPressed()
                    } else {
                        drawerLayout.openDrawer(Gravity.LEFT)
                    }
                },
                true,
                icons,
                listeners,
                { v, event -> superOnTouch(v, event) },
                if (toPosition > 0L) R.drawable.ic_button_back else R.drawable.ic_menu
            )
        } else {
            setUpToolbarButtons()
            updateToolbarWithBadge(
                navigationView,
                mToolbar,
                resources.getString(R.string.playback_title),
                false,
                null,
                false,
                clickMenu = { v, event -> superOnTouch(v, event) }
            )
        }
    }

    /**
     * The prompt cannot be dismissed by tapping outside. It is prefilled with the presenter's
     * default key, and typing clears the error label. OK needs a trimmed key of at least 6
     * characters: "  abc12 " trims to 5 characters and shows the error. A valid key is stored and
     * sent to verifyEncrypt, and the dialog stays open until onEncryptKeyVerified dismisses it.
     */
    override fun showInputEncryptKey() {
        if (inputDialog != null) {
            inputDialog!!.dismiss()
            inputDialog = null
        }

        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_input_encrypt, null, false)
        val builder =
            AlertDialog.Builder(this).setCancelable(false).setView(view)
        val okButton = view.findViewById<Button>(R.id.button_ok)
        val cancelButton = view.findViewById<Button>(R.id.button_cancel)
        val textEdit = view.findViewById<EditText>(R.id.edit_text_dialog_input)
        val saveKeyView = view.findViewById<CheckBox>(R.id.checkbox_save_key_next_pharse)
        errorView = view.findViewById(R.id.text_view_error)

        textEdit.setText(presenter.getDefaultEncryptKey())
        AppUtils.hideErrorOnTextChange(textEdit, errorView!!)

        val dialog = builder.show()
        val win = dialog.window
        if (win != null) {
            win.setBackgroundDrawableResource(android.R.color.transparent)
            val attr = win.attributes
            attr.width = ThemeUtils.dpToPx(win.context, 320)
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            win.attributes = attr
        }

        cancelButton.setOnClickListener({
            dialog.dismiss()
        })
        okButton.setOnClickListener({
            val s = textEdit.text.toString().trim()
            if (s.length < 6) {
                errorView!!.text = this@PlaybackActivity.resources.getString(R.string.error_encrypt_verify_failed)
                errorView!!.visibility = View.VISIBLE
            } else {
                KeyboardUtils.hideKeyboardFromActivity(this@PlaybackActivity)
                encryptKey = s
                presenter.verifyEncrypt(
                    s,
                    saveKeyView.isChecked
                )
            }
        })

        inputDialog = dialog
        KeyboardUtils.showKeyboard(
            textEdit,
            this
        )
    }

    /**
     * Dismisses the prompt, then loads the playlist with the key that was just verified.
     */
    override fun onEncryptKeyVerified(key: String) {
        if (inputDialog != null) {
            inputDialog!!.dismiss()
        }
        presenter.loadPlaylist(key)
    }

    /**
     * Shows the HTTP error text in the open prompt. If no prompt has ever been shown, errorView is
     * null and nothing happens.
     */
    override fun showEncryptKeyError(error: Throwable) {
        val message = ErrorMessage.getHttpErrorMessage(this, error)
        errorView?.text = message
        errorView?.visibility = View.VISIBLE
    }

    /**
     * onTouchDown tears the player down when a drag starts. onTimeChanged then requests a playlist
     * at the chosen second.
     */
    private fun buildTimeLine() {
        mTimeLineView.setDate(presenter.date)
        mTimeLineView.setOnChangeTimeListener(object : TimelineView.OnChangeTimeListener {
            private var isDragging = false

            override fun onTimeChanged() {
                hideControlsDelayed()
                playRequested = true
                val date = mTimeLineView.getDate()
                // Truncates to whole seconds. For example, 90,500 ms becomes 90 s, so
                // currentPosition becomes 90,000.
                val time = date.time / 1000
                Timber.d("Timeline: $time")
                // Re-reads the content view before the new playlist arrives.
                setupVideo()
                presenter.date = date
                currentPosition = 1000 * time
                presenter.loadPlaylistByTime(time, encryptKey)
                applyFishEyeMode(fisheyeMode)
            }

            override fun onTimeCommitted() {

            }

            // Clearing playing makes the pending ticker drop its next tick, so the timeline stops
            // following the video. Removing the hide task keeps the controls visible while
            // dragging.
            override fun onTouchDown() {
                playRequested = false
                playing = false
                isDragging = false

                handler.removeCallbacks(hideControlsTask)
                mPlaybackControlViewHolder.onPaused()
                mVideoView.stopPlayback()
                mVideoView.release(true)
                mVideoView.stopBackgroundPlay()
                presenter.stopFishEye()
            }
        })
    }

    /**
     * Prevents showing the same fragment a second time while it is already added.
     */
    private fun showCalendar() {
        if (timeDialog.isAdded) return
        timeDialog.show(supportFragmentManager, "dialog_time")
        timeDialog.isCancelable = false
    }

    /**
     * The date picker is bounded to five years either side of today, at 23:59 on today's month and
     * day. It opens on the calendar view in 24-hour mode with now as the default.
     */
    private fun setUpTimeDialog() {
        val dialogFragment = SwitchDateTimeDialogFragment
            .newInstance(
                resources.getString(R.string.alert_title_select_schedueling),
                resources.getString(R.string.button_select),
                resources.getString(R.string.button_skip)
            )

        // Assign values
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        calendar.set(Calendar.WEEK_OF_YEAR, calendar.get(Calendar.WEEK_OF_YEAR) - 1)

        dialogFragment.startAtCalendarView()
        dialogFragment.set24HoursMode(true)

        // Set min date
        dialogFragment.setMinimumDateTime(GregorianCalendar(currentYear - 5, currentMonth, currentDay, 23, 59).time)
        // Set max date
        dialogFragment.setMaximumDateTime(GregorianCalendar(currentYear + 5, currentMonth, currentDay, 23, 59).time)
        // Set default date
        dialogFragment.setDefaultDateTime(Date())

        // Define new day and month format
        try {
            // Months are formatted with the Vietnamese locale. A format the library rejects is
            // only logged.
            dialogFragment.setSimpleDateMonthAndDayFormat(SimpleDateFormat("dd MMMM", Locale.forLanguageTag("vi")))
        } catch (e: SwitchDateTimeDialogFragment.SimpleDateMonthAndDayFormatException) {
            Timber.e(e)
        }

        // Set listener for date
        dialogFragment.setOnButtonClickListener(object : SwitchDateTimeDialogFragment.OnButtonClickListener {
            // Picking a date pauses playback, moves the timeline, clears the loaded ranges and
            // turns fisheye off before reloading. playRequested makes the next playlist start on
            // its own.
            override fun onPositiveButtonClick(date: Date) {
                togglePlay(true)
                playRequested = true
                mTimeLineView.setDate(date)

                presenter.date = date
                rangeData = null
                resetFishEyeButtons()
                fisheyeMode = 0
                applyFishEyeMode(fisheyeMode)
                mGroupControlFishEye.visibility = View.GONE
                reloadData(false)
            }

            // Cancelling changes no date and only re-arms autoplay.
            override fun onNegativeButtonClick(date: Date) {
                Timber.d("Cancel dialog datetime")
                playRequested = true
            }
        })

        this.timeDialog = dialogFragment
    }

    /**
     * With pullToRefresh false, data loads at once and again after 500 ms unless setData has run
     * by then. With pullToRefresh true, only the delayed load runs.
     */
    private fun reloadData(pullToRefresh: Boolean) {
        if (!pullToRefresh) {
            loadData(false)
        }
        dataLoaded = false
        handler.postDelayed({
            if (!dataLoaded) {
                loadData(false)
            }
        }, 500)
    }

    override fun onStop() {
        super.onStop()
        // Pauses only; togglePlay(true) never starts playback.
        togglePlay(true)

        // keep the player in background unless leaving with back
        if (backPressed || !mVideoView.isBackgroundPlayEnabled()) {
            mVideoView.stopPlayback()
            mVideoView.release(true)
            mVideoView.stopBackgroundPlay()
        } else
            mVideoView.enterBackground()
    }

    /**
     * Every resume pauses the player and reloads the range data.
     */
    override fun onResume() {
        super.onResume()
        togglePlay(true)
        navigationView.setCheckedItem(R.id.menu_playback)
        loadData(false)
    }

    override fun onDestroy() {
        // Drops every task posted through handler and the pending tick, and clears playing so a
        // tick already in flight is filtered out.
        handler.removeCallbacksAndMessages(null)
        disposables.clear()
        playing = false
        super.onDestroy()
    }

    /**
     * One shared Runnable instance, so onTouchDown can cancel it with removeCallbacks.
     */
    private val hideControlsTask = Runnable { hideControls() }

    /**
     * The overlay becomes visible so the next tap anywhere brings the controls back.
     */
    private fun hideControls() {
        mControlContainerView.animate().alpha(0f).start()
        if (foregroundView != null)
            foregroundView!!.visibility = View.VISIBLE
    }

    private fun showControls() {
        // Posted instead of run directly, so it runs after the work currently on the handler's
        // queue.
        handler.post(showControlsTask)
    }

    private val showControlsTask = Runnable {
        mControlContainerView.animate().alpha(1f).start()
        hideControlsDelayed()
    }

    private fun hideControlsDelayed() {
        handler.postDelayed(hideControlsTask, 5000)
    }

    private val resetOrientationTask = Runnable { resetOrientation() }

    /**
     * Releases a forced portrait or landscape lock back to unspecified. Any other requested
     * orientation is left alone.
     */
    private fun resetOrientation() {
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * A playing video is paused. A stopped video is started only when pauseOnly is false, which
     * also restarts the ticker. For example, togglePlay(true) on a paused video does nothing.
     */
    fun togglePlay(pauseOnly: Boolean = false) {
        if (mVideoView.isPlaying) {
            playing = false
            mVideoView.pause()
            mPlaybackControlViewHolder.onPaused()
        } else if (!pauseOnly) {
            playing = true
            mVideoView.start()
            mPlaybackControlViewHolder.onPlaying()
            startTimelineThread()
        }
    }

    /**
     * Loads a new playlist into the player. Any pending tick is cancelled and the ticker state is
     * reset. Listeners for completion, error and prepare are attached. The presenter must already
     * hold a playlist, because of the !!.
     */
    override fun playPlaylist(path: Any) {
        startTimeMillis = System.currentTimeMillis()
        playlistPath = path

        val playlist = presenter.getPlaylist()!!
        disposables.clear()

        if (firstLoad) {
            // The zoom layout is reset to origin at scale 1, but only for the first playlist.
            zoomLayout = findViewById<View>(R.id.video_view_content) as ZoomLayout
            zoomLayout.setBottom(0)
            zoomLayout.setRight(0)
            zoomLayout.moveTo(0f, 0f)
            zoomLayout.setScale(1f)
            firstLoad = false
        }

        mVideoView.pause()
        mVideoView.stopPlayback()
        // The previous stream is stopped before the new URL is set together with the session
        // token.
        mVideoView.setVideoPath(playlist.playlistUrl, presenter.dataManager.token)

        // When playback was requested, the timeline is moved to presenter.date and playback
        // starts. Otherwise the path is set but not started.
        if (playRequested) {
            val date = presenter.date!!
            val times = TimelineUtils.toClockParts(date.time)
            mTimeLineView.setTimesNoZoom(times)
            mVideoView.start()
        }

        // Resets the ticker's sampling state so accumulatedTime counts from this playlist.
        lastPosition = -1
        accumulatedTime = 0
        // Completion reports the last time the ticker wrote.
        mVideoView.setOnCompletionListener { mp -> onPlaylistCompleted(currentPosition) }

        // retry the same playlist 5 s after an error, unless another one has been played since
        mVideoView.setOnErrorListener { mp, what, extra ->
            handler.postDelayed({ if (playlistPath == path) playPlaylist(path) }, 5000)
            true
        }

        // Once prepared, the speed is applied and the ticker starts. The control icons follow
        // playRequested, and the controls become usable.
        mVideoView.setOnPreparedListener { mp ->
            playing = true
            mVideoView.setSpeed(playbackSpeed)
            startTimelineThread()

            if (playRequested)
                mPlaybackControlViewHolder.onPlaying()
            else
                mPlaybackControlViewHolder.onPaused()

            mPlaybackControlViewHolder.setControlsEnabled(true)

            applyFishEyeMode(fisheyeMode)
            mPlaybackControlViewHolder.setFisheyeSelected(fisheyeMode != 0)

            // audio is only available at normal speed
            if (playbackSpeed != 1f) {
                mVideoView.mute()
                btnAudio
                    .setColorFilter(resources.getColor(R.color.button_disable), PorterDuff.Mode.SRC_IN)
                btnAudio.setImageResource(R.drawable.ic_mute)
            } else {
                if (!muted) {
                    mVideoView.unmute()
                    btnAudio.setImageResource(R.drawable.ic_unmute)
                } else {
                    mVideoView.mute()
                    btnAudio.setImageResource(R.drawable.ic_mute)
                }
                btnAudio
                    .setColorFilter(resources.getColor(R.color.button_enable), PorterDuff.Mode.SRC_IN)
            }
        }

        mTextSpeed.visibility = View.VISIBLE
    }

    /**
     * Each call samples the player position, adds the step to accumulatedTime and schedules one
     * tick 1 s later. That tick moves the timeline and calls this method again. The chain ends
     * once playing is false or the presenter has no playlist.
     */
    private fun startTimelineThread() {
        if (!playing) return
        val playlist = presenter.getPlaylist() ?: return

        val position = mVideoView.currentPosition.toLong()
        // A position still at 0 more than 3 s after playPlaylist counts as a stall, and the same
        // path is played again.
        if (position == 0L && System.currentTimeMillis() - startTimeMillis > 3000L) {
            Timber.d("restart playlist$playlistPath")
            playPlaylist(playlistPath)
            return
        }

        val startTime = playlist.start * 1000L
        // The first sample after a reset only sets the baseline, so its step is 0.
        if (lastPosition == -1L) {
            lastPosition = position
        }
        // ignore position jumps that are too large for the current speed
        if (position - lastPosition < playbackSpeed * 30 * 1000f * 1000f) {
            positionDelta = position - lastPosition
        }
        lastPosition = position
        accumulatedTime += positionDelta
        Timber.d("position $position ${System.currentTimeMillis() - startTimeMillis}")

        disposables.clear()
        // The tick's value is playlist.start * 1000 plus accumulatedTime / 1000, using integer
        // division.
        val disposable = Observable.just(startTime + accumulatedTime / 1000)
            .delay(1, TimeUnit.SECONDS)
            .filter { playing }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { time ->
                if (playing) {
                    mTimeLineView.setDate(Date(time))
                    currentPosition = time
                    startTimelineThread()
                }
            }
        disposables.add(disposable)
    }

    /**
     * When playlist.isAlwaysTrue() is true, the presenter fetches the link from the same
     * playlistUrl again. Otherwise the timeline returns to presenter.date, and clearing playing
     * ends the ticker chain.
     */
    override fun onPlaylistCompleted(time: Long) {
        val playlist = presenter.getPlaylist()!!
        if (playlist.isAlwaysTrue()) {
            presenter.fetchLink(playlist.playlistUrl)
        } else {
            val date = presenter.date!!
            val times = TimelineUtils.toClockParts(date.time)
            mTimeLineView.setTimesNoZoom(times)
            playing = false
        }
    }

    /**
     * Sorts the ranges by startTime in ascending order into a fresh list. For example, starts of
     * 300, 100, 200 become 100, 200, 300. sortedBy is stable, so ranges with equal starts keep
     * their input order.
     */
    override fun setData(data: List<TimelineView.RangeData>) {
        dataLoaded = true
        val sorted = data.sortedBy { it.startTime }
        rangeData = ArrayList()
        for (range in sorted) {
            rangeData?.add(range)
        }
        mTimeLineView.setRangeData(rangeData)
    }

    /**
     * The timeline is re-enabled even with no ranges, because showLoading disables it. The camera
     * and group titles are hidden and the controls are locked.
     */
    override fun showNoCamera() {
        lceViewHolder.showErrorMessage(getString(R.string.playback_selectcam))
        lceViewHolder.showError()
        mTimeLineView.setRangeData(null)
        mTimeLineView.isEnabled = true
        mCameraName.visibility = View.GONE
        mGroupTitle.visibility = View.GONE

        mPlaybackControlViewHolder.onPaused()
        mPlaybackControlViewHolder.setControlsEnabled(false)
    }

    override fun showContent() {
        super.showLoading()

        mTimeLineView.isEnabled = true
        mCameraName.visibility = View.VISIBLE
        mCameraName.text = presenter.getCurrentLive()?.name ?: ""

        // The group title is hidden in landscape and shown in portrait.
        mGroupTitle.visibility = if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) View.GONE else View.VISIBLE

        val group = presenter.getCurrentCameraGroup()
        // A group with id -1 is shown with the "no name" string; a null group shows an empty
        // title.
        if (group != null && group.id == -1) {
            mGroupTitle.text = getString(R.string.groupcamera_groupnoname)
        } else {
            mGroupTitle.text = group?.name ?: ""
        }

        // The green dot marks the camera as loaded without error; showError uses a red dot
        // instead.
        mCameraName.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.circle_green, 0,
            0, 0
        )
    }

    override fun showError(e: Throwable, pullToRefresh: Boolean) {
        mTextSpeed.visibility = View.GONE
        // Falls back to the generic text if the error has no message.
        lceViewHolder.showErrorMessage(e.message ?: getErrorMessage(e, pullToRefresh))
        lceViewHolder.showError()

        // Only a pull-to-refresh failure clears the ranges. Other failures keep whatever ranges
        // are already drawn.
        if (pullToRefresh) {
            rangeData = ArrayList()
            mTimeLineView.setRangeData(null)
        }

        mTimeLineView.isEnabled = true
        mCameraName.visibility = View.VISIBLE
        mCameraName.text = presenter.getCurrentLive()?.name ?: ""
        mGroupTitle.visibility = if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) View.GONE else View.VISIBLE

        val group = presenter.getCurrentCameraGroup()
        if (group != null && group.id == -1) {
            mGroupTitle.text = getString(R.string.groupcamera_groupnoname)
        } else {
            mGroupTitle.text = group?.name ?: ""
        }

        mCameraName.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.circle_red, 0,
            0, 0
        )

        // The player controls stay disabled until a playlist is prepared again.
        mPlaybackControlViewHolder.onPaused()
        mPlaybackControlViewHolder.setControlsEnabled(false)
    }

    override fun onBackPressed() {
        // stop the player in onStop instead of moving it to background
        backPressed = true
        togglePlay(true)
        supportFinishAfterTransition()
    }

    /**
     * Mode 0 resets the zoom to origin at scale 1, stops fisheye and hides every overlay. Any
     * other mode starts fisheye and shows only that mode's overlay, and only when a current camera
     * exists. A value outside 1 to 4 shows none.
     */
    fun applyFishEyeMode(mode: Int) {
        if (mode == 0) {
            zoomLayout = findViewById<View>(R.id.video_view_content) as ZoomLayout

            zoomLayout.setBottom(0)
            zoomLayout.setRight(0)
            zoomLayout.moveTo(0.0f, 0.0f)
            zoomLayout.setScale(1f)

            presenter.stopFishEye()

            // hide all
            vg_180_fisheye_mode.visibility = View.GONE
            vg_360_fisheye_mode.visibility = View.GONE
            vg_move_fisheye_mode.visibility = View.GONE
            vg_wall_fisheye_mode.visibility = View.GONE
        } else {
            presenter.startFishEye()
            // hide all
            vg_180_fisheye_mode.visibility = View.GONE
            vg_360_fisheye_mode.visibility = View.GONE
            vg_move_fisheye_mode.visibility = View.GONE
            vg_wall_fisheye_mode.visibility = View.GONE

            val camera = presenter.getCurrentLive()

            if (camera != null) {
                when (mode) {
                    1 -> {
                        vg_180_fisheye_mode.visibility = View.VISIBLE
                    }
                    2 -> {
                        vg_360_fisheye_mode.visibility = View.VISIBLE
                    }
                    3 -> {
                        // custom move view with pinch zoom and drag
                        scaleDetector = ScaleGestureDetector(vg_move_fisheye_mode.context, object : ScaleGestureDetector.OnScaleGestureListener {
                            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                                scaling = true
                                return true
                            }

                            override fun onScaleEnd(detector: ScaleGestureDetector) {
                                Timber.d("Scale End")
                                scaling = false
                            }

                            override fun onScale(detector: ScaleGestureDetector): Boolean {
                                scale *= detector.scaleFactor
                                // Don't let the object get too small or too large.
                                scale = Math.max(1.0f, Math.min(scale, 5.0f))
                                return true
                            }
                        })

                        vg_move_fisheye_mode.visibility = View.VISIBLE
                        // Every event goes to the pinch detector first; drag panning runs only
                        // while no pinch is active. Returning true keeps this view receiving the
                        // rest of the gesture.
                        vg_move_fisheye_mode.setOnTouchListener { v, event ->
                            scaleDetector?.onTouchEvent(event)

                            if (!scaling) {
                                when (event.action) {
                                    MotionEvent.ACTION_DOWN -> {
                                        touchStartX = event.x
                                        touchStartY = event.y
                                    }
                                    MotionEvent.ACTION_MOVE -> {
                                        // For a non-wall camera, each move steps by 1 and the
                                        // horizontal direction is reversed. panY is clamped to
                                        // 0..60 and panX has no bound. For example, with panY at
                                        // 60 and the finger below its start, the next step gives
                                        // 61, which is clamped back to 60.
                                        if (!camera.isFisheyeWall) {
                                            if (event.x > touchStartX)
                                                panX -= 1
                                            else if (event.x < touchStartX)
                                                panX += 1

                                            if (event.y > touchStartY)
                                                panY += 1
                                            else if (event.y < touchStartY)
                                                panY -= 1

                                            if (panY < 0)
                                                panY = 0f
                                            else if (panY > 60)
                                                panY = 60f
                                        } else {
                                            // For a wall camera, each move steps by 5 in the
                                            // finger's direction. Both pan values are floored at 0
                                            // and have no upper bound.
                                            if (event.x < touchStartX)
                                                panX -= 5
                                            else if (event.x > touchStartX)
                                                panX += 5

                                            if (event.y > touchStartY)
                                                panY += 5
                                            else if (event.y < touchStartY)
                                                panY -= 5

                                            if (panX < 0)
                                                panX = 0f
                                            if (panY < 0)
                                                panY = 0f
                                        }
                                    }
                                }
                            }
                            true
                        }
                    }
                    4 -> {
                        vg_wall_fisheye_mode.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun showLoading() {
        super.showLoading()
        // The timeline is disabled so it cannot be dragged while data loads.
        mTimeLineView.isEnabled = false
    }

    override fun loadData(pullToRefresh: Boolean, force: Boolean) {
        presenter.loadData(pullToRefresh, force)
    }

    /**
     * Always returns the generic system error string, whatever the throwable.
     */
    override fun getErrorMessage(e: Throwable, pullToRefresh: Boolean): String {
        return this.resources.getString(R.string.error_system)
    }

    /**
     * Shown only in portrait, to super admins, when the app's provider is "google".
     */
    private fun canShowRating(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT &&
            App.instance.isSuperAdmin && App.instance.provider == "google"
    }

    /**
     * Fires 5 s later, and only if this screen is still the app's current activity at that moment.
     */
    private fun scheduleRatingReminder() {
        if (!dataManager.isRating) {
            Handler().postDelayed({
                if (App.instance.currentActivity is PlaybackActivity) {
                    showRatingReminder()
                }
            }, 5000)
        }
    }

    /**
     * All gates must pass: not rated yet, canShowRating, userActive of at least 10, and either no
     * reminder time stored (0) or that time already reached. For example, at 1,000 s with a stored
     * 0 the prompt shows and the next time is set to 1,600; at 1,500 s nothing shows.
     */
    override fun showRatingReminder() {
        if (!dataManager.isRating && canShowRating()) {
            val time = System.currentTimeMillis() / 1000
            val lastShowTime = presenter.dataManager.nextReminderRating

            if (presenter.dataManager.userActive >= 10 && (time >= lastShowTime || lastShowTime == 0L)) {
                // remind again after 10 minutes
                presenter.dataManager.setNextReminderRating(time + 600)

                DialogUtils.showImageConfirmDialog(
                    this,
                    getString(R.string.rating_title),
                    getString(R.string.message_rating_reminder),
                    getDrawable(R.drawable.ic_reminder_rating),
                    getString(R.string.button_rating),
                    getString(R.string.button_skip),
                    { view ->
                        dataManager.setRating(true)
                        // Rated is recorded before the review flow, so the prompt never returns,
                        // whether or not a review is left.
                        requestReview(this)
                    },
                    { view -> }
                )
            }
        }
    }

    /**
     * Play in-app review: first fetch review info, then launch the flow with it. The launch result
     * carries no information on whether a review was written; a failed request is only logged.
     */
    private fun requestReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result

                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { }
            } else {
                Timber.e(task.exception)
            }
        }
    }

    /**
     * Below API 23 permissions are granted at install, so this returns true. Otherwise it returns
     * true only when every required permission is granted.
     */
    fun hasPlaybackPermissions(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true

        for (permission in getRequiredPermission()) {
            if (!hasPermission(permission)) {
                return false
            }
        }
        return true
    }

    /**
     * Stops at the first missing permission and requests only that one, with request code 1. For
     * example, with one granted and one missing, it requests the missing one and returns false.
     */
    private fun requestPlaybackPermissions(): Boolean {
        for (permission in getRequiredPermission()) {
            if (!requestPermissionIfNeeded(permission)) {
                return false
            }
        }
        return true
    }

    private fun getRequiredPermission(): Array<String> {
        // API 33 and above use the media-image permission set; older versions use the storage set.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            AppConstants.MEDIA_IMAGE_PERMISSIONS
        else
            AppConstants.STORAGE_PERMISSIONS
    }

    private fun hasPermission(permissionName: String): Boolean {
        val grantResult = ContextCompat.checkSelfPermission(this, permissionName)
        return grantResult == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns false right after asking, because the system result arrives later in a callback.
     */
    private fun requestPermissionIfNeeded(permissionName: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true

        if (hasPermission(permissionName)) return true

        ActivityCompat.requestPermissions(this, arrayOf(permissionName), 1)
        return false
    }

    /**
     * Non-cancelable dialog 260 dp wide, fullscreen in landscape. OK closes it and requests the
     * permissions; deny only closes it.
     */
    override fun showRequestPermission() {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_request_permission, null, false)
        val builder = AlertDialog.Builder(this).setCancelable(false).setView(view)
        val okButton = view.findViewById<Button>(R.id.button_ok)
        val denyButton = view.findViewById<Button>(R.id.button_deny)

        val dialog = builder.show()
        val win = dialog.window
        if (win != null) {
            val winContext = win.context
            if (winContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                win.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            }

            win.setBackgroundDrawableResource(android.R.color.transparent)
            val attr = win.attributes
            attr.width = ThemeUtils.dpToPx(win.context, 260)
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            win.attributes = attr
        }

        denyButton.setOnClickListener({
            dialog.dismiss()
        })
        okButton.setOnClickListener({
            dialog.dismiss()
            requestPlaybackPermissions()
        })
    }

    /**
     * These keys must match the ones read in onCreate and onRestoreInstanceState.
     * "lock_orientation" is read only in onRestoreInstanceState. Fisheye processing is stopped
     * here; onRestoreInstanceState restarts it when the mode is non-zero.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean("is_mute", muted)
        outState.putFloat("video_speed", playbackSpeed)
        outState.putInt("fisheye_mode", fisheyeMode)
        outState.putLong("current_position", currentPosition)
        outState.putBoolean("is_playing", playRequested)
        outState.putBoolean("lock_orientation", orientationLocked)
        outState.putParcelableArrayList("range_data", rangeData)
        outState.putString("encrypt_key", encryptKey)

        presenter.stopFishEye()
    }

    /**
     * Runs after onCreate, so it can override what onCreate set up. A restored orientation lock is
     * released 5 s later when system auto-rotate is on.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        orientationLocked = savedInstanceState.getBoolean("lock_orientation")
        if (orientationLocked && AppUtils.isAutoRotateEnabled(this)) {
            handler.removeCallbacks(resetOrientationTask)
            handler.postDelayed(resetOrientationTask, 5000)
            orientationLocked = false
        }

        // A saved footage time of 0 leaves presenter.date as onCreate set it.
        if (currentPosition != 0L) {
            val date = Date(currentPosition)
            presenter.date = date
        }

        if (muted)
            btnAudio.setImageResource(R.drawable.ic_mute)
        else
            btnAudio.setImageResource(R.drawable.ic_unmute)

        resetFishEyeButtons()
        // Highlights the button of the restored mode. Mode 0 leaves all four in their plain
        // colors.
        when (fisheyeMode) {
            1 -> fisheye_180.setColorFilter(resources.getColor(R.color.button_select), PorterDuff.Mode.SRC_IN)
            2 -> fisheye_360.setColorFilter(resources.getColor(R.color.button_select), PorterDuff.Mode.SRC_IN)
            3 -> fisheye_move.setColorFilter(resources.getColor(R.color.button_select), PorterDuff.Mode.SRC_IN)
            4 -> fisheye_wall.setColorFilter(resources.getColor(R.color.button_select), PorterDuff.Mode.SRC_IN)
        }

        // Brings back the fisheye control group in place of the right control column.
        if (fisheyeMode != 0) {
            presenter.startFishEye()
            mGroupControlFishEye.setVisibility(View.VISIBLE)
            mRightControl.setVisibility(View.GONE)
            mButtonControlFishEye.setColorFilter(resources.getColor(R.color.button_select), PorterDuff.Mode.SRC_IN)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Any open dialog from DialogUtils is closed, and the app language is applied again for
        // the new configuration.
        DialogUtils.dismissCurrentDialog()
        App.instance.applyLanguageToActivity(this, false)
    }

    /**
     * Forwards to the single-bundle version, so the same keys are written for persistable state.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        onSaveInstanceState(outState)
    }

    /**
     * Forwards a non-null bundle to the single-bundle restore, so the same restore steps run.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
        }
    }

    companion object
}
