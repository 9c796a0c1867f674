/*
 * Collects the flow until it ends, finishing the activity on every true and ignoring false.
 */
package app.cart.ui

import kotlinx.coroutines.flow.Flow
import lanviria.delivery.cart.view.CartActivity

suspend fun CartActivity.collectCartFinish(flow: Flow<Boolean>, activity: CartActivity) {
    flow.collect {
        when (it) {
            true -> activity.finish()
            false -> {}
        }
    }
}
