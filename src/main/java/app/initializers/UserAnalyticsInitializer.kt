/*
 * Sends the current user's contact and location fields to AppEventsLogger as user data at startup,
 * or logs a warning when the provider returns no user.
 */
package app.initializers

import android.app.Application
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import javax.inject.Provider
import lanviria.backend.model.User
import timber.log.Timber

class UserAnalyticsInitializer(
  private val currentUser: Provider<User>
) : AsyncAppInitializer {
  override val name: String
    get() = "AnrCheckerInitializer"

  override fun init(application: Application) {
    Timber.tag("AppInitializer").i("[AnrCheckerInitializer] initialised")
    // The provider is resolved once here. The let block returns Unit, so the run branch is reached
    // only for a null user.
    currentUser.get()?.let { user ->
      val email: String? = user.email
      val firstName: String? = user.userName
      val phone: String? = user.phone
      // A null position makes all four location values null, so none of their keys is added.
      val city = user.position?.city
      val state = user.position?.state
      val postalCode = user.position?.postalCode
      val country = user.position?.country?.toString()
      // Only non-null fields are added. Absent fields are left out instead of being sent as empty
      // values. The SDK hashes the values before storing them.
      Bundle()
        .apply {
          // Example: a user with only email and city set yields a bundle with just em and ct.
          if (email != null) {
            putString("em", email)
          }
          if (firstName != null) {
            putString("fn", firstName)
          }
          if (phone != null) {
            putString("ph", phone)
          }
          if (city != null) {
            putString("ct", city)
          }
          if (state != null) {
            putString("st", state)
          }
          if (postalCode != null) {
            putString("zp", postalCode)
          }
          if (country != null) {
            putString("country", country)
          }
        }.let { params ->
          AppEventsLogger.setUserData(params)
        }
    } ?: run {
      Timber.tag("AnrCheckerInitializer").w("User not logged")
    }
  }
}
