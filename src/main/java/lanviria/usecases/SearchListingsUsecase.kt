/*
 * Pages search results from the remote service and wraps each listing in a ListingInfoProvider.
 * For a logged-in user, each listing also gets a favorite flag from the local repository and a
 * contacted flag from a conversation lookup. Both are blocking calls, so the mapping runs on the
 * io scheduler.
 */
package lanviria.usecases

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import lanviria.backend.ApiService
import lanviria.backend.LanviriaRemoteService
import lanviria.backend.SearchQuery
import lanviria.backend.isTheUserLogged
import lanviria.conversation.data.local.ConversationDbo
import lanviria.conversation.usecase.GetConversationUsecase
import lanviria.conversation.utils.toSimpleListing
import lanviria.conversation.utils.toSimpleUser
import lanviria.database.FavoritesRepository
import lanviria.models.core.Annonce
import lanviria.ui.listing.ListingInfoProvider

class SearchListingsUsecase(private val apiService: Provider<ApiService>,
                            private val remoteService: LanviriaRemoteService,
                            private val favoritesRepository: FavoritesRepository,
                            private val getConversationUsecase: GetConversationUsecase) {

    fun get(searchQuery: SearchQuery,
            offset: Int,
            limit: Int): Observable<ListingInfoProvider> = remoteService.search(offset, limit, searchQuery.toMap())
            .observeOn(Schedulers.io())
            .flatMapIterable { it.results.toList() }
            .map { toListingInfoProvider(it) }

    private fun toListingInfoProvider(listing: Annonce): ListingInfoProvider {
        // The session is read through the provider for every listing, so login state is checked at
        // the moment each listing is mapped.
        val listingInfoProvider = if (apiService.get().isTheUserLogged()) {
            ListingInfoProvider(listing).apply {
                isFavorite = favoritesRepository.isFavorite(apiService.get().session().user.key(), listing.key())
                hasBeenContacted = hasBeenContacted(listing)
            }
        } else {
            ListingInfoProvider(listing)
        }
        return listingInfoProvider
    }

    /**
     * The conversation id is built from the listing's seller and the listing itself; a stored
     * conversation under that id counts as the listing having been contacted.
     */
    private fun hasBeenContacted(listing: Annonce) = getConversationUsecase.get(ConversationDbo.generateId(
            listing.user().toSimpleUser(), listing.toSimpleListing())
    ).blockingGet() != null

}
