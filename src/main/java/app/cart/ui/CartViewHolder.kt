/*
 * Keeps a row's binding and the two callbacks its click listeners call.
 */
package app.cart.ui

import androidx.recyclerview.widget.RecyclerView
import app.cart2.CartListing
import app.ui.binding.DeliveryItemBinding
import com.mypopsy.android.R

class CartViewHolder(
    val binding: DeliveryItemBinding,
    val onCartClick: (cart: CartListing) -> Unit,
    val onCartItemDeleteClick: (cart: CartListing) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Corner radius in pixels, read once per holder for the image.
     */
    val cornerRadius = itemView.resources.getDimensionPixelSize(R.dimen.radious_small)
}
