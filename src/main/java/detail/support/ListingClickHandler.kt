/*
 * Forwards a click on a listing view to the holder's callback, with the listing captured at
 * construction.
 */
package detail.support

import android.view.View
import lanviria.database.room.models.SimpleListing

class ListingClickHandler(
    private val holder: ListingViewHolder,
    private val listing: SimpleListing
) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.onListingClick(listing)
    }
}
