/*
 * Sends the user's phone number to the remote service unless a shared-preferences flag says it was
 * already saved, then sets that flag. savePhone runs this on the given dispatcher and ignores
 * network failures, so a later call tries again. Once the flag is set, later numbers are never
 * sent.
 */
package app.phone

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import lanviria.network.RemoteService
import lanviria.user.data.remote.UserUpdateDto
import lanviria.extensions.isNetworkException

class SaveUserPhoneUsecase constructor(
    private val dispatcher: CoroutineDispatcher,
    private val remoteService: RemoteService,
    val preferences: SharedPreferences
) {

    suspend fun maybeSavePhone(phone: String) {
        if (preferences.getBoolean(KEY_HAS_SAVED_PHONE, false)) {
            return
        }

        val userUpdate = UserUpdateDto(phone = phone)

        remoteService.updateUser(userUpdate)
        // The flag is written only after updateUser returns, so a thrown failure leaves it false.
        preferences.edit { putBoolean(KEY_HAS_SAVED_PHONE, true) }
    }

    suspend fun savePhone(phone: String) {
        withContext(dispatcher) {
            try {
                maybeSavePhone(phone)
            } catch (err: Throwable) {
                // Network failures are swallowed; anything else propagates.
                if (!err.isNetworkException()) {
                    throw err
                }
            }
        }
    }

    companion object {
        private const val KEY_HAS_SAVED_PHONE = "key_has_saved_phone"
    }
}
