/*
 * Hands a tap on the create-delivery button back to the view holder with the bound listing.
 */
package lanviria.search.listing

import android.view.View
import search.SearchResultItem

class CreateDeliveryClickListener(
    private val holder: ListingViewHolder,
    private val listing: SearchResultItem,
) : View.OnClickListener {

    override fun onClick(v: View) {
        this.holder.onCreateDeliveryClick(listing)
    }

}
