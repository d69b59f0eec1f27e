/*
 * Runs the live camera screen. A ViewPager with a CameraByModeAdapter lays out the selected
 * cameras in a grid picked by a layout index, and the PTZ, fisheye, stream, audio, playback and
 * rename controls all act on the first camera of the current page. The presenter loads cameras,
 * and setCameraList rebuilds the adapter and picks the page from a stored focused camera id.
 * Panels are opened and closed by toggles that share two button-state helpers; in landscape a
 * Handler hides the controls after 10 s and touches bring them back. One 500 ms click lock
 * throttles both button clicks and PTZ commands.
 */
package vn.com.quadeno.vcloudcam.ui.main

import android.Manifest
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Nullable
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.BindViews
import butterknife.OnClick
import com.airbnb.lottie.LottieAnimationView
import com.google.android.play.core.review.ReviewManagerFactory
import com.hb.lib.utils.ui.ThemeUtils
import timber.log.Timber
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.RangeTime
import vn.com.quadeno.vcloudcam.data.pref.PreferenceHelper
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.base.BaseDrawerActivity
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils
import vn.com.quadeno.vcloudcam.ui.main.adapter.CameraByModeAdapter
import vn.com.quadeno.vcloudcam.ui.main.adapter.OnAddCameraListener
import vn.com.quadeno.vcloudcam.ui.main.adapter.OnCameraClickListener
import vn.com.quadeno.vcloudcam.ui.main.adapter.OnDoubleTapCameraListener
import vn.com.quadeno.vcloudcam.ui.main.adapter.OnTapCameraListener
import vn.com.quadeno.vcloudcam.utils.common.PlayerOrientationListener
import vn.com.quadeno.vcloudcam.utils.image.ImageProcess

/**
 * Passes itself as the touch listener to many buttons. A touch listener runs before click
 * handling, and onTouch returns false, so each button's click listener still fires after the touch
 * feedback.
 */
class MainActivity : BaseDrawerActivity<MainPresenter>(), MainContract.View {

    @BindView(R.id.toolbar_customize) lateinit var mToolbar: View

    /**
     * Zoom-out and zoom-in buttons; updateToolbar and updateButtonPermissions always enable both
     * together, in every layout.
     */
    @BindViews(R.id.button_zoom_out, R.id.button_zoom_in) lateinit var allViewPtz: Array<ImageButton>
    @BindView(R.id.btn_audio_control) lateinit var btnAudio : ImageButton
    @BindView(R.id.fisheye_180) lateinit var btnFishEye180 : ImageButton
    @BindView(R.id.fisheye_360) lateinit var btnFishEye360 : ImageButton
    @BindView(R.id.button_fisheye) lateinit var btnFishEyeControl : ImageButton
    @BindView(R.id.fisheye_move) lateinit var btnFishEyeMove : ImageButton
    @BindView(R.id.fisheye_wall) lateinit var btnFishEyeWall : ImageButton
    @BindView(R.id.button_fullscreen) lateinit var btnFullscreen : ImageButton
    @BindView(R.id.button_main_sub) lateinit var btnMainSub : ImageButton
    @BindView(R.id.mode_1) lateinit var btnMode1 : ImageButton
    @BindView(R.id.mode_16) lateinit var btnMode16 : ImageButton
    @BindView(R.id.mode_25) lateinit var btnMode25 : ImageButton
    @BindView(R.id.mode_36) lateinit var btnMode36 : ImageButton
    @BindView(R.id.mode_4) lateinit var btnMode4 : ImageButton
    @BindView(R.id.mode_6) lateinit var btnMode6 : ImageButton
    @BindView(R.id.mode_8) lateinit var btnMode8 : ImageButton
    @BindView(R.id.mode_9) lateinit var btnMode9 : ImageButton
    @BindView(R.id.button_playback) lateinit var btnPlayback : ImageButton
    @BindView(R.id.button_ptz) lateinit var btnPtz : ImageButton
    @BindView(R.id.button_rename) lateinit var btnRename : ImageButton
    @BindView(R.id.button_arrow_end) lateinit var buttonArrowEnd : ImageButton
    @BindView(R.id.button_arrow_left) lateinit var buttonArrowLeft : ImageButton
    @BindView(R.id.button_arrow_right) lateinit var buttonArrowRight : ImageButton
    @BindView(R.id.button_arrow_start) lateinit var buttonArrowStart : ImageButton

    /**
     * Page indicator; onPageChanged writes "page / total" into it, and the show and hide runnables
     * fade it together with the toolbar.
     */
    @Nullable @BindView(R.id.text_current_pager) lateinit var currentPager : TextView
    @BindView(R.id.view_group_control_container) lateinit var mGroupControlContainerView : View

    @BindView(R.id.fisheye_control) lateinit var mGroupControlFishEye: View
    @BindView(R.id.group_ptz_control) lateinit var mGroupControlPTZ: View
    @BindView(R.id.text_view_group_camera_title) lateinit var mGroupTitle: TextView
    @BindView(R.id.view_loading) lateinit var mLoadingView: View

    @BindView(R.id.mode_view_control) lateinit var mModeViewControl: View

    @BindView(R.id.view_pager) lateinit var mViewPager: ViewPager

    /**
     * scrollView scrolls horizontally and scrollViewMode vertically; the layout and scroll
     * handlers below show edge arrows for each of them.
     */
    @BindView(R.id.scrollView) lateinit var scrollView: HorizontalScrollView
    @BindView(R.id.scrollViewMode) lateinit var scrollViewMode: ScrollView

    /**
     * Replaced by a new adapter every time setCameraList runs and null until the first list
     * arrives. This is why the restore code polls for it and many handlers check it first, while
     * getCurrentCamera, onPlayback, sendCoords and stopPtzMove use it with !!.
     */
    var mAdapter: CameraByModeAdapter? = null
        private set

    private var orientationListener: PlayerOrientationListener? = null

    /**
     * Layout index, from 0 (one camera per page) up to 7 (the 36 button), in the order used by
     * onModeButtonClick. Main/sub switching is enabled only for 0 and 1.
     */
    private var mode = 0
    /**
     * 0 means no fisheye view; the 180, 360, move and wall buttons set 1, 2, 3 and 4. The value is
     * handed to the adapter through setModeFor and saved under "fisheye_mode".
     */
    var fisheyeMode = 0
    val imageProcess = ImageProcess()

    /**
     * The landscape tap handler reads this to decide between hiding and showing the controls.
     * Hiding clears it at once, and it is set again only at the end of showControlsRunnable.
     */
    private var controlsVisible = true
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the activity. onDestroy clears everything posted to it; the separate Handler()
     * objects used for a few delayed calls are not covered by that.
     */
    private val handler = Handler()
    /**
     * Kept as one instance so that onFullscreenToggle can remove a pending re-enable by identity
     * before posting a new one.
     */
    private val enableOrientation = Runnable { orientationListener?.enable() }
    /**
     * Starts as true. Page changes, switching to layout 0 and every new adapter in layout 0 show
     * the mute icon again; toggleMute flips the value.
     */
    private var muted = true

    /**
     * Passed into each new adapter and restored from "main_stream". It is forced to false when
     * moving to a layout of 6 or more cameras.
     */
    private var mainStream = false
    /**
     * Cleared once the schedule dialog has been shown, so later checkStartupDialog calls stop
     * asking for account info. It survives recreation through "open_dialog_message".
     */
    private var startupDialogAllowed = true

    /**
     * Kept in fields so each listener can remove itself once overflow is found. Both are lateinit
     * and assigned in setupScrollListeners.
     */
    private lateinit var onGlobalLayoutListenerScrollViewMode: ViewTreeObserver.OnGlobalLayoutListener
    private lateinit var onGlobalLayoutListenerScrollView: ViewTreeObserver.OnGlobalLayoutListener
    private var groupControlViewHolder: GroupControlViewHolder? = null

    /**
     * One lock shared by every caller of tryAcquireClick. A click on one button therefore also
     * blocks other buttons and PTZ commands for the next 500 ms.
     */
    private var clickLocked = false

    /**
     * Counts back presses inside the 5 s window that the first press opens; see onBackPressed.
     */
    private var backPressCount = 0

    // Shows the toolbar and the control panels again
    private val showControlsRunnable = Runnable {
        // autoHideRunnable left these views GONE, so they are made visible before their alpha is
        // animated back up.
        mGroupControlContainerView.visibility = View.VISIBLE
        mToolbar.visibility = View.VISIBLE
        currentPager.visibility = View.VISIBLE

        mGroupControlContainerView.animate().setDuration(500).alpha(1f).start()
        // Auto-hide is rescheduled only when the toolbar slide ends, so the 10 s timer starts once
        // the controls are fully back. scheduleAutoHide does nothing in portrait.
        mToolbar.animate().translationY(0f).withEndAction {
            // reset timer
            scheduleAutoHide()
        }.setDuration(500).start()

        currentPager.animate().alpha(1f).start()
        // The fisheye and mode panels are faded back only in landscape. autoHideRunnable fades
        // them out without checking orientation.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById<View>(R.id.fisheye_control).animate().alpha(1f).start()
            findViewById<View>(R.id.mode_view_control).animate().alpha(1f).start()
        }

        controlsVisible = true
    }

    // Hides the toolbar and the control panels (landscape only)
    val autoHideRunnable = Runnable {
        // Cleared first, so a tap that arrives during the fade is taken as a request to show the
        // controls again.
        controlsVisible = false
        mGroupControlContainerView.animate().setDuration(500).alpha(0f).start()
        // Slides the toolbar up by 56 dp, converted to pixels for the screen density.
        // showControlsRunnable animates the translation back to 0.
        mToolbar.animate().translationY(-ThemeUtils.dpToPx(this, 56).toFloat()).setDuration(500).start()
        currentPager.animate().alpha(0f).start()

        findViewById<View>(R.id.fisheye_control).animate().alpha(0f).start()
        findViewById<View>(R.id.mode_view_control).animate().alpha(0f).start()

        mGroupControlContainerView.visibility = View.GONE
        mToolbar.visibility = View.GONE
        currentPager.visibility = View.GONE
    }

    /**
     * Sets fullscreen window flags only in landscape, then returns the layout.
     * requestWindowFeature is accepted only before a content view has been added, so this relies
     * on being called before that point. Portrait keeps the normal window.
     */
    override fun getLayoutId() : Int {
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // make full screen in landscape mode
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        return R.layout.activity_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init()
    }

    // region INIT
    private fun init() {
        App.instance.applyLanguageToActivity(this, true)

        // -------------------------------------------------------------------------------------
        // keep the screen on while watching
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Publishes this activity through the companion property. Each run of init replaces it, so
        // it refers to the latest instance.
        instance = this

        // init view
        presenter.checkUnreadCount()

        // setup toolbar
        ToolbarUtils.setupToolbar(mToolbar, getString(R.string.main_title), false)

        // -------------------------------------------------------------------------------------
        navigationView.setCheckedItem(R.id.menu_live)
        // The layout index is read before cameras are requested, because setCameraList builds the
        // adapter with the current value of mode.
        mode = presenter.getCameraCount()
        currentPager.visibility = View.VISIBLE

        // Starts the camera load; setCameraList is the view method that turns a camera list into
        // pager pages.
        presenter.loadCamerasIsSelected()
        onCameraGroupChanged(0)

        mModeViewControl.visibility = View.GONE

        // Navigation View - PTZ
        mGroupControlPTZ.visibility = View.GONE
        // The PTZ panel starts hidden, so the first press of this button takes the show branch of
        // onPtzToggle.
        btnPtz.setImageDrawable(this.resources
                .getDrawable(R.drawable.ic_ptz))
        btnPtz.setOnClickListener { onPtzToggle(this, it) }
        // toggle PTZ button

        // switch Main / Sub button
        btnMainSub.setImageDrawable(this.resources
                .getDrawable(R.drawable.ic_main))
        btnMainSub.setOnClickListener { onMainSubToggle(this, it) }
        // toggle MAIN / SUB button

        // input rename button
        btnRename.setOnClickListener {
            // Rename acts on the first selected item view and the first camera of the current
            // page. Default cameras get an alert instead of the rename dialog, and nothing happens
            // without an adapter or a camera.
            if (mAdapter != null) {
                val itemView = mAdapter!!.currentSelection.get(0)
                val camera = getCurrentCamera() ?: return@setOnClickListener

                if (camera.isCameraDefault) {
                    DialogUtils.showAlertDialog(this, getString(R.string.alert_title),
                            "Kh\u00f4ng th\u1ec3 th\u1ef1c hi\u1ec7n \u0111\u1ed5i t\u00ean camera m\u1eb7c \u0111\u1ecbnh", { })
                    return@setOnClickListener
                }
                onCameraNameConfirmed(itemView, camera)
            }
        }

        mGroupControlContainerView.visibility = View.VISIBLE

        // Layout 0 gets role-based button states from updateToolbar, and grid layouts get the
        // fixed set from updateButtonPermissions. The same split is repeated on page change, in
        // setMode and in setCameraList.
        if (mode == 0) {
            updateToolbar()
        } else {
            updateButtonPermissions()
        }

        mViewPager.offscreenPageLimit = 0

        // reset the controls when another page is selected
        mViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // On every page change the fisheye state is cleared, the indicator and logging are
            // updated, and the buttons are re-evaluated for the new page's camera. Audio goes back
            // to muted, and the mode panel is made visible even if the PTZ panel is still open.
            override fun onPageSelected(position: Int) {
                resetMode()

                onPageChanged(position)

                if (mode == 0) {
                    updateToolbar()
                } else {
                    updateButtonPermissions()
                }

                muted = true
                btnAudio.setImageDrawable(resources.getDrawable(R.drawable.ic_mute))
                mModeViewControl.visibility = View.VISIBLE
            }
        })

        updateModeButtons()

        // The listener keeps its own joystick state. O_x, O_y and O_z hold the offset for the
        // current press and are what gets sent; D_x, D_y and D_z only add those offsets up for the
        // debug log.
        groupControlViewHolder = GroupControlViewHolder(mGroupControlContainerView, object : GroupControlViewHolder.OnActionListener {
            private var D_x: Float = 0.toFloat()
            private var D_y: Float = 0.toFloat()
            private var D_z: Float = 0.toFloat()
            private var O_x: Float = 0.toFloat()
            private var O_y: Float = 0.toFloat()
            private var O_z: Float = 0.toFloat()

            private val OFFSET_V = 0.5f
            private val OFFSET_H = 0.1f
            // 0..7: pad directions, 8: released
            private var direction = 8

            // Adds the current offsets to the running D_ sums, then sends the offsets themselves,
            // not the sums, as [x, y, z] through sendCoords, which can drop the call under the
            // click lock.
            private fun updateJoystickCoords() {
                D_x += O_x
                D_y += O_y
                D_z += O_z

                val value = arrayOf(O_x, O_y, O_z)

                sendCoords(value)

                Timber.d("D: $D_x, $D_y, $D_z")
                Timber.d("O: $O_x, $O_y, $O_z")
            }

            // Clears the offsets so that each new direction or zoom press starts from zero.
            private fun resetJoystickCoords() {
                O_x = 0f
                O_y = 0f
                O_z = 0f
            }

            override fun onPlayback() {
                this@MainActivity.onPlayback()
            }

            // Turns a pad direction into offsets and sends one command per change of direction.
            // Touch feedback is dispatched first, even for repeats. Example: direction 3 gives O_x
            // = -0.5 and O_y = -0.5, which is sent as [-0.5, -0.5, 0]. Direction 8 sends nothing
            // and stops the move instead.
            override fun onPanDirection(direction: Int,viewTouchEvents: View?,event: MotionEvent?) {
                if (viewTouchEvents != null && event != null)dispatchTouch(viewTouchEvents, event)

                // A press held on one direction keeps reporting it; returning here keeps the same
                // command from being sent again.
                if (direction == this.direction) {
                    return
                }

                this.direction = direction

                // Keeps the horizontal scroll view from taking over the drag while the pad is in
                // use.
                scrollView.requestDisallowInterceptTouchEvent(true)

                resetJoystickCoords()

                // 0 sets only y positive, 2 only x negative, 4 only y negative and 6 only x
                // positive. Odd values combine their two neighbours, e.g. 1 gives (-0.5, 0.5) and
                // 7 gives (0.5, 0.5). 8 clears both.
                when (direction) {
                    0 -> {
                        O_x = 0f
                        O_y = OFFSET_V
                    }

                    1 -> {
                        O_x = -OFFSET_V
                        O_y = OFFSET_V
                    }

                    2 -> {
                        O_y = 0f
                        O_x = -OFFSET_V
                    }

                    3 -> {
                        O_x = -OFFSET_V
                        O_y = -OFFSET_V
                    }

                    4 -> {
                        O_x = 0f
                        O_y = -OFFSET_V
                    }

                    5 -> {
                        O_x = OFFSET_V
                        O_y = -OFFSET_V
                    }

                    6 -> {
                        O_y = 0f
                        O_x = OFFSET_V
                    }

                    7 -> {
                        O_y = OFFSET_V
                        O_x = OFFSET_V
                    }

                    8 -> {
                        O_y = 0f
                        O_x = 0f
                    }
                }

                if (direction != 8) {
                    updateJoystickCoords()
                } else {
                    stopPtzMove()
                }
            }

            // Sets direction back to 8, so the next press passes the repeat check in
            // onPanDirection and is sent, even if it is the same direction as before.
            override fun onTouchUp(viewTouchEvents: View,event: MotionEvent) {
                dispatchTouch(viewTouchEvents, event)
                direction = 8
                stopPtzMove()
            }

            // Zoom sends only a z offset: +0.1 here and -0.1 for zoom out, with x and y cleared.
            // It does not change direction, so the next pad press is still compared with the last
            // pad direction.
            override fun onZoomInDown(viewTouchEvents: View,event: MotionEvent) {
                dispatchTouch(viewTouchEvents, event)
                scrollView.requestDisallowInterceptTouchEvent(true)

                resetJoystickCoords()

                O_z = OFFSET_H

                updateJoystickCoords()
            }

            override fun onZoomOutDown(viewTouchEvents: View,event: MotionEvent) {
                dispatchTouch(viewTouchEvents, event)
                scrollView.requestDisallowInterceptTouchEvent(true)

                resetJoystickCoords()

                O_z = -OFFSET_H

                updateJoystickCoords()
            }
        })
        groupControlViewHolder!!.bind("init listener joystick")

        // Created only once; onFullscreenToggle and onDestroy reach it through safe calls.
        if (orientationListener == null) {
            orientationListener = PlayerOrientationListener(this)
        }

        // set fullscreen button
        btnFullscreen.setOnClickListener {
            onFullscreenToggle(this, it)
        }

        // -------------------------------------------------------------------------------------
        // setup interface for fisheye fullscreen mode

        mGroupControlFishEye.visibility = View.GONE

        // fisheye mode button
        btnFishEyeControl.setOnClickListener {
            onFishEyeControlClick(this, it)
        }

        // fisheye: 180 mode button
        btnFishEye180.setOnClickListener {
            onFishEye180Click(this, it)
        }

        // fisheye: 360 mode button
        btnFishEye360.setOnClickListener {
            onFishEye360Click(this, it)
        }

        // fisheye: wall mode button
        btnFishEyeWall.setOnClickListener {
            onFishEyeWallToggle(this, it)
        }

        // fisheye: tap move mode button
        btnFishEyeMove.setOnClickListener {
            onFishEyeMoveToggle(this, it)
        }

        // -----------------------------------------------------------------------------------------
        // scroll view not enough size

        setupScrollListeners()

        // The presenter's jobs and the drawer demo overlay are started only when the presenter
        // reports live mode.
        if (presenter.isLiveMode()) {
            presenter.scheduleJobs()
            setupFrontViewAnimation()
        }
        setupTouchListeners()

        navigationView.menu.getItem(0).isChecked = true

        // Runs 2 s after setup, through a separate Handler that onDestroy does not clear.
        Handler().postDelayed({ presenter.checkJustAddCameraLocal() }, 2000)
        // On Android 13 and later, notification permission must be granted at runtime; it is
        // requested here with request code 0 when it is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
            }
        }
    }

    /**
     * All arrows start hidden. Layout listeners reveal the forward arrow once content overflows.
     * On Android 6.0 and later, scroll listeners then swap the arrows as either end is reached;
     * below that level only the first reveal happens.
     */
    private fun setupScrollListeners() {
        buttonArrowRight.visibility = View.GONE
        buttonArrowLeft.visibility = View.GONE
        buttonArrowStart.visibility = View.GONE
        buttonArrowEnd.visibility = View.GONE

        onGlobalLayoutListenerScrollViewMode = ViewTreeObserver.OnGlobalLayoutListener { onScrollModeLayout(this) }
        scrollViewMode.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListenerScrollViewMode)

        onGlobalLayoutListenerScrollView = ViewTreeObserver.OnGlobalLayoutListener { onHorizontalLayout(this) }
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListenerScrollView)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY -> onHorizontalScroll(this, view, scrollX, scrollY, oldScrollX, oldScrollY) }
            scrollViewMode.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY -> onVerticalScroll(this, view, scrollX, scrollY, oldScrollX, oldScrollY) }
        }
    }

    /**
     * Reached only from the landscape branch of updateMenuItems. Each button also gets this
     * activity as its touch listener, so a press stops auto-hide and a release starts it again.
     */
    private fun setupToolbarButtons() {
        findViewById<ImageButton>(R.id.button_group)?.also {
            it.setOnTouchListener(this)
            it.setOnClickListener {
                onGroupClick(this, it)
            }
        }

        findViewById<ImageButton>(R.id.button_open_right_menu)?.also {
            it.setOnTouchListener(this)
            it.setOnClickListener {
                onRightMenuClick(this, it)
            }
        }

        findViewById<ImageButton>(R.id.button_open_left_menu)?.also {
            // The unread icon is used only when there are unread notifications and the intent's
            // POSITION_TAG extra is 0. A missing extra also reads as 0.
            if(dataManager.getUnreadNotifyCount() > 0 && this.intent.getLongExtra("POSITION_TAG", 0) == 0L){
                it.setImageResource(R.drawable.ic_unread_noti_menu)
            }else{
                it.setImageResource(R.drawable.ic_menu)
            }
            it.setOnTouchListener(this)
            it.setOnClickListener {
                onLeftMenuClick(this, it)
            }
        }
    }

    /**
     * Shows the Lottie overlay that demonstrates the two drawers. It starts with the left
     * animation, and onFrontViewClick steps through the rest. Nothing is set up if the layout
     * lacks any of the three views.
     */
    fun setupFrontViewAnimation() {
        val frontView = findViewById<View>(R.id.frontView)
        val animationLeft = findViewById<LottieAnimationView>(R.id.animationLeft)
        val animationRight = findViewById<LottieAnimationView>(R.id.animationRight)

        if (frontView != null && animationLeft != null && animationRight != null) {
            frontView.visibility = View.VISIBLE
            animationLeft.visibility = View.VISIBLE
            frontView.setOnClickListener {
                onFrontViewClick(animationLeft, frontView, this, animationRight, it)
            }
        }
    }

    /**
     * Picks the step from whichever animation is visible. Left step: hide the overlay, open the
     * left drawer, and 1.5 s later close it and bring the overlay back with the right animation.
     * Right step: hide the overlay, open the right drawer and close it 1.5 s later. The overlay
     * stays gone afterwards, so the demo runs once per setup.
     */
    private fun onFrontViewClick(animationLeft: LottieAnimationView, frontView: View, mainActivity: MainActivity, animationRight: LottieAnimationView, it: View) {
        if (animationLeft.visibility == View.VISIBLE) {
            animationLeft.visibility = View.GONE
            frontView.visibility = View.GONE
            mainActivity.drawerLayout.openDrawer(Gravity.LEFT)
            mainActivity.handler.postDelayed({
                mainActivity.drawerLayout.closeDrawer(Gravity.LEFT)
                frontView.visibility = View.VISIBLE
                animationRight.visibility = View.VISIBLE
            }, 1500)
        } else if (animationRight.visibility == View.VISIBLE) {
            animationRight.visibility = View.GONE
            frontView.visibility = View.GONE
            mainActivity.drawerLayout.openDrawer(Gravity.RIGHT)
            mainActivity.handler.postDelayed({
                mainActivity.drawerLayout.closeDrawer(Gravity.RIGHT)
            }, 1500)
        }
    }

    /**
     * Touch listener for the control and layout buttons; see onTouch for what a press and a
     * release do.
     */
    private fun setupTouchListeners() {
        btnRename.setOnTouchListener(this)
        btnPtz.setOnTouchListener(this)
        btnFishEyeControl.setOnTouchListener(this)
        btnMainSub.setOnTouchListener(this)
        btnAudio.setOnTouchListener(this)
        btnPlayback.setOnTouchListener(this)
        btnFullscreen.setOnTouchListener(this)
        btnFishEye180.setOnTouchListener(this)
        btnFishEye360.setOnTouchListener(this)
        btnFishEyeMove.setOnTouchListener(this)
        btnFishEyeWall.setOnTouchListener(this)
        btnMode1.setOnTouchListener(this)
        btnMode4.setOnTouchListener(this)
        btnMode6.setOnTouchListener(this)
        btnMode8.setOnTouchListener(this)
        btnMode9.setOnTouchListener(this)
        btnMode16.setOnTouchListener(this)
        btnMode25.setOnTouchListener(this)
        btnMode36.setOnTouchListener(this)
    }

    // Ignores repeated clicks within 500 ms
    private fun tryAcquireClick(): Boolean {
        if (clickLocked) {
            return false
        }
        clickLocked = true
        handler.postDelayed({ clickLocked = false }, 500)
        return true
    }

    private fun onRightMenuClick(mainActivity: MainActivity, it: View) {
        if(!mainActivity.tryAcquireClick()){
            return
        }
        drawerLayout.openDrawer(GravityCompat.END)
    }

    private fun onLeftMenuClick(mainActivity: MainActivity, it: View) {
        if(!mainActivity.tryAcquireClick()){
            return
        }
        drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * Logs the action and opens the group screen, throttled by the click lock like the menu
     * buttons.
     */
    private fun onGroupClick(mainActivity: MainActivity, it: View) {
        if(!mainActivity.tryAcquireClick()){
            return
        }
        App.logViewAction("group_camera_live_view")
        Navigator.openGroupCamera(mainActivity)
    }
    /**
     * Compares the bottom of the last child with the scroll view's height. Example: a child bottom
     * of 900 px in a 600 px view gives 300 > 0, so the end arrow appears and the listener removes
     * itself. If the content fits, the listener stays registered and runs on every layout pass.
     */
    private fun onScrollModeLayout(mainActivity: MainActivity) {
        val childCount = scrollViewMode.childCount
        if (childCount != 0) {
            val child = scrollViewMode.getChildAt(childCount - 1)
            val bottomDetector = child.bottom - (scrollViewMode.height)

            if (bottomDetector > 0) {
                buttonArrowEnd.visibility = View.VISIBLE
                scrollViewMode.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListenerScrollViewMode)
            }
        }
    }

    /**
     * i2 is the new scrollY. Example: bottom 900, height 600 and scrollY 300 give 0, so the end is
     * reached: the end arrow hides and the start arrow shows. Any smaller scroll shows the end
     * arrow instead.
     */
    private fun onVerticalScroll(mainActivity: MainActivity, view: View, i1: Int, i2: Int, i3: Int, i4: Int) {
        val childCount = scrollViewMode.childCount
        if (childCount != 0) {
            val child = scrollViewMode.getChildAt(childCount - 1)

            val bottomDetector = child.bottom - (scrollViewMode.height + i2)

            if (bottomDetector <= 0) {
                buttonArrowEnd.visibility = View.GONE
                buttonArrowStart.visibility = View.VISIBLE
            } else {
                buttonArrowEnd.visibility = View.VISIBLE
                buttonArrowStart.visibility = View.GONE
            }
        }
    }

    /**
     * Horizontal version of onScrollModeLayout, using right and width. When the content is wider
     * than the view it shows buttonArrowLeft and detaches itself.
     */
    private fun onHorizontalLayout(mainActivity: MainActivity) {
        val childCount = scrollView.childCount
        if (childCount != 0) {
            val child = scrollView.getChildAt(childCount - 1)
            val rightDetector = child.right - (scrollView.width)

            if (rightDetector > 0) {
                buttonArrowLeft.visibility = View.VISIBLE
                scrollView.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListenerScrollView)
            }
        }
    }

    /**
     * i1 is the new scrollX. Example: right 1000 and width 700. At scrollX 300 the value is 0, so
     * buttonArrowLeft hides and buttonArrowRight shows; at scrollX 100 it is 200 and the arrows
     * swap back.
     */
    private fun onHorizontalScroll(mainActivity: MainActivity, view: View, i1: Int, i2: Int, i3: Int, i4: Int) {
        val childCount = scrollView.childCount
        if (childCount != 0) {
            val child = scrollView.getChildAt(childCount - 1)

            val bottomDetector = child.right - (scrollView.width + i1)

            if (bottomDetector <= 0) {
                buttonArrowLeft.visibility = View.GONE
                buttonArrowRight.visibility = View.VISIBLE
            } else {
                buttonArrowLeft.visibility = View.VISIBLE
                buttonArrowRight.visibility = View.GONE
            }
        }
    }

    /**
     * Reloads the selected cameras so the pager reflects the newly submitted group.
     */
    override fun onGroupSubmitted() {
        presenter.loadCamerasIsSelected()
    }

    /**
     * Reloads the selected cameras after the base class has handled the subscription.
     */
    override fun updateOnSubscribeSuccess() {
        super.updateOnSubscribeSuccess()
        presenter.loadCamerasIsSelected()
    }

    /**
     * Account info is requested only while the schedule dialog has not been shown yet.
     */
    override fun checkStartupDialog() {
        if (!startupDialogAllowed) {
            return
        }

        presenter.loadAccountInfo()
    }

    /**
     * Clears startupDialogAllowed first, so later checkStartupDialog calls do nothing. The cast to
     * lists of RangeTime is unchecked, so the caller must supply that element type.
     */
    override fun showMessageDialog(data: List<*>, startDate: String, endDate: String) {
        startupDialogAllowed = false
        DialogUtils.showScheduleDialog(this, data as List<List<RangeTime>>, startDate, endDate)
    }

    /**
     * Reminder chain. If the user is eligible, userActive is at least 5, the next-reminder time is
     * unset or past, and no local camera was added, the add-local-camera prompt is shown.
     * Otherwise, and also when that prompt is skipped, the rating check is scheduled. An
     * ineligible user gets neither.
     */
    override fun checkDeviceReminder() {
        if (!isRatingEligible()) {
            return
        }

        // Seconds since the epoch, the same unit as the stored reminder times and the offsets
        // added to them.
        val now = System.currentTimeMillis() / 1000

        val nextCheck = presenter.dataManager.nextReminderAddCameraLocal
        val userActive = presenter.dataManager.userActive

        // Example: now = 1000, nextCheck = 0 and userActive = 5 pass, and 605800 is stored. A call
        // at now = 2000 then fails the time test and goes on to the rating check.
        if (userActive >= 5 && (nextCheck == 0L || now >= nextCheck) && !presenter.dataManager.isAddCameraLocal) {
            // remind again in 7 days
            presenter.dataManager.setNextReminderAddCameraLocal(now + 604800)
            DialogUtils.showImageConfirmDialog(this, getString(R.string.alert_title), getString(R.string.reminder_local_camera_message),
                    getDrawable(R.drawable.ic_reminder_add_localcamera), getString(R.string.button_ok),
                    getString(R.string.button_skip), { Navigator.openAddLocalCamera(this@MainActivity) }, { scheduleRatingCheck() })
        }else{
            scheduleRatingCheck()
        }
    }

    /**
     * Skipped once the user has accepted rating. Otherwise checkRating runs 5 s later, but only if
     * the app's current activity is still a MainActivity.
     */
    override fun scheduleRatingCheck() {
        if (!dataManager.isRating) {
            Handler().postDelayed({
                if (App.instance.currentActivity is MainActivity) {
                    checkRating()
                }
            }, 5000)
        }
    }

    /**
     * Prompts when the user has not rated yet, is eligible, userActive is at least 10 and the
     * reminder time is unset or past. The next reminder is stored before the dialog opens, so a
     * skip still waits 1209600 s; at now = 1000 that stores 1210600. Accepting sets the rated
     * flag, which stops later checks, and starts the in-app review.
     */
    override fun checkRating() {
        if (!dataManager.isRating && isRatingEligible()) {
            val pref = presenter.dataManager
            val now = System.currentTimeMillis() / 1000

            val nextReminder = pref.nextReminderRating

            if (pref.userActive >= 10 && (now >= nextReminder || nextReminder == 0L)) {
                // remind again in 14 days
                pref.setNextReminderRating(now + 1209600)
                DialogUtils.showImageConfirmDialog(this, getString(R.string.rating_title), getString(R.string.message_rating_reminder),
                    getDrawable(R.drawable.ic_reminder_rating), getString(R.string.button_rating),
                    getString(R.string.button_skip), {
                        dataManager.setRating(true)
                        requestReview(this@MainActivity)
                    }, {  })
            }
        }
    }

    /**
     * Selects the camera in the presenter and logs it before navigating to playback.
     */
    override fun openPlayback(camera: CameraLive) {
        val mainPresenter = presenter
        mainPresenter.selectCamera(camera)
        mainPresenter.logPlaybackCamera(camera)
        mainPresenter.dataManager.setOrgCode("")
        Navigator.openPlayback(this)
    }

    /**
     * Bound by ButterKnife to the playback button and also called from the pad's onPlayback. Opens
     * the first camera of the current page and does nothing on an empty page.
     */
    @OnClick(R.id.button_playback)
    fun onPlayback() {
        if(!tryAcquireClick()){
            return
        }
        val currentPage = mViewPager.currentItem
        val list = mAdapter!!.getPageData(currentPage)

        if (list.isNotEmpty()) {
            openPlayback(list[0])
        }
    }

    /**
     * The presenter is cast to the rename listener, so MainPresenter must implement
     * DialogUtils.OnChangeCameraNameListener or the cast throws.
     */
    private fun onCameraNameConfirmed(it: View, camera: CameraLive) {
        DialogUtils.showChangeCameraNameDialog(this, it, camera, presenter as DialogUtils.OnChangeCameraNameListener)
    }

    /**
     * Returns two matching lists for the portrait toolbar: each icon and its click listener share
     * an index.
     */
    private fun createDrawerItems(): Pair<List<Int>, List<View.OnClickListener>> {
        val iconIds : List<Int> = listOf(R.drawable.ic_camera_group)
        val icClick = listOf<View.OnClickListener>(
            View.OnClickListener {
                onGroupItemClick(this, it)
            })
        return Pair(iconIds, icClick)
    }

    /**
     * With App.isGroupMenuEnabled set, the group list opens in the end drawer; otherwise the group
     * screen is opened.
     */
    private fun onGroupItemClick(mainActivity: MainActivity, it: View) {
        if(!tryAcquireClick()){
            return
        }
        App.logViewAction("group_camera_live_view")
        if (App.isGroupMenuEnabled) {
            drawerLayout.openDrawer(GravityCompat.END)
        } else {
            Navigator.openGroupCamera(mainActivity)
        }
    }

    /**
     * Reminders need portrait, a super-admin account and the provider value "google"; both
     * reminder checks call this.
     */
    private fun isRatingEligible(): Boolean {
        return (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) && App.instance.isSuperAdmin && (App.instance.provider == "google")
    }

    /**
     * Portrait gets the titled toolbar with the drawer item. Landscape wires the separate toolbar
     * buttons, starts the auto-hide timer, and hides the mode and fisheye panels and the second
     * left toolbar button. Both branches end by wiring the layout buttons.
     */
    override fun updateMenuItems() {
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val title = getString(R.string.main_title)
            val data = createDrawerItems()
            updateMenuToolbar(navigationView, mToolbar, title, true , { drawerLayout.openDrawer(Gravity.LEFT) }, true, data.first,
                data.second, {v, event -> super.onTouch(v, event)})
        } else {
            setupToolbarButtons()
            scheduleAutoHide()

            mModeViewControl.visibility = View.GONE
            findViewById<View>(R.id.fisheye_control).visibility = View.GONE
            findViewById<View>(R.id.button_toolbar_left_02).visibility = View.GONE

            updateMenuToolbar(navigationView, mToolbar, "",  false , null, false,
                clickMenu = {v, event -> super.onTouch(v, event)})
        }
        setupModeButtons()
    }

    /**
     * The 1, 4, 6, 8 and 9 buttons are always shown. 16 appears when either App.isGroupMenuEnabled
     * or App.isLargeGridEnabled is set, and 25 and 36 only with the large-grid flag.
     */
    private fun setupModeButtons() {
        val modeButtonClickListener = View.OnClickListener {
            onModeButtonClick(this, it)
        }

        btnMode1.visibility = View.VISIBLE
        btnMode1.setOnClickListener(modeButtonClickListener)

        btnMode4.visibility = View.VISIBLE
        btnMode4.setOnClickListener(modeButtonClickListener)

        btnMode6.visibility = View.VISIBLE
        btnMode6.setOnClickListener(modeButtonClickListener)

        btnMode8.visibility = View.VISIBLE
        btnMode8.setOnClickListener(modeButtonClickListener)

        btnMode9.visibility = View.VISIBLE
        btnMode9.setOnClickListener(modeButtonClickListener)

        if (App.isGroupMenuEnabled) {
            btnMode16.visibility = View.VISIBLE
            btnMode16.setOnClickListener(modeButtonClickListener)
        }

        if (App.isLargeGridEnabled) {
            btnMode16.visibility = View.VISIBLE
            btnMode16.setOnClickListener(modeButtonClickListener)

            btnMode25.visibility = View.VISIBLE
            btnMode25.setOnClickListener(modeButtonClickListener)

            btnMode36.visibility = View.VISIBLE
            btnMode36.setOnClickListener(modeButtonClickListener)
        }
    }

    /**
     * Maps buttons to layout indexes in order: 1→0, 4→1, 6→2, 8→3, 9→4, 16→5, 25→6, 36→7.
     * updateModeButtons uses the same table in reverse.
     */
    private fun onModeButtonClick(activity: MainActivity, it: View) {
        when (it.id) {
            R.id.mode_1 -> setMode(0)
            R.id.mode_4 -> setMode(1)
            R.id.mode_6 -> setMode(2)
            R.id.mode_8 -> setMode(3)
            R.id.mode_9 -> setMode(4)
            R.id.mode_16 -> setMode(5)
            R.id.mode_25 -> setMode(6)
            R.id.mode_36 -> setMode(7)
        }
    }

    //-------------------------------------------------------------------------------------------------------------------------
    private fun onPageChanged(position: Int) {
        // Returns early before any adapter exists. The position is 0-based, so position 2 of 5
        // pages shows "3 / 5"; after that the page's cameras are logged and its holder is
        // refreshed.
        if (mAdapter == null) {
            return
        }
        currentPager.text = "${position + 1} / ${mAdapter!!.count}"

        val list = mAdapter!!.getPageData(position)
        presenter.logLiveCameras(list)

        updateControlContainer()

        mAdapter!!.refreshCurrentHolder()
    }

    /**
     * Makes the container visible only in layouts 0 and 1 and only for a camera that the presenter
     * reports as live; in every other case its visibility is left as it is.
     */
    private fun updateControlContainer() {
        if (mode == 0 || mode == 1) {
            val orientation = resources.configuration.orientation
            val camera = getCurrentCamera()
            if (presenter.isLiveCamera(camera)) {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    mGroupControlContainerView.visibility = View.VISIBLE
                } else {
                    mGroupControlContainerView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The first camera on the current page stands for the whole page in all single-camera actions;
     * returns null for an empty page. Requires mAdapter to be set.
     */
    private fun getCurrentCamera(): CameraLive? {
        val currentPage = mViewPager.currentItem
        val list = mAdapter!!.getPageData(currentPage)
        return if (list.isNotEmpty()) list[0] else null
    }

    //-------------------------------------------------------------------------------------------------------------------------
    private fun updateToolbar() {
        // Rebuilds the layout-0 button states from roles. Both panels are hidden here, so the
        // PTZ-panel visibility checks below all end in setButtonState(btnPtz, true).
        mGroupControlFishEye.visibility = View.GONE
        mGroupControlPTZ.visibility = View.GONE
        setButtonState(btnMainSub, true)

        setButtonState(btnFishEyeControl, true)
        // null resets the PTZ button's look without changing whether it is enabled; the role
        // checks below decide that.
        setButtonState(btnPtz, null)

        if (App.instance.isViewer) {
            if (mGroupControlPTZ.visibility == View.VISIBLE) {
                selectButton(btnPtz)
            } else {
                setButtonState(btnPtz, true)
            }
        }

        // Managers get every control enabled, whatever roles the current camera has.
        if (App.instance.isManager) {
            if (mGroupControlPTZ.visibility == View.VISIBLE) {
                selectButton(btnPtz)
            } else {
                setButtonState(btnPtz, true)
            }

            setButtonState(btnAudio, true)
            setButtonState(btnRename, true)

            mGroupControlContainerView.isEnabled = true

            setButtonState(btnPlayback, true)

            if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                for (button in allViewPtz) {
                    setButtonState(button, true)
                }
            } else {
                for (button in allViewPtz) {
                    setButtonState(button, true)
                }
            }
        } else {
            // Other users start from the restrictive grid state, then get playback, PTZ and audio
            // back according to the current camera's roles; PTZ is also allowed when isOnvif is
            // set. Without an adapter or a camera, the restrictive state stays.
            updateButtonPermissions()

            if (mAdapter == null) {
                return
            }

            val camera = getCurrentCamera() ?: return

            // PLAYBACK button
            if (camera.hasPlaybackRole()) {
                setButtonState(btnPlayback, true)
            }

            // CONTROL: view control
            if (camera.hasPtzRole() || camera.isOnvif) {
                if (mGroupControlPTZ.visibility == View.VISIBLE) {
                    selectButton(btnPtz)
                } else {
                    setButtonState(btnPtz, true)
                }
            }

            // STREAM: Audio
            btnAudio.isEnabled = camera.hasLiveRole()
            btnAudio.setColorFilter(resources.getColor(R.color.button_enable), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Fixed state for grid layouts. Main/sub is enabled only for 0 and 1, fisheye is disabled
     * outside 0, PTZ, audio, rename and playback are disabled, and the fisheye panel and the
     * container are turned off, while the zoom buttons stay enabled.
     */
    private fun updateButtonPermissions() {
        setButtonState(btnMainSub, mode == 0 || mode == 1)

        if (mode != 0) {
            setButtonState(btnFishEyeControl, false)
        }

        setButtonState(btnPtz, false)
        setButtonState(btnAudio, false)

        setButtonState(btnRename, false)

        setButtonState(btnPlayback, false)

        mGroupControlFishEye.visibility = View.GONE
        mGroupControlContainerView.isEnabled = false

        for (button in allViewPtz) {
            setButtonState(button, true)
        }
    }

    /**
     * The title row is visible only in portrait, and only when the caller asks for it. An empty
     * title falls back to the all-cameras string. The menu is rebuilt afterwards because its
     * layout depends on orientation.
     */
    override fun setGroupTitle(ptzControlVisible: Boolean, title: String) {
        mGroupTitle.visibility = if (ptzControlVisible && this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) View.VISIBLE else View.GONE
        if (title.isEmpty())
            mGroupTitle.text = this.resources.getString(R.string.layout_group_allcam)
        else
            mGroupTitle.text = title

        updateMenuItems()
    }

    /**
     * The test reads the count before it is incremented. The first press sees 0, shows the hint
     * and schedules a reset 5 s later. Any press before that reset clears App.instance, finishes
     * every activity in the task and ends the process.
     */
    override fun onBackPressed() {
        if (backPressCount++ == 0) {
            Toast.makeText(this, R.string.msg_back_to_exit, Toast.LENGTH_SHORT).show()
            Handler().postDelayed({ backPressCount = 0 }, 5000)
        } else {
            App.instance = null
            finishAffinity()
            System.exit(0)
        }
    }

    /**
     * Clears the highlight on all four fisheye buttons, then enables the ones that fit the current
     * camera: wall for ceiling mounts, 180 and 360 otherwise. Move keeps its enabled state, and
     * with no camera none of the four change.
     */
    private fun updateFishEyeButtons() {
        setButtonState(btnFishEye180, null)
        setButtonState(btnFishEye360, null)
        setButtonState(btnFishEyeWall, null)
        setButtonState(btnFishEyeMove, null)

        val camera = getCurrentCamera()

        if (camera != null) {
            if (camera.isFisheyeCeiling) {
                setButtonState(btnFishEyeWall, true)

                setButtonState(btnFishEye180, false)
                setButtonState(btnFishEye360, false)
            } else {
                setButtonState(btnFishEye180, true)
                setButtonState(btnFishEye360, true)

                setButtonState(btnFishEyeWall, false)
            }
        }
    }

    /**
     * Goes back to no fisheye view: the buttons are reset, the panel is hidden and 0 is sent to
     * the adapter. The fisheye toggle keeps its enabled state in layout 0 and is disabled in
     * grids.
     */
    private fun resetMode() {
        updateFishEyeButtons()
        mGroupControlFishEye.visibility = View.GONE

        fisheyeMode = 0
        setButtonState(btnFishEyeControl, if (mode == 0) null else false)

        mAdapter!!.setModeFor(fisheyeMode)
    }

    /**
     * Selected look: enabled, with the selected background and no tint. setButtonState undoes this
     * because it always restores the unselected background.
     */
    private fun selectButton(button: ImageButton) {
        button.isEnabled = true
        button.setBackgroundResource(R.drawable.bkg_button_circle_selected)
        button.colorFilter = null
    }

    /**
     * true enables the button and clears the tint; false disables it and tints it with the
     * disabled colour; null only resets the background and the tint and keeps the current enabled
     * flag.
     */
    private fun setButtonState(button: ImageButton, active: Boolean?) {
        button.setBackgroundResource(R.drawable.bkg_button_circle_unselected)

        if (active != null) {
            button.isEnabled = active
        }

        if (active != null && !active) {
            button.setColorFilter(resources.getColor(R.color.button_disable), PorterDuff.Mode.SRC_IN)
        } else {
            button.colorFilter = null
        }
    }

    /**
     * Showing the PTZ panel hides the fisheye and mode panels and enables the fisheye toggle;
     * hiding it brings the mode panel back. After this toggle at most one of the PTZ and fisheye
     * panels is open.
     */
    private fun onPtzToggle(mainActivity: MainActivity, it: View) {
        if (mGroupControlPTZ.visibility == View.GONE) {
            mGroupControlFishEye.visibility = View.GONE
            mGroupControlPTZ.visibility = View.VISIBLE
            setButtonState(btnFishEyeControl, true)
            selectButton(btnPtz)
            mModeViewControl.visibility = View.GONE
        } else {
            mModeViewControl.visibility = View.VISIBLE
            mGroupControlPTZ.visibility = View.GONE
            setButtonState(btnPtz, true)
        }
    }

    /**
     * Resets fisheye, then has the adapter refresh (passing the mute flag), switch the current
     * page and toggle the stream. The icon shows ic_sub and mainStream becomes true when the
     * adapter reports the current page as selected.
     */
    private fun onMainSubToggle(mainActivity: MainActivity, it: View) {
        if (mAdapter != null) {
            resetMode()
            mAdapter!!.setNeedsRefresh(muted)
            mAdapter!!.switchPage(mViewPager.currentItem, true)
            mAdapter!!.toggleStream()
            if (mAdapter!!.isCurrentPageSelected) {
                mainStream = true
                btnMainSub.setImageDrawable(resources.getDrawable(R.drawable.ic_sub))
            } else {
                mainStream = false
                btnMainSub.setImageDrawable(resources.getDrawable(R.drawable.ic_main))
            }
        }
    }

    /**
     * Pauses the orientation listener for 10 s so the sensor does not undo the forced orientation
     * at once; the lock call tells the listener which orientation was chosen.
     */
    private fun onFullscreenToggle(mainActivity: MainActivity, it: View) {
        orientationListener?.disable()
        // let the sensor take over again after a while; a pending re-enable from an earlier press
        // is dropped first
        handler.removeCallbacks(enableOrientation)
        handler.postDelayed(enableOrientation, 10000)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            orientationListener?.lockPortrait()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            orientationListener?.lockLandscape()
        }
    }

    /**
     * Opening checks the current camera. A non-fisheye camera gets an alert and the panel stays
     * closed. A fisheye camera opens the panel, closes PTZ and the mode panel, and enables the
     * buttons that fit its mount. With no camera, opening does nothing. Closing resets the fisheye
     * mode and shows the mode panel again.
     */
    private fun onFishEyeControlClick(mainActivity: MainActivity, it: View) {
        if (mGroupControlFishEye.visibility == View.GONE) {
            updateFishEyeButtons()
            val camera = getCurrentCamera()
            if (camera != null) {
                if (!camera.isFisheye) {
                    DialogUtils.showAlertDialog(this, getString(R.string.alert_title),
                            getString(R.string.error_no_support_fisheye_camera), { })
                } else {
                    mModeViewControl.visibility = View.GONE
                    mGroupControlPTZ.visibility = View.GONE
                    mGroupControlFishEye.visibility = View.VISIBLE
                    setButtonState(btnPtz, null)
                    selectButton(btnFishEyeControl)
                    if (camera.isFisheyeCeiling) {
                        setButtonState(btnFishEyeWall, true)
                        setButtonState(btnFishEye180, false)
                        setButtonState(btnFishEye360, false)
                    } else {
                        setButtonState(btnFishEye180, true)
                        setButtonState(btnFishEye360, true)
                        setButtonState(btnFishEyeWall, false)
                    }
                }
            }
        } else {
            resetMode()
            mModeViewControl.visibility = View.VISIBLE
        }
    }

    /**
     * updateFishEyeButtons first clears any highlight. The mode then becomes 1 with this button
     * selected, or 0 if it already was 1. Example: in mode 2, pressing 180 removes the 360
     * highlight and sets 1.
     */
    private fun onFishEye180Click(mainActivity: MainActivity, it: View) {
        updateFishEyeButtons()
        if (fisheyeMode == 1) {
            fisheyeMode = 0
        } else {
            selectButton(btnFishEye180)
            fisheyeMode = 1
        }
        if (mAdapter != null) {
            mAdapter!!.setModeFor(fisheyeMode)
        }
    }

    /**
     * Same toggle pattern as the 180 button, using mode 2.
     */
    private fun onFishEye360Click(mainActivity: MainActivity, it: View) {
        updateFishEyeButtons()
        if (fisheyeMode == 2) {
            fisheyeMode = 0
        } else {
            selectButton(btnFishEye360)
            fisheyeMode = 2
        }
        if (mAdapter != null) {
            mAdapter!!.setModeFor(fisheyeMode)
        }
    }

    /**
     * Same toggle pattern, using mode 3.
     */
    private fun onFishEyeMoveToggle(mainActivity: MainActivity, it: View) {
        updateFishEyeButtons()
        if (fisheyeMode == 3) {
            fisheyeMode = 0
        } else {
            selectButton(btnFishEyeMove)
            fisheyeMode = 3
        }
        if (mAdapter != null) {
            mAdapter!!.setModeFor(fisheyeMode)
        }
    }

    /**
     * Same toggle pattern, using mode 4.
     */
    private fun onFishEyeWallToggle(mainActivity: MainActivity, it: View) {
        updateFishEyeButtons()
        if (fisheyeMode == 4) {
            fisheyeMode = 0
        } else {
            selectButton(btnFishEyeWall)
            fisheyeMode = 4
        }
        if (mAdapter != null) {
            mAdapter!!.setModeFor(fisheyeMode)
        }
    }

    // Switches the grid layout; the value is the index of the layout button (0 = single camera)
    private fun setMode(newMode: Int) {
        // Returns when the requested index equals what presenter.getCameraCount() returns, which
        // updateModeButtons also reads as the current layout index, so pressing the highlighted
        // button does nothing.
        if(newMode == presenter.getCameraCount()){
            return
        }

        // The current page is switched with true before the layout changes, as onPause and
        // onMainSubToggle also do.
        if (mAdapter != null) {
            val currentPage = mViewPager.currentItem
            mAdapter!!.switchPage(currentPage, true)
        }

        mode = newMode
        // updateModeButtons below reads the index back from the presenter, so setViewMode has to
        // run before it.
        presenter.setViewMode(newMode)
        presenter.loadCamerasIsSelected(false)

        updateModeButtons()

        mGroupControlContainerView.visibility = View.VISIBLE

        if (newMode == 0) {
            muted = true
            btnAudio.setImageDrawable(this.resources
                    .getDrawable(R.drawable.ic_mute))

            updateToolbar()
        } else {
            updateButtonPermissions()
        }

        // Layouts of 6 cameras or more force the stream flag off and show the main icon.
        if (newMode != 0 && newMode != 1) {
            mainStream = false
            btnMainSub.setImageDrawable(this.resources
                    .getDrawable(R.drawable.ic_main))
        }

        mGroupControlPTZ.visibility = View.GONE
    }

    /**
     * Re-enables every available layout button, which also clears any earlier highlight, then
     * highlights the button for the presenter's index. An index outside 0 to 7 leaves no button
     * highlighted.
     */
    private fun updateModeButtons() {
        val isLandscape = this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        setupModeButtonsState()

        when (presenter.getCameraCount()) {
            0 -> selectButton(btnMode1)
            1 -> selectButton(btnMode4)
            2 -> selectButton(btnMode6)
            3 -> selectButton(btnMode8)
            4 -> selectButton(btnMode9)
            5 -> selectButton(btnMode16)
            6 -> selectButton(btnMode25)
            7 -> selectButton(btnMode36)
        }
    }

    /**
     * Each call builds a new adapter with the current layout and stream flag, wires its listeners,
     * then places the pager on the right page.
     */
    override fun setCameraList(cameras: List<CameraLive>) {
        Timber.d("setupViewCamera $cameras")
        mAdapter = CameraByModeAdapter(this, mViewPager, mode, mainStream)
        mAdapter!!.setAddCameraListener(object : OnAddCameraListener {
            override fun onAddCamera(view: View) {
                // Adding a camera from the pager opens the group screen, throttled by the click
                // lock.
                if (tryAcquireClick()) Navigator.openGroupCamera(this@MainActivity)
            }
        }).setCameraClickListener(object : OnCameraClickListener {

        }).setDoubleTapListener(object : OnDoubleTapCameraListener {
            // In a grid, a double tap stores the camera as focused and switches to single view 500
            // ms later, so the next setCameraList opens that camera's page. In single view in
            // landscape, a camera with both live and playback roles opens playback at 0L instead.
            override fun onDoubleTap(camera: CameraLive) {
                if (mode != 0) {
                    val helper: PreferenceHelper = presenter.dataManager
                    helper.focusedCameraId = camera.id ?: -1
                    handler.postDelayed({ setMode(0) }, 500)
                } else if (this@MainActivity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                        && camera.hasLiveRole() && camera.hasPlaybackRole()) {
                    presenter.dataManager.focusedCameraId = camera.id ?: -1
                    presenter.selectCamera(camera)
                    Navigator.openPlayback(this@MainActivity, 0L)
                }
            }
        }).setTapListener(object : OnTapCameraListener {
            // Taps only matter in landscape: they hide visible controls at once, or start the show
            // animation.
            override fun onTap(camera: CameraLive) {
                if (this@MainActivity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (controlsVisible) {
                        handler.post(autoHideRunnable)
                    } else {
                        showControls()
                    }
                }
            }
        })

        // set view
        mAdapter!!.setCameras(cameras, cameras.size)
        mViewPager.adapter = mAdapter
        currentPager.visibility = View.VISIBLE

        // An empty list hides the title, the indicator and the controls and ends the loading
        // state; the pager still gets the empty adapter.
        if(cameras.isEmpty()){
            mGroupTitle.visibility = View.GONE
            currentPager.visibility = View.GONE
            mGroupControlContainerView.visibility = View.GONE

            hideLoading()
            return
        }

        if (mode == 0) {
            mGroupControlContainerView.visibility = View.VISIBLE

            btnAudio.setImageDrawable(this@MainActivity.resources
                    .getDrawable(R.drawable.ic_mute))
            // The audio listener is set only in layout 0. In grids the button keeps any listener
            // set earlier, but updateButtonPermissions disables it.
            btnAudio.setOnClickListener {
                toggleMute(this, it)
            }
        }

        if (mode == 0) {
            updateToolbar()
        } else {
            updateButtonPermissions()
        }

        // -1 means no focused camera. Otherwise the loop keeps the last matching index, or 0 if
        // nothing matches. Example: focused id 42 at index 3 in layout 0 opens page 3.
        val currentCamera = presenter.dataManager.focusedCameraId
        var cameraIndex = 0

        if (currentCamera == -1) {
            onPageChanged(0)
        } else {
            var index = 0
            for (camera in cameras) {
                if (currentCamera == camera.id) {
                    cameraIndex = index
                }
                index++
            }

            if (mode == 0) {
                mViewPager.currentItem = cameraIndex
                onPageChanged(cameraIndex)
            } else {
                // With mode 2 (6 per page) and the camera at index 7 this opens page 1.
                mViewPager.currentItem = cameraIndex / mAdapter!!.itemsPerPage
                onPageChanged(cameraIndex / mAdapter!!.itemsPerPage)
            }

            // Cleared after use, so later reloads start from page 0 unless something sets a
            // focused camera again.
            presenter.dataManager.focusedCameraId = -1
        }

        // The mode panel shows only while neither the PTZ panel nor the fisheye panel is open.
        mModeViewControl.visibility = if (mGroupControlPTZ.visibility == View.GONE && mGroupControlFishEye.visibility == View.GONE) View.VISIBLE else View.GONE
        hideLoading()
    }

    /**
     * Stores the first camera on the current page as focused, so the next setCameraList returns to
     * it, then writes the UI flags. Nothing is saved before an adapter exists. The adapter's
     * fisheye view is reset to 0 after saving, while the bundle keeps the saved fisheyeMode.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // save current status

        if (mAdapter != null) {

            // update last camera focused
            val currentPage = mViewPager.currentItem
            val list = mAdapter!!.getPageData(currentPage)

            if (list.isNotEmpty()) presenter.dataManager.focusedCameraId = list[0].id ?: -1

            // save
            outState.putInt("current_page", mViewPager.currentItem)
            outState.putBoolean("is_mute", muted)
            outState.putBoolean("open_dialog_message", startupDialogAllowed)
            outState.putBoolean("main_stream", mainStream)
            outState.putInt("fisheye_mode", fisheyeMode)

            // reset
            mAdapter!!.setModeFor(0)
        }
    }

    /**
     * Delegates to the one-argument version so both save paths write the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        onSaveInstanceState(outState)
    }

    /**
     * startupDialogAllowed is restored at once. Everything else needs the adapter, so a runnable
     * checks every 100 ms and reposts itself until mAdapter is set, then restores page, stream,
     * mute and fisheye state in that order.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // get old status
        startupDialogAllowed = savedInstanceState.getBoolean("open_dialog_message", true)

        // wait until the adapter exists before restoring the page state
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (mAdapter != null) {
                    mViewPager.currentItem = savedInstanceState.getInt("current_page", 0)

                    mainStream = savedInstanceState.getBoolean("main_stream", false)

                    // The zoom setting follows the restored stream flag.
                    mAdapter!!.setZoomEnabled(mainStream)

                    muted = savedInstanceState.getBoolean("is_mute", false)

                    // The refresh flag passed to the adapter equals the mute state, as in
                    // onMainSubToggle.
                    if (muted) {
                        mAdapter!!.setNeedsRefresh(true)
                        btnAudio.setImageDrawable(this@MainActivity.resources.getDrawable(R.drawable.ic_mute))

                    } else {
                        mAdapter!!.setNeedsRefresh(false)
                        btnAudio.setImageDrawable(this@MainActivity.resources.getDrawable(R.drawable.ic_unmute))
                    }

                    // is main stream
                    if (mainStream) {
                        // The main stream is applied to the restored page before onPageChanged
                        // refreshes the current holder.
                        mAdapter!!.switchPage(mAdapter!!.currentPage, true)
                    }

                    onPageChanged(mViewPager.currentItem)

                    if (mAdapter!!.isCurrentPageSelected) {
                        btnMainSub.setImageDrawable(this@MainActivity.resources.getDrawable(R.drawable.ic_sub))
                    } else {
                        btnMainSub.setImageDrawable(this@MainActivity.resources.getDrawable(R.drawable.ic_main))
                    }

                    // updateFishEyeButtons clears the highlights, then the saved mode's button is
                    // selected; values other than 1 to 4 select none.
                    fisheyeMode = savedInstanceState.getInt("fisheye_mode", 0)

                    updateFishEyeButtons()

                    when (fisheyeMode) {
                        1 -> {
                            selectButton(btnFishEye180)
                        }

                        2 -> {
                            selectButton(btnFishEye360)
                        }

                        3 -> {
                            selectButton(btnFishEyeMove)
                        }

                        4 -> {
                            selectButton(btnFishEyeWall)
                        }
                    }

                    // Any saved fisheye mode other than 0 reopens the panel, tints the toggle as
                    // selected and hides the mode panel.
                    if (fisheyeMode != 0) {
                        mAdapter!!.setModeFor(fisheyeMode)

                        mModeViewControl.visibility = View.GONE
                        mGroupControlFishEye.visibility = View.VISIBLE
                        btnFishEyeControl.setColorFilter(resources.getColor(R.color.button_select), PorterDuff.Mode.SRC_IN)
                    }
                } else {
                    handler.postDelayed(this, 100)
                }
            }
        }, 100)
        // Runs right away, before the delayed restore has had a chance to run.
        updateMenuItems()
    }

    /**
     * Forwards a non-null bundle to the one-argument version.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
        }
    }

    /**
     * Reloads the cameras and the unread count before super.onResume, and rebuilds the menu for
     * the current orientation after it.
     */
    override fun onResume() {
        navigationView.setCheckedItem(R.id.menu_live)
        presenter.loadCamerasIsSelected()
        presenter.checkUnreadCount()
        super.onResume()
        updateMenuItems()
    }

    /**
     * Switches the current page with true and releases the presenter's video views, and closes the
     * dialog DialogUtils tracks as current, all before super.onPause.
     */
    override fun onPause() {
        if (mAdapter != null) {
            val currentPage = mViewPager.currentItem
            mAdapter!!.switchPage(currentPage, true)
        }
        presenter.releaseVideoViews()
        DialogUtils.dismissCurrentDialog()
        super.onPause()
    }

    /**
     * Stops the presenter's scheduled jobs, the counterpart of scheduleJobs in init.
     */
    override fun onStop() {
        presenter.scheduleStopJobs()
        super.onStop()
    }

    /**
     * Ends the IJK player profile and releases the video views. It then drops every runnable
     * posted to handler, including pending auto-hide, click-unlock and restore runnables, and
     * disables the sensor listener.
     */
    override fun onDestroy() {
        IjkMediaPlayer.native_profileEnd()
        presenter.releaseVideoViews()
        handler.removeCallbacksAndMessages(null)
        orientationListener?.disable()
        super.onDestroy()
    }

    /**
     * Closes the tracked dialog and applies the language again, passing false where init passes
     * true.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        DialogUtils.dismissCurrentDialog()
        App.instance.applyLanguageToActivity(this, false)
    }

    /**
     * Code 1 reloads cameras after 1 s. Code 2 resets the login for result 2 and reloads for
     * result 3. Codes 3 and 4 refresh the current holder after 1 s if an adapter exists. super is
     * called for every code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> Handler().postDelayed({ presenter.loadCamerasIsSelected() }, 1000)

            2 -> {
                if (resultCode == 2) {
                    resetLogin()
                } else if (resultCode == 3) {
                    Handler().postDelayed({ presenter.loadCamerasIsSelected() }, 1000)
                }
            }

            3, 4 -> {
                handler.postDelayed({
                    if (mAdapter != null) {
                        mAdapter!!.refreshCurrentHolder()
                    }
                }, 1000)
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Clears the stored data, opens the welcome screen and finishes this activity.
     */
    fun resetLogin() {
        presenter.dataManager.clear()
        Navigator.openWelcome(this)
        finish()
    }

    /**
     * Same as resetLogin, but it also cancels all notifications and sets the login view mode to 0
     * before clearing the data.
     */
    override fun logout() {
        notificationManager.cancelAll()
        dataManager.setLoginViewMode(0)
        dataManager.clear()
        Navigator.openWelcome(this)
        finish()
    }

    /**
     * Posts the hide 10 s later, in landscape only. An earlier pending post is not removed here;
     * the touch-down handlers remove them all with removeCallbacks.
     */
    private fun scheduleAutoHide() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return
        }

        handler.postDelayed(autoHideRunnable, 10000)
    }

    /**
     * Posted rather than run directly, so it runs after the current touch event has been handled.
     */
    private fun showControls() {
        handler.post(showControlsRunnable)
    }

    /**
     * Touch feedback for the pad and zoom buttons. Down stops auto-hide and grows the button with
     * the selected background; up or cancel shows the controls again and shrinks the button back.
     */
    private fun dispatchTouch(view: View, ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    handler.removeCallbacks(autoHideRunnable)
                    view.setBackgroundResource(R.drawable.bkg_button_circle_selected)
                    with(AnimatorInflater.loadAnimator(this, R.animator.increase_size)) {
                        setTarget(view)
                        start()
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    showControls()
                    view.setBackgroundResource(R.drawable.bkg_button_circle_unselected)
                    with(AnimatorInflater.loadAnimator(this, R.animator.normalize_size)) {
                        setTarget(view)
                        start()
                    }
                }
            }
        }
        return false
    }

    /**
     * Shared touch listener for the toolbar, layout and control buttons, with the same timing as
     * dispatchTouch but using the base class animators. Returning false leaves the event
     * unconsumed, so clicks still fire.
     */
    override fun onTouch(view: View?, ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    handler.removeCallbacks(autoHideRunnable)
                    touchDownAnimator(view)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    showControls()
                    touchUpAnimator(view)
                }
            }
        }
        return false
    }

    /**
     * Throttled by the click lock. Muting pauses the current holder and unmuting destroys it.
     */
    private fun toggleMute(activity: MainActivity,it: View) {
        if(!activity.tryAcquireClick()){
            return
        }
        muted = !muted
        if (muted) {
            btnAudio.setImageDrawable(this@MainActivity.resources.getDrawable(R.drawable.ic_mute))
            mAdapter!!.pauseCurrentHolder()
        } else {
            mAdapter!!.destroyCurrentHolder()
            btnAudio.setImageDrawable(this@MainActivity.resources.getDrawable(R.drawable.ic_unmute))
        }
    }

    /**
     * Sends the offsets for the first camera on the current page. It shares the click lock, so a
     * pad or zoom command within 500 ms of any button click or earlier command is dropped.
     */
    override fun sendCoords(array: Array<Float>) {
        if(!tryAcquireClick()){
            return
        }
        val currentPage = mViewPager.currentItem
        val list = mAdapter!!.getPageData(currentPage)

        if (list.isNotEmpty()) {
            val selectedCamera = list[0]
            presenter.panTiltZoomStart(selectedCamera, array)
        }
    }

    /**
     * Not throttled, so a release always reaches the presenter for the first camera on the page.
     */
    override fun stopPtzMove() {

        val currentPage = mViewPager.currentItem
        val list = mAdapter!!.getPageData(currentPage)

        if (list.isNotEmpty()) {
            val selectedCamera = list[0]
            presenter.panTiltZoomStop(selectedCamera)
        }
    }

    /**
     * In-app review: the flow is requested and launched on success. The launch result is ignored,
     * and a failed request is only logged.
     */
    private fun requestReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val flow = manager.launchReviewFlow(activity, task.result)
                flow.addOnCompleteListener { _ ->
                }
            } else {
                Timber.e(task.exception)
            }
        }
    }

    /**
     * The adapter is told to stop while loading, and hideLoading tells it to resume; that includes
     * the empty-list path in setCameraList.
     */
    override fun showLoading() {
        mLoadingView.visibility = View.VISIBLE
        if (mAdapter != null) {
            mAdapter!!.setStopped(true)
        }
    }

    override fun hideLoading() {
        mLoadingView.visibility = View.GONE
        if (mAdapter != null) {
            mAdapter!!.setStopped(false)
        }
    }

    /**
     * Enables the layout buttons and removes their highlight, under the same flag rules as
     * setupModeButtons.
     */
    private fun setupModeButtonsState() {
        setButtonState(btnMode1, true)
        setButtonState(btnMode4, true)
        setButtonState(btnMode6, true)
        setButtonState(btnMode8, true)
        setButtonState(btnMode9, true)

        if (App.isGroupMenuEnabled) {
            setButtonState(btnMode16, true)
        }

        if (App.isLargeGridEnabled) {
            setButtonState(btnMode16, true)
            setButtonState(btnMode25, true)
            setButtonState(btnMode36, true)
        }
    }

    /**
     * instance is assigned in init; because it is lateinit, reading it before any MainActivity has
     * run init throws.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: MainActivity
    }

}
