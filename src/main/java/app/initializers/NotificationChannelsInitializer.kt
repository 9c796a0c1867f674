/*
 * Registers eight notification channels at startup, each with an ID, a localized name from string
 * resources and an importance. Three of them (LISTING, MESSAGE and DELIVERY) use high importance,
 * and the other five use default.
 */
package app.initializers

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.mypopsy.android.R

class NotificationChannelsInitializer(
  private val notificationManager: NotificationManager
) : AsyncAppInitializer {
  override val name: String
    get() = "NotificationChannelsInitializer"

  override fun init(application: Application) {
    // Notification channels exist only on API 26 (O) and later; on older versions this step does
    // nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Creating a channel whose ID already exists updates its name instead of duplicating it. An
      // importance changed here will not alter channels already created on a device. Notifications
      // reach a channel only through these exact ID strings.
      notificationManager.createNotificationChannels(
        listOf(
          NotificationChannel(
            "LISTING",
            application.getString(R.string.notification_channel_listings),
            NotificationManager.IMPORTANCE_HIGH
          ),
          NotificationChannel(
            "MESSAGE",
            application.getString(R.string.notification_channel_messages),
            NotificationManager.IMPORTANCE_HIGH
          ),
          NotificationChannel(
            "FAVORITE",
            application.getString(R.string.notification_channel_favorites),
            NotificationManager.IMPORTANCE_DEFAULT
          ),
          NotificationChannel(
            "REVIEW",
            application.getString(R.string.notification_channel_reviews),
            NotificationManager.IMPORTANCE_DEFAULT
          ),
          NotificationChannel(
            "PROMOTION",
            application.getString(R.string.notification_channel_promotions),
            NotificationManager.IMPORTANCE_DEFAULT
          ),
          NotificationChannel(
            "INFO",
            application.getString(R.string.notification_channel_information),
            NotificationManager.IMPORTANCE_DEFAULT
          ),
          NotificationChannel(
            "KEYWORD",
            application.getString(R.string.notification_channel_keyword),
            NotificationManager.IMPORTANCE_DEFAULT
          ),
          NotificationChannel(
            "DELIVERY",
            application.getString(R.string.notification_channel_delivery),
            NotificationManager.IMPORTANCE_HIGH
          )
        )
      )
    }
  }
}
