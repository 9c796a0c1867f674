/*
 * Shows the notifications progress indicator while loading is true and hides it otherwise.
 */
package app.notifications

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.Observer
import lanviria.dashboard.view.NotificationsFragment

class LoadingObserver<T>(private val fragment: NotificationsFragment) : Observer<T> {

    override fun onChanged(loading: T) {
        fragment.binding.progressNotifications.visibility = if (loading as Boolean) VISIBLE else GONE
        // The placeholder's empty text is hidden on every change, whether loading started or
        // ended.
        fragment.placeholderBinding.emptyText.visibility = GONE
    }
}
