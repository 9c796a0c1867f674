/*
 * Robolectric tests of AnalyticsTracker. A recording provider captures the events and user
 * properties it receives, and the checks compare event order, bundle parameters and how toBundle
 * shortens long keys and values.
 */
package analytics

import android.os.Bundle
import com.neovisionaries.i18n.CurrencyCode
import lanviria.app.LanviriaApp
import lanviria.database.SyncStatus
import lanviria.listing.data.local.FavoriteDbo
import lanviria.listing.data.local.ListingPriceDbo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {

    /** Each provider's events, as the bundles it would hand its analytics service. */
    private class Recorder : AnalyticsProvider(LanviriaApp.component.errorReporter) {
        /**
         * Name and bundle of each logged event, in call order. A null bundle means the event had
         * no parameters.
         */
        val events = mutableListOf<Pair<String, Bundle?>>()
        /**
         * A later value for the same key replaces the earlier one.
         */
        val properties = linkedMapOf<String, String>()
        override fun logEvent(name: String, params: Map<String, Any?>?) { events += name to toBundle(params) }
        override fun setUserProperty(key: String, value: String) { properties[key] = value }
    }

    @Test
    fun eventsReachEveryProviderWithTheirParameters() {
        val first = Recorder()
        val second = Recorder()
        // Both providers sit in one linked set, so they should receive identical events in the
        // same order.
        val tracker = AnalyticsTracker(linkedSetOf(first, second)) { LanviriaApp.component.remoteConfiguration }

        tracker.trackFavoriteInsert(FavoriteDbo("l1", "Phone", emptyList(), SyncStatus.NEW, ListingPriceDbo(2500f, CurrencyCode.BRL), "", "u1"))
        tracker.trackDeliveryCreateAddress(null, null)
        tracker.trackAnnonceDelete(null)
        tracker.trackUserId("u1")
        tracker.trackUserRegistration(false)

        assertEquals(first.events.map { it.first }, second.events.map { it.first })
        // Five events come from five calls. The address call with nulls yields three events, while
        // trackUserId and trackUserRegistration only set properties.
        assertEquals(listOf("favorite_insert", "delivery_create_set_address", "delivery_create_set_phone",
            "add_shipping_info_total", "annonce_delete"), first.events.map { it.first })
        val favourite = first.events[0].second!!
        assertEquals("l1", favourite.getString("object_id"))
        assertEquals(2500f, favourite.getFloat("item_price"))
        assertEquals("BRL", favourite.getString("item_currency"))
        // Missing address fields go out as no values, a missing listing as no parameters at all
        assertTrue(first.events[1].second!!.isEmpty)
        assertNull(first.events[4].second)
        // trackUserId sets both user_uid and user_id, and a registration flag of false becomes
        // unregistered.
        assertEquals(mapOf("user_uid" to "u1", "user_id" to "u1", "user_registration" to "unregistered"), second.properties)
    }

    @Test
    fun bundlesCutLongNamesAndValuesAndSkipWhatTheyCannotHold() {
        // A 50-character key, a 120-character value, a null, a list and an int all go through
        // toBundle.
        val bundle = Recorder().toBundle(mapOf("k".repeat(50) to "v".repeat(120), "none" to null, "list" to listOf(1), "count" to 3))!!

        // The key is cut to 40 characters and the value to 100.
        assertEquals("v".repeat(100), bundle.getString("k".repeat(40)))
        // Null and list values are left out of the bundle.
        assertFalse(bundle.containsKey("none") || bundle.containsKey("list"))
        assertEquals(3, bundle.getInt("count"))
    }
}
