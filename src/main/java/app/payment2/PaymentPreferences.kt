package app.payment2

import android.content.SharedPreferences
import javax.inject.Provider

/**
 * Wraps a lazily supplied SharedPreferences store that PaymentPrefsClearer empties.
 */
class PaymentPreferences(
    internal val paymentPrefs: Provider<SharedPreferences>
)
