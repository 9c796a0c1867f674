/*
 * Scrolls the listings to the top whenever the observed refresh event fires, ignoring its value.
 */
package app.listings.view

import androidx.lifecycle.Observer
import lanviria.home.listings.view.ListingsFragment

internal class ListingsRefreshObserver(private val fragment: ListingsFragment) : Observer<Unit> {
    override fun onChanged(value: Unit?) {
        fragment.scrollToTop()
    }
}
