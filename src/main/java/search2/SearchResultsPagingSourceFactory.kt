/*
 * Builds a paging source for one set of search filters. Before the source is created, four lookup
 * maps are built one after another on the injected dispatcher: listing id to local conversation
 * id, listing key to delivery key, favorites, and listings. These maps, the session provider and
 * lazily resolved remote services go into the source, so each call captures local state as it is
 * at creation time.
 */
package search2

import app.auth.Session
import app.conversation.sync.ConversationStore
import dagger.Lazy
import delivery.data.DeliveryRepository
import favorites.FavoritesRepository
import app.search.filter.SearchFilters
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.mapper.ListingMappers
import network.LegacyRemoteService
import network.RemoteService
import lanviria.listing.data.ListingRepository
import lanviria.search.data.remote.SearchResultsPagingSource
import lanviria.search.filters.data.remote.SearchParametersDto

class SearchResultsPagingSourceFactory(
    val dispatcher: CoroutineDispatcher,
    private val remoteServiceUnauth: Lazy<LegacyRemoteService>,
    private val remoteService: Lazy<RemoteService>,
    private val currentSession: Provider<Session>,
    val favoriteRepository: FavoritesRepository,
    private val allLocalConversationsUsecase: ConversationStore,
    val listingsRepository: ListingRepository,
    private val deliveriesRepository: DeliveryRepository,
) {

    suspend fun createPagingSource(filters: SearchFilters): SearchResultsPagingSource {
        val parameters = SearchParametersDto(filters)

        // Keys are the listing id mapped from each stored conversation. A later conversation with
        // the same listing id overwrites an earlier one.
        val conversations = withContext(dispatcher) {
            allLocalConversationsUsecase.conversationsDao.fetchConversations()
                .associateBy({ ListingMappers.toSimpleListing(it).id.name() }, { it.id })
        }

        val deliveries = withContext(dispatcher) {
            (if (deliveriesRepository.featureToggle.isDeliveryLoggiEnabled()) deliveriesRepository.remoteApi.getAll() else emptyList())
                .associateBy({ it.listing.key.name() }, { it.key })
        }

        val favorited = withContext(dispatcher) {
            FavoritesMapCoroutine(this@SearchResultsPagingSourceFactory)()
        }

        val listings = withContext(dispatcher) {
            ListingsMapCoroutine(this@SearchResultsPagingSourceFactory)()
        }

        return SearchResultsPagingSource(
            currentSession,
            { remoteServiceUnauth.get() },
            { remoteService.get() },
            listings,
            favorited,
            deliveries,
            conversations,
            searchParametersDto = parameters
        )

    }
}
