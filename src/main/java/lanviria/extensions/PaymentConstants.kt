/*
 * Holds two fixed JSON arrays of card brands and authentication types, exposed as static fields
 * through JvmField.
 */
package lanviria.extensions

import org.json.JSONArray

object PaymentConstants {
    @JvmField
    val cardBrands = JSONArray().apply {
        put("AMEX")
        put("DISCOVER")
        put("MASTERCARD")
        put("VISA")
    }

    @JvmField
    val authTypes = JSONArray().apply {
        put("PAN_ONLY")
        put("CRYPTOGRAM_3DS")
    }
}
