/*
 * Reports a tap on a search result row to the holder's callback with the listing's key.
 */
package lanviria.search.listing

import android.view.View
import search.SearchResultItem

class SearchResultClickListener(
    private val holder: ListingViewHolder,
    private val listing: SearchResultItem,
) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.onSearchResultClick(listing.key)
    }

}
