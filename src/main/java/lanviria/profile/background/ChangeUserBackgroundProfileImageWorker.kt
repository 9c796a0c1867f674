/*
 * Background job that sets the user's background image from the URI string passed as
 * extra_image_uri, handing it to the repository unchanged. A missing URI is logged and ends as
 * success so WorkManager does not rerun it; network errors return retry, and any other error is
 * logged and ends as failed.
 */
package lanviria.profile.background

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import lanviria.extensions.isNetworkException
import logging.Logger2
import app.profile.UserRepository
import app.worker.MapWorkerFactory

class ChangeUserBackgroundProfileImageWorker(
    private val userRepository: UserRepository,
    private val params: WorkerParameters,
    context: Context
) : CoroutineWorker(context, params) {

    interface WorkerMarker : MapWorkerFactory.WorkerCreator

    override suspend fun doWork(): Result {
        val uri = params.inputData.getString("extra_image_uri")
        if (uri == null) {
            Logger2.logMessage("extra_image_uri null")
            return Result.success()
        }

        try {
            userRepository.setBackgroundImage(uri)
        } catch (t: Throwable) {
            return if (t.isNetworkException) {
                Result.retry()
            } else {
                Logger2.logException(t)
                Result.failure()
            }
        }

        return Result.success()
    }
}
