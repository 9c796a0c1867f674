/*
 * Turns two kinds of broadcast into local notifications, each opening a screen when tapped and
 * offering one action button. The intent action picks the branch: a sell reminder keyed by an
 * integer listing id, or a cart reminder that rebuilds a listing from string and float extras.
 * Each branch logs a shown event to every analytics provider and then posts through a lazily
 * created NotificationManagerCompat. A null intent or an unknown action does nothing.
 */
package lanviria.alarm

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import keys.UserKey
import com.mypopsy.android.R
import com.neovisionaries.i18n.CurrencyCode
import lanviria.analytics.AnalyticsSource
import lanviria.app.LanviriaApp
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.database.room.models.SimpleListing
import lanviria.delivery.create.view.CreateDeliveryWizardActivity
import lanviria.extensions.getColor
import lanviria.selling.view.SellingActivity

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent carries no action to branch on, so it is ignored instead of raising an
        // error.
        if (intent == null) return

        when (intent.action) {
            "sell_notification" -> {
                // The application context from LanviriaApp shadows the receiver's context
                // parameter for the rest of this branch.
                val context = LanviriaApp.context
                // When the extra is absent the id defaults to 0, and all such broadcasts share
                // request code and notification id 0.
                val listingId = intent.getIntExtra("extra_selling_id", 0)
                // The tap intent carries no extras, so the listing id serves only as request code
                // and notification id.
                val intent = Intent(context, SellingActivity::class.java)
                val pendingIntent = PendingIntent.getActivity(context, listingId, intent, 0)
                val action = NotificationCompat.Action
                        .Builder(
                                R.drawable.ic_tag_pink,
                                context.getString(R.string.notification_sell_action),
                                pendingIntent
                        )
                        .build()

                // Build a notification to send to the Android Notification manager
                // We use a NotificationCompat Builder to ensure compatibility with older versions.
                val builder = NotificationCompat.Builder(context, "LISTING")
                        .setColor(getColor(context, R.color.pink))
                        .setContentTitle(context.getString(R.string.notification_sell_title))
                        .setContentText(context.getString(R.string.notification_sell_text))
                        .setSmallIcon(R.drawable.ic_tag_pink)
                        .setContentIntent(pendingIntent)
                        .addAction(action)
                        .build()

                // Each provider in the injected analytics set receives the event once, before the
                // notification is posted.
                analytics.providers.forEach { it.logEvent("on_sell_notification_shown") }
                notificationManager.notify(listingId, builder)
            }
            "cart_notification" -> {
                /*
                 * We have to build the listing again since notification doesn't support passing for
                 * example SimpleListing as a Parcelable
                 */
                val context = LanviriaApp.context

                // Each required extra throws IllegalStateException through error() when missing,
                // so an incomplete broadcast fails instead of posting a partial notification. For
                // the price, -1 marks a missing amount, so an amount of exactly -1 counts as
                // missing. CurrencyCode.valueOf throws IllegalArgumentException for a name that is
                // not one of its constants.
                val listing = SimpleListing(
                        id = UserKey(intent.getStringExtra("extra_listing_key")
                                ?: error("Required value was null.")),
                        image = Image(intent.getStringExtra("extra_listing_image_url")
                                ?: error("Required value was null.")
                        ),
                        title = intent.getStringExtra("extra_listing_title")
                                ?: error("Required value was null."),
                        price = Price(
                                amount = intent.getFloatExtra("extra_listing_price_amount", -1f)
                                        .takeIf { it != -1f } ?: error("Price not sent through the intent"),
                                currency = CurrencyCode.valueOf(intent.getStringExtra("extra_listing_price_currency_code")
                                        ?: error("Required value was null."))
                        )
                )

                val title = context.getString(R.string.notification_cart_item_title)
                // listing.title is passed as the format argument of the notification_cart_item
                // string.
                val text = context.getString(R.string.notification_cart_item, listing.title)

                val cartItemNotificationIntent = CreateDeliveryWizardActivity
                        .createIntent(
                                context,
                                listing,
                                AnalyticsSource.CART_NOTIFICATION
                        )
                // The request code is the hash of the listing key's name, which gives each listing
                // its own PendingIntent. FLAG_UPDATE_CURRENT replaces that PendingIntent's extras
                // when the same listing is notified again.
                val cartItemPendingIntent = PendingIntent.getActivity(
                        context,
                        listing.id.name().hashCode(),
                        cartItemNotificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                )
                val cartItemListingNotificationAction = NotificationCompat.Action
                        .Builder(
                                R.drawable.ic_cart_empty,
                                context.getString(R.string.notification_cart_action_positive),
                                cartItemPendingIntent
                        )
                        .build()

                val builder = NotificationCompat.Builder(context, "DELIVERY")
                        .setColor(getColor(context, R.color.pink))
                        .setContentTitle(title)
                        .setContentText(text)
                        .setContentIntent(cartItemPendingIntent)
                        .setSmallIcon(R.drawable.ic_cart_empty)
                        .addAction(cartItemListingNotificationAction)
                        .build()
                analytics.providers.forEach { it.logEvent("on_cart_notification_shown") }
                // This uses the same hash as the request code, so a repeated cart reminder for one
                // listing replaces its earlier notification instead of stacking.
                notificationManager.notify(listing.id.name().hashCode(), builder)
            }
        }
    }

    /**
     * Created on first use from the application context, so it does not depend on the context
     * passed to onReceive.
     */
    private val notificationManager by lazy {
        NotificationManagerCompat.from(LanviriaApp.context)
    }

    /**
     * Resolved from the app component on first access; both branches iterate its providers.
     */
    private val analytics by lazy { LanviriaApp.component().analytics }
}
