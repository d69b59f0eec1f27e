/*
 * Carries out the playback screen's control-bar actions by reading and writing state on the
 * wrapped PlaybackActivity. The speed buttons double or halve playbackSpeed within 0.5x–8x. At any
 * speed other than 1x they force the video mute, and at 1x they restore the user's own mute
 * choice; the mute toggle itself only works at 1x. Fullscreen flips the orientation and pauses the
 * orientation listener for ten seconds through a main-looper handler. Capture grabs the
 * TextureView's current frame, shows it in a shrinking overlay, and hands it to saveBitmap, which
 * writes a JPEG that is then passed to the media scanner.
 */
package vn.com.quadeno.vcloudcam.ui.playback

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.TextureView
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils

class PlaybackActivityControlListener(private val activity: PlaybackActivity) : PlaybackControlViewHolder.OnControlListener {

    private fun onDialogClick(view: View) {

    }

    private fun onActionClick(view: View) {

    }

    /**
     * Gives capture files time-based names that sort in time order. It is only used inside
     * onCapture's subscriber, which runs on the main thread.
     */
    val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())

    /**
     * Holds only the delayed orientation re-enable that onFullscreen posts, so clearing every
     * callback there cancels nothing else.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The speed doubles on each press and is capped at 8x: 1 → 2 → 4 → 8, and a press at 8
     * computes 16, which is clamped back to 8.
     */
    override fun speedUp() {
        Timber.d("Video Speed: $" + activity.mVideoView!!.speed)

        activity.playbackSpeed *= 2.0f

        activity.playbackSpeed = Math.min(activity.playbackSpeed, 8.0f)

        activity.showToast("Video speed: " + activity.playbackSpeed + "x")

        // Off-normal speeds mute the video without touching activity.muted, so the user's own mute
        // choice is kept for the return to 1x.
        if (activity.playbackSpeed != 1f) {
            activity.mVideoView!!.mute()
            activity.btnAudio!!.setColorFilter(activity.resources.getColor(R.color.button_disable), PorterDuff.Mode.SRC_IN)
            activity.btnAudio!!.setImageResource(R.drawable.ic_mute)
        } else {
            // On returning to 1x, audio comes back only if the user had not muted it; the audio
            // button is re-enabled either way.
            if (!activity.muted) {
                activity.mVideoView!!.unmute()
                activity.btnAudio!!.setImageResource(R.drawable.ic_unmute)
            }

            activity.mVideoView!!.seekTo(activity.mVideoView.currentPosition)
            activity.btnAudio!!.setColorFilter(activity.resources.getColor(R.color.button_enable), PorterDuff.Mode.SRC_IN)
        }

        // The speed is applied after the audio state is settled. The label uses Float.toString, so
        // it reads for example "2.0x".
        activity.mVideoView!!.setSpeed(activity.playbackSpeed)

        activity.mTextSpeed!!.text = activity.playbackSpeed.toString() + "x"
    }

    /**
     * Asks for the opposite of the current state (playing → pause request), and loadData acts on
     * playRequested.
     */
    override fun onPlayPause() {
        activity.playRequested = !activity.mVideoView!!.isPlaying
        activity.loadData(false)
    }

    /**
     * The orientation listener is switched off so the sensor cannot undo the forced orientation.
     * Each press restarts the ten-second window.
     */
    override fun onFullscreen() {
        activity.orientationListener?.disable()

        // The handler posts to the main looper. A pending re-enable from an earlier press is
        // dropped first, and none runs once the screen is destroyed.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ if (!activity.isDestroyed) activity.orientationListener?.enable() }, 10000)

        // Landscape switches to portrait; portrait or an undefined orientation switches to
        // landscape. The listener is locked to the same side.
        val orientation = activity.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            activity.orientationListener?.lockPortrait()
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            activity.orientationListener?.lockLandscape()
        }

        activity.orientationLocked = true
    }

    override fun onLive() {
        activity.onLive()
    }

    /**
     * The speed halves on each press with a floor of 0.5x: 8 → 4 → 2 → 1 → 0.5, and at 0.5 it
     * computes 0.25, which is clamped to 0.5. Powers of two are exact in Float, so stepping back
     * lands exactly on 1f and the != 1f test below restores audio.
     */
    override fun speedDown() {
        Timber.d("Video Speed: " + activity.mVideoView!!.speed)

        activity.playbackSpeed /= 2.0f

        activity.playbackSpeed = Math.max(activity.playbackSpeed, 0.5f)

        activity.showToast("Video speed: " + activity.playbackSpeed + "x")

        if (activity.playbackSpeed != 1f) {
            activity.mVideoView!!.mute()
            activity.btnAudio!!.setColorFilter(activity.resources.getColor(R.color.button_disable), PorterDuff.Mode.SRC_IN)
            activity.btnAudio!!.setImageResource(R.drawable.ic_mute)
        } else {
            if (!activity.muted) {
                activity.mVideoView!!.unmute()
                activity.btnAudio!!.setImageResource(R.drawable.ic_unmute)
            }

            activity.mVideoView!!.seekTo(activity.mVideoView.currentPosition)
            activity.btnAudio!!.setColorFilter(activity.resources.getColor(R.color.button_enable), PorterDuff.Mode.SRC_IN)
        }

        activity.mVideoView!!.setSpeed(activity.playbackSpeed)

        activity.mTextSpeed!!.text = activity.playbackSpeed.toString() + "x"
    }

    /**
     * Ignored at any speed other than 1x, where the speed buttons keep the video muted. Otherwise
     * it flips muted and updates the video and the button that was passed in.
     */
    override fun onMuteToggle(button: ImageButton) {
        if (activity.playbackSpeed != 1.0f) return

        activity.muted = !activity.muted
        if (activity.muted) {
            activity.mVideoView!!.mute()
            button.setImageResource(R.drawable.ic_mute)
        } else {
            activity.mVideoView!!.unmute()
            button.setImageResource(R.drawable.ic_unmute)
        }
    }


    /**
     * If the fisheye group is hidden, it opens only when the current live item reports isFisheye.
     * A non-fisheye camera gets an alert, and a null live item does nothing. Closing the group
     * resets fisheyeMode to 0 and applies it.
     */
    override fun onFisheye(view: View) {
        if (activity.mGroupControlFishEye!!.visibility == View.GONE) {
            val live = (activity.presenter as PlaybackPresenter).getCurrentLive()

            if (live != null) {
                if (!live.isFisheye) {
                    DialogUtils.showAlertDialog(view.context, activity.getString(R.string.alert_title),
                            activity.getString(R.string.error_no_support_fisheye_camera),
                            View.OnClickListener { this.onDialogClick(it) }
                    )
                } else {
                    activity.mRightControl!!.visibility = View.GONE
                    activity.mGroupControlFishEye!!.visibility = View.VISIBLE
                    (view as? ImageView)?.setColorFilter(activity.resources.getColor(R.color.button_select), PorterDuff.Mode.SRC_IN)
                    activity.resetFishEyeButtons()
                }
            }

        } else {
            activity.mGroupControlFishEye!!.visibility = View.GONE
            activity.mRightControl!!.visibility = View.VISIBLE
            (view as? ImageView)?.setColorFilter(activity.resources.getColor(R.color.button_enable), PorterDuff.Mode.SRC_IN)
            activity.fisheyeMode = 0
            activity.resetFishEyeButtons()
            activity.applyFishEyeMode(activity.fisheyeMode)
        }
    }

    /**
     * Without permissions it only asks for them. Otherwise a full-size, opaque white overlay
     * flashes before the frame replaces it.
     */
    override fun onCapture() {
        if (!activity.hasPlaybackPermissions()) {
            activity.showRequestPermission()
            return
        }

        // Any render view that is not a TextureView is dropped by the filter, so no save,
        // animation or snackbar follows.
        val surface = activity.mVideoView!!.renderView
        activity.mCaptureVideoView!!.alpha = 1f
        activity.mCaptureVideoView!!.alpha = 1f
        activity.mCaptureVideoView!!.scaleX = 1f
        activity.mCaptureVideoView!!.scaleY = 1f
        activity.mCaptureVideoView!!.setImageResource(R.color.white)
        activity.mCaptureVideoView!!.visibility = View.VISIBLE

        // Everything up to observeOn runs on the calling thread. In RxJava a null bitmap from map
        // fails the stream, and the error handler then hides the overlay.
        val d = Observable.just(surface)
                .filter { v -> (v is TextureView) }
                .map { v -> v as TextureView }
                .map { view -> view.bitmap }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Bitmap> { bitmap ->
                    val file = if (bitmap != null) saveBitmap(bitmap, dateFormat.format(Date()) + ".jpg") else null
                    Timber.d(file)
                    activity.mCaptureVideoView!!.setImageBitmap(bitmap)
                    // Shrinks the captured frame to half size while fading it out over one second.
                    activity.mCaptureVideoView!!.animate().scaleX(0.5f).scaleY(0.5f).alpha(0f)
                            .setDuration(1000).start()

                    // A gallery notice and a media scan follow only when saveBitmap returned a
                    // path.
                    if (!TextUtils.isEmpty(file)) {
                        Snackbar.make(activity.rootView, activity.resources.getString(R.string.info_content_gallery), Snackbar.LENGTH_INDEFINITE)
                                .setAction(activity.resources.getString(R.string.button_close),
                                        View.OnClickListener { this.onActionClick(it) }).show()

                        // Tell the media scanner about the new file so that it is
                        // immediately available to the user.
                        MediaScannerConnection.scanFile(activity, arrayOf(file), arrayOf("image/jpeg"), null)
                    }
                }) { throwable -> activity.mCaptureVideoView!!.visibility = View.GONE }

        CompositeDisposable().add(d)
    }


    /**
     * Writes the bitmap as JPEG at quality 90 to DCIM/Camera/vCloudCam on external storage. It
     * returns the absolute path when writing and closing succeeded, and null otherwise.
     * FileOutputStream truncates any existing file, so two captures in the same second share one
     * name and the later one replaces the earlier.
     */
    fun saveBitmap(bitmap: Bitmap, fileName: String): String? {
        val rootDir = File(Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera", "vCloudCam")

        // The result of mkdirs is not checked; if the folder is missing, opening the stream
        // throws, which is logged, and the method returns null.
        if (!rootDir.exists()) {
            rootDir.mkdirs()
        }

        val file = File(rootDir, fileName)
        var out: OutputStream? = null
        var saved = false
        try {
            out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.flush()
            saved = true
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            try {
                out?.close()
                // The return inside finally decides the result for both the success and failure
                // paths, as long as close does not throw.
                return if (saved) file.absolutePath else null
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // Reached only when close throws.
        return null
    }
}
