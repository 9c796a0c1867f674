/*
 * Forwards a tap on a search result's chat button to its view holder, passing the listing and the
 * holder's chat button cast to MaterialButton.
 */
package lanviria.search.listing

import android.content.res.ColorStateList
import android.view.View
import com.google.android.material.button.MaterialButton
import search.SearchResultItem

class ChatClickListener(
    private val holder: ListingViewHolder,
    backgroundTint: ColorStateList?,
    iconTint: ColorStateList?,
    private val listing: SearchResultItem,
) : View.OnClickListener {

    override fun onClick(v: View) {
        this.holder.onChatClick(listing, this.holder.binding.btnChat as MaterialButton)
    }

}
