package app.listing.map

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.listing2.OwnerListingViewItem
import com.mypopsy.android.R

/**
 * Exposes context publicly so item listeners can resolve resource entry names.
 */
class ListingPopupMenu(val context: Context, view: View) : PopupMenu(context, view) {

    /**
     * Fills the menu with the owner's actions that fit the listing's state and routes each choice
     * to its callback.
     */
    fun setupFor(
        listing: OwnerListingViewItem,
        onEdit: (String?) -> Unit,
        onUnpublish: (String?) -> Unit,
        onRepublish: (String?) -> Unit,
        onDelete: (String?) -> Unit
    ) {
        menuInflater.inflate(R.menu.menu_listing_owner, menu)
        menu.findItem(R.id.menu_owner_unpublish).isVisible = listing.isPublished
        menu.findItem(R.id.menu_owner_republish).isVisible = !(listing.isPublished || listing.isSold)
        setOnMenuItemClickListener(OwnerMenuItemClickListener(this, onRepublish, listing, onUnpublish, onEdit, onDelete))
    }
}
