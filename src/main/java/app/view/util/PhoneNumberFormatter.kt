package app.view.util

import country.Country
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber
import lanviria.app.LanviriaApp

object PhoneNumberFormatter {
    val phoneUtil = LanviriaApp.component.phoneUtils;

    @JvmStatic
    fun formatNumber(number: String?, country: Country) : String? {
        // Null or blank input returns null without parsing.
        if (number.isNullOrBlank()) {
            return null
        }
        val phone = try {
            // Country.name serves as the region code for both the calling code lookup and the
            // parse.
            val countryCode = phoneUtil.getCountryCodeForRegion(country.name);
            // Keep the parsed national number, with the calling code of the given country
            phoneUtil.parse(number, country.name).apply {
                setCountryCode(0)
            }.let { PhoneNumber().apply {
                setCountryCode(countryCode)
                setNationalNumber(it.nationalNumber)
                setItalianLeadingZero(it.isItalianLeadingZero)
                setNumberOfLeadingZeros(it.numberOfLeadingZeros)
            } }
        } catch (ex: NumberParseException) {
            return null
        }
        // NATIONAL format leaves out the calling code.
        return phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
    }
}
