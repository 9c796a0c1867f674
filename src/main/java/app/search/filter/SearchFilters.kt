/*
 * Serializable bundle of optional filters with at most one of each kind. A null field means that
 * filter is not applied.
 */
package app.search.filter

import java.io.Serializable

data class SearchFilters(
    val keyWords: KeywordsFilter? = null,
    val sortFilter: SortFilter? = null,
    val dateFilter: DateFilter? = null,
    val priceFilter: PriceFilter? = null,
    val positionFilter: PositionFilter? = null,
    val categoryFilter: CategoryFilter? = null,
    val authorFilter: AuthorFilter? = null,
    val currencyFilter: CurrencyFilter? = null
) : Serializable
