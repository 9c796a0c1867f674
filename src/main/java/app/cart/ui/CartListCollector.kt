/*
 * Hands each emitted cart list to the activity's adapter, which diffs it against the current list.
 */
package app.cart.ui

import app.cart2.CartListing
import kotlinx.coroutines.flow.Flow
import lanviria.delivery.cart.view.CartActivity

suspend fun CartActivity.collectCartList(flow: Flow<List<CartListing>>, activity: CartActivity) {
    flow.collect {
        val adapter = activity.cartAdapter.value
        adapter.submitList(it)

    }
}
