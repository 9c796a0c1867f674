package app.notifications

import androidx.lifecycle.Observer
import app.settings.NotificationItem
import g1.PagedList
import lanviria.dashboard.view.NotificationsFragment

class PagedListObserver<T>(private val fragment: NotificationsFragment) : Observer<T> {

    override fun onChanged(pagedList: T) {
        pagedList as PagedList<NotificationItem>
        // Every delivered list ends a swipe refresh; with no adapter yet, the list is dropped.
        fragment.binding.containerSwipe.isRefreshing = false
        fragment.adapter?.u(pagedList)
    }
}
