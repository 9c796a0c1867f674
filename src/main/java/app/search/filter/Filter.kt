/*
 * Serializable base for the search filters, where getLabel returns title unless a subclass
 * overrides it.
 */
package app.search.filter

import java.io.Serializable

sealed class Filter(
    val icon: Int? = null,
    val title: String? = null,
    val enabled: Boolean = true
) : Serializable {
    open fun getLabel(): String? = title
}
