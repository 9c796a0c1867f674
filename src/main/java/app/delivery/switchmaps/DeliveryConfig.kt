/*
 * Holds delivery settings: the supported countries and three durations as count and TimeUnit
 * pairs, exposed to Java as static fields.
 */
package app.delivery.switchmaps

import country.Country
import java.util.concurrent.TimeUnit

object DeliveryConfig {
    @JvmField
    val countries = arrayOf(
        Country.BR,
        Country.SA,
        Country.MX,
        Country.OM,
        Country.KW,
        Country.QA,
        Country.UA,
        Country.US,
        Country.CA
    )
    @JvmField
    val sevenDays = 7L to TimeUnit.DAYS
    @JvmField
    val sixHours = 6L to TimeUnit.HOURS
    @JvmField
    val eightHours = 8L to TimeUnit.HOURS
}
