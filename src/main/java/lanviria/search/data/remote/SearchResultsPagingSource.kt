/*
 * Loads pages of listing search results for the Paging library, using a result offset as the page
 * key. load asks search for a page at that offset, keeps only entries with complete user data, and
 * maps them to ListingCard using the four lookup maps. It then works out the next offset. search
 * picks the logged-in or legacy API from the session state on each call. Only network and
 * blocked-request failures become LoadResult.Error, and other exceptions propagate.
 */
package lanviria.search.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.auth.Session
import app.session.isUserLogged
import app.listing.model.ListingCard
import javax.inject.Provider
import lanviria.extensions.isBlockedRequestError
import lanviria.extensions.isNetworkException
import lanviria.extensions.toSearchResultItem
import lanviria.network.LegacyLanviriaApi
import lanviria.network.LanviriaApi
import lanviria.search.filters.data.remote.SearchParametersDto

/**
 * The providers are read on every search call, so each page goes to whichever API the session
 * state calls for at that moment.
 */
class SearchResultsPagingSource(
    private val currentSession: Provider<Session>,
    private val remoteServiceUnauth: Provider<LegacyLanviriaApi>,
    private val remoteService: Provider<LanviriaApi>,
    private val userListings: Map<String, String> = emptyMap(),
    private val favorites: Map<String, String> = emptyMap(),
    private val deliveries: Map<String, String> = emptyMap(),
    private val conversations: Map<String, String> = emptyMap(),
    private val searchParametersDto: SearchParametersDto,
) : PagingSource<Int, ListingCard>() {
    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, ListingCard> {
        return try {
            // A null key marks the first load, which starts at offset 0.
            val offset = params.key ?: 0
            val response = search(params.loadSize, searchParametersDto, offset)
            // Results whose user has no key, name or picture are skipped
            val data = response.results.toList().filter {
                it.user.key != null && it.user.username != null && it.user.image != null
            }.map {
                it.toSearchResultItem(userListings, favorites, deliveries, conversations)
            }
            // Advances by all returned results, kept or not, and stops when a page returns none;
            // offset 20 with 20 returned gives 40.
            val nextOffset = offset + response.results.toList().size
            // prevKey stays null, so pages are only appended forward from the first offset loaded.
            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = if (nextOffset == offset) null else nextOffset
            )
        } catch (exception: Exception) {
            if (exception.isNetworkException() || exception.isBlockedRequestError()) {
                LoadResult.Error(exception)
            } else {
                // Any other exception is rethrown instead of being returned as a load error.
                throw exception
            }
        }
    }

    /**
     * offset and loadSize go straight to searchListings together with the filter map, and the
     * default offset of 0 fetches from the first result.
     */
    suspend fun search(
        loadSize: Int,
        searchParametersDto: SearchParametersDto,
        offset: Int = 0
    ) = if (currentSession.get().isUserLogged()) {
        remoteService.get().searchListings(offset, loadSize, searchParametersDto.map)
    } else {
        remoteServiceUnauth.get().searchListings(offset, loadSize, searchParametersDto.map)
    }


    /**
     * prevKey is always null here, so this yields the closest page's start, later by its skipped
     * results: nextKey 40 minus 20 items gives 20, and minus 17 kept items gives 23.
     */
    override fun getRefreshKey(state: PagingState<Int, ListingCard>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { closestPage ->
                closestPage.prevKey?.plus(closestPage.data.size)
                    ?: closestPage.nextKey?.minus(closestPage.data.size)
            }
        }
    }
}
