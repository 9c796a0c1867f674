package time

import android.text.format.DateUtils
import java.util.Date

/**
 * A past moment as the platform's relative time span ("5 minutes ago", "2 days ago").
 */
class TimeAgoFormatter {

    fun format(date: Date): String = DateUtils.getRelativeTimeSpanString(date.time).toString()
}
