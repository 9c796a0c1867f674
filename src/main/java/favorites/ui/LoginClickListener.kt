/*
 * Click listener that starts the login screen for a result delivered back to the fragment.
 */
package favorites.ui

import android.view.View
import lanviria.auth.view.login.LoginActivity
import lanviria.home.favorites.view.FavoritesFragment

class LoginClickListener(private val fragment: FavoritesFragment) : View.OnClickListener {
    override fun onClick(view: View?) =
        LoginActivity.startForResult(fragment)
}
