/*
 * Handles removal of a saved query by tracking it and launching RemoveItemAction in the view
 * model's scope without waiting for it. It then begins a delayed transition on the fragment's
 * root, so the list change that follows is animated.
 */
package lanviria.search.suggestions.view

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.Unit
import search.suggestions.ui.RemoveItemAction
import androidx.transition.TransitionManager

class ItemRemovedClickHandler(private val receiver: SearchSuggestionsFragment) : (String) -> Unit {
    override fun invoke(query: String) {
        receiver.apply {
            viewModel.trackQueryRemoved(query)
            viewModel.viewModelScope.launch { RemoveItemAction(viewModel, query)() }
            TransitionManager.beginDelayedTransition(binding.root)
        }
    }
}
