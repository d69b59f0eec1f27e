/*
 * A test screen that copies a bundled asset into the cache directory and plays that local file in
 * the video view. It also wires a timeline view to two zoom buttons. onCreate binds the views
 * through ButterKnife first, then starts the file copy, registers the timeline listener and runs
 * loadVideoByMode once. Each later toggle of the video-mode switch runs loadVideoByMode again.
 * That method reads the selected camera from the data manager, picks its URL by switch state and
 * requests live data for that one camera on the io scheduler.
 */
package vn.com.quadeno.vcloudcam.ui.test

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import butterknife.BindView
import butterknife.ButterKnife
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber
import tv.velvotix.ijk.media.impl.widget.media.IjkVideoView
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.DataManager
import vn.com.quadeno.vcloudcam.data.entity.CameraList
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository
import vn.com.quadeno.vcloudcam.ui.basic.ScaleTouchListener
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils
import vn.com.quadeno.vcloudcam.ui.playback.timeline.TimelineView

class TestActivity : DaggerAppCompatActivity() {

    /**
     * lateinit, so it must be assigned before onCreate reaches loadVideoByMode, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: SystemRepository

    /**
     * Resolved from the application component on every access rather than cached in a field.
     */
    private val dataManager: DataManager
        get() = App.instance.appComponent.getDataManager()

    @BindView(R.id.button_next)
    lateinit var nextButton : View

    @BindView(R.id.button_prev)
    lateinit var prevButton: View

    @BindView(R.id.switch_mode_video)
    lateinit var mSwitchModeVideo: SwitchCompat

    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View

    @BindView(R.id.video_view)
    lateinit var mVideoView: IjkVideoView

    @BindView(R.id.timelineview)
    lateinit var mTimelineView: TimelineView

    /**
     * Only the switch state decides the result: unchecked returns getStreamUrl(), checked returns
     * hlsUrl.
     */
    private fun pickStreamUrl(currentCamera: CameraLive, isMoviePlayer: Boolean): String {
        val streamUrl: String
        streamUrl = if (!mSwitchModeVideo.isChecked) {
            currentCamera.getStreamUrl()
        } else {
            currentCamera.hlsUrl
        }
        Timber.d("VideoUrl: $streamUrl")
        return streamUrl
    }
    /**
     * Set to true only in onBackPressed.
     */
    private var exiting = false
    /**
     * Returns early, after clearState, when the data manager has no selected camera. Otherwise the
     * success and completion callbacks do nothing and only errors are logged.
     */
    private fun loadVideoByMode() {
        clearState()

        val currentCamera: CameraLive = this.dataManager.selectedCamera ?: return
        val videoUrl = pickStreamUrl(currentCamera, false)
        val videoUri = Uri.parse(videoUrl)
        val compositeDisposable = CompositeDisposable()
        // The request runs on the io scheduler and its result is observed on the main thread.
        val disposable = repository.requestLive(true, listOf(currentCamera))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer { result: CameraList ->  },
                        Consumer { throwable: Throwable -> Timber.e(throwable) },
                        Action { }
                )
        compositeDisposable.add(disposable)
    }

    private fun clearState() {

    }

    override fun onBackPressed() {
        exiting = true
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_test)
        // Must run before any @BindView field is read, because those lateinit fields are only
        // filled here.
        ButterKnife.bind(this)

        ToolbarUtils.setupToolbar(mToolbar, "Test", true, onClick = {
            onBackPressed()
        }
        )

        // Copies the bundled asset into the cache dir and emits its path once copied
        val fileObservable = Observable.create(ObservableOnSubscribe<String> { emitter ->
            val middleFile = File(cacheDir.toString() + "/m1.map")
            // The asset is copied only when the cached file is absent, so later launches reuse the
            // existing copy.
            if (!middleFile.exists()) {
                try {
                    val `is` = assets.open("abc.mid")
                    // The buffer is sized from available() and filled with a single read call.
                    val size = `is`.available()
                    val buffer = ByteArray(size)
                    `is`.read(buffer)
                    `is`.close()
                    val fos = FileOutputStream(middleFile)
                    fos.write(buffer)
                    fos.close()
                } catch (exc: Exception) {
                    // Rethrown unchecked inside Observable.create, so RxJava delivers it to the
                    // error consumer below, which logs it.
                    throw RuntimeException(exc)
                }
            }
            emitter.onNext(middleFile.absolutePath)
            emitter.onComplete()
        })
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = fileObservable.subscribe(
            Consumer { path ->

                mVideoView.pause()
                mVideoView.stopPlayback()
                mVideoView.setVideoPath(path)
                mVideoView.start()
            }, Consumer { throwable: Throwable -> Timber.e(throwable) }
        )
        val compositeDisposable = CompositeDisposable()
        compositeDisposable.add(disposable)

        mTimelineView.setOnChangeTimeListener(object: TimelineView.OnChangeTimeListener {
            override fun onTimeChanged() {
                Timber.d("afterChange")
            }

            override fun onTimeCommitted() {
                Timber.d("onDraw")
            }

            override fun onTouchDown() {
                Timber.d("beforeChange")

            }

        })

        // Called once before the switch listener is attached, so the stream is chosen at start and
        // again on each toggle.
        loadVideoByMode()
        mSwitchModeVideo.setOnCheckedChangeListener { buttonView, isChecked ->
            loadVideoByMode()
        }
        // Prev zooms out and next zooms in, each through ScaleTouchListener's click callback.
        prevButton.setOnTouchListener(object : ScaleTouchListener() {
            override fun onClick(view: View?) {
                zoomOut()
            }
        })
        nextButton.setOnTouchListener(object : ScaleTouchListener() {
            override fun onClick(view: View?) {
                zoomIn()
            }
        })
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Starts at 1.0 and moves in 0.5 steps, capped at 3.0 upward and -3.0 downward. For example,
     * four zoomIn calls reach 3.0, and eight zoomOut calls from 1.0 reach -3.0. The timeline still
     * scrolls when the cap stops the value from changing.
     */
    private var zoom = 1.0f
    fun zoomIn() {
        mTimelineView.scrollForward()
        if (zoom < 3) {
            zoom += 0.5f
        }
    }

    fun zoomOut() {
        mTimelineView.scrollBackward()
        if (zoom > -3) {
            zoom -= 0.5f
        }
    }

    companion object
}
