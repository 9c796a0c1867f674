/*
 * Rebuilds the notifications adapter whenever the user changes and attaches it to the list.
 */
package app.notifications

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import lanviria.backend.model.User
import lanviria.dashboard.view.NotificationsFragment

class UserObserver<T>(private val fragment: NotificationsFragment) : Observer<T> {

    override fun onChanged(user: T) {
        // A null user leaves no adapter, so the list shows nothing and PagedListObserver skips
        // submissions.
        fragment.adapter = (user as User?)?.let {
            with(fragment) {
                // Links open with ACTION_VIEW limited to a fixed package.
                NotificationsAdapter { link ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply { `package` = "com.mypopsy.android" })
                }
            }
        }
        fragment.binding.recyclerNotifications.adapter = fragment.adapter
    }
}
