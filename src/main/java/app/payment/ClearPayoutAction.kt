/*
 * An Action that removes the stored payout id, so ReadPayoutCallable returns null afterwards.
 */
package app.payment

import androidx.core.content.edit
import io.reactivex.functions.Action

internal class ClearPayoutAction(private val store:PaymentPrefsStore) :Action {

    override fun run() {
        // In SharedPreferences, putString with null removes the key, and edit applies the change
        // asynchronously by default.
        store.paymentPrefs.get().edit {
            putString(
                    "payout_id",
                    null
            )
        }
    }
}
