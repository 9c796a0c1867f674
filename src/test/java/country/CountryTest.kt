/*
 * Checks two country lookups. One is the Country enum's code and name lookups, its currency and
 * its Jackson reading. The other is lanviria.location.Country, where an unknown British locale
 * falls back to a default city.
 */
package country

import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CountryTest {

    @Test
    fun looksUpAlphaTwoCodesInAnyCaseAndKnowsTheirCurrency() {
        // A lower-case code finds the same entry as an upper-case one.
        assertEquals(Country.BR, Country.fromCode("br"))
        // fromCode answers an unknown code with null rather than throwing.
        assertNull(Country.fromCode("XX"))
        assertEquals("br", Country.BR.code)
        assertEquals("Brazil", Country.BR.countryName)
        assertEquals("SAR", Country.SA.currency!!.currencyCode)
        // Jackson turns the JSON string "SA" into the enum entry.
        assertEquals(Country.SA, ObjectMapper().readValue("\"SA\"", Country::class.java))
    }

    @Test
    fun aBritishLocaleFallsBackToLondon() {
        // This is the other Country class: it is built from a Locale and carries a city.
        assertEquals("London", lanviria.location.Country.fromLocale(Locale.UK).city)
    }

    /**
     * Unlike fromCode, getByCode throws on a code it does not know.
     */
    @Test(expected = IllegalArgumentException::class)
    fun getByCodeRefusesAnUnknownCode() {
        Country.getByCode("XX")
    }
}
