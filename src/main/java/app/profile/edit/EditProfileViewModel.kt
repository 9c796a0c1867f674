/*
 * Holds the edit-profile screen's state in uiState and drives it from three coroutines started in
 * init, plus changeEmail. One coroutine watches the two profile image workers while they are
 * enqueued or running, stores the work id and marks images as loading. Another watches both
 * workers' succeeded ids and resets the image state only when the id matches the stored one. A
 * third checks once whether an email is awaiting verification and, if so, publishes it as saved.
 * changeEmail publishes Idle, runs the update on the repository's dispatcher and then publishes
 * saved or failed.
 */
package app.profile.edit

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.location.PositionRepository
import app.profile.emailPendingToVerify
import app.profile.isUserPendingToVerifyEmail
import app.profile.updateNewEmail
import app.profile.UserRepository
import app.profile.UserResult
import app.sync2.SyncScheduler
import app.sync2.WorkIdTransform
import app.sync2.WorkObserver
import analytics.AnalyticsTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lanviria.backend.model.User

class EditProfileViewModel(
    val syncScheduler: SyncScheduler,
    private val backgroundObserver: WorkObserver,
    val userRepository: UserRepository,
    val positionRepository: PositionRepository,
    val analytics: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Starts as null, so no state exists until one of the coroutines sets it; as a StateFlow it
     * does not notify collectors again when an equal value is set twice in a row.
     */
    val uiState = MutableStateFlow<EditProfileState?>(null)

    // Tell when an email update or an image upload starts; EditProfileObserversCoroutine handles
    // how each one ends.
    val isEmailUpdating: Flow<Boolean> = uiState.filter { it == EditProfileState.Idle }.map { true }
    val isImageUpdating: Flow<Boolean> = uiState.filter { it == EditProfileState.ImagesLoading }.map { true }

    // Id of the image upload work currently in progress, matched against finished works
    private var currentImageId: String? = null

    init {
        viewModelScope.launch {
            backgroundObserver.mergedEnqueuedOrRunningIds(
                "ChangeUserProfileImageWorker",
                "ChangeUserBackgroundProfileImageWorker"
            ).collect {
                // Each newer enqueued or running id overwrites the previous one, so only the
                // latest upload's success can clear the loading state.
                currentImageId = it.toString()
                uiState.emit(EditProfileState.ImagesLoading)
            }
        }

        viewModelScope.launch {
            listOf(
                "ChangeUserBackgroundProfileImageWorker",
                "ChangeUserProfileImageWorker"
            ).map {
                backgroundObserver.succeededWorkIds(it).transform(WorkIdTransform)
            }.merge()
                .map { it.toString() }
                .filter { it == currentImageId }
                .collect {
                    // Cleared so that a later success carrying the same id is not matched again.
                    currentImageId = null
                    uiState.emit(EditProfileState.ImageChangeReset)
                }
        }

        viewModelScope.launch {
            val emailPendingToVerify = withContext(userRepository.dispatcher) {
                isUserPendingToVerifyEmail(userRepository)
            }
            if (emailPendingToVerify) {
                val email = withContext(userRepository.dispatcher) {
                    app.profile.emailPendingToVerify(userRepository)
                }
                // checkNotNull throws IllegalStateException if a verification is pending but no
                // email comes back.
                uiState.value = EditProfileState.EmailSaved(newEmail = checkNotNull(email))
            }
        }
    }

    fun changeEmail(currentUser: User) {
        viewModelScope.launch {
            uiState.emit(EditProfileState.Idle)
            // Throws IllegalStateException inside the coroutine when the user has no email, after
            // Idle has already been published.
            val email = checkNotNull(currentUser.email)
            when (val result = withContext(userRepository.dispatcher) {
                updateNewEmail(userRepository, email)
            }
            ) {
                is UserResult.Success -> {
                    uiState.emit(EditProfileState.EmailSaved(email))
                }
                is UserResult.Failure -> {
                    uiState.emit(EditProfileState.UserUpdateEmailFailure(checkNotNull(result.error)))
                }
            }
        }
    }
}
