/*
 * Action that starts the cart screen; it fits wherever a () -> Unit is expected.
 */
package app.attrs

import android.content.Intent
import lanviria.HomeActivity
import lanviria.delivery.cart.view.CartActivity

class OpenCartAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, CartActivity::class.java))
    }
}
