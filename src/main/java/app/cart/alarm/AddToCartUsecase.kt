/*
 * Adds a listing to the cart, logs an add-to-cart event with every analytics provider, and
 * schedules a wake-up alarm that broadcasts to AlarmReceiver once the DeliveryConfig.sixHours
 * delay has passed. The broadcast Intent carries the listing's key, title, image URL, price amount
 * and currency code as extras. RemoveFromCartUsecase builds an Intent with the same action and
 * request code so that it can cancel this alarm.
 */
package app.cart.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import analytics.AnalyticsTracker
import app.cart.data.CartRepository
import app.cart2.CartListing
import app.delivery.switchmaps.DeliveryConfig
import com.google.firebase.analytics.FirebaseAnalytics
import lanviria.alarm.AlarmReceiver

class AddToCartUsecase(private val cartRepository: CartRepository,
                       private val analytics: AnalyticsTracker,
                       private val context: Context) {

    suspend operator fun invoke(cartItem: CartListing) {
        cartRepository.addToCart(cartItem)

        //log to analytics
        analytics.providers.forEach {
            it.logEvent(
                    name = FirebaseAnalytics.Event.ADD_TO_CART,
                    params = null
            )
        }

        // The config pair is split into an amount and its unit, and the unit converts the amount
        // to milliseconds below.
        val (time, timeUnit) = DeliveryConfig.sixHours
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // This is an absolute wall-clock time, which is what RTC_WAKEUP expects.
        val triggerTime = System.currentTimeMillis() + timeUnit.toMillis(time)

        val intent = Intent(context, AlarmReceiver::class.java).apply {
            action = "cart_notification"
            putExtra("extra_listing_key", cartItem.listingKey)
            putExtra("extra_listing_title", cartItem.title)
            putExtra("extra_listing_image_url", cartItem.image.url)
            putExtra("extra_listing_price_amount", cartItem.price.amount)
            putExtra("extra_listing_price_currency_code", cartItem.price.currency.toString())
        }

        // The listingKey hash gives one alarm per listing, so re-adding reschedules it.
        // FLAG_UPDATE_CURRENT gives an existing PendingIntent the new extras.
        val pendingIntent = PendingIntent.getBroadcast(
                context,
                cartItem.listingKey.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT)

        // From API 23, setAndAllowWhileIdle lets the alarm fire even while the device is in Doze;
        // older versions fall back to plain set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    pendingIntent)
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
        }
    }
}
