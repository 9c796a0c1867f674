/*
 * Checks text formatting helpers against fixed examples: listing ages from ListingRelativeTime
 * with the app's resources, prices from Price and CurrencyFormatter, and distances from
 * DistanceFormat. Tests that depend on the default Locale set it themselves, and restoreLocale
 * puts the original back after each test so the change does not leak into later tests.
 */
package lanviria.text

import org.robolectric.RuntimeEnvironment
import com.neovisionaries.i18n.CurrencyCode
import currency.CurrencyFormatter
import lanviria.models.core.Price
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FormatTest {

    private val defaultLocale = Locale.getDefault()
    private val resources = RuntimeEnvironment.getApplication().resources

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    /**
     * Subtracts one extra second so the date lies strictly past the N-day mark; for example,
     * daysAgo(45) is 45 days and 1 s back.
     */
    private fun daysAgo(days: Long) = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days) - 1000)

    @Test
    fun listingAgeIsTodayThenDaysThenMonthsThenCapped() {
        assertEquals("Today", ListingRelativeTime.format(resources, Date()))
        assertEquals("1 day ago", ListingRelativeTime.format(resources, daysAgo(1)))
        // Ages are bucketed: 45 days reads as one month, and 91 days is already past three months
        // and gets the capped text.
        assertEquals("1 month ago", ListingRelativeTime.format(resources, daysAgo(45)))
        assertEquals("More than 3 months ago", ListingRelativeTime.format(resources, daysAgo(91)))
    }

    @Test
    fun priceRoundsAwayCentsInItsCurrency() {
        Locale.setDefault(Locale.US)

        // In the US locale the amount 12.6 is rounded to the whole unit, 13.
        assertEquals("$13", Price.builder().amount(12.6f).currency(CurrencyCode.USD).build().toString())
    }

    @Test
    fun listingPricesShowDecimalsOnlyForFractionalAmounts() {
        Locale.setDefault(Locale.US)

        assertEquals("$12", CurrencyFormatter.formatPrice(lanviria.backend.model.Price(12f, CurrencyCode.USD)))
        assertEquals("$12.50", CurrencyFormatter.formatCurrency(12.5f, "USD"))
    }

    @Test
    fun distanceIsInMilesForImperialLocalesAndKilometresFromOneThousandMetres() {
        Locale.setDefault(Locale.FRANCE)
        assertEquals("500m.", DistanceFormat.format(500f))
        // 1500 m is shown as 2 km, so kilometres are rounded to whole units, while 500 stays in
        // metres.
        assertEquals("2km", DistanceFormat.format(1500f))

        Locale.setDefault(Locale.US)
        // In the US locale 1609 m, about one mile, is shown in miles.
        assertEquals("1mi.", DistanceFormat.format(1609f))
    }
}
