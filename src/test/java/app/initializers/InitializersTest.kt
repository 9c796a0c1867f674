/*
 * Covers three startup pieces. NotificationChannelsInitializer creates channels on the system
 * NotificationManager. AsyncInitializersRunner runs the async set from InitializerSets in
 * iteration order and stops at the first throw. VersionTracker runs the migrations above the last
 * stored version up to the current one, then records the current version in shared preferences.
 */
package app.initializers

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import app.auth.Session
import lanviria.udpates.LanviriaVersionMigration
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InitializersTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    @Test
    fun notificationChannelsAreCreatedWithTheirImportance() {
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        NotificationChannelsInitializer(manager).init(application)

        // Comparing whole maps means exactly these eight channel ids must exist, each with the
        // given importance.
        val importance = manager.notificationChannels.associate { it.id to it.importance }
        assertEquals(
            mapOf(
                "LISTING" to NotificationManager.IMPORTANCE_HIGH,
                "MESSAGE" to NotificationManager.IMPORTANCE_HIGH,
                "FAVORITE" to NotificationManager.IMPORTANCE_DEFAULT,
                "REVIEW" to NotificationManager.IMPORTANCE_DEFAULT,
                "PROMOTION" to NotificationManager.IMPORTANCE_DEFAULT,
                "INFO" to NotificationManager.IMPORTANCE_DEFAULT,
                "KEYWORD" to NotificationManager.IMPORTANCE_DEFAULT,
                "DELIVERY" to NotificationManager.IMPORTANCE_HIGH
            ),
            importance
        )
    }

    @Test
    fun asyncInitializersRunInSetOrderAndAFailureStopsTheRest() {
        val ran = mutableListOf<String>()
        // Each initializer records its name before it may throw, so ran shows which ones started.
        fun initializer(name: String, fails: Boolean = false) = object : AsyncAppInitializer {
            override val name = name
            override fun init(application: Application) {
                ran += name
                if (fails) throw IllegalStateException(name)
            }
        }
        // The first set is empty. The second is a LinkedHashSet, so its iteration order is the
        // insertion order.
        val sets = InitializerSets(
            { emptySet() },
            { linkedSetOf(initializer("first"), initializer("broken", fails = true), initializer("last")) }
        )

        try {
            // The initializer's exception leaves run unwrapped, which is why the catch matches
            // IllegalStateException and its message.
            AsyncInitializersRunner(sets, application).run()
            fail("the failure should leave the runner")
        } catch (e: IllegalStateException) {
            assertEquals("broken", e.message)
        }
        // "last" never ran, because the runner stopped at "broken".
        assertEquals(listOf("first", "broken"), ran)
    }

    @Test
    fun versionMigrationsRunOnlyAfterTheLastSeenVersion() {
        // A session that returns null for everything stands for nobody signed in. saveToken does
        // nothing.
        val signedOut = object : Session {
            override fun getUser() = null
            override fun getCredentials() = null
            override fun getToken() = null
            override fun saveToken(token: String?) = Unit
        }
        // A preferences file of its own keeps this test apart from the app's stored version.
        val preferences = application.getSharedPreferences("version_test", Context.MODE_PRIVATE)
        val ran = mutableListOf<Int>()
        // Each migration is keyed by its version and only records that version when it runs.
        val migrations = listOf(5, 6, 7, 8).associateWith { version -> LanviriaVersionMigration { ran += version } }

        // A fresh install (no version stored, nobody signed in) runs nothing and records the version.
        VersionTracker(migrations, preferences, { signedOut }, 5).run()
        assertEquals(emptyList<Int>(), ran)
        // The -1 default tells a missing key apart from a stored version.
        assertEquals(5, preferences.getInt("key_last_version", -1))

        // An upgrade from 5 to 7 runs the steps of 6 and 7 only.
        VersionTracker(migrations, preferences, { signedOut }, 7).run()
        // Only versions v with 5 < v <= 7 run. 5 was already seen, and 8 is above the current 7.
        assertEquals(listOf(6, 7), ran)
        assertEquals(7, preferences.getInt("key_last_version", -1))
    }
}
