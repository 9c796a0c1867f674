/*
 * Mirrors the repository's cart into two state flows for the UI: the list of listings and whether
 * it is empty. Both are filled by collectors launched in init. Delete clicks go to the removal use
 * case.
 */
package app.cart.ui

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import base.BaseViewModel
import app.cart.alarm.RemoveFromCartUsecase
import app.cart.data.CartRepository
import app.cart2.CartListing
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CartViewModel(
    val cartRepository: CartRepository,
    val removeFromCartUsecase: RemoveFromCartUsecase,
    analytics: AnalyticsTracker
) : BaseViewModel() {
    val cartItems = MutableStateFlow<List<CartListing>>(emptyList())

    /**
     * Starts false, so the cart reads as non-empty until the first emission arrives.
     */
    val isCartEmpty = MutableStateFlow(false)

    init {
        analytics.providers.forEach {
            it.logEvent("view_cart", null)
        }

        // Each collector gets its own coroutine because collect suspends while the flow is active,
        // so a second call in the same coroutine would wait behind the first.
        viewModelScope.launch {
            observeCartItems()
        }

        viewModelScope.launch {
            observeCartItemsSize()
        }
    }

    suspend fun observeCartItems() {
        cartRepository.cart.observeCart().collect {
            cartItems.emit(it)
        }
    }

    suspend fun observeCartItemsSize() {
        cartRepository.cart.observeCart().map { cartListings ->
            cartListings.isEmpty()
        }.collect {
            // A list of zero listings emits true.
            isCartEmpty.emit(it)
        }
    }

    fun onCartDeleteClick(item: CartListing) {
        viewModelScope.launch {
            removeFromCartUsecase(item)
        }
    }
}
