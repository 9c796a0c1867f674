/*
 * An immutable data class pairing a Coordinates value with a Country.
 */
package lanviria.location.model

import country.Country

data class CoordinatesCountry(val coordinates: Coordinates, val country: Country)
