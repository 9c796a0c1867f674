/*
 * On every emission, ignoring its value, opens the home screen's drawer from the end edge.
 */
package app.attrs

import android.view.Gravity
import androidx.lifecycle.Observer
import lanviria.HomeActivity

internal class DrawerOpenObserver constructor(
    val activity: HomeActivity,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        activity.binding.drawerLayout.openDrawer(Gravity.END)
    }
}
