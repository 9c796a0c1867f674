/*
 * Background job that updates the signed-in user's name, description and phone from its input
 * data. Any field missing from the input keeps the user's current value, so a request carrying
 * only a name changes only the name. With no signed-in user it logs and returns success, so the
 * job is not retried.
 */
package lanviria.profile.background

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.auth.Session
import lanviria.extensions.isNetworkException
import javax.inject.Provider
import logging.Logger2
import lanviria.util.RareButExpectedException
import app.profile.UserRepository
import app.worker.MapWorkerFactory

class ChangeUserBasicInfoWorker(
    private val userRepository: UserRepository,
    private val currentSession: Provider<Session>,
    private val params: WorkerParameters,
    context: Context
) : CoroutineWorker(context, params) {

    interface WorkerMarker : MapWorkerFactory.WorkerCreator

    override suspend fun doWork(): Result {

        val userName = params.inputData.getString(EXTRA_USER_NAME)
        val userDescription = params.inputData.getString(EXTRA_USER_DESCRIPTION)
        val userPhone = params.inputData.getString(EXTRA_USER_PHONE)

        // The session is read when the job runs, not when it was queued.
        val oldUser = currentSession.get().currentUser()
        if (oldUser == null) {
            val exceptionMessage = "User logged out"
            Logger2.logException(RareButExpectedException(exceptionMessage))

            return Result.success()
        }

        // The phone is saved before the update call, and stays saved even when the update fails
        // or is retried.
        if (userPhone != null)
            userRepository.phoneSource.savePhone(userPhone)

        // Copies the current user so that fields not set here stay as they are.
        val newUser = oldUser.copy(
            userName = userName ?: oldUser.userName,
            description = userDescription ?: oldUser.description,
            phone = userPhone ?: oldUser.phone
        )

        try {
            userRepository.updateUser(newUser)
        } catch (t: Throwable) {
            // Network errors return retry, so WorkManager reruns the whole job, which saves the
            // phone again.
            return if (t.isNetworkException()) {
                Result.retry()
            } else {
                Logger2.logException(t)
                Result.failure()
            }
        }

        return Result.success()
    }

    companion object {
        const val EXTRA_USER_NAME = "extra_user_name"
        const val EXTRA_USER_DESCRIPTION = "extra_user_description"
        const val EXTRA_USER_PHONE = "extra_user_phone"
    }
}
