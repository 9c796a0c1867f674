/*
 * Reports a favorite tap to the view holder along with the button's checked state at the moment
 * onClick runs.
 */
package lanviria.search.listing

import android.view.View
import com.google.android.material.button.MaterialButton
import search.SearchResultItem

class FavoriteClickListener(
    private val button: MaterialButton,
    private val holder: ListingViewHolder,
    private val listing: SearchResultItem,
    selectable: Boolean,
) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.onFavoriteClick(listing, this.button.isChecked)
    }

}
