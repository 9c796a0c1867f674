/*
 * Category filter whose name serves as both its title and its label.
 */
package app.search.filter

import com.mypopsy.android.R

data class CategoryFilter(
    val categoryId: String?,
    val categoryName: String?
) : Filter(icon = R.drawable.ic_tag, title = categoryName)
