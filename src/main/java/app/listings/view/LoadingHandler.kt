/*
 * Copies the loading flag onto the swipe-refresh spinner, so true shows it and false hides it.
 */
package app.listings.view

import lanviria.home.listings.view.ListingsFragment

internal class LoadingHandler(private val fragment: ListingsFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        fragment.binding.containerSwipe.isRefreshing = loading
    }
}
