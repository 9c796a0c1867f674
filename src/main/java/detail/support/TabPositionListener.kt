/*
 * Serves as a TabLayoutMediator tab configuration callback that reads the layout's selected
 * position but sets nothing on the tab.
 */
package detail.support

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabPositionListener(private val layout: TabLayout): TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        layout.selectedTabPosition
    }
}
