@file:JvmName("DeepLinkModule")

package lanviria.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import lanviria.HomeActivity
import lanviria.profile.myProfile.view.UserSectionActivity
import section.UserSection
import com.airbnb.deeplinkdispatch.DeepLink

/**
 * Opens the favorites section of the user's profile.
 */
@DeepLink("app://com.mypopsy.android/favorites", "app://lanviria/favorites", "lanviria://com.mypopsy.android/favorites")
@Keep
fun favorites(context: Context): Intent =
    Intent(context, UserSectionActivity::class.java).putExtra("extra_option", UserSection.FAVORITES)

/**
 * Opens the home screen on the favorites.
 */
@DeepLink("app://com.mypopsy.android/home_favorites", "app://lanviria/home_favorites", "lanviria://com.mypopsy.android/home_favorites")
@Keep
fun homeFavorites(context: Context): Intent =
    Intent(context, HomeActivity::class.java).putExtra("EXTRA_FAVORITES", true)

/**
 * Opens the home screen and asks it to check the location permission.
 */
@DeepLink("app://com.mypopsy.android/location_permissions", "app://lanviria/location_permissions", "lanviria://com.mypopsy.android/location_permissions")
@Keep
fun locationPermissions(context: Context): Intent =
    Intent(context, HomeActivity::class.java).putExtra("EXTRA_CHECK_LOCATION", true)

/**
 * Opens the system details screen of this application.
 */
@DeepLink("app://com.mypopsy.android/notification_settings", "app://lanviria/notification_settings", "lanviria://com.mypopsy.android/notification_settings")
@Keep
fun notificationSettings(context: Context): Intent = Intent().apply {
    // This action opens the system page for one app, not a notification-only page. The URI below
    // picks the app.
    action = "android.settings.APPLICATION_DETAILS_SETTINGS"
    // The "package:" scheme plus this app's package name selects the current application.
    data = Uri.parse("package:" + context.packageName)
}
