/*
 * Sets the view model's UI state to Loading on each received Disposable, which is ignored.
 */
package app.profile2

import user.state.UserState
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class LoadingStateConsumer<T>(private val viewModel: ProfileViewModel) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        viewModel.uiState.value = UserState.Loading
    }
}
