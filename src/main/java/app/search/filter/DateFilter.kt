/*
 * Wraps a date option and uses that option's label as the filter title.
 */
package app.search.filter

import com.mypopsy.android.R

data class DateFilter(val dateOptions: DateOption) :
    Filter(icon = R.drawable.ic_clock, title = dateOptions.label)
