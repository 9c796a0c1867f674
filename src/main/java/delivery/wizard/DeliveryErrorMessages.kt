/*
 * Groups delivery error codes into four kinds of error text: location, already set, listing and
 * payment.
 */
package delivery.wizard

import com.mypopsy.android.R
import lanviria.delivery.data.remote.DeliveryErrorCode
import lanviria.delivery.data.remote.DeliveryErrorCode.*

/**
 * Title and message string ids for the error sheet; null leaves the sheet's generic error.
 */
fun DeliveryErrorCode.mapToTitleAndMessage(): Pair<Int, Int>? = when (this) {
    // All five location codes share one pair, so the sheet shows the same text whichever party's
    // location failed.
    DELIVERY_ORDER_SELLER_INVALID_LOCATION, DELIVERY_ORDER_BUYER_INVALID_LOCATION,
    DELIVERY_ORDER_LISTING_INVALID_LOCATION, DELIVERY_ORDER_BUYER_AND_LISTING_INVALID_LOCATION,
    DELIVERY_ORDER_LOGGI_NULL_ADDRESS ->
        R.string.title_delivery_error_location to R.string.msg_delivery_error_location
    DELIVERY_ORDER_ALREADY_SET -> R.string.title_delivery_error_already_set to R.string.msg_delivery_error_already_set
    LISTING_NOT_FOUND -> R.string.title_delivery_error_listing to R.string.msg_delivery_error_listing
    // Both payment codes share the payment text; any code not listed falls to the else branch.
    INVALID_PAYMENT, STRIPE_CANT_PERFORM_PAYMENT -> R.string.title_delivery_error_payment to R.string.msg_delivery_error_payment
    else -> null
}
