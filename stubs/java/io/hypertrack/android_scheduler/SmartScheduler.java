/*
 * Stand-in for HyperTrack's SmartScheduler (io.hypertrack.android_scheduler), not served by any
 * registry: one scheduler per process that runs each added periodic Job on the main thread every
 * intervalMillis, calling the job's callback, until the job is removed.
 */
package io.hypertrack.android_scheduler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

public class SmartScheduler {

    /** Called on the main thread each time a job is due. */
    public interface JobScheduledCallback {
        void onJobScheduled(Context context, Job job);
    }

    private static SmartScheduler instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<Runnable> runs = new SparseArray<>();

    private SmartScheduler(Context context) {
        this.context = context;
    }

    public static synchronized SmartScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new SmartScheduler(context.getApplicationContext());
        }
        return instance;
    }

    /** Schedules job, replacing a job with the same id; false for a job without a callback. */
    public synchronized boolean addJob(final Job job) {
        if (job == null || job.getCallback() == null) return false;
        removeJob(job.getJobId());
        Runnable run = new Runnable() {
            @Override
            public void run() {
                job.getCallback().onJobScheduled(context, job);
                if (job.isPeriodic()) {
                    handler.postDelayed(this, job.getIntervalMillis());
                } else {
                    removeJob(job.getJobId());
                }
            }
        };
        runs.put(job.getJobId(), run);
        handler.postDelayed(run, job.getIntervalMillis());
        return true;
    }

    public synchronized boolean contains(int jobId) {
        return runs.get(jobId) != null;
    }

    /** Stops the job; false when no job has that id. */
    public synchronized boolean removeJob(int jobId) {
        Runnable run = runs.get(jobId);
        if (run == null) return false;
        handler.removeCallbacks(run);
        runs.remove(jobId);
        return true;
    }
}
