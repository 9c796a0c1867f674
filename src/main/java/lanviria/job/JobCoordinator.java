/*
 * Runs persisted jobs. update() wakes a single low-priority UpdateThread, which works in passes.
 * Each pass first hands finished jobs back to JobManager, then walks every stored JobInfo: it
 * launches due jobs on their executor, cancels deleted ones and records the earliest future
 * schedule. RunnableJob runs a job on its executor, adds itself to the completed list and calls
 * update() so a later pass handles the result. When a pass ends with no new request, the thread
 * asks the service to wake at that earliest schedule and shuts the service down if no job is
 * running.
 */
package lanviria.job;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import lanviria.analytics.ErrorReporter;
import lanviria.system.Device;

class JobCoordinator {

    private static final Logger LOGGER = LoggerFactory.getLogger(JobCoordinator.class);

    /**
     * Running Job per name: added when a job is launched, removed when its completion is processed
     * or its JobInfo is deleted.
     */
    private final Map<String, Job> jobs = new HashMap<>();

    private final JobManager jobManager;
    private final JobExecutors jobExecutors;
    private final JobServiceController service;
    private final JobFactory jobFactory;
    private final Device device;
    private final ErrorReporter errorReporter;

    private volatile boolean pendingUpdate;
    private volatile UpdateThread updateThread;

    private final List<RunnableJob> completed = Collections.synchronizedList(new ArrayList<RunnableJob>());

    JobCoordinator(JobManager jobManager, JobServiceController service, JobFactory jobFactory, JobExecutors jobExecutors, Device device, ErrorReporter errorReporter) {
        this.jobManager = jobManager;
        this.jobExecutors = jobExecutors;
        this.service = service;
        this.jobFactory = jobFactory;
        this.device = device;
        this.errorReporter = errorReporter;
    }

    /**
     * The flag is set before the thread check, so a request made during a pass is not lost: the
     * running thread sees the flag at its next check and makes another pass.
     */
    public synchronized void update() {

        pendingUpdate = true;

        if (updateThread == null) {
            updateThread = new UpdateThread();
            updateThread.start();
        }

    }

    private class UpdateThread extends Thread {

        UpdateThread() {
            super(UpdateThread.class.getName());
        }

        @Override
        public void run() {
            setPriority(MIN_PRIORITY);
            Date wakeUp = null;
            while (true) {
                synchronized (JobCoordinator.this) {

                    // Only update() creates the thread and only the thread clears this field, so
                    // any other value breaks the one-thread rule.
                    if (updateThread != this) {
                        throw new IllegalStateException("multiple UpdateThread in " + JobCoordinator.class);
                    }

                    if (!pendingUpdate) {
                        updateThread = null;
                        if (wakeUp != null) {
                            service.start(wakeUp);
                        }
                        if (jobs.isEmpty()) {
                            service.shutdown();
                        }
                        return;
                    } else {
                        pendingUpdate = false;
                    }

                }

                // notify completed
                synchronized (completed) {
                    // Iterating a synchronized list requires holding its lock. Inside the loop the
                    // name completed refers to the RunnableJob, not to the list.
                    for (Iterator<RunnableJob> it = completed.iterator(); it.hasNext(); ) {
                        final RunnableJob completed = it.next();
                        // Removes the entry only if it still holds this exact Job. For example, a
                        // job is cancelled, then scheduled and launched again under the same name;
                        // when the old run finishes, the new job's entry stays.
                        if (jobs.get(completed.jobInfo.name()) == completed.job) {
                            jobs.remove(completed.jobInfo.name());
                        }
                        jobManager.onJobFinished(completed.jobInfo, completed.result);
                        it.remove();
                    }
                }

                // start pending jobs
                wakeUp = null;
                for (JobInfo jobInfo : jobManager.getAll()) {
                    final Date jobWakeUp = handle(jobInfo);
                    // Keeps the earliest delayed date: jobs due in 5 and in 2 minutes leave wakeUp
                    // at the 2-minute one.
                    if (jobWakeUp != null && (wakeUp == null || jobWakeUp.before(wakeUp))) {
                        wakeUp = jobWakeUp;
                    }
                }

            }
        }


        /**
         * Decides what to do with one stored job; returns its scheduled time only while that time
         * is still in the future, and null in every other case.
         */
        private Date handle(JobInfo jobInfo) {

            final Job job = jobs.get(jobInfo.name());
            Date now;

            if (jobInfo.isDeleted()) {

                if (job != null) {
                    jobs.remove(jobInfo.name());
                    job.onCancel();
                    // Requests another pass after the cancellation.
                    pendingUpdate = true;
                }

                // delete matches the modified time read earlier, so it returns false when the job
                // was scheduled again after being read; the result is not acted on.
                if (!jobManager.delete(jobInfo)) {
                    // concurrency issue !
                }

                now = null;

            } else if (job != null) {

                now = null;

            } else if ((now = jobInfo.scheduledAt()) != null && now.getTime() > System.currentTimeMillis()) {

                // delayed
                return now;

            } else if (!device.isNetworkAvailable()) {

                service.waitForConnectivity();
                now = null;

            } else {

                // Reached when scheduledAt is null or already past and the network is up. The job
                // is put in the map before it is submitted, so later passes treat it as running;
                // the executor is chosen by job name.
                final Job newJob = jobFactory.get(jobInfo.name());

                jobs.put(jobInfo.name(), newJob);
                jobExecutors.get(jobInfo.name()).execute(new RunnableJob(newJob, jobInfo));

                now = null;

            }

            return now;

        }

    }

    private class RunnableJob implements Runnable {

        final Job job;
        final JobInfo jobInfo;
        Job.Result result;

        private RunnableJob(Job job, JobInfo jobInfo) {
            this.job = job;
            this.jobInfo = jobInfo;

        }

        @Override
        public void run() {

            try {
                long now = System.currentTimeMillis();
                result = job.onStart();
            } catch (Throwable t) {
                // Any throwable counts as COMPLETED, so JobManager deletes the job rather than
                // retrying it.
                result = Job.Result.COMPLETED;
                errorReporter.handleSilentException(job.getClass().getName() + ": unexpected exception", t);
            }

            completed.add(this);
            // Triggers a pass, which starts a new update thread if the previous one has already
            // exited.
            update();

        }

    }

}
