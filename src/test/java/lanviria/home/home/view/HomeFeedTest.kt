/*
 * Robolectric tests that bring HomeActivity up to a resumed HomeFragment and read the priority
 * card through the fragment's binding and its homeViewModel. The first test runs without the
 * location permission and checks the card's title and the link its click starts. The second grants
 * the permission and signs in. It then writes delivery rows straight into the app's Room database
 * and switches remote config values. After each change it calls loadPriorityInfo again until
 * featuredItem matches, so an older state posted late cannot fail the check. It ends by emptying
 * the remote values and closing its database handle.
 */
package lanviria.home.home.view

import android.Manifest
import android.content.Intent
import app.dbo.DeliveryDbo
import app.dbo.UserDbo
import app.priority.PriorityItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mypopsy.android.R
import com.neovisionaries.i18n.CurrencyCode
import java.util.Date
import lanviria.HomeActivity
import lanviria.app.LanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.database.DatabaseModule
import lanviria.database.SyncStatus
import lanviria.delivery.data.remote.LegacyDeliveryStatus
import app.dbo.DeliveryListingDbo
import lanviria.listing.data.local.ListingPriceDbo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    /** Without the location permission the feed's priority card asks for it, and a tap opens its link. */
    @Test
    fun theFeedAsksForTheLocationAndItsCardOpensThePermissionLink() {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        // takeIf keeps the lookup null until the fragment exists and is resumed, so waitFor keeps
        // polling; the !! turns a final null into a failure.
        val feed = waitFor { home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        val card = feed.binding.viewPriority
        // The card can be visible before its title is filled in, so both a shown root and a
        // non-empty title are required before comparing.
        assertEquals("Share your location", waitFor { card.txtTitle.text.toString().takeIf { card.root.isShown && it.isNotEmpty() } })

        card.root.performClick()
        // nextStartedActivity takes the intent the click started, and dataString is its URI.
        assertEquals("app://app.shop.example/location_permissions", shadowOf(home).nextStartedActivity?.dataString)
    }

    /**
     * The card follows the local state in order: an active featured carousel, a sale to confirm, a delivery
     * on its way (until dismissed), then the pinned message.
     */
    @Test
    fun thePriorityCardIsChosenFromTheLocalState() {
        val app = RuntimeEnvironment.getApplication()
        // With fine location granted, the location request from the first test no longer takes the
        // card, so the other kinds can show.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).test()
        // The first emitted value marks the end of sign-in, which must finish before the activity
        // is built.
        waitFor { signIn.values().firstOrNull() }
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val feed = waitFor { home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        val model = feed.homeViewModel
        // the app's database file, opened here as the delivery sync writes it
        val db = DatabaseModule.provideDb(app, emptyMap())
        // Each row gets ids derived from its key, so "d1" gives listing "l-d1" and delivery
        // "c-d1", priced 800 BRL; the insert runs on its own thread, and join waits until the row
        // is stored.
        val delivery = { key: String, status: LegacyDeliveryStatus, title: String, buyer: UserDbo, seller: UserDbo ->
            val listing = DeliveryListingDbo("l-$key", title, "", ListingPriceDbo(800f, CurrencyCode.BRL))
            val row = DeliveryDbo("c-$key", key, SyncStatus.SYNCED, Date(), Date(), status, listing, buyer, seller)
            Thread { db.roomDeliveryDao().insert(row) }.apply { start() }.join()
        }
        val ana = UserDbo("u1", "Ana", "", null)
        val bruno = UserDbo("u2", "Bruno", "", null)
        val config = FirebaseRemoteConfig.getInstance()
        // loads also start on their own (resume, syncs) and may post an older state last: load until it shows
        val shown = { expected: (PriorityItem) -> Boolean -> waitFor { model.loadPriorityInfo(); model.featuredItem.value?.takeIf(expected) } }
        // The pinned message is set first, so it is what remains once the tracking card is
        // dismissed.
        config.setRemoteValues(mapOf("pinned_message" to """{"title": "Pinned", "subtitle": "News", "url": "https://www.marketplace.example/news"}"""))
        config.fetchAndActivate()

        // Ana is the buyer and the status is delivering, so the card becomes the tracking one for
        // "Laptop 14 inch".
        delivery("d1", LegacyDeliveryStatus.delivering, "Laptop 14 inch", ana, bruno)
        val track = shown { it.title.startsWith("Track") }
        assertEquals(app.getString(R.string.priority_title_track_listing, "Laptop 14 inch"), track?.title)

        model.dismissPriorityItem(track!!)
        // The predicate skips both the dismissed card and EMPTY, so it waits for the next card in
        // line.
        assertEquals("Pinned", shown { it != track && it != PriorityItem.EMPTY }?.title)

        // The roles are reversed here: Ana sells and Bruno buys, and the sale is unconfirmed, so
        // the card asks Ana's side to confirm it and names Bruno.
        delivery("d2", LegacyDeliveryStatus.unconfirmed, "Wooden table", bruno, ana)
        val sale = shown { it.description.contains("Bruno") }
        assertEquals(app.getString(R.string.notification_content_delivery_seller_param_reminder, "Bruno", "Wooden table"), sale?.description)
        // A sale to confirm cannot be dismissed, unlike the tracking card.
        assertEquals(false, sale?.isCancelable)

        config.setRemoteValues(mapOf("feature_featured" to """{"seller-id": "u1", "banners": []}"""))
        config.fetchAndActivate()
        // An active featured configuration for seller u1 turns the card into EMPTY, and the test's
        // comment ranks this first.
        assertEquals(PriorityItem.EMPTY, shown { it == PriorityItem.EMPTY })

        // Remote values are emptied so that later tests do not read this test's flags.
        config.setRemoteValues(emptyMap())
        config.fetchAndActivate()
        db.close()
    }
}
