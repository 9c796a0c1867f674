/*
 * On a swipe-to-refresh gesture, asks the view model's sync scheduler to enqueue a remote listings
 * sync; the spinner is not stopped here.
 */
package app.listings.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import lanviria.home.listings.view.ListingsFragment

internal class RefreshListener(private val fragment: ListingsFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.listingsViewModel.syncScheduler.enqueueRemoteListingsSync()
    }
}
