package lanviria.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the user lets the app post notifications. */
fun Context.hasNotificationPermissions(): Boolean =
    NotificationManagerCompat.from(this).areNotificationsEnabled()
