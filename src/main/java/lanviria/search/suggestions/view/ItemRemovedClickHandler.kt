package lanviria.search.suggestions.view

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl
import search.suggestions.ui.RemoveItemAction
import app.core.k_2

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
            viewModel.viewModelScope.launch(block = RemoveItemAction(viewModel, query))
            k_2.a(binding.root, null)
        }
    }
}
