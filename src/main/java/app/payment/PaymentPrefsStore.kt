package app.payment

import android.content.SharedPreferences
import javax.inject.Provider

/**
 * Holds the preference provider that the save, read and clear payout helpers share.
 */
class PaymentPrefsStore(val paymentPrefs : Provider<SharedPreferences>)
