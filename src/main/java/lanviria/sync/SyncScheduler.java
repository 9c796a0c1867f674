/*
 * Turns sync requests into scheduled jobs and tracks whether any sync is running. requestSync maps
 * each set flag bit to a job class and pushes it into a serialized subject. The subject's
 * subscriber schedules that job by class name on the io scheduler with shared options. A counter
 * fed by bus start and completion events backs isSyncing.
 */
package lanviria.sync;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import lanviria.bus.Bus;
import lanviria.bus.Event;
import lanviria.job.JobManager;
import lanviria.job.JobOptions;
import lanviria.util.ExponentialBackOff;

import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class SyncScheduler {

    private static final boolean DEBUG = Boolean.parseBoolean("false");

    /**
     * Retry policy given to every scheduled job: a first interval of 5 seconds, a multiplier of 2,
     * a cap of one hour and 10 retries.
     */
    private static final ExponentialBackOff BACKOFF = new ExponentialBackOff.Builder()
                    .initialInterval(5, TimeUnit.SECONDS)
                    .maxInterval(1, TimeUnit.HOURS)
                    .multiplier(2)
                    .retries(10)
                    .build();

    private static final JobOptions OPTIONS = new JobOptions.Builder()
                    .maxAge(1, TimeUnit.HOURS)
                    .backoff(BACKOFF)
                    .build();

    private static final Logger LOGGER = LoggerFactory.getLogger(SyncScheduler.class);

    private final JobManager jobManager;

    private AtomicInteger mSyncing = new AtomicInteger();

    @Inject
    public SyncScheduler(JobManager jobManager, Bus bus) {
        bus.register(this); this.jobManager = jobManager;
        // The subject field is declared lower down but is initialized before this constructor body
        // runs. Buffering keeps bursts of requests queued while earlier ones are still being
        // scheduled on the io thread.
        subject.onBackpressureBuffer().observeOn(Schedulers.io()).subscribe(this::schedule);
    }

    // ----------------- api ------------------
      
    public void requestSync(final int flags) {
        // Each set bit enqueues one job, in this order; for example, flags 0x6 request the
        // configuration sync and then the message sync. Bits not tested here are ignored.
        if((flags & 0x2) != 0) {
            if(DEBUG) LOGGER.debug("requestSync(SYNC_CONFIGURATION)");
            subject.onNext(ConfigurationSyncJob.class);
        }

        if((flags & 0x4) != 0) {
            if(DEBUG) LOGGER.debug("requestSync(SYNC_MESSAGE)");
            subject.onNext(MessageSyncJob.class);
        }

        if((flags & 0x8) != 0) {
            if(DEBUG) LOGGER.debug("requestSync(SYNC_FAVORITE)");
            subject.onNext(FavoritesSyncJob.class);
        }

        if((flags & 0x10) != 0) {
            if(DEBUG) LOGGER.debug("requestSync(SYNC_ANNONCE)");
            subject.onNext(AnnonceSyncJob.class);
        }

        if((flags & 0x20) != 0) {
            if(DEBUG) LOGGER.debug("requestSync(SYNC_NEWSFEED)");
            subject.onNext(NewsFeedSyncJob.class);
        }

        if((flags & 0x10000) != 0) {
            if(DEBUG) LOGGER.debug("requestSync(SYNC_PUSH_REGISTRATION)");
            subject.onNext(DeviceRegistrationSyncJob.class);
        }
    }

    // -------------- internals ---------------

    private void schedule(Class<? extends SyncJob> job) { jobManager.schedule(job.getName(), OPTIONS); }
    
    /**
     * True while more start events than completion events have arrived.
     */
    public boolean isSyncing() { return mSyncing.get() > 0; }

    @Subscribe public void busMessage(OnSyncStarted event) { mSyncing.incrementAndGet(); }

    @Subscribe public void busMessage(OnSyncCompleted event) { mSyncing.decrementAndGet(); }

    /**
     * Serialized so requestSync can be called from several threads at once.
     */
    private final SerializedSubject<Class, Class> subject = PublishSubject.<Class>create().toSerialized();

    public static class OnSyncStarted implements Event {}

    public static class OnSyncCompleted implements Event {}
}
