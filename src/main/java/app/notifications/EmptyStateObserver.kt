/*
 * Swaps the notification list for a placeholder according to the empty-list flag. When the flag is
 * false the label and list are shown. When it is true they are hidden and the placeholder is
 * shown, with a message and a login button chosen by whether the view model holds a user.
 */
package app.notifications

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.Observer
import com.mypopsy.android.R
import lanviria.dashboard.view.NotificationsFragment
import app.view.util.isNotInflated

class EmptyStateObserver<T>(private val fragment: NotificationsFragment) : Observer<T> {

    override fun onChanged(emptyState: T) {
        // The value must be a Boolean; any other type throws ClassCastException here.
        emptyState as Boolean

        fragment.binding.txtLabelNotifications.visibility = if (!emptyState) VISIBLE else GONE
        fragment.binding.recyclerNotifications.visibility = if (!emptyState) VISIBLE else GONE

        // Runs whenever the list is empty, and also once the placeholder has been
        // inflated.
        if (!fragment.binding.emptyNotificationsPlaceholder.isNotInflated || emptyState) {
            if (!emptyState) {
                fragment.binding.recyclerNotifications.smoothScrollToPosition(0)
            }
            fragment.placeholderBinding.root.visibility = if (emptyState) VISIBLE else GONE
            val user = fragment.viewModel.user.value
            // A null user picks the logged-out message and shows the login button, while a present
            // user gets the empty-list message and no button.
            val emptyStateResource = if (user != null) {
                R.string.message_empty_notifications
            } else {
                R.string.msg_unlogged_notifications
            }

            with(fragment) {
                placeholderBinding.btnLoginNotifications.setOnClickListener(LoginClickListener(this))
                placeholderBinding.emptyText.setText(emptyStateResource)
                placeholderBinding.btnLoginNotifications.visibility = if (user == null) VISIBLE else GONE
            }
        }
    }
}
