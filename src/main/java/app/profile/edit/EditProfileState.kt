/*
 * Lists the states the edit-profile screen can be in: cancelled, email saved or failed, generic
 * failure, image upload running or reset, and email update started.
 */
package app.profile.edit

import app.profile.RepositoryResult

sealed class EditProfileState {

    object Cancelled : EditProfileState()

    class EmailSaved(val newEmail: String) : EditProfileState()
    data class UserUpdateEmailFailure(val updateError: RepositoryResult) : EditProfileState()

    data class Failure(val e: Exception? = null) : EditProfileState()

    object ImagesLoading : EditProfileState()
    object ImageChangeReset : EditProfileState()

    object Idle : EditProfileState()
}
