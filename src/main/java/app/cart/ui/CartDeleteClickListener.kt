/*
 * Passes a remove-button tap and its listing to onCartItemDeleteClick.
 */
package app.cart.ui

import android.view.View
import app.cart2.CartListing

class CartDeleteClickListener(val holder: CartViewHolder, val item: CartListing) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        holder.onCartItemDeleteClick(item)
    }
}
