/*
 * Gives synchronous WorkManager workers a shared doWork. It logs the start with tags, input data
 * and attempt number, then runs the subclass's performWork. Exceptions that isNetworkException
 * flags become a retry, and all other exceptions pass out of doWork unchanged.
 */
package lanviria.background

import android.content.Context
import analytics.CrashReporter
import androidx.work.WorkerParameters
import androidx.work.Worker
import logging.Logger2
import lanviria.extensions.isNetworkException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

abstract class BaseWorker(
    context: Context,
    workerParams: WorkerParameters,
    val errorReporter: CrashReporter
) : Worker(context, workerParams) {

    /**
     * javaClass resolves to the concrete subclass, so each log line is tagged with a name such as
     * SyncDeviceWorker.
     */
    private val workerName = javaClass.simpleName

    override fun onStopped() {
        Logger2.tag(workerName).warn("Worker[$id] Stopped")
    }

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    override fun doWork(): Result {
        Logger2.tag(workerName)
            .info("Worker[$id] Started\n Tags: $tags\n InputData: ${inputData.keyValueMap}\n Attempt: $runAttemptCount")
        return try {
            performWork()
        } catch (e: Exception) {
            // network failures are retried later, everything else is rethrown
            if (e.isNetworkException()) {
                Logger2.tag(workerName).warn("Worker[$id] Re-enqueued due to: ${e.message}")
                Result.Retry()
            } else {
                throw e
            }
        }
    }

    /**
     * Called from doWork on WorkManager's background thread, so blocking calls are allowed here.
     */
    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    abstract fun performWork(): Result

}
