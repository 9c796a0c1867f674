/*
 * Reports a favorite as a Firebase add_to_wishlist event built from the item's currency and Float
 * price; it throws when either value is missing or the price is not a Float.
 */
package analytics2

internal class AddToWishlistAction(val tracker: FirebaseTracker, val params: Map<String, Any?>?) : () -> Unit {

    override fun invoke() {
        val currency = (params?.get("item_currency") ?: throw IllegalStateException("Required value was null.")).toString()
        val price = params?.get("item_price") as Float
        val contents = mapOf("currency" to currency, "value" to price)
        tracker.firebase.logEvent("add_to_wishlist", tracker.toBundle(contents))
    }
}
