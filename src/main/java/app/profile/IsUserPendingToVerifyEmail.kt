package app.profile

// True only when a pending new email exists and differs from the user's current email.
suspend fun isUserPendingToVerifyEmail(repository: UserRepository): Boolean =
    with (repository.session) {
        // Read once into a local so the null check and comparison see one value.
        val newEmail = newEmail
        newEmail != null && user?.email?.let {
            newEmail != it
        } ?: false
    }
