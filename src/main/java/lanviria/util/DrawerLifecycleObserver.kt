/*
 * Ties removal of a drawer listener to a lifecycle, so the DrawerLayout no longer calls back into
 * an owner that has been destroyed.
 */
package lanviria.util

import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.view.util.DrawerOpenCallback

// Detaches the drawer listener when the owner is destroyed
class DrawerLifecycleObserver(
    private val drawerLayout: DrawerLayout,
    private val listener: DrawerOpenCallback
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        drawerLayout.removeDrawerListener(listener)
        super.onDestroy(owner)
    }
}
