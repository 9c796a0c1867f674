/*
 * Click handler that opens the profile or login screen through the home activity.
 */
package app.attrs

import android.view.View
import lanviria.HomeActivity

class NavigationClickListener(private val activity: HomeActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.openProfileOrLogin()
    }
}
