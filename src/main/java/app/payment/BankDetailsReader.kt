/*
 * Loads saved bank details lazily as an RxJava Maybe. On each subscription it reads the JSON
 * string stored under "key_bank" and turns it into BankDetails with Jackson through
 * BankDetailsTypeReference. When the key is absent the callable returns null, so the Maybe
 * completes empty. SaveBankDetailsAction writes the same key.
 */
package app.payment

import android.content.SharedPreferences
import com.fasterxml.jackson.databind.ObjectMapper
import javax.inject.Provider
import io.reactivex.Maybe
import io.reactivex.internal.operators.maybe.MaybeFromCallable
import lanviria.delivery.confirm.banking.data.BankDetails
import java.util.concurrent.Callable

class BankDetailsReader(val mapper: ObjectMapper, val paymentPrefs: Provider<SharedPreferences>) {
    fun loadBankDetails(): Maybe<BankDetails> =
            MaybeFromCallable(object : Callable<BankDetails?> {

                override fun call(): BankDetails? {
                    // The provider is asked for the preferences on every subscription, not once at
                    // construction.
                    return paymentPrefs.get()
                            .getString(
                                    "key_bank",
                                    null
                            )
                            ?.let {
                                // A malformed stored string makes readValue throw, and
                                // MaybeFromCallable passes that on as onError rather than
                                // completing empty.
                                mapper.readValue(
                                        it,
                                        BankDetailsTypeReference()
                                )
                            }
                }

            })
}
