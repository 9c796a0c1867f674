@file:JvmName("DeepLinkModule")

package lanviria.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import lanviria.HomeActivity
import lanviria.profile.myProfile.view.UserSectionActivity
import section.UserSection
import ti.a_2

/**
 * Opens the favorites section of the user's profile.
 */
@a_2
@Keep
fun favorites(context: Context): Intent =
    Intent(context, UserSectionActivity::class.java).putExtra("extra_option", UserSection.FAVORITES)

/**
 * Opens the home screen on the favorites.
 */
@a_2
@Keep
fun homeFavorites(context: Context): Intent =
    Intent(context, HomeActivity::class.java).putExtra("EXTRA_FAVORITES", true)

/**
 * Opens the home screen and asks it to check the location permission.
 */
@a_2
@Keep
fun locationPermissions(context: Context): Intent =
    Intent(context, HomeActivity::class.java).putExtra("EXTRA_CHECK_LOCATION", true)

/**
 * Opens the system details screen of this application.
 */
@a_2
@Keep
fun notificationSettings(context: Context): Intent = Intent().apply {
    // This action opens the system page for one app, not a notification-only page. The URI below
    // picks the app.
    action = "android.settings.APPLICATION_DETAILS_SETTINGS"
    // The "package:" scheme plus this app's package name selects the current application.
    data = Uri.parse("package:" + context.packageName)
}
