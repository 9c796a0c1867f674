/*
 * Holds the filter dialog's state as state flows: starting position, category list and current
 * search filters. Position is set at construction, categories load asynchronously, and filters
 * stay null until setSearchFilters is called. Each update method needs that call first, since
 * checkNotNull throws otherwise. Every update copies the filters with one field replaced and
 * publishes the new object.
 */
package filters.view

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.category.CategoryItem
import app.categories.SortedCategoriesSource
import app.location.PositionRepository
import app.search.filter.CategoryFilter
import app.search.filter.DateFilter
import app.search.filter.DateOption
import app.search.filter.PriceFilter
import app.search.filter.SearchFilters
import app.search.filter.SortFilter
import app.search.filter.SortOption
import com.mypopsy.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import lanviria.app.LanviriaApp
import lanviria.location.data.Position

class FiltersViewModel(
    private val positionRepository: PositionRepository,
    private val topCategoriesUsecase: SortedCategoriesSource
) : BaseViewModel() {

    private val _categories = MutableStateFlow<List<CategoryItem>?>(null)
    private val _position = MutableStateFlow<Position?>(null)
    private val _filters = MutableStateFlow<SearchFilters?>(null)
    val categories = _categories.asStateFlow()
    val position = _position.asStateFlow()
    val filters = _filters.asStateFlow()
    /**
     * Exposes the mutable flow itself, so callers can write filters directly; the next two are
     * plain aliases of read-only flows.
     */
    val filtersState get() = _filters
    val searchFilters get() = filters
    val categoryList get() = categories

    init {
        // Set Initial Position
        _position.value = positionRepository.positionOrFallback()

        // Set Initial Categories
        viewModelScope.launch {
            // Takes only the first emission of the sorted categories and suspends until it
            // arrives; an error or empty stream makes await throw inside this launch.
            val topCategories = topCategoriesUsecase.observeSortedCategories().firstOrError().await()
                .toMutableList().apply {
                    // Prepends a synthetic all-categories entry with id -1 at index 0 so it lists
                    // first.
                    add(
                        0,
                        CategoryItem(
                            id = "-1",
                            parentId = null,
                            title = LanviriaApp.context.getString(R.string.title_all_categories),
                            selected = false
                        )
                    )
                }.toList()

            _categories.value = topCategories
        }
    }

    /**
     * Sets the date filter from option; null removes it.
     */
    fun updateSortOption(option: DateOption?) {
        var filters = checkNotNull(_filters.value)
        filters = filters.copy(dateFilter = option?.let { DateFilter(it) })

        _filters.value = filters
    }

    fun setSearchFilters(searchFilters: SearchFilters) {
        _filters.value = searchFilters
    }

    /**
     * Sets the sort filter from option; null removes it.
     */
    fun updateLocationFilter(option: SortOption?) {
        var filters = checkNotNull(_filters.value)
        filters = filters.copy(sortFilter = option?.let { SortFilter(it) })
        _filters.value = filters
    }

    fun updateCategoryFilter(category: CategoryItem?) {
        val filters = checkNotNull(_filters.value)
        _filters.value = filters.copy(categoryFilter = category?.let { CategoryFilter(it.id, it.title) })
    }

    /**
     * Empty or non-numeric input clears the lower bound.
     */
    fun setMinPriceFilter(input: String) {
        val filters = checkNotNull(_filters.value)
        val price = (filters.priceFilter ?: PriceFilter()).copy(min = input.toIntOrNull())
        // Drops the price filter entirely once both bounds are null, e.g. clearing min while max
        // is already null stores null.
        _filters.value = filters.copy(priceFilter = price.takeIf { it.min != null || it.max != null })
    }

    /**
     * Empty or non-numeric input clears the upper bound.
     */
    fun setMaxPriceFilter(input: String) {
        val filters = checkNotNull(_filters.value)
        val price = (filters.priceFilter ?: PriceFilter()).copy(max = input.toIntOrNull())
        _filters.value = filters.copy(priceFilter = price.takeIf { it.min != null || it.max != null })
    }
}
