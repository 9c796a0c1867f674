package detail.support

import kotlinx.coroutines.flow.collect

internal class FetchUserPresence(private val viewModel: ListingDetailViewModel, private val userId: String) {
    // The presence flow may be missing for this user; nothing is collected then.
    suspend operator fun invoke() {
        // Runs until the presence flow ends or the calling coroutine is cancelled.
        viewModel.userPresenceManager.onUserPresence(userId)?.collect {
            viewModel.presenceState.emit(it)
        }
    }
}
