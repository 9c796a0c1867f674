/*
 * Reloads notifications on a swipe gesture by invalidating the view model's data source;
 * PagedListObserver stops the spinner when the new list arrives.
 */
package app.notifications

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import lanviria.dashboard.view.NotificationsFragment

class RefreshListener(private val fragment: NotificationsFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        with(fragment) {
            viewModel.invalidateNotifications()
        }
    }
}
