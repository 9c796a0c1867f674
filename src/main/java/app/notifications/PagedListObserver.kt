/*
 * Hands each new paged list to the fragment's adapter and stops the swipe-refresh spinner.
 */
package app.notifications

import androidx.lifecycle.Observer
import app.settings.NotificationItem
import lanviria.dashboard.view.NotificationsFragment
import androidx.paging.PagedList

class PagedListObserver<T>(private val fragment: NotificationsFragment) : Observer<T> {

    override fun onChanged(pagedList: T) {
        pagedList as PagedList<NotificationItem>
        fragment.binding.containerSwipe.isRefreshing = false
        // The adapter is null while no user is logged in, and then the list is dropped.
        fragment.adapter?.submitList(pagedList)
    }
}
