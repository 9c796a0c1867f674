/*
 * Keyword filter whose search text serves as its title and label.
 */
package app.search.filter

import com.mypopsy.android.R

data class KeywordsFilter(
    val searchText: String?
) : Filter(icon = R.drawable.ic_search, title = searchText)
