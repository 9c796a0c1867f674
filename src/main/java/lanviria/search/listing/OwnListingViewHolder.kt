/*
 * Binds a row for a listing the current user owns. The title and formatted price go into the
 * generic binding views. The container button opens editing and the primary button shares, both by
 * the listing's key. The row itself reports a result click with the same key.
 */
package lanviria.search.listing

import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ListingBinding
import com.google.android.material.button.MaterialButton
import currency.CurrencyFormatter
import search.SearchResultItem

class OwnListingViewHolder(
    internal val binding: ListingBinding,
    private val onSearchResultClick: (String) -> Unit,
    internal val onEditClick: (String) -> Unit,
    internal val onShareClick: (String) -> Unit,
) : SearchResultViewHolder(
    binding.root,
    binding.secondaryView as ImageView,
) {

    override fun bind(listing: SearchResultItem, animate: Boolean) {
        super.bind(listing, animate)

        (binding.quaternaryView as TextView).text = listing.title
        (binding.tertiaryView as TextView).text = CurrencyFormatter.formatPrice(listing.price)

        (binding.container as MaterialButton)
            .setOnClickListener(EditClickListener(this@OwnListingViewHolder, listing))

        (binding.primaryView as MaterialButton)
            .setOnClickListener(ShareClickListener(this@OwnListingViewHolder, listing))

        // A lambda is used here because SearchResultClickListener only accepts a
        // ListingViewHolder.
        binding.root.setOnClickListener {
            onSearchResultClick.invoke(listing.key)
        }
    }

}
