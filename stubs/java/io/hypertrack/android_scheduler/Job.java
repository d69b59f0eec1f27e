/*
 * Stand-in for HyperTrack's SmartScheduler Job and Job.Builder (io.hypertrack.android_scheduler),
 * not served by any registry: an id, the callback SmartScheduler calls, and the interval after
 * which the job runs (and, for a periodic job, repeats). The job type, tag, network and charging
 * settings are accepted but not used.
 */
package io.hypertrack.android_scheduler;

public class Job {
    private final int jobId;
    private final SmartScheduler.JobScheduledCallback callback;
    private final long intervalMillis;
    private final boolean periodic;

    private Job(Builder b) {
        jobId = b.jobId;
        callback = b.callback;
        intervalMillis = b.periodic ? b.periodicMillis : b.intervalMillis;
        periodic = b.periodic;
    }

    public int getJobId() {
        return jobId;
    }

    public SmartScheduler.JobScheduledCallback getCallback() {
        return callback;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public boolean isPeriodic() {
        return periodic;
    }

    public static class Builder {
        private final int jobId;
        private final SmartScheduler.JobScheduledCallback callback;
        private long intervalMillis;
        private long periodicMillis;
        private boolean periodic;

        public Builder(int jobId, SmartScheduler.JobScheduledCallback callback, int jobType, String tag) {
            this.jobId = jobId;
            this.callback = callback;
        }

        public Builder setRequiredNetworkType(int networkType) {
            return this;
        }

        public Builder setRequiresCharging(boolean requiresCharging) {
            return this;
        }

        /** The delay before a one-off job runs. */
        public Builder setIntervalMillis(long intervalMillis) {
            this.intervalMillis = intervalMillis;
            return this;
        }

        /** Makes the job repeat every intervalMillis. */
        public Builder setPeriodic(long intervalMillis) {
            this.periodic = true;
            this.periodicMillis = intervalMillis;
            return this;
        }

        public Job build() {
            return new Job(this);
        }
    }
}
