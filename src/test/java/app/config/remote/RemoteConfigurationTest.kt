/*
 * Drives the app's remote configuration through the remote values of the shared
 * FirebaseRemoteConfig instance. Values are first read from the in-app defaults before any fetch.
 * Malformed values are then fetched to see each typed getter fall back, and a separate test
 * fetches a min_version that blocks the app. Each test empties the remote values in finally so
 * later tests start from the defaults.
 */
package app.config.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import lanviria.app.LanviriaApp
import lanviria.block.view.AppBlockedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigurationTest {

    @Test
    fun valuesComeFromTheDefaultsUntilFetchedAndUnreadableOnesFallBack() {
        val config = LanviriaApp.component.remoteConfiguration
        // Before any fetch the default of 10 is returned, not the fallback of -1.
        assertEquals(10L, config.getLong("refurbished_commission", -1))
        // The default false wins over the fallback true.
        assertFalse(config.getBoolean("feature_cash_on_delivery", true))
        assertNull(config.pinnedMessage)

        // Every value except hidden_categories is unreadable for its getter. hidden_categories is
        // a comma-separated list.
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf(
            "refurbished_commission" to "ten", "feature_cash_on_delivery" to "maybe",
            "pinned_message" to "{not json", "hidden_categories" to "phones,cars"))
        try {
            runBlocking { config.fetchAndActivateRc() }

            // "ten" does not parse as a long, so the fallback -1 is returned rather than the old
            // default 10.
            assertEquals(-1L, config.getLong("refurbished_commission", -1))
            // "maybe" is neither true nor false, so the fallback true is returned.
            assertTrue(config.getBoolean("feature_cash_on_delivery", true))
            // The broken JSON yields null instead of throwing.
            assertNull(config.pinnedMessage)
            // The list keeps the order of the comma-separated entries.
            assertEquals(listOf("phones", "cars"), config.hiddenCategories())
        } finally {
            FirebaseRemoteConfig.getInstance().setRemoteValues(emptyMap())
        }
    }

    /** A minimum version above this build's, once fetched, blocks the app with the update screen. */
    @Test
    fun aNewerMinimumVersionBlocksTheApp() {
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("min_version" to "6010701"))
        try {
            runBlocking { LanviriaApp.component.remoteConfiguration.fetchAndActivateRc() }

            assertTrue(LanviriaApp.isAppBlocked)
            // The block also starts AppBlockedActivity, which Robolectric records as the next
            // started activity.
            assertEquals(AppBlockedActivity::class.java.name,
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        } finally {
            FirebaseRemoteConfig.getInstance().setRemoteValues(emptyMap())
            // The app's block state lives on LanviriaApp and outlives the test, so it is cleared
            // along with the remote values.
            LanviriaApp.appBlock = false to null
        }
    }
}
