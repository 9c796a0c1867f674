/*
 * Reads users through the unauthenticated legacy API and writes profile changes through the
 * authenticated one. The image setters upload first, then pass a copied session user to
 * updateUser, which turns every update failure into a UserResult.
 */
package lanviria.profile.data.remote

import app.selling.image.ProcessAndUploadImageUsecase
import app.auth.Session
import javax.inject.Provider
import lanviria.network.LegacyLanviriaApi
import lanviria.network.LanviriaApi
import logging.Logger2
import app.profile.RepositoryResult
import app.profile.UserResult
import lanviria.backend.model.Image
import lanviria.backend.model.User
import lanviria.user.data.remote.UserUpdateDto
import lanviria.util.RareButExpectedException
import lanviria.extensions.asApiError

class RemoteUserDataSource(
    private val currentSession: Provider<Session>,
    private val remoteService: LanviriaApi,
    private val remoteServiceUnauth: LegacyLanviriaApi,
    private val processAndUploadImageUsecase: ProcessAndUploadImageUsecase
) : UserDataSource {

    override suspend fun getUser(key: String): User =
        remoteServiceUnauth.getUserById(key)

    override suspend fun setBackgroundImage(uri: String): UserResult {
        // The session is read on each call, so a logout is noticed. A missing user throws instead
        // of returning a Failure.
        val user = currentSession.get().currentUser() ?: throw RareButExpectedException("User logged out")
        // The upload runs before updateUser's try, so upload exceptions reach the caller
        // unwrapped.
        return updateUser(user.copy(backgroundPicture = Image(processAndUploadImageUsecase.processAndUpload(uri))))
    }

    override suspend fun setUserImage(uri: String): UserResult {
        val user = currentSession.get().currentUser() ?: throw RareButExpectedException("User logged out")
        return updateUser(user.copy(image = Image(processAndUploadImageUsecase.processAndUpload(uri))))
    }

    /**
     * Only these six fields are sent, and the Success holds the server's returned user.
     */
    override suspend fun updateUser(user: User): UserResult = try {
        val updatedUser = remoteService.updateUser(
            UserUpdateDto(
                username = user.userName,
                description = user.description,
                email = user.email,
                picture = user.image,
                backgroundPicture = user.backgroundPicture,
                phone = user.phone
            )
        )
        UserResult.Success(updatedUser)
    } catch (throwable: Throwable) {
        val error = throwable.asApiError()
        // String?.equals gives false for a null errorType, so unrecognised errors go to the
        // logging branch. The match is case-sensitive.
        if (error?.errorType.equals(BackendErrors.EMAIL_ALREADY_REGISTERED, ignoreCase = false)) {
            // A taken email yields Failure(Empty) without logging, which is distinct from a
            // Failure that carries the throwable.
            UserResult.Failure(RepositoryResult.Empty)
        } else {
            Logger2.d(throwable, "Error updating user")
            UserResult.Failure(RepositoryResult.Failure(throwable))
        }
    }

    object BackendErrors {
        const val EMAIL_ALREADY_REGISTERED = "EMAIL_ALREADY_REGISTERED"
    }

}
