package app.search.filter

import com.mypopsy.android.R
import lanviria.app.LanviriaApp

/**
 * Labels resolve through LanviriaApp.context once, at first access, and do not follow later locale
 * changes.
 */
enum class SortOption(val label: String) {
    LOWEST_PRICE(LanviriaApp.context.getString(R.string.listitem_sort_lowest_price)),
    HIGHEST_PRICE(LanviriaApp.context.getString(R.string.listitem_sort_highest_price)),
    RECENTLY_ADDED(LanviriaApp.context.getString(R.string.listitem_sort_newest)),
    MOST_VIEWED(LanviriaApp.context.getString(R.string.listitem_sort_by_views)),
    DISTANCE(LanviriaApp.context.getString(R.string.listitem_sort_by_distance))
}
