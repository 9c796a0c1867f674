/*
 * Sort filter titled with the sort option's label and always created with enabled set to false.
 */
package app.search.filter

import com.mypopsy.android.R

data class SortFilter(
    val sortOption: SortOption
) : Filter(icon = R.drawable.ic_filters, title = sortOption.label, enabled = false)
