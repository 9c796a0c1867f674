/*
 * Routes an edit tap on an owned listing to the holder, passing only the listing's key.
 */
package lanviria.search.listing

import android.view.View
import search.SearchResultItem

class EditClickListener(
    private val holder: OwnListingViewHolder,
    private val listing: SearchResultItem,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.onEditClick(listing.key)
    }

}
