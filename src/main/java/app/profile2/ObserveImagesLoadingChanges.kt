/*
 * Emits UserState.Empty to the view model's uiState on every emission from the merged watch of
 * both image workers.
 */
package app.profile2

import user.state.UserState

class ObserveImagesLoadingChanges(
	private val viewModel: ProfileViewModel,
) {
	suspend operator fun invoke() {
		viewModel.backgroundObserver.mergedEnqueuedOrRunningIds(
			"ChangeUserProfileImageWorker",
			"ChangeUserBackgroundProfileImageWorker",
		).collect { workerInfo ->
			viewModel.uiState.emit(UserState.Empty)
		}
	}
}
