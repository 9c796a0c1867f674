/*
 * Stateless mapper returning a Position's countryCode2, used by loadBanks and loadCities to pick
 * the country.
 */
package app.bankdetails

import country.Country
import lanviria.location.data.Position

object PositionCountryCodeMapper : io.reactivex.functions.Function<Position, Country> {
    override fun apply(p: Position): Country {
        return p.countryCode2
    }

}
