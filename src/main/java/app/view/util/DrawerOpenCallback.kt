package app.view.util

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Reacts only to the drawer fully opening and ignores the other drawer events.
 */
class DrawerOpenCallback(private val onOpened: () -> Unit) : DrawerLayout.DrawerListener {
    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
        onOpened()
    }

    override fun onDrawerClosed(drawerView: View) {
    }
}
