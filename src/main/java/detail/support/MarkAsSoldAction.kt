/*
 * Marks the fragment's listing as sold inside the view model's scope, so the work is cancelled
 * once that view model is cleared.
 */
package detail.support

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import lanviria.listing.detail.view.OwnerListingDetailFragment

class MarkAsSoldAction(
    private val fragment: OwnerListingDetailFragment
): () -> Unit {
    override operator fun invoke() {
        fragment.viewModel.viewModelScope.launch {
            MarkListingAsSold(fragment.viewModel).run()
        }
    }
}
