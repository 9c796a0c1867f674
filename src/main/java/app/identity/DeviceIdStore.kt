/*
 * Gives a stable device identifier: the value stored under "uuid" when one exists, or else a new
 * random UUID that is then saved under that key.
 */
package app.identity

import app.preferences.UserSession
import java.util.UUID

/**
 * Persists a device UUID in the preference store.
 */
class DeviceIdStore(
    private val preferences: UserSession
) {
    fun getOrCreateUuid(): String {
        synchronized(preferences) {
            val existing = preferences.readStored("uuid", String::class.java)
            if (existing != null) return existing
        }

        // Only reached when the stored read returned null.
        val generated = UUID.randomUUID().toString()
        synchronized(preferences) {
            preferences.storeJson("uuid", generated)
        }
        return generated
    }
}
