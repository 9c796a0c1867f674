package app.listing.ui

import app.ui.binding.ListingBinding
import currency.formatCurrency
import com.bumptech.glide.RequestManager
import user.listing.model.UserListingItem

class ActionViewHolder(
    val binding: ListingBinding,
    private val clickCallback: (UserListingItem) -> Unit,
    private val editCallback: (UserListingItem) -> Unit,
    private val shareCallback: (UserListingItem) -> Unit,
) : ListingViewHolder(binding.root, clickCallback) {

    /**
     * The container edits and primary shares. The root still triggers clickCallback through
     * super.bind.
     */
    override fun bind(item: UserListingItem, requestManager: RequestManager, selected: Boolean) {
        super.bind(item, requestManager, selected)
        binding.txtPrice.text = formatCurrency(item.price.amount, item.price.currency.name)
        binding.txtTitle.text = item.title
        binding.container.setOnClickListener { editCallback.invoke(item) }
        binding.primary.setOnClickListener { shareCallback.invoke(item) }
        // Always loaded unselected.
        loadImage(item, requestManager, false)
            .N(binding.secondary)
    }
}
