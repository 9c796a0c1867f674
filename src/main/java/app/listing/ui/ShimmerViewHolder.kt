package app.listing.ui

import app.ui.binding.ListingBinding
import com.facebook.shimmer.ShimmerFrameLayout
import currency.formatCurrency
import com.bumptech.glide.RequestManager
import user.listing.model.UserListingItem

/**
 * Placeholder row with no click handler. The image goes into binding.secondary.
 */
class ShimmerViewHolder(
    val binding: ListingBinding,
) : ListingViewHolder(binding.root, null) {

    override fun bind(item: UserListingItem, requestManager: RequestManager, selected: Boolean) {
        super.bind(item, requestManager, selected)
        binding.txtPrice.text = formatCurrency(item.price.amount, item.price.currency.name)
        binding.txtTitle.text = item.title
        (binding.primary as ShimmerFrameLayout).b()
        // binding.primary must be a ShimmerFrameLayout, or the cast before this line throws.
        loadImage(item, requestManager, true)
            .N(binding.secondary)
    }
}
