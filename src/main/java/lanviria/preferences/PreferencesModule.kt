/*
 * Supplies the app's preference stores: a store factory, the default shared preferences, a payment
 * store and a messages store named lanviria.sync.messages. The payment store tries an encrypted
 * file first and falls back to a plain private file on any failure, so callers always get a
 * SharedPreferences.
 */
package lanviria.preferences

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import logging.Logger2
import lanviria.app.LanviriaApp
import app.preferences.PreferencesProvider
import app.preferences.PreferencesStore
import app.preferences.PreferencesStoreFactory

object PreferencesModule {

    fun providePreferencesFactory(application: Application): PreferencesProvider =
        PreferencesStoreFactory(application)

    /**
     * Reads the default preferences through the app-wide context, not one passed in by the caller.
     */
    @Suppress("DEPRECATION")
    fun provideSharedPreferences(): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(LanviriaApp.context)

    fun providePaymentPrefs(context: Context): SharedPreferences {
        return try {
            // Returns the alias of an AES-256-GCM master key and creates the key on the first
            // call.
            val masterKeyAlias: String =
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

            EncryptedSharedPreferences.create(
                "com.mypopsy.android_encrypted_preferences",
                masterKeyAlias,
                LanviriaApp.context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: NoClassDefFoundError) {
            // A missing class is reported only on API 23 and up; below that the fallback is taken
            // silently.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Logger2.logException(
                    UnsupportedOperationException("Encrypted prefs not found >= API 23")
                )
            }
            // This file is separate from the encrypted one, so values saved in either are not seen
            // in the other.
            context.getSharedPreferences("payment_prefs", Context.MODE_PRIVATE)
        } catch (e: Exception) {
            Logger2.logException(e, "Exception attempting to get encrypted prefs")
            context.getSharedPreferences("payment_prefs", Context.MODE_PRIVATE)
        }
    }

    fun provideMessagesPreferences(context: Context): PreferencesStore {
        return PreferencesStore(context, "lanviria.sync.messages")
    }
}
