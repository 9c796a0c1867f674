/*
 * Sends a share tap on an owned listing to the holder, identified by the listing's key.
 */
package lanviria.search.listing

import android.view.View
import search.SearchResultItem

class ShareClickListener(
    private val holder: OwnListingViewHolder,
    private val listing: SearchResultItem,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.onShareClick(listing.key)
    }

}
