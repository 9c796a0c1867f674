/*
 * Dialog click handler that launches deleteListing for its listing in the fragment view model's
 * viewModelScope, so the work outlives the dialog but is cancelled with the view model.
 */
package app.listings.view

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import lanviria.home.listings.view.ListingsFragment
import user.listing.model.UserListingItem

class ConfirmActionListener(
    private val fragment: ListingsFragment,
    private val listing: UserListingItem
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        with(fragment.listingsViewModel) {
            viewModelScope.launch { deleteListing(this@with, listing) }
        }
    }
}
