/*
 * Builds the app's current location from an Android Location and answers location questions for
 * the rest of the app. updateLocation rejects readings that are not good enough compared with the
 * cached one. It then reverse-geocodes the coordinates, derives country, currency and language,
 * saves the result in LanviriaPreferences and posts OnLocationReady on the Bus. Every getter reads
 * that saved value on each call, so it reflects the latest write. When nothing is saved, each
 * getter falls back to device settings and then to the fallback location.
 */
package lanviria.location

import android.location.Address
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import java.util.Currency
import java.util.Locale
import java.util.concurrent.TimeUnit
import lanviria.bus.Bus
import lanviria.bus.OnLocationReady
import com.neovisionaries.i18n.CountryCode
import com.neovisionaries.i18n.CurrencyCode
import lanviria.location.model.LanviriaLocation
import lanviria.models.core.Position
import lanviria.preferences.LanviriaPreferences
import lanviria.retrofit.blockingGetOrNull
import lanviria.utils.PriceUtils

/**
 * Keeps the last known location in preferences and exposes its fields,
 * falling back to device defaults and [LocationUtils.FALLBACK_LOCATION].
 */
class CachedLocation(
        private val preferences: LanviriaPreferences,
        private val bus: Bus
) {

    /**
     * Waits on the geocode result; when it yields null or an address without a usable country
     * code, country, currency and language are stored as null, while coordinates, accuracy and
     * time are still stored.
     */
    fun updateLocation(location: Location) {
        if (isNewLocationNotGoodEnough(location)) return

        val coords = LatLng(location.latitude, location.longitude)
        val address: Address? = LocationUtils.geocode(coords).blockingGetOrNull()

        var countryCode: String? = null
        var currencyCode: String? = null
        var language: String? = null

        if (address != null &&
                address.countryCode != null &&
                !address.countryCode.isBlank()
        ) {
            countryCode = address.countryCode

            //find corresponding locale
            val exactLocale = Locale.getAvailableLocales().find {
                // Prefers a locale whose language code equals the country code (fr_FR for "FR"),
                // then one in the device language (es_US for "US" with Spanish as default, if
                // available), then any locale of that country.
                it.country.equals(countryCode, true) && it.language.equals(countryCode, true)
            } ?: Locale.getAvailableLocales().find {
                it.country.equals(countryCode, true) && it.language.equals(Locale.getDefault().language, true)
            } ?: Locale.getAvailableLocales().find {
                it.country.equals(countryCode, true)
            }

            if (exactLocale != null) {
                // Currency and language are set only when some locale matched, so a country code
                // with no available locale keeps both null.
                currencyCode = PriceUtils.getCurrencyInstance(exactLocale)?.currencyCode
                language = exactLocale.language
            }
        }

        val lanviriaLocation = LanviriaLocation(location.latitude,
                location.longitude,
                address?.locality,
                address?.postalCode,
                countryCode,
                currencyCode,
                language,
                location.accuracy,
                location.time)

        // Saving comes before posting so that OnLocationReady listeners reading these getters see
        // the new values.
        preferences.setLanviriaLocation(lanviriaLocation)
        bus.post(OnLocationReady())
    }

    val legacyPosition: Position
        get() = preferences.lanviriaLocation?.legacyPosition ?: LocationUtils.FALLBACK_LOCATION.legacyPosition!!

    val legacyAddress: lanviria.location.model.Address?
        get() = preferences.lanviriaLocation?.legacyAddress

    val legacyCountryCode: CountryCode
        get() = preferences.lanviriaLocation?.legacyCountryCode
                ?: CountryCode.getByCodeIgnoreCase(LocationUtils.getDeviceCountryCode())
                ?: LocationUtils.FALLBACK_LOCATION.legacyCountryCode!!

    /**
     * The currency code is derived from the country code when nothing is cached; if several
     * currencies share the country, the first one returned is used.
     */
    val legacyCurrencyCode: CurrencyCode
        get() = preferences.lanviriaLocation?.legacyCurrencyCode
                ?: CurrencyCode.getByCountry(legacyCountryCode).firstOrNull()
                ?: LocationUtils.FALLBACK_LOCATION.legacyCurrencyCode!!

    val countryCode: String
        get() = preferences.lanviriaLocation?.countryCode
                ?: LocationUtils.getDeviceCountryCode()
                ?: LocationUtils.FALLBACK_LOCATION.countryCode!!

    val currency: Currency
        get() = preferences.lanviriaLocation?.currency
                ?: PriceUtils.getCurrencyInstance(Locale.getDefault())
                ?: LocationUtils.FALLBACK_LOCATION.currency!!

    val language: String
        get() = preferences.lanviriaLocation?.language
                ?: Locale.getDefault().language
                ?: LocationUtils.FALLBACK_LOCATION.language!!

    /**
     * Combines the language and country getters, so each part falls back independently.
     */
    val formattedLocale: String
        get() = LocationUtils.getFormattedLocale(language, countryCode)

    val coordinates: LatLng
        get() = preferences.lanviriaLocation?.coordinates ?: LocationUtils.FALLBACK_LOCATION.coordinates!!

    val accuracy: Float
        get() = preferences.lanviriaLocation?.accuracy ?: LocationUtils.FALLBACK_LOCATION.accuracy

    val time: Long
        get() = preferences.lanviriaLocation?.time ?: LocationUtils.FALLBACK_LOCATION.time

    /**
     * True only once updateLocation has saved a location; fallback values do not count.
     */
    val isLocationReliable: Boolean
        get() = preferences.lanviriaLocation != null

    /**
     * The new location is rejected when it was taken less than 6 hours after
     * the cached one and is less accurate than it.
     */
    private fun isNewLocationNotGoodEnough(newLocation: Location): Boolean {
        // Both values are compared with the getters, so when nothing is cached the fallback
        // location's time and accuracy decide.
        val newLocationIsTooOld = (newLocation.time - time) < TimeUnit.HOURS.toMillis(6)
        val newLocationLessAccurate = newLocation.accuracy > accuracy

        return newLocationIsTooOld && newLocationLessAccurate
    }
}
