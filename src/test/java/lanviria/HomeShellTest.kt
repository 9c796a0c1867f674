/*
 * Drives the home screen end to end under Robolectric. A cart listing is added before HomeActivity
 * starts, and the test waits for the cart badge. It then opens the drawer from the profile button,
 * switches tabs through the bottom navigation, and checks which activities the sell and cart
 * buttons start.
 */
package lanviria

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import app.cart2.CartListing
import app.navigation.MainTab
import com.neovisionaries.i18n.CurrencyCode
import kotlinx.coroutines.runBlocking
import lanviria.app.LanviriaApp
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.delivery.cart.view.CartActivity
import lanviria.di.DaggerAppComponent
import lanviria.home.home.view.HomeFragment
import lanviria.selling.view.SellingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.waitFor
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class HomeShellTest {

    /** The four tabs, the cart badge once the cart holds a listing, the profile picture that opens the drawer, and the sell and cart buttons. */
    @Test
    fun theHomeShellSwitchesTabsShowsTheCartBadgeAndOpensSellAndCart() {
        val app = RuntimeEnvironment.getApplication()
        // The cart holds a listing before the activity starts, so the badge has something to show.
        runBlocking {
            (LanviriaApp.component as DaggerAppComponent).cartRepository()
                .addToCart(CartListing("abc", "Lamp", Price(12f, CurrencyCode.EUR), Image("http://127.0.0.1/lamp.jpg"), Date()))
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        // Up to 300 rounds of 100 ms of main-looper time and 40 ms of real time, ending once the
        // badge shows.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (home.binding.badgeFab.visibility == View.VISIBLE) break
            Thread.sleep(40)
        }
        // The loop may also end by running out of rounds, so visibility is asserted here.
        assertEquals(View.VISIBLE, home.binding.badgeFab.visibility)

        // waitFor returns the feed fragment only once it is resumed, so its toolbar can take
        // clicks.
        val feed = waitFor { home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        feed.binding.toolbar.btnProfile.performClick()
        // Robolectric draws no frames: the test takes the drawer's slide step that each drawn frame takes
        idleUntil { home.binding.drawerLayout.run { computeScroll(); isDrawerOpen(GravityCompat.END) } }
        assertTrue(home.binding.drawerLayout.isDrawerOpen(GravityCompat.END))

        // The pager holds one page per MainTab entry.
        assertEquals(MainTab.values().size, home.binding.viewPager.adapter?.itemCount)
        // The menu item at FAVORITES' ordinal is selected, which relies on the menu order matching
        // MainTab.
        home.binding.bottomNavigation.selectedItemId = home.binding.bottomNavigation.menu.getItem(MainTab.FAVORITES.ordinal).itemId
        assertEquals(MainTab.FAVORITES.ordinal, home.binding.viewPager.currentItem)

        home.binding.btnSell.performClick()
        val sell = shadowOf(home).nextStartedActivityForResult
        assertEquals(SellingActivity::class.java.name, sell.intent.component?.className)
        // The sell screen is started for a result with this request code.
        assertEquals(23532, sell.requestCode)
        home.binding.btnCart.performClick()
        assertEquals(CartActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }
}
