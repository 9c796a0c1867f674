/*
 * Starts the login screen from the notifications fragment's host activity when the login button is
 * tapped.
 */
package app.notifications

import android.content.Intent
import android.view.View
import lanviria.auth.view.login.LoginActivity
import lanviria.dashboard.view.NotificationsFragment

class LoginClickListener(private val fragment: NotificationsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        with(fragment) {
            // requireActivity throws IllegalStateException if the fragment is not attached.
            val context = requireActivity()
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
