package app.search.filter

import com.mypopsy.android.R
import lanviria.app.LanviriaApp

/**
 * Labels are read from LanviriaApp.context when the enum first loads, so the context must exist by
 * then.
 */
enum class DateOption(val label: String) {
    ALL_TIME(LanviriaApp.context.getString(R.string.listitem_frequency_filter_all_time)),
    DAYS_14(LanviriaApp.context.getString(R.string.listitem_frequency_filter_two_weeks)),
    HOURS_24(LanviriaApp.context.getString(R.string.listitem_frequency_filter_today)),
    DAYS_30(LanviriaApp.context.getString(R.string.listitem_frequency_filter_last_month));
}
