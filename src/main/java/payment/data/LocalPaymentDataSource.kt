/*
 * Keeps the last payment form input as one JSON string under a single SharedPreferences key and
 * rebuilds it on read. Saving turns a Moip or Stripe input into its matching pref class with the
 * ObjectMapper, on the given dispatcher, so each save replaces whatever the other provider stored.
 * Reading tries the Stripe shape first and falls back to the Moip shape; if neither parses, it
 * reports the failure and returns null.
 */
package payment.data

import android.content.SharedPreferences
import androidx.core.content.edit
import app.listing.sync.PaymentInputRepository
import app.payment.input.CreditCard
import app.payment.input.PaymentMethod
import app.payment.input.PaymentMethodInput
import app.payment.input.PaymentMethodInput.MoipCardInput
import app.payment.input.PaymentMethodInput.StripeCardInput
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.Logger2
import lanviria.delivery.payment.data.local.PaymentInputPref.MoipPaymentInputPref
import lanviria.delivery.payment.data.local.PaymentInputPref.StripePaymentInputPref
import lanviria.util.RareButExpectedException

class LocalPaymentDataSource(
    private val prefs: SharedPreferences,
    private val mapper: ObjectMapper,
    private val scope: CoroutineDispatcher
) : PaymentInputRepository {

    /**
     * Cash Moip inputs and Stripe inputs without a card are not written, so any earlier saved
     * entry stays as it was.
     */
    override suspend fun savePaymentInput(paymentInput: PaymentMethodInput) {
        when (paymentInput) {
            is MoipCardInput -> {
                if (paymentInput.paymentMethod != PaymentMethod.Cash) withContext(scope) {
                    val creditCard = paymentInput.creditCard
                    val paymentInputPref = MoipPaymentInputPref(
                        paymentInput.alias,
                        paymentInput.fullName,
                        creditCard?.number,
                        creditCard?.cvc,
                        creditCard?.month,
                        creditCard?.year,
                        paymentInput.cpf
                    )
                    val jsonString = mapper.writeValueAsString(paymentInputPref)
                    prefs.edit {
                        putString(KEY_PAYMENT_INPUT, jsonString)
                    }
                }
            }
            is StripeCardInput -> saveStripeInput(paymentInput)
        }
    }

    override suspend fun fetchPaymentInput(): PaymentMethodInput? {
        // When nothing has been saved yet, this returns null without logging.
        val prevInfo = prefs.getString(KEY_PAYMENT_INPUT, null) ?: return null

        // runCatching swallows a Stripe parse failure, so the Moip attempt below still runs.
        runCatching {
            mapper.readValue(prevInfo, StripePaymentInputPref::class.java)
        }.getOrNull()?.run {
            return PaymentMethodInput.StripeCardInput(
                alias = this.alias,
                fullName = this.fullName,
                city = this.city,
                address = this.address,
                email = this.email,
                phone = this.phone,
                country = this.country,
                currencyCode = this.currencyCode,
                creditCard = CreditCard(number, cvc, month, year),
            )
        }

        runCatching {
            mapper.readValue(prevInfo, MoipPaymentInputPref::class.java)
        }.getOrNull()?.run {

            // A card is rebuilt only when all four fields are present; if any one is missing the
            // card is dropped, and the method below becomes Boleto.
            val moipCreditCard =
                if (number == null || cvc == null || month == null || year == null) null
                else CreditCard(number, cvc, month, year)

            // Installments are not stored, so a restored Moip input always has none.
            return PaymentMethodInput.MoipCardInput(
                alias = this.alias,
                fullName = this.fullName,
                creditCard = moipCreditCard,
                installments = null,
                cpf = this.cpf,
                paymentMethod = if (moipCreditCard != null) PaymentMethod.CreditCard else PaymentMethod.Boleto
            )
        }

        // This is reached only when both parses failed, and the stored string is left in place.
        Logger2.report(RareButExpectedException("Not recognized a previous payment info format"))
        return null
    }

    private suspend fun saveStripeInput(stripeInput: StripeCardInput) = with(stripeInput) {
        if (creditCard != null) withContext(scope) {
            // The destructured order is number, cvc, month, year, the same order fetchPaymentInput
            // passes to CreditCard when reading back.
            val (number, cvc, month, year) = creditCard
            val paymentInputPref = StripePaymentInputPref(
                alias, fullName,
                number, cvc, month, year,
                country, currencyCode,
                city, address, email, phone
            )
            val jsonString = mapper.writeValueAsString(paymentInputPref)
            prefs.edit { putString(KEY_PAYMENT_INPUT, jsonString) }
        }

        // The block evaluates to Unit whether or not the card branch ran.
        Unit
    }

    companion object {
        /**
         * Both providers share this key, so only one saved input exists at a time.
         */
        private const val KEY_PAYMENT_INPUT = "key_pref_payment"
    }
}
