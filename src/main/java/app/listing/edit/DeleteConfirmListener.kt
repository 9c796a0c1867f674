/*
 * Handles a dialog click by deleting the draft listing through the view model's repository, then
 * posting deletedEvent for the fragment to react to.
 */
package app.listing.edit

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import logging.Logger2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import lanviria.listing.edit.view.EditListingFragment

class DeleteConfirmListener(private val editFragment : EditListingFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel = editFragment.viewModel
        // A draft with no key, or no draft at all, counts as already deleted: it is logged and
        // deletedEvent is posted with no repository call.
        val id = viewModel.listingDraft.value?.key
        if (id != null) {
            viewModel.viewModelScope.launch {
                try {
                    viewModel.listingRepository.delete(id)
                    // This is posted only after delete returns normally, so a failed delete never
                    // signals deletion.
                    viewModel.deletedEvent.postValue(Unit)
                } catch (e: Exception) {
                    // Cancellation is rethrown so the coroutine still cancels normally and it is
                    // not reported as a listing error.
                    if (e is CancellationException) throw e
                    viewModel.handleModifyListingError(e)
                }
            }
        } else {
            Logger2.tree.log("Already deleted listing")
            viewModel.deletedEvent.postValue(Unit)
        }
    }
}
