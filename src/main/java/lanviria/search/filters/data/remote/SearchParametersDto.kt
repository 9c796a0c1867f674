/*
 * Turns an optional SearchFilters into a string map of request parameters for the remote search.
 * The constructor does all the work. Each filter that is present goes to its own private mapper,
 * and that mapper writes one or more keys from the companion constants into one shared private
 * map. Callers read the result through the read-only map view. The mappers run in a fixed order,
 * so a later mapper can overwrite a key written by an earlier one, and the map is not changed
 * after construction.
 */
package lanviria.search.filters.data.remote

import app.search.filter.CategoryFilter
import app.search.filter.DateOption
import app.search.filter.KeywordsFilter
import app.search.filter.PositionFilter
import app.search.filter.PriceFilter
import app.search.filter.SearchFilters
import app.search.filter.SortFilter
import app.search.filter.SortOption
import com.neovisionaries.i18n.CurrencyCode
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class SearchParametersDto(searchFilters: SearchFilters? = null) {

    /**
     * Only the init block writes to this store. It is exposed through map so that callers cannot
     * add or remove keys.
     */
    private val _map: MutableMap<String, String> = mutableMapOf()
    val map: Map<String, String>
        get() = _map

    init {
        // A null searchFilters skips every mapper and leaves the map empty.
        searchFilters?.categoryFilter?.let { mapCategory(it) }
        searchFilters?.positionFilter?.let { mapPosition(it) }
        searchFilters?.priceFilter?.let { mapPrice(it) }
        searchFilters?.sortFilter?.let { mapSort(it) }
        searchFilters?.keyWords?.let { mapKeyWords(it) }
        searchFilters?.authorFilter?.userKey?.let { mapUserKey(it) }
        // This runs after mapPosition. When both filters are present, this currency replaces the
        // CURRENCY value taken from the position filter.
        searchFilters?.currencyFilter?.currency?.let { mapCurrency(it) }
        searchFilters?.dateFilter?.dateOptions?.let { mapDateOptions(it) }
    }

    private fun mapCategory(categoryFilter: CategoryFilter) {
        categoryFilter.categoryId?.let { _map[CATEGORY] = it }
    }

    private fun mapCurrency(currencyCode: CurrencyCode) {
        _map[CURRENCY] = currencyCode.toString()
    }

    private fun mapDateOptions(dateOption: DateOption) {
        // timeInMillis is an epoch value, so it is the same in any zone. UTC only fixes the
        // calendar's own zone.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val date = Date()
        calendar.time = date
        val now: Long = calendar.timeInMillis
        // The option becomes a lower bound on creation time. ALL_TIME gives no bound. The other
        // options subtract their window from now: 24 hours is 86,400,000 ms and 30 days is
        // 2,592,000,000 ms.
        val maxMillis: Long? = when (dateOption) {
            DateOption.ALL_TIME -> null
            DateOption.HOURS_24 -> now - TimeUnit.HOURS.toMillis(24.toLong())
            DateOption.DAYS_30 -> now - TimeUnit.DAYS.toMillis(30.toLong())
            DateOption.DAYS_14 -> now - TimeUnit.DAYS.toMillis(14.toLong())
        }

        // The parameter is in seconds, so integer division by 1000 drops the millisecond part. For
        // example, a window of 86,400,000 ms becomes 86,400 s.
        val maxSeconds = maxMillis?.div(1000)

        if (maxSeconds != null) {
            _map[CREATED] = maxSeconds.toString()
        } else {
            // With no bound, the key is left out rather than sent empty.
            _map.remove(CREATED)
        }
    }

    private fun mapKeyWords(keywordsFilter: KeywordsFilter) {
        keywordsFilter.searchText?.let { _map[TEXT] = it }
    }

    private fun mapPosition(filter: PositionFilter) {
        // Latitude and longitude are written together or not at all.
        filter.coordinates?.let {
            _map[LATITUDE] = it.latitude.toString()
            _map[LONGITUDE] = it.longitude.toString()
        }
        // Country and currency are written whether or not coordinates or locality are present.
        _map[COUNTRY] = filter.country.toString()
        _map[CURRENCY] = filter.currency.toString()
        filter.locality?.let {
            _map[DELIVERY_CITY] = it
        }
    }

    private fun mapPrice(priceFilter: PriceFilter) {
        // Each price bound is optional on its own. It is sent as a whole number after toInt.
        priceFilter.max?.toInt()?.let { _map[MAX_PRICE] = it.toString() }
        priceFilter.min?.toInt()?.let { _map[MIN_PRICE] = it.toString() }
    }

    private fun mapSort(sortFilter: SortFilter) {
        // Every option sets both the field and the direction. LOWEST_PRICE and HIGHEST_PRICE share
        // the same field and differ only in order. RECENTLY_ADDED sorts on the modified time
        // field.
        when (sortFilter.sortOption) {
            SortOption.DISTANCE -> {
                _map[SORT] = SortOptions.DISTANCE
                _map[ORDER] = SortOrder.ASCENDING
            }
            SortOption.MOST_VIEWED -> {
                _map[SORT] = SortOptions.MOST_VIEWED
                _map[ORDER] = SortOrder.DESCENDING
            }
            SortOption.RECENTLY_ADDED -> {
                _map[SORT] = SortOptions.UPDATED
                _map[ORDER] = SortOrder.DESCENDING
            }
            SortOption.HIGHEST_PRICE -> {
                _map[SORT] = SortOptions.HIGHEST_PRICE
                _map[ORDER] = SortOrder.DESCENDING
            }
            SortOption.LOWEST_PRICE -> {
                _map[SORT] = SortOptions.LOWEST_PRICE
                _map[ORDER] = SortOrder.ASCENDING
            }
        }
    }

    private fun mapUserKey(userKey: String) {
        _map[AUTHOR] = userKey
    }

    /**
     * These are the parameter keys written into map.
     */
    companion object {
        const val TEXT = "text"
        const val LATITUDE = "coordinates[latitude]"
        const val LONGITUDE = "coordinates[longitude]"
        const val CATEGORY = "category_id"
        const val ORDER = "sort_order"
        const val SORT = "sort_field"
        const val MAX_PRICE = "price_max"
        const val MIN_PRICE = "price_min"
        const val CURRENCY = "price.currency"
        const val DELIVERY_CITY = "with_delivery_city_validator"
        const val COUNTRY = "country"
        const val AUTHOR = "author_id"
        const val CREATED = "created_at_min"
    }

    object SortOptions {
        const val DISTANCE = "distance"
        const val LOWEST_PRICE = "price.amount"
        const val HIGHEST_PRICE = "price.amount"
        const val MOST_VIEWED = "views"
        const val NEWEST = "created_at"
        const val UPDATED = "modified_at"
    }

    /**
     * These are the direction values written under ORDER.
     */
    object SortOrder {
        const val ASCENDING = "ASC"
        const val DESCENDING = "DESC"
    }
}
