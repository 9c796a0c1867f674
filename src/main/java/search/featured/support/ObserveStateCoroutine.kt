/*
 * Reacts to each featured state the view model emits: a seller key loads search results, and
 * Unavailable shows an error toast and closes the screen.
 */
package search.featured.support

import com.mypopsy.android.R
import lanviria.extensions.showQuickToast
import lanviria.search.featured.view.FeaturedActivity
import search.featured.support.FeaturedViewModel.FeaturedState

internal class ObserveStateCoroutine(private val activity: FeaturedActivity) {
    /**
     * Collecting a StateFlow never completes, so this suspends until its coroutine is cancelled.
     */
    suspend fun observe(): Nothing = activity.viewModel.state.collect { state ->
        when (state) {
            null -> return@collect
            is FeaturedState.Loaded -> activity.loadSearchResults(state.key)

            FeaturedState.Unavailable -> {
                activity.showQuickToast(R.string.error_invalid_product_type_description)
                activity.finish()
            }
        }
    }
}
