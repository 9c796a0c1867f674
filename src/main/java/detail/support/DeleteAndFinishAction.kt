package detail.support

import androidx.lifecycle.viewModelScope
import app.extensions.finishFragmentActivity
import kotlinx.coroutines.launch
import lanviria.listing.detail.view.OwnerListingDetailFragment

/**
 * Runs the deletion in the view model's scope and finishes the hosting activity once it is done,
 * as finishing clears the view model and cancels its scope.
 */
class DeleteAndFinishAction (private val fragment: OwnerListingDetailFragment): () -> Unit {
    override operator fun invoke() {
        fragment.viewModel.viewModelScope.launch {
            DeleteListingAction(fragment.viewModel)()
            fragment.finishFragmentActivity()
        }
    }
}
