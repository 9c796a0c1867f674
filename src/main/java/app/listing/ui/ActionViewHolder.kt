/*
 * Binds a listing row that shows price and title. A tap on the whole row goes to clickCallback, a
 * tap on the container view goes to editCallback and a tap on the primary view goes to
 * shareCallback. The image loads without the color filter.
 */
package app.listing.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ListingBinding
import currency.CurrencyFormatter.formatCurrency
import com.bumptech.glide.RequestManager
import user.listing.model.UserListingItem

class ActionViewHolder(
    val binding: ListingBinding,
    private val clickCallback: (UserListingItem) -> Unit,
    private val editCallback: (UserListingItem) -> Unit,
    private val shareCallback: (UserListingItem) -> Unit,
) : ListingViewHolder(binding.root, clickCallback) {

    override fun bind(item: UserListingItem, requestManager: RequestManager, selected: Boolean) {
        // item.price must be non-null. The tertiary and quaternary views must be TextViews and the
        // secondary view an ImageView, or the !! and the casts below throw.
        super.bind(item, requestManager, selected)
        (binding.tertiaryView as TextView).text = formatCurrency(item.price!!.amount, item.price.currency.name)
        (binding.quaternaryView as TextView).text = item.title
        (binding.container as View).setOnClickListener { editCallback.invoke(item) }
        (binding.primaryView as View).setOnClickListener { shareCallback.invoke(item) }
        loadImage(item, requestManager, false)
            .into(binding.secondaryView as ImageView)
    }
}
