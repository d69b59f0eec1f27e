/*
 * Drives the fisheye preview with a repeating scheduler job. scheduleFrameJob adds a 50 ms
 * periodic job unless one with the same id is already registered. Each run grabs the activity's
 * current video frame, passes it through ImageProcess sized to the flat view, and shows the
 * result. The activity schedules the job on prepare or completion and removes it on error or stop
 * through removeJobAsync.
 */
package vn.com.quadeno.vcloudcam.ui.basic.fisheye

import android.content.Context
import android.os.Handler
import com.hb.lib.ui.HBMvpPresenter
import io.hypertrack.android_scheduler.Job
import io.hypertrack.android_scheduler.SmartScheduler
import timber.log.Timber
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository

class FishEyePresenter(private val repository: SystemRepository) : HBMvpPresenter<FishEyeActivity>(),
    FishEyeContact.Presenter,
    SmartScheduler.JobScheduledCallback {

    private fun buildJob(jobId: Int, tag: String, interval: Long): Job {
        // The presenter registers itself as the callback, so every run lands in onJobScheduled.
        return Job.Builder(jobId, this, 1, tag)
            .setRequiredNetworkType(2)
            .setRequiresCharging(false)
            .setIntervalMillis(interval)
            .apply {
                // The interval doubles as the period, so the job repeats every interval
                // milliseconds.
                setPeriodic(interval)
            }//end apply
            .build()
    }//end buildJob

    private fun buildFrameJob(): Job {
        // 50 ms asks for up to 20 frames per second.
        return buildJob(JOB_TASK_ID, TASK_REQ_FRAME, 50)
    }//end buildFrameJob

    companion object {

        //TAG FOR HANDLER
        private const val TASK_REQ_FRAME = "task.request.frame"
        private const val JOB_TASK_ID = 201

        /**
         * Remove the frame job
         * */
        private fun removeJob() {
            // Uses the application context, so removal does not depend on the activity.
            val scheduler = SmartScheduler.getInstance(App.instance.applicationContext)
            if (scheduler.contains(JOB_TASK_ID)) {
                val success = scheduler.removeJob(JOB_TASK_ID)
                if (success) {
                    Timber.e("removeJob success 201")
                }
            }
        }

    }//end object

    /**
     * Any exception from grabbing or processing a frame is printed and that run is skipped, while
     * the job keeps repeating.
     */
    override fun onJobScheduled(context: Context?, job: Job?) {
        // Do Job here and return

        when (job!!.getJobId()) {
            JOB_TASK_ID -> {

                try {
                    val bitmap = view.videoView.getCurrentFrame()
                    val imgResult = view.getImageProcess().processFrame(
                        view,
                        bitmap,
                        view.videoFlatView.getWidth(),
                        view.videoFlatView.getHeight(),
                        90f,
                        -45f,
                        1f,
                        true,
                        false
                    )
                    view.videoFlatView.setImageBitmap(imgResult)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }//end when
    }

    fun getCameraLive(): CameraLive? {
        return dataManager.selectedCamera
    }//end getCameraLive

    fun getRepository(): SystemRepository {
        return repository
    }//end getRepository

    fun scheduleFrameJob() {
        val scheduler = SmartScheduler.getInstance(view)
        // The early return keeps a single frame job, so repeated prepare or completion calls do
        // not stack jobs.
        if (scheduler.contains(JOB_TASK_ID)) {
            return
        }

        if (scheduler.addJob(buildFrameJob())) {
            Timber.d("Create request get frame job schedule completed")
        } else {
            Timber.d("Create request get frame job schedule failed")
        }
    }//end scheduleFrameJob

    /**
     * Call Remove asynchronously
     * */
    fun removeJobAsync() {
        // The removal runs after the current message on this thread's looper, not at once, so one
        // more frame run can still happen.
        val handler = Handler()
        handler.post { removeJob() }
    }//end removeJobAsync

}//end FishEyePresenter
