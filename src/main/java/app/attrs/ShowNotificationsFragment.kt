/*
 * Adds the notifications fragment to the drawer's container on the first call. While the fragment
 * stays attached, the tag lookup turns later calls into no-ops.
 */
package app.attrs

import lanviria.HomeActivity
import lanviria.dashboard.view.NotificationsFragment

class ShowNotificationsFragment(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        // This tag must equal the one passed to add below, or every call would add another copy.
        val notificationsFragment = activity.supportFragmentManager.findFragmentByTag("NotificationsFragment")

        if (notificationsFragment == null) {
            val fragment = NotificationsFragment()
            with(activity.supportFragmentManager.beginTransaction()) {
                add(
                    activity.drawerBinding.fragmentNotifications.id,
                    fragment,
                    "NotificationsFragment"
                )
                commit()
            }
        }
    }
}
