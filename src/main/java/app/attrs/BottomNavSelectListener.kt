/*
 * Handles a bottom-navigation selection by mapping the item to a MainTab and storing it. It
 * updates the sell button and the pager, then posts the tab state.
 */
package app.attrs

import android.view.MenuItem
import android.view.View
import app.navigation.MainTab
import com.google.android.material.bottomnavigation.BottomNavigationView
import lanviria.HomeActivity

class BottomNavSelectListener(private val activity: HomeActivity) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(it: MenuItem): Boolean {
        val tab = MainTab.values()[it.order]

        activity.viewModel.selectedTab = tab

        with(activity.binding) {
            btnSell.visibility =
                if (activity.viewModel.isNotListingsOrPositionMissing()) View.VISIBLE else View.GONE

            // The tab's ordinal is the page index; false switches pages without smooth scrolling.
            viewPager.setCurrentItem(tab.ordinal, false)
        }

        activity.viewModel.run {
            tabState.postValue(tab)
        }
        // Returning true lets the view mark the item as selected.
        return true
    }
}
