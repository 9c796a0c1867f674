/*
 * Routes each choice in the owner's popup menu to its callback, passing the listing's key, which
 * may be null. The republish, unpublish, edit and delete ids each map to exactly one callback.
 */
package app.listing.map

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.mypopsy.android.R
import app.listing2.OwnerListingViewItem

class OwnerMenuItemClickListener(private val menu: ListingPopupMenu,
                                 private val onRepublish: (String?) -> Unit,
                                 private val listing: OwnerListingViewItem,
                                 private val onUnpublish: (String?) -> Unit,
                                 private val onEdit: (String?) -> Unit,
                                 private val onDelete: (String?) -> Unit) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Any other item id throws and names the id's resource entry, looked up through the
        // popup's context. This listener therefore only suits menus that hold just these four ids.
        when (item.itemId) {
            R.id.menu_owner_republish -> {
                onRepublish(listing.key)
            }
            R.id.menu_owner_unpublish -> {
                onUnpublish(listing.key)
            }
            R.id.menu_owner_edit -> {
                onEdit(listing.key)
            }
            R.id.menu_owner_delete -> {
                onDelete(listing.key)
            }
            else -> throw IllegalStateException(menu.context.resources.getResourceEntryName(item.itemId) + " unknown")
        }
        // Returning true marks the click as handled.
        return true
    }
}
