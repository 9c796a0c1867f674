package app.payment2

import io.reactivex.functions.Action

/**
 * Rx action that removes every entry from the payment preferences and writes the change
 * synchronously with commit.
 */
class PaymentPrefsClearer(
    private val prefsHolder: PaymentPreferences
) : Action {

    override fun run() {
        prefsHolder.paymentPrefs.get()
            .edit()
            .clear()
            .commit()
    }
}
