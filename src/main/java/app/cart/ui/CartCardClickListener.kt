/*
 * Forwards a row tap to the holder's onCartClick with the bound listing.
 */
package app.cart.ui

import android.view.View
import app.cart2.CartListing

class CartCardClickListener(val holder: CartViewHolder, val item: CartListing) :
View.OnClickListener {
    override fun onClick(view: View?) {
        holder.onCartClick(item)
    }
}
