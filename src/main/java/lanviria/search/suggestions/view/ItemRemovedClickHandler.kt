package lanviria.search.suggestions.view

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl
import search.suggestions.ui.RemoveItemAction
import androidx.transition.TransitionManager

class ItemRemovedClickHandler(
    fragment: SearchSuggestionsFragment
) : FunctionReferenceImpl(
    1,
    fragment,
    SearchSuggestionsFragment::class.java,
    "onItemRemovedClick",
    "onItemRemovedClick(Ljava/lang/String;)V",
    0
), (String) -> Unit {
    override fun invoke(query: String) {
        (receiver as SearchSuggestionsFragment).apply {
            // Tracking happens at once. Removal is launched in the viewModel scope and not
            // awaited.
            viewModel.trackQueryRemoved(query)
            viewModel.viewModelScope.launch { RemoveItemAction(viewModel, query)() }
            TransitionManager.beginDelayedTransition(binding.root)
        }
    }
}
