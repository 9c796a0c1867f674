/*
 * Keeps one preferred phone number in the user session store under a fixed key, locking the
 * session object around every save, clear and load.
 */
package app.dbo

import app.preferences.UserSession
import delivery.data.PhoneDataSource

class PhonePreferencesDataSource(
    private val lanviriaPreferences: UserSession,
): PhoneDataSource {
    override suspend fun savePhone(phone: String) {
        // Locking on the shared session object serializes these calls against each other and any
        // other code synchronizing on it.
        synchronized(lanviriaPreferences) {
            lanviriaPreferences.storeJson(KEY_PREFERRED_PHONE, phone)
        }
    }

    override suspend fun clearPhone() {
        // Clearing stores null under the same key rather than removing it.
        synchronized(lanviriaPreferences) {
            lanviriaPreferences.storeJson(KEY_PREFERRED_PHONE, null)
        }
    }

    override suspend fun loadPhone(): String? {
        synchronized(lanviriaPreferences) {
            return lanviriaPreferences.readStored(KEY_PREFERRED_PHONE, String::class.java)
        }
    }

    companion object {
        private const val KEY_PREFERRED_PHONE = "KEY_PREFERRED_PHONE"

    }
}
