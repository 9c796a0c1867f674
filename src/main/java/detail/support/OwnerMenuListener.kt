/*
 * Shows a popup menu of owner actions anchored to the tapped view, wiring edit, unpublish,
 * republish and delete to OwnerListingDetailFragment functions, and colours the delete item red.
 */
package detail.support

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import app.listing.map.ListingPopupMenu
import app.listing2.OwnerListingViewItem
import lanviria.extensions.getColorCompat
import com.mypopsy.android.R
import lanviria.listing.detail.view.OwnerListingDetailFragment

internal class OwnerMenuListener(
    private val fragment: OwnerListingDetailFragment,
    private val listingHolder: OwnerListingViewItem
) : View.OnClickListener {
    override fun onClick(view: View) = fragment.requireContext().run {
        // Setup and recolouring run inside apply, so the delete title is already changed when
        // show() runs.
        ListingPopupMenu(this, view).apply {
            setupFor(
                listingHolder,
                onEdit = { OwnerListingDetailFragment.openEditListing(fragment, it) },
                onUnpublish = { OwnerListingDetailFragment.unpublishListing(fragment) },
                onRepublish = { OwnerListingDetailFragment.republishListing(fragment) },
                onDelete = { OwnerListingDetailFragment.showOwnerActionsDialog(fragment) }
            )

            // Customize the delete item
            val pos = menu.findItem(R.id.menu_owner_delete)
            val title = context.getString(R.string.action_delete)
            // The span runs from 0 to the length of the title fetched above from the same string
            // resource, so the whole label turns red.
            val spannable = SpannableString(context.getString(R.string.action_delete)).apply {
                setSpan(ForegroundColorSpan(context.getColorCompat(R.color.red_700)), 0, title.length, 0)
            }
            pos.title = spannable
        }.show()
    }
}
