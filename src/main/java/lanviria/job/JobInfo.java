/*
 * Job record that ORMLite persists in the jobs table, keyed by name. It holds the retry count,
 * created and modified times, backoff parameters and an optional scheduled time. JobManager
 * inserts and updates these rows. The coordinator and the manager use its checks to tell whether a
 * job is due, expired or out of retries, and nextRetry turns the stored backoff settings into the
 * next run time through ExponentialBackOff.
 */
package lanviria.job;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import lanviria.util.ExponentialBackOff;

@DatabaseTable(tableName = "jobs")
public class JobInfo {

    @DatabaseField(canBeNull = false, columnName = "name", id = true)
    private String name;

    @DatabaseField(columnName = "deleted")
    private boolean deleted;


    @DatabaseField(columnName = "retries")
    private int retries;

    @DatabaseField(columnName = "modified", dataType = DataType.DATE_LONG)
    private Date modified = new Date();

    /**
     * Starts as the same Date as modified, so a new record has equal created and modified times.
     */
    @DatabaseField(columnName = "created", dataType = DataType.DATE_LONG)
    private Date created = modified;

    @DatabaseField(columnName = "max_retries")
    private int maxRetries;

    /**
     * Zero or less turns off the age limit in isExpired.
     */
    @DatabaseField(columnName = "max-age")
    private long maxAgeSeconds;

    @DatabaseField(columnName = "initial_interval")
    private long initialIntervalMillis;

    @DatabaseField(columnName = "max_interval")
    private long maxIntervalMillis;

    @DatabaseField(columnName = "randomization")
    private double randomizationFactor;

    @DatabaseField(columnName = "multiplier")
    private double multiplier;

    @DatabaseField(columnName = "scheduled_at", dataType = DataType.DATE_LONG)
    private Date scheduledAt;

    /**
     * No-argument constructor that ORMLite uses to build the rows it reads.
     */
    JobInfo() {

    }

    JobInfo(String name, JobOptions options) {
        this();
        this.name = name;
        this.maxRetries = options.backoff().maxRetries();
        this.maxAgeSeconds = options.maxAge(TimeUnit.SECONDS);
        this.initialIntervalMillis = options.backoff().initialInterval(TimeUnit.MILLISECONDS);
        this.maxIntervalMillis = options.backoff().maxInterval(TimeUnit.MILLISECONDS);
        this.randomizationFactor = options.backoff().randomizationFactor();
        this.multiplier = options.backoff().multiplier();
        // A null schedule makes the job due as soon as the coordinator sees it.
        this.scheduledAt = options.schedule();
    }

    String name() {
        return name;
    }

    int retries() {
        return retries;
    }

    Date modified() {
        return modified;
    }

    boolean isDeleted() {
        return deleted;
    }

    /**
     * A negative maxRetries means unlimited. With maxRetries 3, a retries value of 3 already
     * counts as too many.
     */
    boolean tooManyRetries() {
        return maxRetries >= 0 && retries >= maxRetries;
    }

    boolean isExpired() {
        // Age is truncated to whole seconds. With maxAgeSeconds 60, a job created 59.9 s ago gives
        // 59 and is not expired; at 60.2 s it gives 60 and is expired.
        return maxAgeSeconds > 0 && ((System.currentTimeMillis() - created.getTime()) / 1000) >= maxAgeSeconds;
    }

    Date scheduledAt() {
        return scheduledAt;
    }

    /**
     * Returns null when the job is expired, out of retries, or the backoff reports no further
     * retry. Otherwise it returns now plus the backoff delay for the current retry count.
     */
    Date nextRetry() {

        if (isExpired() || tooManyRetries()) {
            return null;
        }

        final ExponentialBackOff backOff = ExponentialBackOff.builder()
                .retries(maxRetries)
                .initialInterval(initialIntervalMillis, TimeUnit.MILLISECONDS)
                .maxInterval(maxIntervalMillis, TimeUnit.MILLISECONDS)
                .multiplier(multiplier)
                .randomizationFactor(randomizationFactor)
                .build();

        final long backOffMillis = backOff.get(retries);

        // -1 means no further retry
        if (backOffMillis == -1L) {
            return null;
        }

        return new Date(System.currentTimeMillis() + backOffMillis);

    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " {" +
                "name: " + name() +
                ", scheduledAt: " + scheduledAt() +
                ", retries: " + retries() +
                ", created: " + created +
                ", modified: " + modified +
                "}";

    }

}
