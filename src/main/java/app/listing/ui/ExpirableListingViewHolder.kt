/*
 * Binds an unpublished or expired listing with its title, price text, a republish button and a
 * filtered image, and labels which of the two states it is in.
 */
package app.listing.ui

import app.ui.binding.ExpirableItemBinding
import com.mypopsy.android.R
import com.bumptech.glide.RequestManager
import lanviria.listing.data.remote.ListingStatus
import user.listing.model.UserListingItem

class ExpirableListingViewHolder(
    val binding: ExpirableItemBinding,
    private val clickCallback: (UserListingItem) -> Unit,
    private val republishCallback: (UserListingItem) -> Unit,
) : ListingViewHolder(binding.root, clickCallback) {

    override fun bind(item: UserListingItem, requestManager: RequestManager, selected: Boolean) {
        super.bind(item, requestManager, selected)
        binding.txtTitle.text = item.title
        binding.txtPrice.text = item.price.toString()
        binding.btnRepublish.setOnClickListener { republishCallback.invoke(item) }
        // Only UNPUBLISHED and EXPIRED are accepted. Any other status makes error() throw
        // IllegalStateException during bind, after the title, price and republish listener are
        // already set.
        binding.txtExpired.text = when (item.status) {
            ListingStatus.UNPUBLISHED -> itemView.context.getString(R.string.txt_unpublished)
            ListingStatus.EXPIRED -> itemView.context.getString(R.string.txt_expired)
            else -> error("Trying to use ${ExpirableListingViewHolder::class.java.simpleName} with: ${item.deliveryStatus}")
        }
        loadImage(item, requestManager, true)
            .into(binding.image)
    }
}
