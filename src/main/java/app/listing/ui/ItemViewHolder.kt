/*
 * View holder for one row of a user's listings. The base class gets the item-click callback and
 * handles shared binding. This class then fills the title, price and image, and wires a separate
 * click area to the delete callback.
 */
package app.listing.ui

import app.ui.binding.ExpirableItemBinding
import com.bumptech.glide.RequestManager
import user.listing.model.UserListingItem

class ItemViewHolder(
  private val binding: ExpirableItemBinding,
  private val onItemClick: (UserListingItem) -> Unit,
  private val onDeleteClick: (UserListingItem) -> Unit,
) : ListingViewHolder(binding.root, onItemClick) {

  override fun bind(
    listingItem: UserListingItem,
    requestManager: RequestManager,
    selected: Boolean
  ) {
    super.bind(listingItem, requestManager, selected)

    binding.txtTitle.text = listingItem.title
    binding.txtPrice.text = listingItem.price.toString()
    // The listener is reassigned on every bind, so a recycled holder always deletes the item it
    // currently shows.
    binding.clickArea.setOnClickListener { onDeleteClick.invoke(listingItem) }
    loadImage(listingItem, requestManager, true).into(binding.image)
  }
}
