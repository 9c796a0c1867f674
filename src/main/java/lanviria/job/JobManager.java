/*
 * Keeps the persisted job queue. schedule() inserts or revives a JobInfo row and starts the job
 * service for new rows. getAll() gives the rows to the coordinator after removing duplicate names.
 * onJobFinished() turns each result into a delete, a backoff reschedule or a wait for
 * connectivity. Its DAO-backed methods synchronize on the manager, and the DAO is fetched lazily
 * on first use.
 */
package lanviria.job;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import dagger.Lazy;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import lanviria.analytics.ErrorReporter;

public class JobManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(JobManager.class);
    /**
     * Parses a constant, so the flag is false and every debug log is skipped.
     */
    private static final boolean DEBUG = Boolean.parseBoolean("false");

    private final ErrorReporter errorReporter;
    private final JobServiceController jobService;
    private final Lazy<RuntimeExceptionDao<JobInfo, String>> dao;

    JobManager(final Lazy<RuntimeExceptionDao<JobInfo, String>> dao, JobServiceController jobService, ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
        this.jobService = jobService;
        this.dao = dao;
    }

    public synchronized void schedule(String name, JobOptions options) {

        if (DEBUG) {
            LOGGER.debug("schedule({},{})", name, options);
        }

        try {

            final UpdateBuilder<JobInfo, String> ub = dao.get().updateBuilder();

            // An existing row only gets a new modified time and is undeleted; its options, retries
            // and schedule stay as they were.
            ub.updateColumnValue("modified", new Date());
            ub.updateColumnValue("deleted", false);
            ub.where().idEq(name);

            // Zero updated rows means no row has this name, so a new one is built from the options
            // and the service is started.
            if (ub.update() == 0) {

                final JobInfo dbo = dao.get().createIfNotExists(new JobInfo(name, options));

                if (DEBUG) {
                    LOGGER.debug("created job {}", dbo);
                }

                jobService.start();

            } else {
                if (DEBUG) {
                    LOGGER.debug("updated job {}", name);
                }
                // already pending
            }

        } catch (SQLException e) {

            LOGGER.error("exception scheduling", e);

            throw new RuntimeException(e);
        }
    }

    synchronized void onJobFinished(JobInfo job, Job.Result result) {

        if (DEBUG) {
            LOGGER.debug("onJobFinished({}, {})", job, result);
        }

        // Expiry and retry limits are checked before the result. With maxRetries 2 and retries 2,
        // a RESCHEDULE_BACKOFF result still deletes the job. The retries value is the one read
        // before the job ran.
        if (result == Job.Result.COMPLETED || job.isExpired() || job.tooManyRetries()) {
            delete(job);
        } else if (result == Job.Result.RESCHEDULE_BACKOFF) {
            reschedule(job);
        } else if (result == Job.Result.RESCHEDULE_ON_CONNECTIVITY) {
            // Counts the connectivity wait as a retry without moving scheduledAt.
            incrementRetries(job);
            jobService.waitForConnectivity();
        } else {
            // Each new Job.Result value needs its own branch here.
            throw new IllegalStateException("missing handler for " + result);
        }

    }

    synchronized Collection<JobInfo> getAll() {

        final List<JobInfo> jobs = dao.get().queryForAll();
        final Map<String, JobInfo> map = new HashMap<>();

        if (DEBUG) {
            LOGGER.debug("getAll(): " + Arrays.toString(jobs.toArray()));
        }

        boolean shouldDropTable = false;

        for (JobInfo job : jobs) {
            // A non-null return from put means this name was already seen; the map keeps the later
            // row.
            if (map.put(job.name(), job) != null) {
                int deleted = 0;
                // Deletes by this name for as long as each call removes exactly one row. If the
                // first call removes none, or several, deleted stays 0.
                while (dao.get().deleteById(job.name()) == 1) {
                    deleted ++;
                }
                // Zero or one removal means copies may remain, so the whole table is rebuilt from
                // the map.
                if (deleted <= 1) {
                    // duplicates could not be removed by id, rebuild the table
                    shouldDropTable = true;
                }
                errorReporter.handleSilentException(new IllegalStateException("found duplicate: " + job.name() + " (deleted=" + deleted + ", drop=" + shouldDropTable + ")"));
            }
        }

        if (shouldDropTable) {
            dropTable();
            for (JobInfo info : map.values()) {
                dao.get().createIfNotExists(info);
            }
        }

        return map.values();

    }

    protected synchronized boolean delete(JobInfo job) {

        try {

            if (DEBUG) {
                LOGGER.debug("delete({})", job);
            }

            final DeleteBuilder<JobInfo, String> db = dao.get().deleteBuilder();

            // Matching the modified time makes the delete remove nothing if schedule(),
            // incrementRetries or reschedule changed the row after this JobInfo was read, so a job
            // scheduled again during its run is kept.
            db.where().idEq(job.name()).and().eq("modified", job.modified());

            if (db.delete() != 1) {
                if (DEBUG) {
                    LOGGER.warn("failed to delete job");
                }
                return false;
            }

            return true;

        } catch (SQLException e) {
            LOGGER.error("exception deleting job", e);
            throw new RuntimeException(e);
        }

    }

    private synchronized boolean incrementRetries(JobInfo job) {

        try {

            if (DEBUG) {
                LOGGER.debug("incrementRetries({})", job);
            }

            final UpdateBuilder<JobInfo, String> ub = dao.get().updateBuilder();

            ub.updateColumnValue("modified", new Date());
            // Writes the count read with this JobInfo plus one, rather than incrementing inside
            // the database.
            ub.updateColumnValue("retries", job.retries() + 1);
            ub.where().idEq(job.name());

            if (ub.update() != 1) {
                if (DEBUG) {
                    LOGGER.warn("failed to increment retries");
                }
                return false;
            }

            return true;

        } catch (SQLException e) {
            LOGGER.error("exception incrementing retries", e);
            throw new RuntimeException(e);
        }

    }

    private synchronized boolean reschedule(JobInfo job) {

        if (DEBUG) {
            LOGGER.debug("reschedule({})", job);
        }

        // Null when the job is expired, out of retries or the backoff has no further step; in that
        // case the job is deleted.
        final Date schedule = job.nextRetry();

        if (schedule == null) {

            if (DEBUG) {
                LOGGER.info("job expired!");
            }

            delete(job);

        } else try {

            final UpdateBuilder<JobInfo, String> ub = dao.get().updateBuilder();

            ub.updateColumnValue("modified", new Date());
            ub.updateColumnValue("scheduled_at", schedule);
            ub.updateColumnValue("retries", job.retries() + 1);
            ub.where().idEq(job.name());

            if (ub.update() != 1) {
                if (DEBUG) {
                    LOGGER.warn("failed to reschedule");
                }
                return false;
            }

            return true;

        } catch (SQLException e) {
            LOGGER.error("exception rescheduling", e);
            throw new RuntimeException(e);
        }

        // Reached only through the delete branch, which returns false whatever the delete did.
        return false;
    }

    private void dropTable() {
        try {
            final ConnectionSource source = dao.get().getConnectionSource();
            // Drops the table, ignoring errors if it is missing, then creates it empty. SQL errors
            // are reported, not thrown.
            TableUtils.dropTable(source, JobInfo.class, true);
            TableUtils.createTable(source, JobInfo.class);
        } catch (SQLException e) {
            errorReporter.handleSilentException(e);
        }
    }

}
