/*
 * Each entry holds one fallback Position. fromLocale scans the entries in declaration order and
 * returns the position whose countryCode equals the locale's country code, ignoring case. Every
 * countryCode below is distinct, so at most one entry can match, and declaration order affects
 * only how far the scan goes. Several entries share a currency, such as EUR for FRANCE, BELGIUM
 * and SPAIN, but currency plays no part in the lookup.
 */
package lanviria.location

import lanviria.location.data.Position
import java.util.Locale

/**
 * Default [Position] for each supported country, looked up by [Locale.getCountry].
 */
enum class Country(val position: Position) {

    /**
     * The two positional arguments are latitude and then longitude in degrees. A negative latitude
     * is south, as in AUSTRALIA; a negative longitude is west, as in UK.
     */
    INDIA(
        Position(
            28.6141793,
            77.2022662,
            city = "New Delhi",
            postalCode = "110098",
            countryCode = "IN",
            currencyCode = "INR"
        )
    ),

    FRANCE(
        Position(
            48.879957,
            2.338113,
            city = "Paris",
            postalCode = "75009",
            countryCode = "FR",
            currencyCode = "EUR"
        )
    ),

    UAE(
        Position(
            25.270199,
            55.318057,
            city = "Dubai",
            postalCode = "00000",
            countryCode = "AE",
            currencyCode = "AED"
        )
    ),

    EGYPT(
        Position(
            30.043401,
            31.236129,
            city = "Cairo",
            postalCode = "00000",
            countryCode = "EG",
            currencyCode = "EGP"
        )
    ),

    SINGAPORE(
        Position(
            1.3038815,
            103.8510745,
            city = "Singapore",
            postalCode = "189970",
            countryCode = "SG",
            currencyCode = "SGD"
        )
    ),

    BELGIUM(
        Position(
            50.830228,
            4.334106,
            city = "Brussels",
            postalCode = "1060",
            countryCode = "BE",
            currencyCode = "EUR"
        )
    ),

    VIETNAM(
        Position(
            21.04287,
            105.84262,
            city = "Hanoi",
            postalCode = "290000",
            countryCode = "VN",
            currencyCode = "VND"
        )
    ),

    /**
     * The code is GB, not UK, so only locales whose country is GB resolve to this London position.
     */
    UK(
        Position(
            51.492713,
            -0.13338,
            city = "London",
            postalCode = "SW1P 4",
            countryCode = "GB",
            currencyCode = "GBP"
        )
    ),

    JAMAICA(
        Position(
            17.971214,
            -76.792812,
            city = "Kingston",
            postalCode = "JMAKN01",
            countryCode = "JM",
            currencyCode = "JMD"
        )
    ),

    CANADA(
        position = Position(
            43.6487,
            -79.38545,
            city = "Toronto",
            postalCode = "M5H",
            countryCode = "CA",
            currencyCode = "CAD"
        )
    ),

    AUSTRALIA(
        Position(
            -34.011577,
            151.108568,
            city = "Canberra",
            postalCode = "2224",
            countryCode = "AU",
            currencyCode = "AUD"
        )
    ),

    TRINIDAD(
        position = Position(
            10.665508,
            -61.523276,
            city = "Port of Spain",
            postalCode = "000000",
            countryCode = "TT",
            currencyCode = "TTD"
        )
    ),

    NEW_ZEALAND(
        Position(
            -37.00748,
            174.88157,
            city = "Auckland",
            postalCode = "2104",
            countryCode = "NZ",
            currencyCode = "NZD"
        )
    ),

    SOUTH_AFRICA(
        Position(
            -26.183785,
            28.004407,
            city = "Johannesburg",
            postalCode = "2092",
            countryCode = "ZA",
            currencyCode = "ZAR"
        )
    ),

    USA(
        Position(
            40.7128,
            -74.006,
            city = "New York",
            postalCode = "10007",
            countryCode = "US",
            currencyCode = "USD"
        )
    ),

    /**
     * Here postalCode comes before city; because the arguments are named, their order does not
     * matter.
     */
    BRAZIL(
        Position(-22.906295, -43.182284,
        postalCode = "20051-020",
        city = "State of Rio de Janeiro",
        countryCode = "BR",
        currencyCode = "BRL")
    ),

    SPAIN(
        Position(
            40.416978,
            -3.703521,
            postalCode = "28013",
            city = "Madrid",
            countryCode = "ES",
            currencyCode = "EUR"
        )
    ),

    /**
     * This entry is matched by the code SA, not by its enum name.
     */
    ARABIA(
        Position(24.71202, 46.671938,
        postalCode = "12214",
        city = "Riyadh",
        countryCode = "SA",
        currencyCode = "SAR")
    )
    /**
     * The semicolon ends the entry list, which Kotlin requires before the companion object.
     */
    ;

    companion object {
        /**
         * For example, a locale with language fr and country BE has country BE, so it yields
         * BELGIUM's Brussels position, not FRANCE's. A locale whose country is empty or not listed
         * matches nothing, and first then throws NoSuchElementException.
         */
        fun fromLocale(locale: Locale): Position {
            val country = locale.country
            return Country.values().first { it.position.countryCode.equals(country, true) }.position
        }
    }
}
