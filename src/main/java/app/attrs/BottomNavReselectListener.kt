/*
 * Reports a repeat tap on the already selected bottom-navigation item to the view model.
 */
package app.attrs

import android.view.MenuItem
import app.navigation.MainTab
import com.google.android.material.bottomnavigation.BottomNavigationView
import lanviria.HomeActivity

class BottomNavReselectListener(private val activity: HomeActivity) : BottomNavigationView.OnNavigationItemReselectedListener {

    override fun onNavigationItemReselected(item: MenuItem) {
        // Item order indexes MainTab.values(), so menu orders must follow the enum's order; an
        // out-of-range order throws.
        val tab = MainTab.values()[item.order]

        activity.viewModel.previousTabState.postValue(tab)

    }
}
