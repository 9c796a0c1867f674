/*
 * Gives priority-item code shared access to the app's private preferences (named after the
 * package) and the remote configuration. It hides items the user dismissed by comparing a stored
 * int with the item's hashCode().
 */
package lanviria.priority

import android.content.Context
import android.content.SharedPreferences
import app.auth.Session
import app.config.remote.RemoteConfiguration
import app.dbo.DeliveryDao
import javax.inject.Provider
import app.priority.PriorityItem
import kotlinx.coroutines.rx2.rxMaybe
import lanviria.app.LanviriaApp

class PriorityInfoUsecase(
    val deliveriesDao: DeliveryDao,
    val remoteConfiguration: RemoteConfiguration,
    val currentSession: Provider<Session>,
) {
    val context = LanviriaApp.context
    private val sharedPreferences by lazy {
        LanviriaApp.context.run {
            getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
        }
    }

    fun getPreferences(): SharedPreferences {
        return sharedPreferences
    }

    fun isCarrouselActivated(): Boolean {
        // rxMaybe completes empty when featured() returns null, so blockingGet() yields null and
        // the carousel counts as off. This blocks the calling thread until the suspend call
        // finishes.
        val carrousel = rxMaybe { remoteConfiguration.featured() }.blockingGet()
        return carrousel != null
    }

    // Returns null when the user already dismissed this item.
    fun filterDismissed(itemIn: PriorityItem?): PriorityItem? {
        // A missing key counts as not dismissed. A null item never matches and is returned as null
        // anyway.
        val isDismissed = getPreferences()
                .takeIf { it.contains("key_dismissed_priority_item") }
                ?.let { preferences ->
                    val hashCode = preferences.getInt("key_dismissed_priority_item", -1)
                    itemIn != null && hashCode == itemIn.hashCode()
                }
                ?: false

        return itemIn.takeIf { !isDismissed }
    }
}
