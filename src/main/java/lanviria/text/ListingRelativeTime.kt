/*
 * Turns the time since a listing's date into a unit and a count, then formats that pair as a
 * localized string. create picks the bucket, and format maps each bucket to a string resource,
 * using plurals for day and month counts.
 */
package lanviria.text

import android.content.res.Resources
import com.mypopsy.android.R
import java.util.Date
import java.util.concurrent.TimeUnit

object ListingRelativeTime {

    fun create(currentDate: Date = Date(), givenDate: Date): Pair<ListingRelativeUnit, Int> {
        val ellapsedTime = currentDate.time - givenDate.time
        // Integer division truncates, so 47 hours gives 1 day, and months are whole 30-day blocks:
        // 45 days gives MONTHS with 1.
        val days = (ellapsedTime / TimeUnit.DAYS.toMillis(1)).toInt()
        val months = (ellapsedTime / TimeUnit.DAYS.toMillis(30)).toInt()
        // A date less than a day in the future also gives 0 days and so TODAY, while a date a full
        // day or more ahead gives negative days and falls to MAX.
        return when {
            days == 0 -> ListingRelativeUnit.TODAY to -1
            1 <= days && 29 >= days -> ListingRelativeUnit.DAYS to days
            30 <= days && 90 >= days -> ListingRelativeUnit.MONTHS to months
            else -> ListingRelativeUnit.MAX to 3
        }
    }

    @JvmStatic
    fun format(resources: Resources, listingDate: Date): String {
        val (unit, value) = ListingRelativeTime.create(givenDate = listingDate)
        return when (unit) {
            ListingRelativeUnit.TODAY -> resources.getString(R.string.msg_today)
            // MAX carries the fixed count 3 into the message, whatever the real age.
            ListingRelativeUnit.MAX -> resources.getString(R.string.msg_max_listing_time, value)
            else -> {
                val time = when (unit) {
                    ListingRelativeUnit.DAYS -> resources.getQuantityString(
                        R.plurals.days,
                        value,
                        value
                    )
                    else -> resources.getQuantityString(R.plurals.months, value, value)
                }
                resources.getString(R.string.msg_ellapsed_time, time)
            }
        }
    }
}
