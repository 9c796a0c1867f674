package country

import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountryTest {

    @Test
    fun looksUpAlphaTwoCodesInAnyCaseAndKnowsTheirCurrency() {
        assertEquals(Country.BR, Country.fromCode("br"))
        assertNull(Country.fromCode("XX"))
        assertEquals("br", Country.BR.code)
        assertEquals("Brazil", Country.BR.countryName)
        assertEquals("SAR", Country.SA.currency!!.currencyCode)
        assertEquals(Country.SA, ObjectMapper().readValue("\"SA\"", Country::class.java))
    }

    @Test(expected = IllegalArgumentException::class)
    fun getByCodeRefusesAnUnknownCode() {
        Country.getByCode("XX")
    }
}
