/*
 * Runs a job's performSync between start and completion events, then maps the error and progress
 * counters of its SyncResult onto a scheduling result.
 */
package lanviria.sync;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import lanviria.analytics.ErrorReporter;
import lanviria.bus.AppEvents;
import lanviria.job.Job;
import lanviria.util.ExceptionUtils;

public abstract class SyncJob implements Job {

	@Inject AppEvents appEvents;
	@Inject ErrorReporter errorReporter;
	protected final Logger LOGGER  = LoggerFactory.getLogger(getClass());
	private static final boolean DEBUG = Boolean.parseBoolean("false");

	/**
	 * Network errors reschedule on connectivity, and hard errors with some progress back off; for
	 * example, 2 hard errors with 3 inserts back off. Hard errors with no progress end as
	 * COMPLETED.
	 */
	@Override public Result onStart() {
		final SyncResult result = new SyncResult();
		if(DEBUG) LOGGER.debug("onSyncStarted({})", this);
		try {
			appEvents.onSyncStarted();
			try {
				performSync(result);
			} catch(Throwable t) {
				LOGGER.error("exception in performSync()", t);
				onError(t, result);
			}

			if(result.hasErrors()) {
				if(result.hasNetworkErrors()) return Result.RESCHEDULE_ON_CONNECTIVITY;
				if(result.madeSomeProgress()) return Result.RESCHEDULE_BACKOFF;
			}
			
			return Result.COMPLETED;
		} finally {
			if(DEBUG) LOGGER.debug("onSyncCompleted({},{})", this, result);
			// Fires on every exit from the outer try, including a throw from onSyncStarted.
			appEvents.onSyncCompleted();
		}
	}

	@Override public void onCancel() {}

	abstract void performSync(SyncResult syncResult);

	/**
	 * Network failures only count toward a connectivity reschedule; any other failure is reported
	 * silently and counted as hard.
	 */
	protected void onError(Throwable t, SyncResult result) {
		LOGGER.error("SyncJob::onError()", t);
		if(ExceptionUtils.isNetworkException(t)) {
			result.numNetworkErrors++;
		}else {
			errorReporter.handleSilentException(t.getMessage(), t);
			result.numHardErrors++;
		}
	}
}
