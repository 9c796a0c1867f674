/*
 * An exception whose message records the given country code, or the text "null" when none is
 * given.
 */
package lanviria.delivery.util

import lanviria.util.RareButExpectedException

internal class CountryNotSupportedForDeliveryException(
    countryCodeDebugOnly: String? = null
) : RareButExpectedException() {
    override val message: String = "Country: $countryCodeDebugOnly"
}
