package app.listing.ui

import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ListingBinding
import com.facebook.shimmer.ShimmerFrameLayout
import currency.CurrencyFormatter.formatCurrency
import com.bumptech.glide.RequestManager
import user.listing.model.UserListingItem

/**
 * Placeholder row with no click handler. The image goes into binding.secondaryView.
 */
class ShimmerViewHolder(
    val binding: ListingBinding,
) : ListingViewHolder(binding.root, null) {

    override fun bind(item: UserListingItem, requestManager: RequestManager, selected: Boolean) {
        super.bind(item, requestManager, selected)
        (binding.tertiaryView as TextView).text = formatCurrency(item.price!!.amount, item.price.currency.name)
        (binding.quaternaryView as TextView).text = item.title
        (binding.primaryView as ShimmerFrameLayout).startShimmer()
        // binding.primaryView must be a ShimmerFrameLayout, or the cast before this line throws.
        loadImage(item, requestManager, true)
            .into(binding.secondaryView as ImageView)
    }
}
