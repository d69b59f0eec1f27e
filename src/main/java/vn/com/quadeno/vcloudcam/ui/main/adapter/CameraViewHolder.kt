/*
 * Shows one page of live cameras in a grid of slot views and drives an IjkVideoView player in each
 * slot. bind() fills the slots from a list of CameraLive entries; bindCameraView() registers each
 * view with DataManager, installs player listeners and builds a live request, which
 * requestCamera() merges into the CameraLive before playVideo() picks a URL and starts the player.
 * Player callbacks, a 30-second watchdog, the replay button and
 * refreshCamera()/refreshAllCameras() feed back into that same path, and loadState (0 waiting, 1
 * playing, 2 failed) is the shared flag they all read. In view mode 0 with a single slot, a
 * fisheye mode starts periodic scheduler job 201, whose onJobScheduled() cuts each frame using the
 * pan and zoom values that onFisheyeTouch() changes. The setters for main stream, camera count,
 * page index and focus are read by later binds and requests, so they take effect on the next bind
 * or request.
 */
package vn.com.quadeno.vcloudcam.ui.main.adapter

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindViews
import com.hb.lib.utils.NetworkUtils
import com.hb.uiwidget.recyclerview.BaseViewHolder
import com.zoom.android.zoomlayout.ZoomLayout
import io.hypertrack.android_scheduler.Job
import io.hypertrack.android_scheduler.SmartScheduler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import timber.log.Timber
import tv.velvotix.ijk.media.impl.widget.media.IjkVideoView
import tv.danmaku.ijk.media.player.IMediaPlayer
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.DataManager
import vn.com.quadeno.vcloudcam.data.entity.CameraList
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.ui.main.MainActivity
import vn.com.quadeno.vcloudcam.ui.main.MainPresenter
import vn.com.quadeno.vcloudcam.utils.http.ErrorMessage

/**
 * Acts as the SmartScheduler callback for its own frame job, so onJobScheduled() runs against this
 * holder's slot views and pan and zoom fields; the bound data is the list of cameras for one page.
 */
class CameraViewHolder(itemView: View) : BaseViewHolder<List<CameraLive>>(itemView),
    SmartScheduler.JobScheduledCallback {

    /**
     * Pan offsets for fisheye move mode, changed by onFisheyeTouch and bounded again when frames
     * are cut in onJobScheduled().
     */
    private var panX: Float = 0.0f
    private var panY: Float = 0.0f

    /**
     * Set on ACTION_DOWN only, so every ACTION_MOVE is compared with the first touch point rather
     * than the previous move, and pan keeps stepping while the finger stays on one side of it.
     */
    private var touchDownX: Float = 0.0f
    private var touchDownY: Float = 0.0f
    /**
     * Created only when mode 3 is applied; until then onFisheyeTouch's safe call skips pinch
     * handling.
     */
    private var scaleDetector: ScaleGestureDetector? = null
    /**
     * True between onScaleBegin and onScaleEnd; onFisheyeTouch ignores panning while it is set.
     */
    private var scaling: Boolean = false
    /**
     * Total number of cameras, compared with pageIndex times the slot count in bind() to decide
     * which empty slots show the add-camera button.
     */
    private var cameraCount: Int = 0
    private var pageIndex: Int = 0
    /**
     * Chooses streamMain over streamSub for super-admin cameras, is passed to requestLive, and
     * becomes "main" or "sub" in sendLiveDone().
     */
    private var mainStream: Boolean = false

    /**
     * Slot i shows camerasLive[i]; every loop in this class indexes both by the same i, so a page
     * longer than this array throws, which bind() logs before it stops.
     */
    @BindViews(R.id.vg_camera_1, R.id.vg_camera_2, R.id.vg_camera_3, R.id.vg_camera_4, R.id.vg_camera_5, R.id.vg_camera_6, R.id.vg_camera_7, R.id.vg_camera_8, R.id.vg_camera_9, R.id.vg_camera_10, R.id.vg_camera_11, R.id.vg_camera_12, R.id.vg_camera_13, R.id.vg_camera_14, R.id.vg_camera_15, R.id.vg_camera_16, R.id.vg_camera_17, R.id.vg_camera_18, R.id.vg_camera_19, R.id.vg_camera_20, R.id.vg_camera_21, R.id.vg_camera_22, R.id.vg_camera_23, R.id.vg_camera_24, R.id.vg_camera_25, R.id.vg_camera_26, R.id.vg_camera_27, R.id.vg_camera_28, R.id.vg_camera_29, R.id.vg_camera_30, R.id.vg_camera_31, R.id.vg_camera_32, R.id.vg_camera_33, R.id.vg_camera_34, R.id.vg_camera_35, R.id.vg_camera_36)
    lateinit var allItemViews: Array<View>
    /**
     * Created on the first addTouchListener call; every listener receives each touch made on the
     * fisheye move view.
     */
    private var touchListeners: java.util.ArrayList<OnTouchListener>? = null

    /**
     * Holds the slot containers, not the players, for the first camerasLive.size slots, in the
     * same order as camerasLive.
     */
    val videoViewList: ArrayList<View>
        get() {
            val size = camerasLive.size

            val viewList = ArrayList<View>()
            for (i in 0 until size) {
                viewList.add(allItemViews[i])
            }
            return viewList
        }

    /**
     * onFisheyeTouch discards the value returned here and returns true itself.
     */
    interface OnTouchListener {
        fun onTouch(view: View, event: MotionEvent): Boolean
    }

    init {
        // Lets code that holds only the item view get this holder back from its tag.
        itemView.tag = this
    }

    /**
     * The same listener added twice is kept twice and called twice per event.
     */
    fun addTouchListener(listener: OnTouchListener) {
        if (touchListeners == null) touchListeners = ArrayList()
        touchListeners!!.add(listener)
    }

    /**
     * Looked up once at construction, unlike the dataManager getter, which asks App for the
     * manager on each use; focus state and the camera-to-view map go through this reference.
     */
    private val cachedDataManager: DataManager = App.instance.appComponent.getDataManager()
    /**
     * Replaced by a copy of the bound list on each bind, so later changes to the adapter's list do
     * not reach the slots.
     */
    private var camerasLive = ArrayList<CameraLive>()
    /**
     * Shared by the pinch detector (1 to 5) and the wall crop in onJobScheduled() (1 to 1.5), and not reset
     * between modes.
     */
    private var zoomScale = 3f
    private val handler = Handler()
    /**
     * Copied from DataManager in bind(); -1 means none. configureVideoView() clears it once that
     * camera's slot is set up, so bind() slots before the focused camera still see the id and
     * slots after it see -1.
     */
    private var focusedCameraId = -1
    /**
     * Read by onPrepared, onPlaybackCompleted and playVideo to decide whether mute() is called.
     */
    private var focused = true

    /**
     * Acts only in view mode 0, on slot 0, when that slot has the fisheye overlays and at least
     * one camera is bound. Mode 0 stops the frame job and resets zoom. Any other value starts the
     * job and shows at most one overlay group.
     */
    private fun applyFisheyeMode(view: CameraViewHolder, fisheyeMode: Int) {
        val currentView = view.allItemViews[0]

        if (dataManager.viewMode == 0) {
            val found = currentView.findViewById<View>(R.id.vg_180_fisheye_mode)
            // Layouts without the fisheye groups have nothing to switch, so every mode, including
            // 0, is ignored.
            if (found == null) {
                //dont have fisheye view
                return
            }

            if (view.camerasLive.size == 0) {
                return
            }

            // Captured once per call, so the mode 3 touch handler keeps this camera until a mode
            // is applied again.
            val active = view.camerasLive[0]

            // Resets the ZoomLayout the same way bind() does in view mode 0, so returning to plain
            // view shows the unzoomed stream.
            if (fisheyeMode == 0) {
                removeFrameJob()
                val zoomView1 =
                        view.itemView.findViewById<View>(R.id.video_view_content) as ZoomLayout

                zoomView1.setScale(1.0f)
                zoomView1.bottom = 0
                zoomView1.right = 0
                zoomView1.moveTo(0f, 0f)


                currentView.findViewById<View>(R.id.vg_180_fisheye_mode).visibility = View.GONE
                currentView.findViewById<View>(R.id.vg_360_fisheye_mode).visibility = View.GONE
                currentView.findViewById<View>(R.id.vg_move_fisheye_mode).visibility = View.GONE
                currentView.findViewById<View>(R.id.vg_wall_fisheye_mode).visibility = View.GONE

            } else {
                // Called on every non-zero mode, including a switch between two fisheye modes; the
                // job itself is shared across modes and reads activity.fisheyeMode on each run.
                startFrameJob()
                // All four groups are hidden first so only the chosen one is left visible; a value
                // above 4 runs the job with every group hidden.
                currentView.findViewById<View>(R.id.vg_180_fisheye_mode).visibility = View.GONE
                currentView.findViewById<View>(R.id.vg_360_fisheye_mode).visibility = View.GONE
                currentView.findViewById<View>(R.id.vg_move_fisheye_mode).visibility = View.GONE
                currentView.findViewById<View>(R.id.vg_wall_fisheye_mode).visibility = View.GONE

                when (fisheyeMode) {
                    1 -> {
                        currentView.findViewById<View>(R.id.vg_180_fisheye_mode).visibility =
                                View.VISIBLE
                    }

                    2 -> {
                        currentView.findViewById<View>(R.id.vg_360_fisheye_mode).visibility =
                                View.VISIBLE
                    }

                    3 -> {
                        // Each entry into move mode starts the crop from the top-left corner.
                        panX = 0f
                        panY = 0f
                        scaleDetector = ScaleGestureDetector(
                            currentView.findViewById<View>(R.id.vg_camera_fe_move).context,
                            object : ScaleGestureDetector.OnScaleGestureListener {
                                override fun onScale(detector: ScaleGestureDetector): Boolean {
                                    // Example: zoomScale 3 with a pinch factor of 2 gives 6,
                                    // clamped to 5; at 5 a factor of 0.1 gives 0.5, clamped to 1.
                                    view.zoomScale = view.zoomScale * detector.scaleFactor
                                    view.zoomScale = Math.max(1f, Math.min(view.zoomScale, 5.0f))
                                    return true
                                }

                                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                                    view.scaling = true
                                    return true
                                }

                                override fun onScaleEnd(detector: ScaleGestureDetector) {
                                    Timber.d("Scale End")
                                    view.scaling = false
                                }
                            })

                        currentView.findViewById<View>(R.id.vg_move_fisheye_mode).visibility =
                                View.VISIBLE
                        // Both the pan and the pinch state are fed from this one listener, through
                        // onFisheyeTouch.
                        currentView.findViewById<View>(R.id.vg_camera_fe_move)
                                .setOnTouchListener { v, event ->
                                    onFisheyeTouch(view, active, currentView, v, event)
                                }
                    }

                    4 -> {
                        currentView.findViewById<View>(R.id.vg_wall_fisheye_mode).visibility =
                                View.VISIBLE
                    }
                }
            }
        }
    }


    /**
     * Returns true for every event so the view keeps receiving the MOVE events that follow a DOWN.
     */
    private fun onFisheyeTouch(
        view: CameraViewHolder, active: CameraLive,
        currentView: View, v: View, event: MotionEvent
    ): Boolean {
        // Runs before the pan logic so the scaling flag already reflects a pinch that began with
        // this event.
        scaleDetector?.onTouchEvent(event)
        if(touchListeners != null){
            touchListeners!!.forEach {
                // Listeners always receive the move view from slot 0's container, whichever view v
                // delivered the event.
                val realView = currentView.findViewById<View>(R.id.vg_camera_fe_move)
                it.onTouch(realView, event)
            }
        }

        if (!scaling) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = event.x
                    touchDownY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    // Non-wall cameras move one unit per MOVE event, with x opposite to the finger
                    // and y with it; for example ten MOVE events below the down point raise panY
                    // from 0 to 10. panY stays within 0 to 60 here and panX has no bound in this
                    // branch.
                    if (!active.isFisheyeWall) {
                        if (event.x > touchDownX) {
                            panX--
                        } else if (event.x < touchDownX) {
                            panX++
                        }

                        if (event.y > touchDownY) {
                            panY++
                        } else if (event.y < touchDownY) {
                            panY--
                        }
                        if (panY < 0) {
                            panY = 0f
                        } else if (panY > 60) {
                            panY = 60f
                        }
                    } else {
                        if (event.x < touchDownX) {
                            panX -= 5.0f
                        } else if (event.x > touchDownX) {
                            panX += 5.0f
                        }

                        if (event.y > touchDownY) {
                            panY += 5.0f
                        } else if (event.y < touchDownY) {
                            panY -= 5.0f
                        }

                        if (panX < 0) {
                            panX = 0f
                        }

                        if (panY < 0) {
                            panY = 0f
                        }
                    }

                }
            }
        }
        return true

    }

    /**
     * Posts to the current activity's UI thread, so player callbacks, the watchdog and the error
     * handler can all call it.
     */
    fun setFisheyeMode(fisheyeMode: Int) {
        App.instance.currentActivity.runOnUiThread {
            applyFisheyeMode(this@CameraViewHolder, fisheyeMode)
        }

    }

    /**
     * Leaves fisheye mode first, then mutes and pauses each player. The tag -1 makes onPlayerError
     * skip its retry, and loadState 2 marks the camera as failed. An exception in one slot is
     * logged and the loop goes on to the next slot.
     */
    fun stopVideos() {
        val count = camerasLive.size
        setFisheyeMode(0)
        for (i in 0 until count) {
            try {
                val v = allItemViews[i]
                val layout = v.findViewById<View>(R.id.video_view)
                if (layout is IjkVideoView) {
                    layout.mute()
                    layout.pause()
                    layout.tag = -1
                }
                camerasLive[i].loadState = 2
            } catch (ex: Exception) {
                Timber.e(ex)
            }

        }
    }

    /**
     * Does not pause or release any player; it only clears the focus flag and calls unmute() on
     * each slot's player.
     */
    fun releaseVideos() {
        // Cleared before releasing, so later prepared and completion callbacks outside main mode
        // skip their mute() call.
        focused = false
        val count = camerasLive.size
        for (i in 0 until count) {
            try {
                val v = allItemViews[i]
                val layout = v.findViewById<View>(R.id.video_view)
                if (layout is IjkVideoView) {
                    layout.unmute()
                }
            } catch (ex: Exception) {
                Timber.e(ex)
            }

        }
    }

    /**
     * Returns without starting when the player has no surface yet; refreshCamera() makes the same
     * check before rebinding. The sub runnable is the watchdog built in bindCameraView.
     */
    private fun playVideo(view: View, active: CameraLive, sub: Runnable?) {
        var ijkPlayer: IjkVideoView? = null

        if (view is IjkVideoView) {
            ijkPlayer = view
        }

        if (ijkPlayer != null) {
            if (ijkPlayer.surface == null) {
                return
            }
        }

        val url: String
        // Super-admin cameras play straight from sourceStreamInfo, the main or sub URL chosen by
        // mainStream; a missing info object or a null stream leaves an empty path.
        if(active.isSuperAdminAccess) {
            var tmpUrl: String? = ""
            val stream = active.sourceStreamInfo
            if(stream != null) {
                if(mainStream){
                    val top = stream.streamMain
                    if(top != null){
                        tmpUrl = top
                    }
                }
                else{
                    val sub = stream.streamSub
                    if(sub != null){
                        tmpUrl = sub
                    }
                }
            }
            url = tmpUrl.orEmpty()
        } else{
             url = getCameraUrl(active)
        }

        if (ijkPlayer != null) {
            Timber.d("videoView $url")
            ijkPlayer.setVideoPath(url)

            // Outside viewMode 0, mute() is always called. In viewMode 0 it is called for cameras
            // other than the focused one, and otherwise only while the holder is focused.
            if (dataManager.viewMode != 0) {
                ijkPlayer.mute()
            } else {
                // When a focus id is set, active.id must not be null or the !! throws. Cameras
                // other than the focused one get mute() no matter what the focus flag says.
                if (focusedCameraId != -1 && active.id!! != focusedCameraId) {
                    ijkPlayer.mute()
                } else if (focused) {
                    ijkPlayer.mute()
                }
            }
        }
        // A published stream starts at once, any other one after a short delay
        val status = active.status?.toLowerCase()
        // The status is lowercased first, so "PUBLISHED" also starts at once; a null or empty
        // status takes the one-second delay.
        val startImmediately = !TextUtils.isEmpty(status) && status == "published"
        // Reset to waiting before the start, so a value of 1 left from an earlier session cannot
        // hide a stream that never renders from the watchdog.
        active.loadState = 0
        val runTask = if (startImmediately)
            Observable.just(true)
        else
            Observable.just(true).delay(
                1000,
                TimeUnit.MILLISECONDS
            )

        // The start itself is observed on the main thread, so start() and the Handler below run
        // there.
        runTask.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (view is IjkVideoView) {
                    view.start()

                    // Example: start at time t, the watchdog checks loadState at t+30 s and, if it
                    // is still 0, schedules a refresh at t+32 s.
                    if(sub != null) Handler().postDelayed(sub, 30000)
                }
            }
    }

    /**
     * Super-admin cameras resolve exactly as in playVideo; every other camera uses getStreamUrl().
     * onPlayerError also calls this, to log the URL.
     */
    private fun getCameraUrl(active: CameraLive): String {
        val stream = if(active.isSuperAdminAccess) {
            val streamModel = active.sourceStreamInfo ?: return ""
            if(mainStream) streamModel.streamMain ?: ""
            else streamModel.streamSub ?: ""
        } else{
            active.getStreamUrl()
        }
        return stream
    }

    /**
     * Sets the player up for live playback and installs listeners that close over this slot's
     * views, camera and page position.
     */
    private fun configureVideoView(
        videoView: IjkVideoView,
        progress: View,
        cameraName: TextView,
        active: CameraLive,
        isMainMode: Boolean,
        buttonReplay: ImageButton,
        posIndex: Int
    ) {

        videoView.setLive(true)

        // Clears focus in the holder and in DataManager together, so later binds and refreshes,
        // which read DataManager, stop treating any camera as focused.
        if (active.id!! == focusedCameraId) {
            cachedDataManager.focusedCameraId = -1
            focusedCameraId = -1
        }
        videoView.setOnPreparedListener { mp ->
            onPrepared(progress, videoView, active, this@CameraViewHolder, isMainMode, mp)
        }

        // Local to this configuration, so each rebind starts again with an empty previous code.
        var previousInfo = 0
        videoView.setOnInfoListener { mp, what, extra ->
            Timber.d("IJKInfo $mp $what $extra")
            // Code 10002 triggers a full refresh unless the code just before it was 10001.
            if (what == 10002 && previousInfo != 10001) {
                refreshCamera(active)
            }
            previousInfo = what
            // Setting loadState to 1 stops the watchdog and lets refreshAllCameras() re-request
            // this camera without rebinding the slot.
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START)
                active.loadState = 1
            // Reports every info event as handled.
            true
        }

        videoView.setOnCompletionListener { mp ->
            onPlaybackCompleted(cameraName, progress, videoView, active, isMainMode, this@CameraViewHolder, mp)
        }
        videoView.setOnErrorListener { mp, what, extra ->
            onPlayerError(active, this@CameraViewHolder, cameraName, progress, buttonReplay, videoView, posIndex, mp, what, extra)
        }

    }

    /**
     * Puts the slot back to the normal look (green dot, player shown, loaded state) and reapplies
     * the activity's fisheye mode, which restarts the frame job in view mode 0.
     */
    private fun onPlaybackCompleted(
        cameraName: TextView,
        progress: View,
        videoView: IjkVideoView,
        active: CameraLive,
        isMainMode: Boolean,
        view: CameraViewHolder,
        mp: IMediaPlayer?
    ) {
        cameraName.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.circle_green,
            0,
            0,
            0
        )
        progress.visibility = View.GONE
        videoView.visibility = View.VISIBLE
        active.loadState = 1

        // In main mode mute() is called every time; otherwise only while the holder is focused.
        if (isMainMode) {
            videoView.mute()
        } else {
            if (view.focused) {
                videoView.mute()
            }
        }

        if (view.dataManager.viewMode == 0) {
            val activity = App.instance.currentActivity
            if (activity is MainActivity) {
                view.setFisheyeMode(activity.fisheyeMode)
            }
        }

    }

    /**
     * Shows the player and applies the same mute and fisheye rules as onPlaybackCompleted, but
     * leaves loadState for the rendering-start info event to set.
     */
    private fun onPrepared(
        progress: View,
        videoView: IjkVideoView,
        active: CameraLive,
        view: CameraViewHolder,
        isMainMode: Boolean,
        mp: IMediaPlayer?
    ){
        progress.visibility = View.GONE
        videoView.visibility = View.VISIBLE
        Timber.d(
            "Camera live id %s Camera focus %s %s",
            active.id,
            view.focusedCameraId,
            view.focused.toString()
        )

        if (isMainMode) {
            videoView.mute()
        } else {
            if (view.focused) {
                videoView.mute()
            }
        }
        if (view.dataManager.viewMode == 0) {
            val activity = App.instance.currentActivity
            if (activity is MainActivity) {
                view.setFisheyeMode(activity.fisheyeMode)
            }
        }
    }


    /**
     * Returns true for every error, so the player treats it as handled. A capacity error recorded
     * by requestCamera leaves the slot as it is. Any other error shows the replay button, leaves
     * fisheye mode and may schedule a retry five seconds later.
     */
    private fun onPlayerError(
        cam: CameraLive,
        holder: CameraViewHolder,
        cameraName: TextView,
        progress: View,
        replayButton: ImageButton,
        videoView: IjkVideoView,
        position: Int,
        mp: IMediaPlayer?,
        what: Int,
        extra: Int
    ): Boolean {
        Timber.e("Load camera error: " + cam.name + " - " + what + " - " + extra + " \n " + holder.getCameraUrl(cam))
        if (cam.error != null) {
            if (cam.error!!.contains("error.overmaximumconn")) {
                return true
            }
        }
        val context = holder.itemView.context
        cameraName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_red, 0, 0, 0)
        progress.visibility = View.GONE
        replayButton.visibility = View.VISIBLE
        holder.setFisheyeMode(0)
        // With no network the retry is always scheduled, whatever the view's tag holds.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            if (App.instance.currentActivity is MainActivity) {
                val activity = App.instance.currentActivity as MainActivity
                val message = context.resources.getString(R.string.error_no_internet)
                activity.showToast(message)
            }
            cam.loadState = 2
            Handler().postDelayed({
                // position is the page current at bind time, so the retry runs only if the user is
                // still on that page and the camera is still failed or shows the replay button.
                if ((cam.loadState == 2 || replayButton.visibility == View.VISIBLE) && holder.isCameraAtPosition(position)) {
                    holder.refreshCamera(cam)
                }

            }, 5000)
        }
        // Views stopped with tag -1 are not retried
        else if (videoView.tag != null && Integer.parseInt(videoView.tag.toString()) != -1) {
            cam.loadState = 2
            Handler().postDelayed({
                if ((cam.loadState == 2 || replayButton.visibility == View.VISIBLE) && holder.isCameraAtPosition(position)) {
                    holder.refreshCamera(cam)
                }

            }, 5000)
        }
        return true
    }

    /**
     * Reports false outside MainActivity or before the adapter exists, which cancels every delayed
     * retry that checks it.
     */
    private fun isCameraAtPosition(pos: Int): Boolean {
        val activity = App.instance.currentActivity
        if (activity is MainActivity ) {
            if(activity.mAdapter == null) return false
            val page = activity.mAdapter!!.currentPage
            Timber.d("checkPositionLiving $pos $page")
            return pos == page
        }
        return false
    }

    /**
     * Merges the first returned camera into the given CameraLive, so the object shared with other
     * code gains the new url, status and error. It then plays or shows why it cannot. The sub
     * runnable is passed through to playVideo.
     */
    private fun requestCamera(
        observableLive: Observable<CameraList>,
        camera: CameraLive,
        videoView: View,
        messageView: TextView,
        cameraName: TextView,
        progress: View,
        buttonReplay: View,
        sub: Runnable? = null
    ) {
        // A slot the replay button or refresh hid is made visible again; an INVISIBLE slot stays
        // as it is until onPrepared shows it.
        if (videoView.visibility == View.GONE) {
            videoView.visibility = View.VISIBLE
        }
        // For the local wrappers built with Observable.just, cameras[0] is the camera itself, so
        // these assignments change nothing. An empty list from the server also leaves the camera
        // unchanged.
        val o = observableLive.map { result ->
            if (!result.cameras.isEmpty()) {
                val obj = result.cameras[0]
                camera.server = obj.server
                camera.status = obj.status
                camera.url = obj.url
                camera.protocol = obj.protocol
                camera.error = obj.error
            }
            camera
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        o.subscribe(Consumer { result ->
            if (result.error != null && result.error!!.contains("error.overmaximumconn")) {
                messageView.text =
                    itemView.context.getString(R.string.error_authen_exceed_capacity)
                messageView.visibility = View.VISIBLE
                progress.visibility = View.GONE
                if (videoView is IjkVideoView) {
                    videoView.visibility = View.GONE
                    videoView.setVideoPath("")
                }
            } else {
                messageView.visibility = View.GONE
                playVideo(videoView, camera, sub)
            }
        }, Consumer { e ->
            progress.visibility = View.GONE
            Timber.e(e)
            if (e is UnknownHostException) {
                cameraName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_red, 0, 0, 0)
                buttonReplay.visibility = View.VISIBLE
                val context = itemView.context
                val activity = App.instance.currentActivity
                val message = context.resources.getString(R.string.error_no_internet)
                if (activity is MainActivity) {
                    activity.showToast(message)
                }
            } else if (e is HttpException) {
                val errorCode = e.code()
                // 401 sends the user to the welcome screen and finishes the current activity.
                if (errorCode == 401) {

                    val activity = App.instance.currentActivity
                    Navigator.openWelcome(activity)
                    activity.finish()
                } else if (errorCode == 429) {
                    messageView.text =
                        itemView.context.getString(R.string.error_authen_exceed_capacity)
                    messageView.visibility = View.VISIBLE
                    if (videoView is IjkVideoView) {
                        videoView.visibility = View.GONE
                        videoView.setVideoPath("")
                    }
                } else {
                    // The body is read in lowercase; the mobile and IP checks match by suffix,
                    // while the time-range codes must match exactly.
                    val error = ErrorMessage.readLowercaseErrorBody(e)
                    if (error.endsWith("error.not-allow-mobile") || error.endsWith("ip-not-allow")) {
                        val activity = App.instance.currentActivity
                        if (activity is MainActivity) {
                            DialogUtils.showAlertDialog(activity,
                                activity.getString(R.string.alert_title),
                                activity.getString(R.string.error_not_allow_mobile)
                            ) {
                                (activity.presenter as MainPresenter).logout()
                            }
                        }
                    } else if (error == "live.requestlive.sub.error.out-of-range-time" || error == "live.requestlive.main.error.out-of-range-time") {
                        messageView.text =
                            itemView.context.getString(R.string.error_time_exceed_capacity)
                        messageView.visibility = View.VISIBLE

                        val activity = App.instance.currentActivity
                        if (activity is MainActivity) {
                            activity.checkStartupDialog()
                        }

                    } else {
                        cameraName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_red, 0, 0, 0)
                        buttonReplay.visibility = View.VISIBLE
                    }
                }
            } else {
                // Any other failure, such as a timeout, just shows the red dot and the replay
                // button.
                cameraName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_red, 0, 0, 0)
                buttonReplay.visibility = View.VISIBLE
            }

        })
    }

    /**
     * Returns false when live playback was started and true when the camera has no live right. In
     * the second case the slot offers playback or a message instead.
     */
    private fun bindCameraView(
        videoView: View,
        active: CameraLive,
        isMainMode: Boolean,
        progress: View,
        buttonReplay: ImageButton,
        buttonPlayback: View,
        messageView: TextView,
        cameraName: TextView,
        posIndex: Int
    ): Boolean {
        buttonPlayback.visibility = View.GONE
        // Managers, cameras with the live role and super-admin cameras take the live path.
        if (App.instance.isManager || active.hasLiveRole() || active.isSuperAdminAccess) {
            // One CameraLive drives one view. The view previously registered for this camera is
            // paused, given mute() and release(true), and unregistered before this slot is registered.
            val oldVideoView = cachedDataManager.getCameraView(active)
            if (oldVideoView is IjkVideoView) {
                oldVideoView.mute()
                oldVideoView.pause()
                oldVideoView.release(true)
            }

            cachedDataManager.removeCameraView(active)
            // From here DataManager maps this camera to this slot's view, so the next bind of the
            // same camera, in any holder, stops this player first.
            cachedDataManager.setCameraView(active, videoView)
            if (videoView is IjkVideoView) {
                videoView.setMediaController(null)
                videoView.setHudView(null)
                this.configureVideoView(
                    videoView,
                    progress,
                    cameraName,
                    active,
                    isMainMode,
                    buttonReplay,
                    posIndex
                )
            }

            // Kept INVISIBLE rather than GONE while loading; onPrepared makes it visible.
            videoView.visibility = View.INVISIBLE
            progress.visibility = View.VISIBLE
            buttonReplay.visibility = View.GONE

            val holder = this
            // Marks the camera as failed when playback has not started in time
            val sub = Runnable {
                if (active.loadState == 0) {
                    if (holder.dataManager.viewMode == 0) {
                        holder.setFisheyeMode(0)
                    }
                    cameraName.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.circle_red,
                        0,
                        0,
                        0
                    )
                    progress.visibility = View.GONE
                    buttonReplay.visibility = View.VISIBLE
                    Handler().postDelayed({
                        if ((active.loadState == 2 || buttonReplay.visibility == View.VISIBLE) && holder.isCameraAtPosition(posIndex)) {
                            holder.refreshCamera(active)
                        }

                    }, 2000)
                }
            }

            val activity = App.instance.currentActivity
            val observable: Observable<CameraList>
            // Super-admin cameras and cameras outside the focused one skip the server request and
            // play from the fields already on the CameraLive; requestLive is used only when
            // nothing is focused or this is the focused camera.
            if(activity is MainActivity && !active.isSuperAdminAccess) {
                if(focusedCameraId == -1 || active.id!! == focusedCameraId)
                {
                    observable =
                        (activity.presenter as MainPresenter).getSystemRepository().requestLive(
                            mainStream,
                            listOf(active)
                        )
                }
                else{
                    observable = Observable.just(
                        CameraList(cameras = listOf(active))
                    )
                }
            }
            else{
                observable = Observable.just(
                    CameraList(cameras = listOf(active))
                )
            }

            this.requestCamera(
                observable,
                active,
                videoView,
                messageView,
                cameraName,
                progress,
                buttonReplay,
                sub
            )


            // Replay always sends a live request for non-super-admin cameras, whatever the focus,
            // using the activity captured when the slot was bound.
            buttonReplay.setOnClickListener {
                cameraName.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.circle_green,
                    0,
                    0,
                    0
                )
                buttonReplay.visibility = View.GONE
                videoView.visibility = View.GONE
                progress.visibility = View.VISIBLE

                val reloadObservable: Observable<CameraList>
                if(activity is MainActivity && !active.isSuperAdminAccess) {
                    reloadObservable =
                        (activity.presenter as MainPresenter).getSystemRepository().requestLive(
                            holder.mainStream,
                            listOf(active)
                        )
                }
                else{
                    reloadObservable = Observable.just(
                        CameraList(cameras = listOf(active))
                    )
                }

                holder.requestCamera(
                    reloadObservable,
                    active,
                    videoView,
                    messageView,
                    cameraName,
                    progress,
                    buttonReplay,
                    sub
                )
            }

            return false
        } else {

            // Without a live right no player is started. A playback-only camera gets a button in
            // main mode or a text message otherwise, and a camera with neither right shows nothing
            // beyond its name.
            progress.visibility = View.GONE
            if (active.hasPlaybackRole()) {

                if (isMainMode) {
                    buttonPlayback.visibility = View.VISIBLE
                    buttonPlayback.setOnClickListener {
                        // Stores the camera as the selection the playback screen reads, then opens
                        // playback with 0L.
                        App.instance.appComponent.getDataManager().setSelectedCamera(active)
                        Navigator.openPlayback(App.instance.currentActivity, 0L)
                    }
                } else {
                    messageView.text =
                        itemView.context.getString(R.string.msg_role_playback)
                    messageView.visibility = View.VISIBLE
                }
            }
            return true
        }
    }


    /**
     * Rebinds only the first slot whose camera equals active, and only once its player has a
     * surface. Retries scheduled by the rebind are tied to the page showing now.
     */
    fun refreshCamera(active: CameraLive) {
        val count = camerasLive.size
        for (i in 0 until count) {
            if (camerasLive[i] == active) {
                try {
                    val v = allItemViews[i]
                    val videoView = v.findViewById<View>(R.id.video_view)
                    if (videoView is IjkVideoView) {
                        if (videoView.surface == null) {
                            return
                        }

                        // Main mode is every view mode other than 0.
                        val isMainMode = dataManager.viewMode != 0
                        val cameraName = v.findViewById<TextView>(R.id.text_view_camera_name)
                        val buttonReplay = v.findViewById<ImageButton>(R.id.button_replay)
                        val progress = v.findViewById<View>(R.id.progress)
                        val messageView = v.findViewById<TextView>(R.id.text_view_message)


                        cameraName.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.circle_green,
                            0,
                            0,
                            0
                        )
                        buttonReplay.visibility = View.GONE
                        videoView.visibility = View.GONE
                        progress.visibility = View.VISIBLE
                        val vPlayback = v.findViewById<View>(R.id.button_playback_small)
                        vPlayback.visibility = View.GONE

                        val activity = App.instance.currentActivity
                        var currentPos = -1
                        if (activity is MainActivity) {
                            currentPos = activity.mAdapter?.currentPage ?: -1
                        }
                        bindCameraView(
                            videoView,
                            camerasLive[i],
                            isMainMode,
                            progress,
                            buttonReplay,
                            vPlayback,
                            messageView,
                            cameraName,
                            currentPos
                        )
                    }
                } catch (ex: Exception) {
                    Timber.e(ex)
                }

                break
            }
        }
    }

    /**
     * Cameras already rendering, with no replay button shown, only get a new request and play on
     * their current listeners. Every other camera has its slot reset and fully rebound, which also
     * installs a new watchdog.
     */
    fun refreshAllCameras() {
        val count = camerasLive.size
        for (i in 0 until count) {
            try {
                val v = allItemViews[i]
                val videoView = v.findViewById<View>(R.id.video_view)
                if (videoView is IjkVideoView) {

                    val activity = App.instance.currentActivity
                    val isMainMode = dataManager.viewMode != 0
                    val cameraName = v.findViewById<TextView>(R.id.text_view_camera_name)
                    val buttonReplay = v.findViewById<ImageButton>(R.id.button_replay)
                    val progress = v.findViewById<View>(R.id.progress)
                    val messageView = v.findViewById<TextView>(R.id.text_view_message)

                    val observable: Observable<CameraList>
                    if(activity is MainActivity && !camerasLive[i].isSuperAdminAccess) {
                        observable =
                            (activity.presenter as MainPresenter).getSystemRepository().requestLive(
                                mainStream,
                                listOf(camerasLive[i])
                            )
                    }
                    else{
                        observable = Observable.just(
                            CameraList(cameras = listOf(camerasLive[i]))
                        )
                    }

                    if (camerasLive[i].loadState == 1 && buttonReplay.visibility != View.VISIBLE) {
                        // This path passes no watchdog, so a stream that stops here is caught only
                        // by the player's error and completion callbacks.
                        requestCamera(observable,  camerasLive[i], videoView, messageView, cameraName, progress, buttonReplay)
                    } else {
                        cameraName.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.circle_green,
                            0,
                            0,
                            0
                        )
                        buttonReplay.visibility = View.GONE
                        videoView.visibility = View.GONE
                        progress.visibility = View.VISIBLE
                        val vPlayback = v.findViewById<View>(R.id.button_playback_small)
                        var currentPos = -1
                        if (activity is MainActivity) {
                            currentPos = activity.mAdapter?.currentPage ?: -1
                        }
                        bindCameraView(
                            videoView,
                            camerasLive[i],
                            isMainMode,
                            progress,
                            buttonReplay,
                            vPlayback,
                            messageView,
                            cameraName,
                            currentPos
                        )
                    }
                }
            } catch (ex: Exception) {
                Timber.e(ex)
            }

        }
    }


    /**
     * Takes the focus id from DataManager before any slot is configured, since
     * configureVideoView() may clear it during the loop.
     */
    override fun bind(data: List<CameraLive>) {
        focusedCameraId = cachedDataManager.focusedCameraId

        camerasLive = ArrayList(data)
        val size = allItemViews.size

        for (i in 0 until size) {
            // Example: 4 slots, pageIndex 2 and cameraCount 10 give global indices 8 to 11, so
            // slots 0 and 1 show the add button and slots 2 and 3 hide it.
            val viewPosIndex = pageIndex * size + i
            val view = allItemViews[i]
            if(viewPosIndex < cameraCount) {
                view.findViewById<View>(R.id.button_add_camera).visibility = View.VISIBLE
            }
            else view.findViewById<View>(R.id.button_add_camera).visibility = View.INVISIBLE
            // Every foreground is hidden here and shown again below for slots that get a camera,
            // so slots left from a longer page are cleared.
            view.findViewById<View>(R.id.view_foreground).visibility = View.GONE
        }

        Timber.d("Size In Page: " + camerasLive.size)

        for (i in camerasLive.indices) {
            try {
                val activeCamera = camerasLive[i]

                val view = allItemViews[i]
                view.transitionName = "transition_video_" + (i + 1)
                // A slot that holds a camera never shows the add button, whatever the count check
                // set.
                view.findViewById<View>(R.id.button_add_camera).visibility = View.INVISIBLE
                val cameraName = view.findViewById<TextView>(R.id.text_view_camera_name)
                val foreground = view.findViewById<View>(R.id.view_foreground)
                val buttonReplay = view.findViewById<ImageButton>(R.id.button_replay)
                val progress = view.findViewById<View>(R.id.progress)
                val buttonPlayback = view.findViewById<View>(R.id.button_playback_small)
                val messageView = view.findViewById<TextView>(R.id.text_view_message)
                // A slot whose video_view is not an IjkVideoView throws here; the catch logs it
                // and stops the loop, so later cameras on the page are not bound.
                val videoView = view.findViewById<View>(R.id.video_view) as IjkVideoView
                val localIcon = view.findViewById<View>(R.id.icon_camera_local)

                if(activeCamera.isSuperAdminAccess) {
                    localIcon.visibility = View.VISIBLE
                }
                else{
                    localIcon.visibility = View.GONE
                }

                if (dataManager.viewMode == 0) {
                    val zoomView = view.findViewById<View>(R.id.video_view_content) as ZoomLayout

                    zoomView.setScale(1.0f)
                    zoomView.bottom = 0
                    zoomView.right = 0
                    zoomView.moveTo(0f, 0f)
                }

                // A positive tag lets onPlayerError retry; stopVideos() later overwrites it with
                // -1.
                videoView.tag = i + 1
                // Pages with nine slots use 10sp names and every other layout uses 12sp.
                if (allItemViews.size == 9) {
                    cameraName.setTextSize(10f)
                } else {
                    cameraName.setTextSize(12f)
                }
                cameraName.visibility = View.VISIBLE
                cameraName.setText(activeCamera.name)

                cameraName.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.circle_green,
                    0,
                    0,
                    0
                )
                foreground.visibility = View.VISIBLE
                // The camera is kept on the foreground view so code that handles that view can
                // read which camera it covers.
                foreground.tag = activeCamera
                val isMainMode = dataManager.viewMode != 0
                buttonPlayback.visibility = View.GONE
                if (isMainMode) {
                    messageView.textSize = 10f
                }

                videoView.setAspectRatio(0)

                val activity = App.instance.currentActivity
                var currentPos = -1
                // The page that is current now becomes the position that later retries for this
                // slot compare against.
                if (activity is MainActivity) {
                    currentPos = activity.mAdapter?.currentPage ?: -1
                }
                bindCameraView(
                    videoView,
                    activeCamera,
                    isMainMode,
                    progress,
                    buttonReplay,
                    buttonPlayback,
                    messageView,
                    cameraName,
                    currentPos
                )
            } catch (ex: Exception) {
                Timber.e(ex)
                break
            }

        }
    }

    /**
     * Restores focus and calls mute() on every player; the players are not restarted.
     */
    fun resumeVideos() {
        // Restores the flag that onPrepared, onPlaybackCompleted and playVideo check before
        // calling mute().
        focused = true
        val count = camerasLive.size
        for (i in 0 until count) {
            try {
                val v = allItemViews[i]
                val layout = v.findViewById<View>(R.id.video_view)
                if (layout is IjkVideoView) {
                    val ijkPlayer: IjkVideoView = layout
                    ijkPlayer.mute()
                }
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }


    /**
     * Looked up on every access, so a changed view mode is seen at once.
     */
    private val dataManager: DataManager
        get() = App.instance.appComponent.getDataManager()

    /**
     * Reports the non-super-admin cameras of this page to the server with the current stream type.
     * Nothing is sent when none remain or when the current activity is not MainActivity, and
     * failures are only logged.
     */
    fun sendLiveDone() {
        val count = camerasLive.size
        val listLive = ArrayList<CameraLive>()
        for (i in 0 until count) {
            try {
                val active = camerasLive[i]
                if(!active.isSuperAdminAccess) {
                    listLive.add(active)
                }
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }

        val activity = App.instance.currentActivity
        if (activity is MainActivity) {
            // The stream string follows mainStream at call time, so it should match the stream
            // used when the cameras were requested.
            val stream = if(mainStream) "main" else "sub"

            if(!listLive.isEmpty()) {
                (activity.presenter as MainPresenter).getSystemRepository()
                    .liveDone(listLive, stream)
                    .subscribeOn(Schedulers.io()).subscribe({ }, { e -> Timber.e(e) })
            }
        }
    }

    /**
     * The scheduler instance is process-wide, so job 201 belongs to whichever holder added it
     * first, until removeFrameJob() runs.
     */
    private fun startFrameJob() {
        Timber.d("startJob")
        val smartScheduler = SmartScheduler.getInstance(App.instance.applicationContext)
        // applyFisheyeMode calls this on every non-zero mode change, so it returns early when
        // contains(201) holds.
        if (smartScheduler.contains(201)) {
            return
        }

        if (smartScheduler.addJob(createFrameJob())) {
            Timber.d("Create request get frame job schedule completed")
        } else {
            Timber.d("Create request get frame job schedule failed")
        }
    }



    /**
     * Called on fisheye mode 0, which stopVideos() and onPlayerError reach through
     * setFisheyeMode(0).
     */
    private fun removeFrameJob() {
        val smartScheduler = SmartScheduler.getInstance(App.instance.applicationContext)

        // removeJob(201) is only attempted when contains(201) holds.
        if (smartScheduler.contains(201) && smartScheduler.removeJob(201)) {
            Timber.e("removeJob success 201")
        }
    }

    /**
     * Asks for a run every 50 ms, which is at most 20 frames per second cut by onJobScheduled().
     */
    private fun createFrameJob(): Job {
        return buildFrameJob(201, "task.request.frame", 50)
    }

    /**
     * The interval is passed both as the interval and as the period, so the job repeats at that
     * rate until it is removed.
     */
    private fun buildFrameJob(jobId: Int, tag: String, intervalMs: Long): Job {
        Timber.d("createJob")
        // This holder is the callback, so onJobScheduled() reads this holder's views, pan and zoom state.
        val builder = Job.Builder(jobId, this, 1, tag)
            .setRequiredNetworkType(2)
            .setRequiresCharging(false)
            .setIntervalMillis(intervalMs)

        builder.setPeriodic(intervalMs)

        return builder.build()
    }

    val isMainStream: Boolean
        get() = mainStream

    override fun onJobScheduled(context: Context?, job: Job?) {
        // Does nothing for other job ids; frame cutting also needs exactly one slot, a bound
        // camera (else camerasLive[0] throws and is caught) and MainActivity as the current
        // activity.
        if (job!!.getJobId() == 201) {
            try {
                if (allItemViews.size == 1) {
                    val view = allItemViews[0]

                    val videoView = view.findViewById<View>(R.id.video_view)
                    val activity = App.instance.currentActivity
                    val active = camerasLive[0]

                    if (videoView is IjkVideoView && activity is MainActivity) {
                        val mediaController = activity.imageProcess

                        // The frame is taken at each run, so every mode below works on the latest
                        // picture the player shows.
                        val disPlayBitmap = videoView.getCurrentFrame()
                        when (activity.fisheyeMode) {
                            1 -> {

                                // Mode 1 cuts the processed frame into two halves of the top 80
                                // percent; for a 1920x960 result, the right half, 960x768 from x
                                // 960, fills the first image and the left half fills the second.
                                val bw = mediaController.applyEffectWithOptions(
                                    activity,
                                    disPlayBitmap,
                                    1,
                                    0.0,
                                    active.isFisheyeCeiling
                                )

                                val subBitmap1 = Bitmap.createBitmap(
                                    bw,
                                    bw.width / 2,
                                    0,
                                    bw.width / 2,
                                    (bw.height * 0.8).toInt()
                                )

                                val subBitmap2 = Bitmap.createBitmap(
                                    bw,
                                    0,
                                    0,
                                    bw.width / 2,
                                    (bw.height * 0.8).toInt()
                                )

                                val imageView1 =
                                    view.findViewById<View>(R.id.vg_camera_fe_180_1) as ImageView
                                imageView1.setImageBitmap(subBitmap1)

                                val imageView2 =
                                    view.findViewById<View>(R.id.vg_camera_fe_180_2) as ImageView
                                imageView2.setImageBitmap(subBitmap2)
                            }


                            2 -> {
                                val bw = mediaController.applyEffectWithOptions(
                                    activity,
                                    disPlayBitmap,
                                    1,
                                    0.0,
                                    active.isFisheyeCeiling
                                )

                                // Mode 2 keeps the full width and the top 80 percent, for example
                                // 1920x1000 becomes 1920x800.
                                val subBitmap =
                                    Bitmap.createBitmap(bw, 0, 0, bw.width, (bw.height * 0.8).toInt())
                                val imageView = view.findViewById<View>(R.id.vg_camera_fe_360) as ImageView
                                imageView.setImageBitmap(subBitmap)
                            }

                            3 -> {
                                // Ceiling cameras pass a third of the frame size with the current
                                // pan and zoom to applyFilter, with both final flags false.
                                if (active.isFisheyeCeiling) {
                                    val subBitmap = mediaController.applyFilter(
                                        activity,
                                        disPlayBitmap,
                                        disPlayBitmap.getWidth() / 3,
                                        disPlayBitmap.getHeight() / 3,
                                        panX,
                                        panY,
                                        zoomScale,
                                        false,
                                        false
                                    )
                                    val imageView =
                                        view.findViewById<View>(R.id.vg_camera_fe_move) as ImageView
                                    imageView.setImageBitmap(subBitmap)
                                } else if (active.isFisheyeCeiling || active.isFisheyeWall) {

                                    val bw = mediaController.applyEffect(
                                        activity,
                                        disPlayBitmap,
                                        -0.45
                                    )

                                    // The clamp is written back to the shared field, so a pinch
                                    // after this starts from at most 1.5.
                                    if (zoomScale < 1) {
                                        zoomScale = 1f
                                    } else if (zoomScale > 1.5) {
                                        zoomScale = 1.5f
                                    }
                                    // Example: a 1920x1080 result at zoom 1.5 gives 640/1.5 =
                                    // 426.67 by 360/1.5 = 240. A panX of 1600 overflows 1920 and
                                    // becomes 1920 - 426.67 - 1 = 1492.33, so the crop starts at x
                                    // 1492 and ends at 1918.
                                    val effectiveWidth = (bw.width / 3) / zoomScale
                                    val effectiveHeight = (bw.height / 3) / zoomScale
                                    if (panX + effectiveWidth > bw.width) {
                                        panX = bw.width - effectiveWidth - 1
                                    }
                                    if (panY + effectiveHeight > bw.height) {
                                        panY = bw.height - effectiveHeight - 1
                                    }
                                    val subBitmap = Bitmap.createBitmap(
                                        bw,
                                        panX.toInt(),
                                        panY.toInt(),
                                        effectiveWidth.toInt(),
                                        effectiveHeight.toInt()
                                    )
                                    val imageView =
                                        view.findViewById<View>(R.id.vg_camera_fe_move) as ImageView
                                    imageView.setImageBitmap(subBitmap)
                                } else {
                                    val subBitmap = mediaController.applyFilter(
                                        activity,
                                        disPlayBitmap,
                                        disPlayBitmap.getWidth() / 3,
                                        disPlayBitmap.getHeight() / 3,
                                        panX,
                                        panY,
                                        zoomScale,
                                        true,
                                        true
                                    )
                                    val imageView =
                                        view.findViewById<View>(R.id.vg_camera_fe_move) as ImageView
                                    imageView.setImageBitmap(subBitmap)
                                }
                            }
                            // Mode 4 shows the whole processed frame without any crop.
                            4 -> {
                                val bw = mediaController.applyEffect(
                                    activity,
                                    disPlayBitmap,
                                    -0.45
                                )

                                val imageView =
                                    view.findViewById<View>(R.id.vg_camera_fe_wall) as ImageView
                                imageView.setImageBitmap(bw)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure in one run is printed and the next periodic run tries again.
                e.printStackTrace()
            }
        }
    }

    /**
     * Read when URLs are chosen and live requests are built, so a change applies from the next
     * bind, refresh or replay.
     */
    fun setMainStream(main: Boolean) {
        this.mainStream = main
    }

    /**
     * Read by bind() for the add-camera buttons; set it before binding.
     */
    fun setCameraCount(count: Int) {
        this.cameraCount = count
    }

    /**
     * Changes only the flag read by the mute checks; resumeVideos() and releaseVideos() also set
     * it, and they act on the players too.
     */
    fun setFocused(isFocused: Boolean) {
        this.focused = isFocused
    }

    /**
     * Together with the slot count and cameraCount, decides which empty slots show the add-camera
     * button.
     */
    fun setPageIndex(index: Int) {
        this.pageIndex = index
    }

}
