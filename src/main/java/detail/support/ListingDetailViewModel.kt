/*
 * Holds the state of one listing's detail screen and drives its loading: loadListing searches for
 * the key, and handleListing maps the result into UI state and starts follow-up fetches for
 * presence, owner and similar listings, and variants. Helper action classes receive this view
 * model and write into its public mutable flows, while the UI reads the read-only StateFlow views.
 * obtainState keeps the raw loaded listing apart from the mapped listingState. The view model
 * registers on the event bus at creation and unregisters in onCleared, and reloads on login when
 * the signed-in user owns the listing.
 */
package detail.support

import androidx.lifecycle.viewModelScope
import app.auth.LoginEvent
import app.auth.Session
import base.BaseViewModel
import app.events.EventBusApi
import app.listing.model.ListingInfo
import app.listing.model.PublishedListing
import app.listing2.ListingDetailViewStateMapper
import app.listing2.ListingState
import app.presence.Presence
import app.presence.UserPresenceManager
import app.sync2.WorkObserver
import analytics.AnalyticsTracker
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import listing.variants.DeviceVariantsResults
import listing.variants.FetchListingVariantsUsecase
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import lanviria.database.room.models.SimpleListing
import lanviria.extensions.isNetworkException
import lanviria.listing.data.ListingRepository
import lanviria.listing.detail.view.data.ObtainListingState
import search.suggestions.data.SearchDataSourceHolder
import favorites2.FavoritesRepository

class ListingDetailViewModel(
    private val stateMapper: ListingDetailViewStateMapper,
    val listingRepository: ListingRepository,
    private val searchListingRepository: SearchDataSourceHolder,
    internal val favoritesRepository: FavoritesRepository,
    val session: Provider<Session>,
    val backgroundObserver: WorkObserver,
    val analytics: AnalyticsTracker,
    private val bus: EventBusApi,
    val userPresenceManager: UserPresenceManager,
    val variantsRepository: FetchListingVariantsUsecase,
    val listingKey: String
) : BaseViewModel() {

    /**
     * Mapped UI state; it starts as Empty, which onLogin treats as nothing loaded yet.
     */
    internal val listingState = MutableStateFlow<ListingState>(ListingState.Empty)
    val ownerListings = MutableStateFlow<List<SimpleListing>?>(null)
    val similarListings = MutableStateFlow<List<SimpleListing>?>(null)
    /**
     * Raw load outcome: Succeeded carries the ListingInfo that getListing and requireListing read,
     * and Cancel marks a load that threw.
     */
    internal val obtainState = MutableStateFlow<ObtainListingState>(ObtainListingState.Dismiss)
    val presenceState = MutableStateFlow<Presence?>(null)
    val variantsState = MutableStateFlow<DeviceVariantsResults?>(null)
    internal var loadJob: Job? = null

    val listingStateFlow: StateFlow<ListingState> = listingState.asStateFlow()

    val ownerListingsFlow: StateFlow<List<SimpleListing>?> = ownerListings.asStateFlow()

    val similarListingsFlow: StateFlow<List<SimpleListing>?> = similarListings.asStateFlow()

    val presenceStateFlow: StateFlow<Presence?> = presenceState.asStateFlow()

    val variantsStateFlow: StateFlow<DeviceVariantsResults?> = variantsState.asStateFlow()

    interface Marker

    /**
     * Each sync listener runs in its own coroutine, so the two run concurrently, and both start
     * before bus registration and the first load.
     */
    init {

        viewModelScope.launch {
            ListenForSyncChanges(this@ListingDetailViewModel, listingKey)()
        }

        viewModelScope.launch {
            ListenForSyncChangesStatus(this@ListingDetailViewModel, listingKey)()
        }

        bus.register(this)

        loadListing(listingKey)
    }

    /**
     * Returns null unless the last load succeeded, for example while the first load is still
     * running or after Cancel.
     */
    fun getListing(): ListingInfo? {
        return (obtainState.value as? ObtainListingState.Succeeded)?.listing
    }

    /**
     * Unlike getListing, this throws ClassCastException when obtainState is not Succeeded, so
     * callers must know that a load has succeeded.
     */
    fun requireListing(): ListingInfo =
        (obtainState.value as ObtainListingState.Succeeded).listing

    internal suspend fun handleListing(listing: ListingInfo) {
        val uiState = stateMapper.map(listing)

        // obtainState is set before listingState, so anything reacting to the new UI state can
        // already read the listing through getListing.
        obtainState.value = ObtainListingState.Succeeded(listing)
        listingState.value = uiState

        if (uiState is ListingState.OwnerItemOpened) {
            analytics.trackAddToCartShownDetail()
        }

        // Refreshing and OwnerListingSelected skip the presence and owner or similar listing
        // fetches; every other state starts both in separate coroutines.
        if (uiState !is ListingState.Refreshing &&
            uiState !is ListingState.OwnerListingSelected
        ) {
            viewModelScope.launch { FetchUserPresence(this@ListingDetailViewModel, listing.owner.key.name())() }
            viewModelScope.launch { FetchOwnerAndSimilarListings(this@ListingDetailViewModel, listing.owner.key.name()).run(this) }
        }

        // Only a featured item triggers a variants fetch, and its raw tags are passed as the tag
        // list.
        if (uiState is ListingState.FeaturedItemSelected) {
            val variants = uiState.item.rawTags
            viewModelScope.launch { FetchListingVariantsAction(this@ListingDetailViewModel, variants)() }
        }

        analytics.trackAnnonceView(listing)
    }

    /**
     * A null search result sets Idle and leaves obtainState unchanged; any exception sets Cancel
     * and Failure, and onLogin then ignores the screen.
     */
    fun loadListing(key: String) {
        loadJob = viewModelScope.launch {
            try {
                val result = searchListingRepository.search(key)
                if (result == null) {
                    listingState.value = ListingState.Idle
                    return@launch
                } else {
                    handleListing(result)
                }
            } catch (exception: Exception) {
                obtainState.value = ObtainListingState.Cancel
                listingState.value = ListingState.Failure(exception)
            }
        }
    }

    fun publish() {
        viewModelScope.launch { PublishListing(this@ListingDetailViewModel).run() }
    }

    fun unpublish() {
        viewModelScope.launch { unPublishListing() }
    }

    suspend fun onVariantClick(variant: PublishedListing) = OnVariantClick(this, variant).run()

    /**
     * Returns the owner's other listings without the open one: if the owner has A, B and C and
     * listingKey is B, the result is A and C. Network errors give an empty list; other errors are
     * rethrown.
     */
    suspend fun requestMoreFromOwner(
        listingKey: String,
        ownerKey: String
    ): List<SimpleListing> =
        try {
            listingRepository.listingsFrom(ownerKey).filter { listing: SimpleListing ->
                listing.id.name() != listingKey
            }
        } catch (e: Throwable) {
            if (!e.isNetworkException) throw e
            emptyList()
        }

    /**
     * Follows the same error rule as requestMoreFromOwner: network failures become an empty list,
     * and anything else propagates.
     */
    suspend fun requestSimilarListings(
        listingKey: String
    ): List<SimpleListing> =
        try {
            listingRepository.similarListingsTo(listingKey)
        } catch (e: Throwable) {
            if (!e.isNetworkException) throw e
            emptyList()
        }

    /* Events */

    override fun onCleared() {
        // Undoes the bus registration made in init, so events stop reaching a cleared view model.
        bus.unregister(this)
        super.onCleared()
    }

    /**
     * The bus delivers this event on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(login: LoginEvent) {
        // Ignores the login while nothing has loaded or the last load failed.
        if (listingState.value == ListingState.Empty
            || listingState.value is ListingState.Failure
        ) return

        // True only when a listing is loaded and its owner key equals the signed-in user's key;
        // with no current user the right side is null and never matches a non-null key.
        val itemOwner = obtainState.value is ObtainListingState.Succeeded && (requireListing().owner.key.name() == session.get().currentUser()?.key?.name())
        if (itemOwner) {
            // Reloads the same listing so it is mapped again now that its owner is signed in.
            loadListing(listingKey)
        }
    }
}
