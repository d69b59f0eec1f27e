/*
 * Plays the selected camera's live stream in an IjkVideoView and lets the user drag on a separate
 * image view to change yaw and pitch. playVideo refreshes the camera's stream fields from the
 * repository, sets the path and starts playback a second later. The player callbacks then ask the
 * presenter to start or remove its periodic frame job, which draws processed frames into the image
 * view. cameraLive.loadState records progress as 0 while loading, 1 once prepared or completed,
 * and 2 after an error, and an error posts a retry on retryHandler five seconds later.
 */
package vn.com.quadeno.vcloudcam.ui.basic.fisheye

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import butterknife.BindView
import com.hb.lib.ui.HBMvpActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber
import tv.velvotix.ijk.media.impl.widget.media.IjkVideoView
import tv.danmaku.ijk.media.player.IMediaPlayer
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils
import vn.com.quadeno.vcloudcam.utils.image.ImageProcess

class FishEyeActivity : HBMvpActivity<FishEyePresenter>(), FishEyeContact.View {

    @BindView(R.id.vg_camera)
    lateinit var videoFlatView: ImageView

    @BindView(R.id.videoProcess)
    lateinit var videoView: IjkVideoView

    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View

    /**
     * Exposed through getImageProcess so the presenter's frame job reuses this one instance.
     */
    private val imageProcess = ImageProcess()

    /**
     * Bound to the looper of the thread that builds the activity; it owns the delayed retry posts
     * that onDestroy clears.
     */
    private val retryHandler = Handler()

    //Camera need to play
    private lateinit var cameraLive: CameraLive

    /**
     * Yaw and pitch add up drag movement within the max and min bounds, and touchDownX and
     * touchDownY hold the point of the last ACTION_DOWN.
     */
    private var yaw = 0F
    private var pitch = 0F
    private var maxYaw = 0
    private var maxPitch = 0
    private var minPitch = 0
    private var touchDownX = 0F
    private var touchDownY = 0F

    override fun getLayoutId(): Int {
        return R.layout.activity_fisheye_view
    }

    fun getImageProcess(): ImageProcess {
        return imageProcess
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter's selected camera and its name are force-unwrapped below, so opening this
        // screen with either one null throws.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //Get the camera info
        this.cameraLive = presenter.getCameraLive()!!
        //Update toolbar
        ToolbarUtils.setupSimpleToolbar(mToolbar, cameraLive.name!!, true, onClick = { onBackClicked(this, it) })

        // Listeners are attached before playVideo so they are in place when the stream path is
        // set.
        setupPlayerListeners()
        //This func can be call rx
        playVideo()
    }

    /**
     * Removes the frame job so no frames are processed while the activity is stopped.
     */
    override fun onStop() {
        presenter.removeJobAsync()
        super.onStop()
    }

    override fun onDestroy() {
        // Drops any pending retry so retryPlayback never runs on a destroyed activity, then
        // releases the player.
        retryHandler.removeCallbacksAndMessages(null)
        videoView.stopPlayback()
        super.onDestroy()
    }

    private fun setupPlayerListeners() {
        //Setup the video view
        videoView.setAspectRatio(0)
        videoView.setLive(true)

        videoView.setOnPreparedListener { player -> onPrepared(this, player) }
        videoView.setOnCompletionListener { player -> onCompletion(this, player) }
        videoView.setOnErrorListener { player, what, extra -> onVideoError(this, player, what, extra) }

        //Setup the show flat view
        videoFlatView.setOnTouchListener { view, event -> handleTouch(this, view, event) }
    }

    /**
     * Called from onCreate and again from retryPlayback after a player error.
     */
    fun playVideo() {
        presenter.getRepository()
            .requestLive(true, listOf(cameraLive))
            .map { // Grab the lastest data
                // An empty camera list keeps the stream fields already on cameraLive, so playback
                // uses the last known URL.
                if (it.cameras.isNotEmpty()) {
                    cameraLive.server = it.cameras[0].server
                    cameraLive.status = it.cameras[0].status
                    cameraLive.url = it.cameras[0].url
                    cameraLive.protocol = it.cameras[0].protocol
                }
                cameraLive
            }//end map
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                //Start play video now
                videoView.setVideoPath(cameraLive.getStreamUrl())
                // Marks the camera as loading. onPrepared or onCompletion later set it to 1, and
                // onVideoError sets it to 2.
                cameraLive.loadState = 0
                // Start is deferred 1000 ms after setVideoPath and then runs on the main thread.
                Observable.just(true)
                    .delay(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        Timber.d("Video Start")
                        videoView.start()
                    })

            }, Consumer {
                // Repository failures are only logged, because retries are posted only from
                // onVideoError.
                Timber.e(it)
            })

    }//end playVideo

    companion object {

        private fun getCameraLive(activity: FishEyeActivity): CameraLive {
            return activity.cameraLive
        }

        /**
         * Prepare and completion both schedule the frame job, and scheduleFrameJob ignores the
         * call when the job already exists.
         */
        private fun onPrepared(activity: FishEyeActivity, player: IMediaPlayer?) {
            Timber.d("onPrepared")
            //Call presenter to schedule the update frame task
            activity.presenter.scheduleFrameJob()
            activity.cameraLive.loadState = 1
        }

        private fun onCompletion(activity: FishEyeActivity, player: IMediaPlayer?) {
            Timber.d("OnCompletion")
            //Call presenter to schedule the update frame task
            activity.presenter.scheduleFrameJob()
            activity.cameraLive.loadState = 1
        }

        /**
         * Stops frame updates, marks the camera failed and posts a retry in 5000 ms. It returns
         * true to report the error as handled.
         */
        private fun onVideoError(activity: FishEyeActivity, player: IMediaPlayer?, arg1: Int, arg2: Int): Boolean {
            val s = getCameraLive(activity)
            Timber.e("Load camera error:- $arg1 - $arg2 \n ${s.getStreamUrl()}")
            //Clear frame job
            activity.presenter.removeJobAsync()
            activity.cameraLive.loadState = 2
            activity.retryHandler.postDelayed({ retryPlayback(activity) }, 5000)
            return true
        }

        private fun retryPlayback(activity: FishEyeActivity) {
            // Retries only if the state is still 2. If a later prepare has already set it to 1,
            // the retry is skipped.
            if (getCameraLive(activity).loadState == 2) {
                activity.playVideo()
            }
        }
        //Drag view
        private fun handleTouch(activity: FishEyeActivity, view: View?, event: MotionEvent): Boolean {
            // Returns true for every event, which consumes ACTION_DOWN so the view keeps receiving
            // the gesture's MOVE events.
            val action = event.action
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    activity.touchDownX = event.x
                    activity.touchDownY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    // Offsets are measured from the touch-down point, not from the previous move,
                    // so each MOVE adds the whole distance so far divided by 5. A drag right
                    // through x+25 and then x+50 raises yaw by 5 and then 10, 15 in all.
                    val offsetX = Math.abs(event.x - activity.touchDownX)
                    if (event.x > activity.touchDownX) {
                        activity.yaw += (offsetX / 5)
                    }

                    if (event.x < activity.touchDownX) {
                        activity.yaw -= (offsetX / 5)
                    }

                    val offsetY = Math.abs(event.y - activity.touchDownY)
                    if (event.y > activity.touchDownY) {
                        // Dragging down lowers pitch and dragging up raises it.
                        activity.pitch -= (offsetY / 5)
                    }

                    if (event.y < activity.touchDownY) {
                        activity.pitch += (offsetY / 5)
                    }

                    // Yaw goes back to 0 when it reaches either bound instead of being clamped.
                    // Pitch is clamped: with minPitch -30 and maxPitch 30, a pitch of 42 becomes
                    // 30.
                    if (activity.yaw <= -activity.maxYaw)
                        activity.yaw = 0F

                    if (activity.yaw >= activity.maxYaw)
                        activity.yaw = 0F

                    if (activity.pitch < activity.minPitch)
                        activity.pitch = activity.minPitch.toFloat()

                    if (activity.pitch > activity.maxPitch)
                        activity.pitch = activity.maxPitch.toFloat()

                }
                else -> {
                }
            }//end when

            return true
        }//end handleTouch

        private fun onBackClicked(activity: FishEyeActivity, v: View?) {
            activity.onBackPressed()
        }
    }//end object

}//end FishEyeActivity
