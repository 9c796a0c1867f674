/*
 * DiffUtil callbacks for list adapters. areItemsTheSame pairs old and new entries by a key. Only
 * for paired entries does areContentsTheSame decide whether the row is rebound.
 */
package app.cart.ui

import androidx.recyclerview.widget.DiffUtil
import app.cart2.CartListing
import lanviria.backend.model.Image
import user.listing.model.UserListingItem

internal class CartDiffCallback : DiffUtil.ItemCallback<CartListing>() {
    override fun areContentsTheSame(oldItem: CartListing, newItem: CartListing): Boolean =
        oldItem == newItem

    /**
     * Listings are matched by listingKey, so a changed price under the same key is an update, not
     * a removal plus insertion.
     */
    override fun areItemsTheSame(oldItem: CartListing, newItem: CartListing): Boolean =
        oldItem.listingKey == newItem.listingKey
}

internal class ImageDiffCallback : DiffUtil.ItemCallback<Image>() {
    override fun areContentsTheSame(oldItem: Image, newItem: Image): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: Image, newItem: Image): Boolean =
        oldItem.url == newItem.url
}

internal class UserListingDiffCallback : DiffUtil.ItemCallback<UserListingItem>() {
    /**
     * Only the fields named here count, and a difference in any other field leaves the old row
     * drawn. Image urls are compared null-safely, so two missing images are equal.
     */
    override fun areContentsTheSame(oldItemUser: UserListingItem, newItemUser: UserListingItem): Boolean =
        oldItemUser.likes == newItemUser.likes &&
            oldItemUser.views == newItemUser.views &&
            oldItemUser.isSold == newItemUser.isSold &&
            oldItemUser.isReserved == newItemUser.isReserved &&
            oldItemUser.status == newItemUser.status &&
            oldItemUser.isFavorite == newItemUser.isFavorite &&
            oldItemUser.isDeliveryEnabled == newItemUser.isDeliveryEnabled &&
            oldItemUser.isHidden == newItemUser.isHidden &&
            oldItemUser.isSold == newItemUser.isSold &&
            oldItemUser.title.equals(newItemUser.title) &&
            oldItemUser.price == newItemUser.price &&
            oldItemUser.image?.url == newItemUser.image?.url

    override fun areItemsTheSame(oldItemUser: UserListingItem, newItemUser: UserListingItem): Boolean =
        oldItemUser.id == newItemUser.id
}
