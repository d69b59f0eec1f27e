/*
 * Drives the playback screen. loadData fetches the recorded ranges for the selected day, turns the
 * schedule into gap ranges, then adds motion and line-crossing ranges before handing the combined
 * list to the view and requesting a playlist at the chosen time. Each step runs on the io
 * scheduler, returns to the main thread, and clears disposables before subscribing to the next
 * step, so a new load drops the previous chain. loadPlaylistByTime checks the time against the
 * timeline ranges, creates a playlist with an encryption key and maps failures to view messages. A
 * periodic job with id 301 renders video frames into the fisheye views.
 */
package vn.com.quadeno.vcloudcam.ui.playback

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.widget.ImageView
import com.hb.lib.ui.lce.HBMvpLcePresenter
import io.hypertrack.android_scheduler.Job
import io.hypertrack.android_scheduler.SmartScheduler
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.CameraGroup
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.Playlist
import vn.com.quadeno.vcloudcam.data.entity.Range
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository
import vn.com.quadeno.vcloudcam.ui.playback.timeline.TimelineView
import vn.com.quadeno.vcloudcam.utils.http.ErrorMessage
import vn.com.quadeno.vcloudcam.utils.image.ImageProcess
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as its own job callback, so the scheduler calls onJobScheduled on this instance for every
 * tick of the frame job.
 */
class PlaybackPresenter(private val repository: SystemRepository) : HBMvpLcePresenter<PlaybackActivity>(),
    PlaybackContract.Presenter, SmartScheduler.JobScheduledCallback {

    /**
     * Set only by a successful createPlaylist in loadPlaylistByTime; stays null until then and
     * keeps the last value after later failures.
     */
    private var playlist: Playlist? = null
    /**
     * Raw rangeTime list from the latest getRange response, assigned inside the map step on the io
     * thread.
     */
    private var ranges: List<Range>? = null
    /**
     * Used only to format the debug log of the day window.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val imageProcess = ImageProcess()
    /**
     * Start time of the last entry in the combined range list, set when loadData receives a
     * non-empty list.
     */
    private var lastRangeStart: Long = 0

    fun getPlaylist(): Playlist? {
        return playlist
    }

    /**
     * Passes this presenter as the callback, so each tick reaches onJobScheduled. intervalMillis
     * is given both to the builder chain and to setPeriodic.
     */
    private fun createJob(jobId: Int, taskId: String, intervalMillis: Long): Job {
        val builder = Job.Builder(jobId, this, 1, taskId)
            .setRequiredNetworkType(2)
            .setRequiresCharging(false)
            .setIntervalMillis(intervalMillis)
        builder.setPeriodic(intervalMillis)
        return builder.build()
    }

    private fun createFrameJob(): Job {
        // 301 must match the id checked in onJobScheduled, startFishEye and
        // stopFishEye.
        val jobId = 301
        val taskName: String = "task.request.frame.playback"
        // The period is (20 * 2.5).toLong(), which is 50 ms.
        return createJob(jobId, taskName, (20 * 2.5).toLong())
    }

    /**
     * Key under which the encryption key is stored: the current camera's uuid for viewer accounts,
     * and an empty string otherwise, so non-viewers use the same id for every camera.
     */
    private val liveCameraId: String
        get() = if (App.instance.isViewer) {
            getCurrentLive()?.uuid ?: ""
        } else {
            ""
        }

    /**
     * Looks up the stored key for liveCameraId; loadPlaylistByTime falls back to it when no retry
     * key is given.
     */
    fun getDefaultEncryptKey(): String? {
        return dataManager.getEncryptKey(liveCameraId)
    }

    /**
     * Reads and writes pass straight through to dataManager.date; loadData takes the day from it,
     * and playlist loads take the time from it in epoch seconds.
     */
    var date: Date?
        get() = dataManager.date
        set(date) { dataManager.date = date }

    /**
     * A group camera is used only if its id is in camerasIsSelected, and the first such camera in
     * cameras list order wins. A null group, a null camera list or no match falls back to
     * dataManager.selectedCamera.
     */
    fun getCurrentLive(): CameraLive? {
        // Prefer the selected camera of the current group, else the current live camera
        getCurrentCameraGroup()?.let { group ->
            group.cameras?.let { cams ->
                val camAtCalling = cams.firstOrNull { group.camerasIsSelected.contains(it.id) }
                if (camAtCalling != null) {
                    return camAtCalling
                }
            }
        }

        return dataManager.selectedCamera
    }

    fun getCurrentCameraGroup(): CameraGroup? {
        return dataManager.getGroupCameraSelected(1)
    }

    /**
     * Shows no-camera and returns when no camera is found. If the view already holds range data,
     * that data is reused and only the playlist is reloaded; otherwise the day window is computed
     * and the range chain starts.
     */
    override fun loadData(pullToRefresh: Boolean, isOrientationChange: Boolean) {
        val live: CameraLive = getCurrentLive() ?: let {
            if (isViewAttached) {
                view.showNoCamera()
            }
            return
        }
        if (isViewAttached && view.rangeData != null) {
            view.mTimeLineView.setRangeData(view.rangeData)
            // setData is fed from getRangeData after setRangeData, so it receives the list as the
            // timeline holds it.
            view.setData(view.mTimeLineView.getRangeData())
            view.showLoading()
            // date!! throws if no date has been set. The time is converted to epoch
            // seconds.
            loadPlaylistByTime(date!!.getTime() / 1000, view.encryptKey)
            return
        } else if (isViewAttached) {
            view.showErrorIfNoData(pullToRefresh)
            // Drops the old ranges from the timeline before the new fetch starts.
            view.mTimeLineView.setRangeData(null)
        }
        // The window starts at midnight of the selected day in the device time zone; MILLISECOND
        // is not reset, but the division by 1000 below drops it.
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(date)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val nowCalendar: Calendar = Calendar.getInstance()
        // Year*1000 + DAY_OF_YEAR gives one number per calendar day, because DAY_OF_YEAR is at
        // most 366. For example, day 45 of year Y gives Y*1000+45, so the two values match only on
        // the same day.
        val nowDate: Int = nowCalendar.get(Calendar.YEAR) * 1000 + nowCalendar.get(Calendar.DAY_OF_YEAR)
        val selectDate: Int = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
        val start: Long = calendar.getTime().getTime() / 1000
        val end: Long
        // If the selected day is not today, the window ends at 23:59:00, 86340 s after
        // start. Otherwise it ends at the current time.
        if (nowDate != selectDate) {
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 0)
            end = calendar.getTime().getTime() / 1000
        } else {
            end = System.currentTimeMillis() / 1000
        }
        Timber.d(
            "Start: " + dateFormat.format(Date(start * 1000)) + " - End: " + dateFormat.format(
                Date(
                    end * 1000
                )
            )
        )
        // Clearing drops any subscription still held, such as a previous range chain, a pending
        // fetchLink or a playlist load.
        disposables.clear()
        // getRange takes the window in epoch seconds, while fetchMotion and fetchLineCrossing
        // later pass the same window in milliseconds.
        disposables.add(repository.getRange(live, start, end)
            .map({ rangeData ->
                ranges = rangeData.rangeTime
                // Schedule gaps of type -2 are collected here and placed before the clipped
                // recording ranges of type -1 in the returned list.
                var rangeDataList: List<TimelineView.RangeData> = ArrayList<TimelineView.RangeData>()
                val rangeDataStartEnd: MutableList<TimelineView.RangeData> =
                    ArrayList<TimelineView.RangeData>()
                for (range in rangeData.rangeTime) {
                    // Each recorded range is clipped to the window: a begin before start becomes
                    // start, and an end after end becomes end.
                    val realStart: Long = if (range.begin >= start) range.begin else start
                    val realEnd: Long = if (range.end <= end) range.end else end
                    rangeDataStartEnd.add(TimelineView.RangeData(realStart, realEnd, -1))
                }
                val dataSchedule = rangeData.dataSchedule
                if (dataSchedule != null) {
                    // With no time ranges in the schedule, a single type -2 range runs from the
                    // schedule begin to the window end, or from start when begin is 0.
                    if (dataSchedule.timeRanges.size == 0) {
                        val recordStart: Long = if (dataSchedule.begin != 0L) dataSchedule.begin else start
                        val recordEnd = end
                        rangeDataList = rangeDataList.plus(
                            TimelineView.RangeData(
                                recordStart,
                                recordEnd,
                                -2
                            )
                        )
                    } else {
                        // timeRanges hold offsets in seconds from dataSchedule.begin. This adds
                        // the gap before the first range, and only when that range's begin offset
                        // is above 0.
                        if (dataSchedule.begin < dataSchedule.begin + dataSchedule.timeRanges[0].begin) {
                            val recordStart = dataSchedule.begin
                            val recordEnd = dataSchedule.begin + dataSchedule.timeRanges[0].begin
                            rangeDataList = rangeDataList.plus(
                                TimelineView.RangeData(
                                    recordStart,
                                    recordEnd,
                                    -2
                                )
                            )
                        }
                        val scheduleCount: Int = dataSchedule.timeRanges.size
                        // Each gap between the end of one time range and the begin of the next
                        // becomes a type -2 range; for example, with begin B and offsets
                        // (3600,7200) and (10800,14400), this gives B+7200 to B+10800.
                        for (index in 1 until scheduleCount) {
                            val recordStart: Long = dataSchedule.begin + dataSchedule.timeRanges[index - 1].end
                            val recordEnd = dataSchedule.begin + dataSchedule.timeRanges[index].begin
                            rangeDataList = rangeDataList.plus(
                                TimelineView.RangeData(
                                    recordStart,
                                    recordEnd,
                                    -2
                                )
                            )
                        }
                        // Adds the gap from the last range's end to one second before B+86400, and
                        // only if that end is below 86400; with the example above this is B+14400
                        // to B+86399.
                        if (dataSchedule.begin + dataSchedule.timeRanges[scheduleCount - 1].end < dataSchedule.begin + 24 * 3600) {
                            val recordStart: Long = dataSchedule.begin + dataSchedule
                                .timeRanges[scheduleCount - 1].end
                            val recodEnd = dataSchedule.begin + 24 * 3600 - 1
                            rangeDataList = rangeDataList.plus(
                                TimelineView.RangeData(
                                    recordStart,
                                    recodEnd,
                                    -2
                                )
                            )
                        }
                    }
                }
                return@map rangeDataList.plus(rangeDataStartEnd)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<List<TimelineView.RangeData>> { rangeDataList ->
                if (isViewAttached) {
                    // An empty list, or a failed range request, shows the no-data message and
                    // stops before motion and line crossing are fetched.
                    if (rangeDataList.isEmpty()) {
                        view.showError(
                            java.lang.Exception(App.instance.getCurrentActivity()
                                .getResources().getString(R.string.playback_nodata)),
                            false
                        )
                    } else {
                        if (!rangeDataList.isEmpty())
                            // The list is non-empty here; its last element is the last clipped
                            // recording range if any exist, else the last schedule gap.
                            lastRangeStart = rangeDataList.get(rangeDataList.size - 1).startTime
                        fetchMotion(live, start, end, rangeDataList)
                    }
                }
            }, Consumer<Throwable> {
                if (isViewAttached) {
                    view.showError(
                        java.lang.Exception(App.instance.getCurrentActivity()
                            .getResources()
                            .getString(R.string.playback_nodata)), false
                    )
                }
            })
        )
    }



    /**
     * Appends motion ranges for the same window in milliseconds. If the motion request fails, the
     * chain goes on to line crossing with the list unchanged. Unlike fetchLineCrossing, the
     * success branch does not check isViewAttached.
     */
    private fun fetchMotion(live: CameraLive, start: Long, end: Long, rangeDataList: List<TimelineView.RangeData>) {
        // This also drops the getRange subscription that has just delivered, and anything else
        // added in the meantime.
        disposables.clear()
        disposables.add(repository.getRangeMotion(live, start * 1000, end * 1000)
            .map(MotionRangeMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<List<TimelineView.RangeData>> { motion ->
                fetchLineCrossing(live, start, end, rangeDataList + motion)
            }, Consumer<Throwable?> {
                fetchLineCrossing(live, start, end, rangeDataList)
            })
        )
    }

    /**
     * Last step of the chain: appends line-crossing ranges when they load, or keeps the list as it
     * is on failure, then pushes it to the view and loads the playlist at date. Both branches do
     * nothing while the view is detached.
     */
    private fun fetchLineCrossing(live: CameraLive, start: Long, end: Long, rangeDataList: List<TimelineView.RangeData>) {
        disposables.clear()
        disposables.add(repository.getRangeLineCrossing(live, start * 1000, end * 1000)
            .map(LineCrossingRangeMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<List<TimelineView.RangeData>> { lineCrossing ->
                if (isViewAttached) {
                    view.setData(rangeDataList + lineCrossing)
                    view.showLoading()
                    loadPlaylistByTime(date!!.getTime() / 1000, view.encryptKey)
                }
            }, Consumer<Throwable?> {
                if (isViewAttached) {
                    view.setData(rangeDataList)
                    view.showLoading()
                    loadPlaylistByTime(date!!.getTime() / 1000, view.encryptKey)
                }
            })
        )
    }

    /**
     * True when no type -2 range contains time. time is in seconds, and the range bounds are
     * divided by 1000 before the inclusive comparison. It reads view without checking attachment,
     * so callers must only use it while the view is attached.
     */
    private fun hasNoStorageAt(time: Long) : Boolean {
        return view.mTimeLineView.getRangeData().firstOrNull {
            (it.startTime / 1000 <= time &&
                    time <= it.endTime / 1000) && it.type == -2
        }.let {
            it == null
        }
    }

    /**
     * True when a timeline range of any type holds time, bounds included. For example, startTime
     * 5000999 and endTime 6000000 become 5000 and 6000 after integer division, so times 5000
     * through 6000 count as recorded.
     */
    fun isTimeRecorded(time: Long) : Boolean {
        return view.mTimeLineView.getRangeData().firstOrNull {
            it.startTime / 1000 <= time && time <= it.endTime / 1000
        }.let {
            it != null
        }
    }
    override fun onDestroy() {
        // Drops all pending requests before the base class tears down.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Reloads at the current date with a key the user supplied, such as one entered after the key
     * prompt.
     */
    fun loadPlaylist(retryEncryptionKey: String?) {
        loadPlaylistByTime(date!!.getTime() / 1000, retryEncryptionKey)
    }

    /**
     * Resolves srcLink through the repository and plays the result; failures are only logged by
     * FetchLinkErrorLogger. Unlike the range chain, it adds to disposables without clearing them
     * first.
     */
    fun fetchLink(srcLink: String) {
        disposables.add(repository.fetch(srcLink)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<String> { hls ->
                if (isViewAttached) {
                    view.playPlaylist(hls)
                }
            }, FetchLinkErrorLogger)
        )
    }

    /**
     * time is in epoch seconds. Returns with no message when there is no camera. The checks run in
     * order: a time inside a type -2 range shows no-storage, and a time outside every range shows
     * no-data; only after both pass is a playlist requested.
     */
    fun loadPlaylistByTime(time: Long, retryEncryptionKey: String?) {
        val live: CameraLive = getCurrentLive() ?: return
        if(!hasNoStorageAt(time)) {
            if (isViewAttached) {
                view.showError(
                    java.lang.Exception(App.instance.getCurrentActivity()
                        .getResources().getString(R.string.playback_nostorage)),
                    false
                )
            }
            return
        }
        if(!isTimeRecorded(time)) {
            if (isViewAttached) {
                view.showError(
                    java.lang.Exception(App.instance.getCurrentActivity()
                        .getResources().getString(R.string.playback_nodata)),
                    false
                )
            }
            return
        }
        // A retry key takes priority; otherwise the key stored for liveCameraId is used, which may
        // be null.
        val originKey: String? = retryEncryptionKey ?: getDefaultEncryptKey()
        disposables.add(repository.createPlaylist(live, time, originKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(Consumer<Playlist> { playlist ->
                this.playlist = playlist
                // The playlist is stored before the attach check, so getPlaylist returns it even
                // if the view has detached.
                if (isViewAttached) {
                    view.playPlaylist(time)
                    view.showContent()
                }
            }, Consumer<Throwable> { throwable ->
                Timber.e(throwable)
                // Among HTTP errors, only codes 400 and 404 are mapped to a message; any other
                // code is only logged.
                if (throwable is HttpException) {
                    val httpException = throwable as HttpException
                    when (httpException.code()) {
                        400 -> {
                            val body = ErrorMessage.readLowercaseErrorBody(httpException)
                            // The lowercased body is compared exactly with this code string. On a
                            // match the user is asked for a key, which loadPlaylist then retries
                            // with.
                            if (body != null && body.contentEquals("record.playlist.error.require-origin-key-encrypt")) {
                                if (isViewAttached) {
                                    view.showInputEncryptKey()
                                }
                            } else {
                                if (isViewAttached) {
                                    // Any other 400 body is turned into a message by ErrorMessage.
                                    val message = ErrorMessage.getHttpErrorMessage(view, throwable)
                                    view.showError(java.lang.Exception(message), false)
                                }
                            }
                        }
                        404 -> if (isViewAttached) {
                            view.showError(java.lang.Exception(App.instance.getCurrentActivity()
                                .getResources().getString(R.string.playback_nodata)), false)
                        }
                    }
                }
                else {
                    // Non-HTTP failures show the no-data message.
                    if (isViewAttached) {
                        view.showError(java.lang.Exception(App.instance.getCurrentActivity()
                            .getResources().getString(R.string.playback_nodata)), false)
                    }
                }
            })
        )
    }

    /**
     * Runs on each tick of a scheduled job and handles only job 301; job!! throws if the scheduler
     * passes null. Any exception while rendering, including a null current camera in modes 1 to 4,
     * is caught and printed, so it does not leave this method.
     */
    override fun onJobScheduled(context: Context?, job: Job?) {
        val jobId = job!!.getJobId()
        if (jobId == 301) {
            try {
                if (isViewAttached) {
                    // The current frame of the video view is the source for every mode.
                    val bitmap: Bitmap = view.mVideoView.currentFrame

                    val currentLive = getCurrentLive()

                    // fisheyeMode selects which image view gets the frame; values other than 1 to
                    // 4 leave every view unchanged.
                    when (view.fisheyeMode) {
                        1 -> {
                            val bitmapOut1 =
                                imageProcess.applyEffectWithOptions(view, bitmap, 1, 0.0, currentLive!!.isFisheyeCeiling)
                            // The effect output is split at half its width, and both halves keep
                            // the top 80% of its height: for 1920x960, each half is 960 wide and
                            // 768 tall. The right half goes to vg_camera_fe_180_1 and the left
                            // half to vg_camera_fe_180_2.
                            val bitmapRight180 = Bitmap.createBitmap(
                                bitmapOut1,
                                bitmapOut1.width / 2,
                                0,
                                bitmapOut1.width / 2,
                                (bitmapOut1.height * 0.8).toInt()
                            )
                            val bitmapLeft180 = Bitmap.createBitmap(
                                bitmapOut1,
                                0,
                                0,
                                bitmapOut1.width / 2,
                                (bitmapOut1.height * 0.8).toInt()
                            )
                            view.findViewById<ImageView>(R.id.vg_camera_fe_180_1).setImageBitmap(bitmapRight180)
                            view.findViewById<ImageView>(R.id.vg_camera_fe_180_2).setImageBitmap(bitmapLeft180)
                        }
                        2 -> {
                            val bitmapOut360 =
                                imageProcess.applyEffectWithOptions(view, bitmap, 1, 0.0, currentLive!!.isFisheyeCeiling)
                            // Keeps the full width and the top 80% of the height.
                            val bmp360 = Bitmap.createBitmap(
                                bitmapOut360,
                                0,
                                0,
                                bitmapOut360.width,
                                (bitmapOut360.height * 0.8).toInt()
                            )
                            view.findViewById<ImageView>(R.id.vg_camera_fe_360).setImageBitmap(bmp360)
                        }
                        3 -> {
                            // Ceiling cameras, and cameras flagged as neither ceiling nor wall,
                            // both go through applyFilter with a third of the frame size and the
                            // view's pan and scale; they differ only in the two boolean flags.
                            // Wall cameras take the manual crop below.
                            if (currentLive!!.isFisheyeCeiling) {
                                val bmp = imageProcess.applyFilter(
                                    view,
                                    bitmap,
                                    bitmap.width / 3,
                                    bitmap.height / 3,
                                    view.panX,
                                    view.panY,
                                    view.scale,
                                    false,
                                    false
                                )
                                view.findViewById<ImageView>(R.id.vg_camera_fe_move).setImageBitmap(bmp)
                            } else if (!currentLive.isFisheyeCeiling && !currentLive.isFisheyeWall) {
                                val bmp = imageProcess.applyFilter(
                                    view,
                                    bitmap,
                                    bitmap.width / 3,
                                    bitmap.height / 3,
                                    view.panX,
                                    view.panY,
                                    view.scale,
                                    true,
                                    true
                                )
                                view.findViewById<ImageView>(R.id.vg_camera_fe_move).setImageBitmap(bmp)
                            } else {
                                val bitmap2: Bitmap = imageProcess.applyEffect(view, bitmap, -0.45)
                                // Scale is clamped to the range 1.0 to 1.5 and written back to the
                                // view, so the clamp carries over to later ticks.
                                if (view.scale < 1.0f) {
                                    view.scale = 1.0f
                                } else if (view.scale > 1.5f) {
                                    view.scale = 1.5f
                                }
                                // The window is a third of the effect output divided by scale,
                                // with the integer division by 3 done first. For example, width
                                // 1920 at scale 1.5 gives 640 / 1.5 = 426.67.
                                var width: Float = (bitmap2.width)/3 / (view.scale)
                                var height: Float = (bitmap2.height)/3 / (view.scale)
                                // Pan is pulled back so the window ends one pixel inside the
                                // bitmap: with panX 1600 and width 426.67 in a 1920-wide frame,
                                // panX becomes 1492.33. The new value is also written back to the
                                // view.
                                if (view.panX + width > bitmap2.width) {
                                    view.panX = bitmap2.width - width - 1
                                }
                                if (view.panY + height > bitmap2.height) {
                                    view.panY = bitmap2.height - height - 1
                                }
                                // The float pan and window size are truncated to ints for the
                                // crop.
                                val bmp = Bitmap.createBitmap(
                                    bitmap2,
                                    view.panX.toInt(),
                                    view.panY.toInt(),
                                    width.toInt(),
                                    height.toInt()
                                )

                                view.findViewById<ImageView>(R.id.vg_camera_fe_move).setImageBitmap(bmp)
                            }
                        }
                        4 -> {
                            // Wall mode shows the whole effect output without cropping.
                            val bitmap1: Bitmap = imageProcess.applyEffect(view, bitmap, -0.4)

                            view.findViewById<ImageView>(R.id.vg_camera_fe_wall).setImageBitmap(bitmap1)
                        }
                        else -> {
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The contains check keeps a single frame job at 50 ms even when this is called repeatedly;
     * the scheduling result is only logged.
     */
    fun startFishEye() {
        val app = App.instance
        val scheduler = SmartScheduler.getInstance(app.getApplicationContext())
        // Returns early without scheduling when contains(301) is true.
        if (scheduler.contains(301)) {
            return
        }

        var isScheduled: Boolean
        isScheduled = scheduler.addJob(createFrameJob())
        if (isScheduled) Timber.d("Create request get frame playback job schedule completed")
        else Timber.d("Create request get frame playback job schedule failed")
    }

    fun stopFishEye() {
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one. The removal runs later on that thread, and only if job 301 is present.
        Handler().post{
            var scheduler: SmartScheduler = SmartScheduler.getInstance(App.instance.getApplicationContext())
            if (scheduler.contains(301) && scheduler.removeJob(301)) {
                Timber.e("removeJob success 301")
            }
        }
    }

    /**
     * Verifies key against the current camera's uuid, or against an empty string when there is no
     * camera. On success, the key is stored under liveCameraId only when upgradeDefault is set,
     * even if the view has detached, and then the view is notified. Errors go to
     * showEncryptKeyError.
     */
    fun verifyEncrypt(key: String, upgradeDefault: Boolean) {
        disposables.add(repository.verifyEncrypt(key, getCurrentLive()?.uuid ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { success ->
                if (upgradeDefault) {
                    dataManager.setEncryptKey(liveCameraId, key)
                }
                if (isViewAttached) {
                    view.onEncryptKeyVerified(key)
                }
            }, Consumer { throwable ->
                if (isViewAttached) {
                    view.showEncryptKeyError(throwable)
                }
            })
        )
    }

}
