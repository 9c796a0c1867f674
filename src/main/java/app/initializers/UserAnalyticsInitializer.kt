package app.initializers

import android.app.Application
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import javax.inject.Provider
import lanviria.backend.model.User
import timber.log.Timber

class UserAnalyticsInitializer(
  private val currentSession: Provider<User>
) : AsyncAppInitializer {
  override val name: String
    get() = "AnrCheckerInitializer"

  override fun init(application: Application) {
    Timber.tag("AppInitializer").i("[AnrCheckerInitializer] initialised")
    // Without a current user nothing is sent to UserDataStore; only a log line is written.
    currentSession.get()?.let { session ->
      val email: String? = session.email
      val firstName: String? = session.userName
      val phone: String? = session.phone
      val city = session.position?.city
      val state = session.position?.state
      val postalCode = session.position?.postalCode
      val country = session.position?.country?.toString()
      // Only non-null fields are added. Absent fields are left out instead of being sent as empty
      // values. The SDK hashes the values before storing them.
      Bundle()
        .apply {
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
