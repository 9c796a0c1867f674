// Stand-in for stripe-android's Stripe client (the library is served, but Stripe's API can't be had
// here): the constructor the app uses and confirmSetupIntentSynchronous. Confirming a setup intent
// answers it succeeded, from the params alone (its id and client secret, the payment method's type)
// with a payment method id made on this device; nothing is charged and the card goes nowhere. It
// takes the library's class's place on the class path (see README, Stand-ins); the library's other
// classes stay.
package com.stripe.android

import android.content.Context
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.SetupIntent
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class Stripe(context: Context, private val publishableKey: String) {

    fun confirmSetupIntentSynchronous(confirmSetupIntentParams: ConfirmSetupIntentParams): SetupIntent? {
        val params = confirmSetupIntentParams.toParamMap()
        val clientSecret = confirmSetupIntentParams.clientSecret
        val type = (params["payment_method_data"] as? Map<*, *>)?.get("type") ?: "card"
        return SetupIntent.fromJson(JSONObject()
            .put("object", "setup_intent")
            .put("id", clientSecret.substringBefore("_secret"))
            .put("client_secret", clientSecret)
            .put("created", System.currentTimeMillis() / 1000)
            .put("livemode", publishableKey.startsWith("pk_live_"))
            .put("payment_method", "pm_" + UUID.randomUUID().toString().replace("-", ""))
            .put("payment_method_types", JSONArray(listOf(type)))
            .put("status", "succeeded")
            .put("usage", "off_session"))
    }
}
