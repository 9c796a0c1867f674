/*
 * Fetches delivery restrictions for the locale's country when that country is in
 * DeliveryConfig.countries; init returns at once, and the outcome is only logged and not kept.
 */
package app.initializers

import android.app.Application
import app.delivery.switchmaps.DeliveryConfig
import country.Country
import delivery.data.DeliveryRepository
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class DeliveryRestrictionsInitializer(
  private val locale: Locale,
  private val deliveryRepository: DeliveryRepository
) : AsyncAppInitializer {
  override val name: String
    get() = "DeliveryRestrictionsInitializer"

  override fun init(application: Application) {
    // Unknown country codes give null, so nothing runs or is logged.
    Country.fromCode(locale.country)?.let { country ->
      if (country in DeliveryConfig.countries) {
        // The scope is not stored, so nothing cancels it.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        scope.launch {
          // Exceptions from restrictions become the failure log rather than a crash.
          runCatching {
            deliveryRepository.restrictions(country)
          }.onSuccess {
            Timber.i("Restrictions fetched")
          }.onFailure {
            Timber.e(it, "Couldn't fetch delivery restrictions")
          }
        }
      } else Timber.i("Not initializing delivery constraints for $country")
    }
  }
}
