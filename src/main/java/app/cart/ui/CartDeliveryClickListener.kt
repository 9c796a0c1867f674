/*
 * Sends a delivery-button tap and its listing to the holder's onCartClick.
 */
package app.cart.ui

import android.view.View
import app.cart2.CartListing

class CartDeliveryClickListener(val holder: CartViewHolder, val item: CartListing) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        holder.onCartClick(item)
    }
}
