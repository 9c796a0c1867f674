package detail.support

import androidx.lifecycle.viewModelScope
import app.extensions.finishFragmentActivity
import kotlinx.coroutines.launch
import lanviria.listing.detail.view.OwnerListingDetailFragment

/**
 * Starts the deletion in the view model's scope, then finishes the hosting activity without
 * waiting for it.
 */
class DeleteAndFinishAction (private val fragment: OwnerListingDetailFragment): () -> Unit {
    override operator fun invoke() {
        fragment.viewModel.viewModelScope.launch {
            DeleteListingAction(fragment.viewModel)()
        }
        fragment.finishFragmentActivity()
    }
}
