/*
 * Removes a listing from the cart, logs a remove-from-cart event with each analytics provider, and
 * cancels the reminder alarm that AddToCartUsecase scheduled. Cancelling works by rebuilding a
 * PendingIntent that matches the scheduled one: the same receiver class, action and request code.
 */
package app.cart.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import analytics.AnalyticsTracker
import app.cart.data.CartRepository
import app.cart2.CartListing
import com.google.firebase.analytics.FirebaseAnalytics
import lanviria.alarm.AlarmReceiver

class RemoveFromCartUsecase(private val cartRepository: CartRepository,
                            private val analytics: AnalyticsTracker,
                            private val context: Context) {

    /**
     * The service is fetched on the first invoke and reused for later removals.
     */
    private val alarmManager by lazy { context.getSystemService(Context.ALARM_SERVICE) as AlarmManager }

    suspend operator fun invoke(cartItem: CartListing) {
        cartRepository.removeFromCart(cartItem.listingKey)

        //log to analytics
        analytics.providers.forEach {
            it.logEvent(
                    name = FirebaseAnalytics.Event.REMOVE_FROM_CART,
                    params = null
            )
        }

        //remove alarm
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            action = "cart_notification"
            putExtra("extra_listing_key", cartItem.listingKey)
            putExtra("extra_listing_title", cartItem.title)
            putExtra("extra_listing_image_url", cartItem.image.url)
            putExtra("extra_listing_price_amount", cartItem.price.amount)
            putExtra("extra_listing_price_currency_code", cartItem.price.currency.toString())
        }
        // PendingIntent matching compares the action, component and request code but not the
        // extras, so the listingKey hash alone selects the alarm to cancel. If no alarm was
        // scheduled, cancel does nothing.
        val pendingIntent = PendingIntent.getBroadcast(
                context,
                cartItem.listingKey.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT)
        alarmManager.cancel(pendingIntent)

    }
}
