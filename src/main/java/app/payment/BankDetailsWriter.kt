package app.payment

import android.content.SharedPreferences
import com.fasterxml.jackson.databind.ObjectMapper
import javax.inject.Provider

/**
 * Holds the Jackson mapper and the preference provider that SaveBankDetailsAction uses to store
 * bank details.
 */
class BankDetailsWriter(val mapper :ObjectMapper,val paymentPrefs :Provider<SharedPreferences>)
