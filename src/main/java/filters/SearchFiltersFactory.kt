/*
 * Both public entry points start from the private create, which reads the current position once
 * per call. They then copy in a single narrowing filter.
 */
package filters

import app.location.PositionRepository
import com.neovisionaries.i18n.CurrencyCode
import app.search.filter.AuthorFilter
import app.search.filter.CategoryFilter
import app.search.filter.CurrencyFilter
import app.search.filter.PositionFilter
import app.search.filter.SearchFilters
import app.search.filter.SortFilter
import app.search.filter.SortOption

/**
 * Builds the filters a search starts with: the newest listings of the user's country, in its
 * currency, narrowed to one author or one category.
 */
class SearchFiltersFactory(private val positionRepository: PositionRepository) {

    fun create(userKey: String): SearchFilters = create().copy(authorFilter = AuthorFilter(userKey))

    fun fromCategory(categoryId: String, categoryName: String): SearchFilters =
        create().copy(categoryFilter = CategoryFilter(categoryId, categoryName))

    private fun create(): SearchFilters {
        val position = positionRepository.positionOrFallback()
        // The position's own currency wins; otherwise the country's default currency code is used,
        // which may itself be null.
        val currency = position.currencyCode ?: position.countryCode2.currency?.currencyCode
        // checkNotNull throws IllegalStateException when no CurrencyCode is found for the chosen
        // code. The same currency also feeds the currency filter below.
        val positionFilter = PositionFilter(null, position.countryCode2, null, checkNotNull(CurrencyCode.getByCode(currency)))
        return SearchFilters(
            sortFilter = SortFilter(SortOption.RECENTLY_ADDED),
            positionFilter = positionFilter,
            currencyFilter = CurrencyFilter(positionFilter.currency),
        )
    }
}
