package lanviria.search.data.remote

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import app.listing.model.ListingCard
import app.search.filter.CategoryFilter
import app.search.filter.KeywordsFilter
import app.search.filter.PositionFilter
import app.search.filter.PriceFilter
import app.search.filter.SearchFilters
import app.search.filter.SortFilter
import app.search.filter.SortOption
import com.neovisionaries.i18n.CurrencyCode
import country.Country
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import lanviria.app.LanviriaApp
import lanviria.location.model.Coordinates
import lanviria.search.filters.data.remote.SearchParametersDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Searches of a signed-out user at the backend stand-in, through the app's own unauthenticated API. */
@RunWith(RobolectricTestRunner::class)
class SearchPagingTest {

    /**
     * Brazil with its currency and no coordinates; tests copy it to add coordinates when sorting
     * by distance.
     */
    private val brazil = PositionFilter(null, Country.getByCode("BR"), null, CurrencyCode.BRL)

    /**
     * The load key is the offset, with null for the first page; the cast to Page makes an Error
     * result fail with a ClassCastException.
     */
    private fun page(filters: SearchFilters, offset: Int?, size: Int): LoadResult.Page<Int, ListingCard> = runBlocking {
        val component = LanviriaApp.component
        SearchResultsPagingSource(component.currentSession, Provider { component.remoteServiceUnauth }, Provider { error("signed out") },
            searchParametersDto = SearchParametersDto(filters)).load(LoadParams.Refresh(offset, size, false)) as LoadResult.Page
    }

    @Test
    fun nearestListingsComePageByPageUntilNoneIsLeft() {
        // Coordinates in Rio de Janeiro, so DISTANCE sorting orders listings from there.
        val rio = brazil.copy(coordinates = Coordinates(-22.9035, -43.1772))
        val filters = SearchFilters(sortFilter = SortFilter(SortOption.DISTANCE), positionFilter = rio)
        // Two per page: four matching listings give pages of 2, 2 and then 0.
        val first = page(filters, null, 2)
        assertEquals(listOf("Laptop 14 inch", "Leather jacket"), first.data.map { it.title })
        val second = page(filters, first.nextKey, 2)
        // Compared as a set, so the order within the second page is not checked.
        assertEquals(setOf("Phone 12 128GB", "Wooden table"), second.data.map { it.title }.toSet())
        val last = page(filters, second.nextKey, 2)
        // An empty page with a null nextKey marks the end of the results.
        assertEquals(emptyList<ListingCard>(), last.data)
        assertEquals(null, last.nextKey)
    }

    @Test
    fun keywordCategoryAndPriceNarrowTheResults() {
        val electronics = SearchFilters(positionFilter = brazil, categoryFilter = CategoryFilter("electronics", "Electronics"))
        assertEquals(setOf("Phone 12 128GB", "Laptop 14 inch"), page(electronics, null, 10).data.map { it.title }.toSet())
        // A price range of 1000 to 3000 keeps one of the two electronics listings.
        val upTo3000 = electronics.copy(priceFilter = PriceFilter(min = 1000, max = 3000))
        assertEquals(listOf("Phone 12 128GB"), page(upTo3000, null, 10).data.map { it.title })
        assertEquals(listOf("Leather jacket"), page(SearchFilters(keyWords = KeywordsFilter("jacket"), positionFilter = brazil), null, 10).data.map { it.title })

        // A keyword with no match gives the same empty page with no next key as the end of the
        // results.
        val nothing = page(SearchFilters(keyWords = KeywordsFilter("submarine"), positionFilter = brazil), null, 10)
        assertEquals(emptyList<ListingCard>(), nothing.data)
        assertEquals(null, nothing.nextKey)
    }
}
