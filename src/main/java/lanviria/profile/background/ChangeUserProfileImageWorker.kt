/*
 * Background job that sets the user's profile image from the URI passed as extra_image_uri,
 * following the background-image worker but calling setUserImage. A missing URI is logged and ends
 * as success, network errors return retry, and other errors are logged and end as failed.
 */
package lanviria.profile.background

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import lanviria.extensions.isNetworkException
import logging.Logger2
import app.profile.UserRepository
import app.worker.MapWorkerFactory

class ChangeUserProfileImageWorker(
    private val userRepository: UserRepository,
    private val params: WorkerParameters,
    context: Context,
) : CoroutineWorker(context, params) {

    interface WorkerMarker : MapWorkerFactory.WorkerCreator

    override suspend fun doWork(): Result {

        val uri = params.inputData.getString("extra_image_uri")
        if (uri == null) {
            Logger2.logMessage("extra_image_uri null")
            return Result.success()
        }

        try {
            userRepository.setUserImage(uri)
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
