/*
 * Shows cart listings in a RecyclerView. ListAdapter diffs each submitted list with
 * CartDiffCallback. onCreateViewHolder inflates a row and gives the two callbacks to the holder.
 * onBindViewHolder fills the row and attaches listeners that reach those callbacks through the
 * holder.
 */
package app.cart.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.cart2.CartListing
import app.ui.binding.DeliveryItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.mypopsy.android.R
import currency.CurrencyFormatter
import org.ocpsoft.prettytime.PrettyTime

class CartAdapter(
    val onCartClick: (cart: CartListing) -> Unit,
    val onCartDeleteClick: (cart: CartListing) -> Unit
) : ListAdapter<CartListing, CartViewHolder>(CartDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cart, parent, false)
        return CartViewHolder(DeliveryItemBinding.bind(view), onCartClick, onCartDeleteClick)
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        val item = getItem(position)
        // Glide first crops the image to fill the view, then rounds its corners with the holder's
        // pixel radius, since the transforms apply in the order given.
        Glide.with(holder.binding.imgListing.context)
            .load(item.image.url)
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(),
                        RoundedCorners(holder.cornerRadius)
                    )
            )
            .into(holder.binding.imgListing)
        holder.binding.txtListingTitle.text = item.title
        holder.binding.txtPrice.text = CurrencyFormatter.formatCurrency(
            item.price.amount,
            item.price.currency.toString()
        )
        // The date text is the localized prefix string joined directly to PrettyTime's relative
        // wording of addedToCart.
        holder.binding.txtDate.text = holder.itemView.context.getString(
            R.string.prefix_added_time_ago
        ) + PrettyTime().format(item.addedToCart)

        // Listeners are replaced on every bind, so a recycled holder reports the item now at this
        // position, not its earlier one.
        holder.itemView.setOnClickListener(
            CartCardClickListener(
                holder,
                item
            )
        )
        holder.binding.btnRemove.setOnClickListener(
            CartDeleteClickListener(
                holder,
                item
            )
        )
        holder.binding.btnDelivery.setOnClickListener(
            CartDeliveryClickListener(
                holder,
                item
            )
        )
    }
}
