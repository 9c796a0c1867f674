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
import mapper.toSimpleListing
import network.LegacyRemoteService
import network.RemoteService
import lanviria.listing.data.ListingRepository
import lanviria.search.data.remote.SearchResultsPagingSource
import lanviria.search.filters.data.remote.SearchParametersDto

/**
 * Builds one SearchResultsPagingSource for each set of filters. Before building it, this prepares
 * lookup maps keyed by listing.
 */
class SearchResultsPagingSourceFactory(
    private val dispatcher: CoroutineDispatcher,
    private val remoteServiceUnauth: Lazy<LegacyRemoteService>,
    private val remoteService: Lazy<RemoteService>,
    private val currentSession: Provider<Session>,
    private val favoriteRepository: FavoritesRepository,
    private val allLocalConversationsUsecase: ConversationStore,
    private val listingsRepository: ListingRepository,
    private val deliveriesRepository: DeliveryRepository,
) {

    suspend fun createPagingSource(filters: SearchFilters): SearchResultsPagingSource {
        val parameters = SearchParametersDto(filters)

        // The lookups run one after another on the dispatcher, not in parallel.
        val conversations = withContext(dispatcher) {
            // Maps a listing id name to a conversation id. If two conversations share a listing,
            // associateBy keeps the last one.
            allLocalConversationsUsecase.conversationsDao.getAll()
                .associateBy({ it.toSimpleListing().id.name() }, { it.id })
        }

        val deliveries = withContext(dispatcher) {
            (if (deliveriesRepository.featureToggle.isEnabled()) deliveriesRepository.remoteApi.getDeliveries() else emptyList())
                .associateBy({ it.listing.key.name() }, { it.key })
        }

        val favorited = withContext(dispatcher) {
            favoritesMapCoroutine(this@SearchResultsPagingSourceFactory)
        }

        val listings = withContext(dispatcher) {
            listingsMapCoroutine(this@SearchResultsPagingSourceFactory)
        }

        // These maps are built once per call, so a new source is needed to pick up later changes.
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
