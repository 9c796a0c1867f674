/*
 * Click handler that closes every open drawer and then opens the profile or login screen.
 */
package app.attrs

import android.view.View
import lanviria.HomeActivity

class DrawerCloseClickListener(private val activity: HomeActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.binding.drawerLayout.closeDrawers()
        activity.openProfileOrLogin()
    }
}
