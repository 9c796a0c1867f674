/*
 * Drives a paged search screen. startSearch stores the initial filters and config, then builds a
 * Pager on the io dispatcher whose factory resolves the filters and creates a paging source. Each
 * remote result is mapped to a SearchResultItem, with a purchasable flag checked against the
 * delivery restrictions for the current country. The last created source is kept in pagingSource,
 * and login, delivery, permission, reset and message events invalidate it, which makes the Pager
 * call the factory again and resolve the filters anew. Actions that need a session store a retry
 * lambda in pendingActionState while logged out.
 */
package search2

import android.Manifest
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.map
import app.auth.LoginEvent
import app.auth.Session
import app.conversation.sync.MessagingUsecases
import app.events.EventBusApi
import app.location.PositionRepository
import logging.Logger2
import app.permissions.PermissionResultEvent
import app.search.filter.CurrencyFilter
import com.neovisionaries.i18n.CurrencyCode
import country.Country
import app.search.filter.PositionFilter
import app.search.filter.SearchFilters
import app.search.filter.SortFilter
import app.search.filter.SortOption
import app.session.isUserLogged
import app.sync2.WorkObserver
import app.text.toSnakeCase
import base.BaseViewModel
import app.util.toAnalyticsName
import analytics.AnalyticsTracker
import dagger.Lazy
import delivery.data.DeliveryRepository
import delivery.events.NearbyDeliveriesUpdated
import favorites.Favorite
import favorites.FavoritesRepository
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.await
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import lanviria.conversation.data.remote.Conversation
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import lanviria.location.data.Position
import lanviria.search.data.remote.SearchResultsPagingSource
import search.SearchResultItem
import search.SearchState
import search.emptystate.ObtainSearchEmptyStateUsecase

/**
 * Every dependency is wrapped in Provider or Lazy and read with get() where it is used, but bus
 * and session are read during construction already.
 */
class SearchViewModel(
    private val io: Provider<CoroutineDispatcher>,
    val analytics: Provider<AnalyticsTracker>,
    val session: Lazy<Session>,
    private val positionRepository: Provider<PositionRepository>,
    private val deliveriesRepository: Provider<DeliveryRepository>,
    val obtainEmptyStateUsecase: Provider<ObtainSearchEmptyStateUsecase>,
    private val sendSingleMessageUsecase: Provider<MessagingUsecases>,
    private val pagingSourceFactory: Provider<SearchResultsPagingSourceFactory>,
    private val favoritesRepository: Provider<FavoritesRepository>,
    val backgroundObserver: Provider<WorkObserver>,
    private val bus: Provider<EventBusApi>,
) : BaseViewModel() {

    /**
     * Page size 10 without placeholders; the config is built on the first startSearch call.
     */
    private val defaultPagingConfig = lazy {
        PagingConfig(
            pageSize = 10,
            enablePlaceholders = false
        )
    }

    /**
     * Null until the Pager first calls its factory, so any invalidation before then does nothing;
     * later it holds only the newest source.
     */
    var pagingSource: SearchResultsPagingSource? = null
        private set

    /**
     * Set by startSearch and may be null; only read through createPagingSource and
     * onPermissionResult.
     */
    private var initFilters: SearchFilters? = null

    val filtersState = MutableStateFlow<SearchFilters?>(null)
    // Action to retry once the user has logged in
    val pendingActionState = MutableStateFlow<(() -> Unit)?>(null)
    /**
     * Starts from the session state at construction and is then updated only by onLoginEvent.
     */
    private val _loggedIn = MutableStateFlow(session.get().isUserLogged())
    private val _localConversationId = MutableStateFlow<String?>(null)

    val filters = filtersState.asStateFlow()
    /**
     * filterNotNull hides the initial null, so collectors only see ids published by sendMessage.
     */
    val localConversationId: Flow<String> = _localConversationId.asStateFlow().filterNotNull()
    val pendingAction = pendingActionState.asStateFlow()
    val loggedIn = _loggedIn.asStateFlow()

    var config = SearchConfig(suggestFiltersWhenEmpty = true, featured = false)
        private set

    val resultsState = MutableStateFlow<SearchUiState?>(null)
    val resultItems = resultsState.asStateFlow()

    /**
     * Registering here pairs with the unregister in onCleared; the launched work is cancelled with
     * viewModelScope.
     */
    init {
        bus.get().register(this)
        viewModelScope.launch {
            InvalidateListingsCoroutine(this@SearchViewModel)()
        }
    }

    override fun onCleared() {
        bus.get().unregister(this)
        super.onCleared()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // A null session or a session without a user counts as logged out; invalidating reloads
        // the results under the new session.
        _loggedIn.value = event.session?.user != null
        invalidatePagingSource()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeliveryCreated(event: NearbyDeliveriesUpdated) {
        invalidatePagingSource()
    }

    // Selected filters win over the initial ones; without either, defaults are used
    private suspend fun createPagingSource(): SearchResultsPagingSource {
        val selected = filtersState.value
        // For example, with initFilters = A and selected = null the result is A, with selected = B
        // it is B, and with both null the defaults are built from the current position.
        val filters = when {
            initFilters == null && selected != null -> selected
            initFilters == null && selected == null -> defaultFilters()
            initFilters != null -> selected ?: initFilters ?: error("Null filters")
            else -> null
        } ?: error("Didn't know how to obtain filters, initFilters = $initFilters, selected = $selected")
        // Writing the resolved filters back makes them win on every later call. After the first
        // load, initFilters only matters if filtersState is null again.
        filtersState.value = filters
        return pagingSourceFactory.get().createPagingSource(
            filters = checkNotNull(filtersState.value)
        ).also {
            // Keeping the source lets invalidatePagingSource reach the generation that is
            // currently loaded.
            pagingSource = it
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermissionResult(event: PermissionResultEvent) {
        // Only without initial filters does granting fine location replace the filters with
        // defaults rebuilt from the now available position, then reload.
        if (event.granted && event.permission == Manifest.permission.ACCESS_FINE_LOCATION && initFilters == null) {
            viewModelScope.launch {
                filtersState.value = defaultFilters()
                invalidatePagingSource()
            }
        }
    }

    fun startSearch(filters: SearchFilters?, config: SearchConfig) {
        initFilters = filters
        this.config = config
        viewModelScope.launch(io.get()) {
            // The Pager calls this factory for every new generation, including after each
            // invalidate; runBlocking bridges the suspend createPagingSource into the non-suspend
            // lambda by blocking the calling thread until it returns.
            val pager = Pager(defaultPagingConfig.value) { runBlocking { createPagingSource() } }
            val countryCode = positionRepository.get().positionOrFallback().countryCode
            // Any failure while looking up restrictions becomes null, which is passed on to
            // isPurchasable; it is read once per startSearch, so later changes only apply after
            // the next startSearch.
            val restriction = runCatching { deliveriesRepository.get().restrictions(Country.getByCode(countryCode)) }.getOrNull()
            resultsState.emit(
                SearchUiState.Content(
                    pager.flow.flowOn(io.get()).map { remote ->
                        remote.map {
                            // Each result must have at least one image, since first() throws on an
                            // empty list.
                            SearchResultItem(
                                it.key,
                                it.title,
                                it.images.first(),
                                it.price,
                                it.userKey,
                                it.userImage,
                                it.userName,
                                deliveriesRepository.get().isPurchasable(
                                    price = it.price,
                                    listingKey = it.key,
                                    category = it.categoryKey,
                                    sellerKey = it.userKey,
                                    deliveryRestrictions = restriction
                                ),
                                it.isFavorite,
                                it.isOwn,
                                it.conversationKey,
                                it.deliveryKey
                            )
                        }
                    }
                )
            )
        }
    }

    fun reset() {
        viewModelScope.launch {
            // Drops the selected filters for defaults. Because filtersState is then non-null, the next
            // source uses these instead of initFilters.
            filtersState.value = defaultFilters()
            invalidatePagingSource()
        }
    }

    fun invalidatePagingSource() {
        pagingSource?.invalidate()
    }

    /**
     * Builds filters sorted by most recently added for the current or fallback position, with the
     * currency filter matching the position currency.
     */
    fun defaultFilters(): SearchFilters {
        val position: Position = positionRepository.get().positionOrFallback()
        // The position's own currency code wins; otherwise the currency of its country is used.
        val currency = position.currencyCode ?: position.countryCode2.currency?.currencyCode
        // checkNotNull throws IllegalStateException when no CurrencyCode matches, so a position
        // without a known currency stops this call.
        val positionFilter = PositionFilter(null, position.countryCode2, null, checkNotNull(CurrencyCode.getByCode(currency)))
        return SearchFilters(
            sortFilter = SortFilter(SortOption.RECENTLY_ADDED),
            positionFilter = positionFilter,
            currencyFilter = CurrencyFilter(positionFilter.currency),
        )
    }

    fun trackEmptyStateShown(emptyState: SearchState) {
        // The state name is turned into snake case, and the same params map goes to every tracker.
        val params = mapOf("source" to emptyState.toAnalyticsName().toSnakeCase())
        analytics.get().trackers.forEach {
            it.logEvent("on_search_empty_state_shown", params)
        }
    }

    fun sendMessage(user: SimpleUser, listing: SimpleListing, message: String) {
        if (!session.get().isUserLogged()) {
            // Stores a retry of this exact call and replaces any earlier pending action; only one
            // action is kept, and whoever collects pendingAction runs it after login.
            pendingActionState.value = { sendMessage(user, listing, message) }
            return
        }
        viewModelScope.launch {
            try {
                // Runs the Rx send-and-sync on the io scheduler and suspends until it finishes;
                // any error is logged and swallowed, so neither the reload nor the conversation id
                // happens on failure.
                sendSingleMessageUsecase.get().sendAndSync(
                    user,
                    listing,
                    message
                ).subscribeOn(Schedulers.io()).await()

                invalidatePagingSource()

                // The local id comes from the user key and listing id and is published through
                // localConversationId.
                _localConversationId.value = Conversation.generateLocalId(
                    user.key.name(),
                    listing.id.name()
                )
            } catch (e: Throwable) {
                Logger2.error(e)
            }
        }
    }

    /**
     * Unlike sendMessage, this does not invalidate the paging source, so loaded items keep their
     * old isFavorite value until the next reload.
     */
    fun addFavorite(item: SearchResultItem) {
        if (!session.get().isUserLogged()) {
            pendingActionState.value = { addFavorite(item) }
            return
        }

        viewModelScope.launch {
            favoritesRepository.get().takeAdd(
                Favorite(
                    item.key,
                    item.title,
                    item.image,
                    item.price
                )
            )
        }
    }

    /**
     * Mirrors addFavorite, with the same logged-out retry and a Favorite built from the same four
     * item fields.
     */
    fun removeFavorite(item: SearchResultItem) {
        if (!session.get().isUserLogged()) {
            pendingActionState.value = { removeFavorite(item) }
            return
        }
        viewModelScope.launch {
            favoritesRepository.get().takeRemove(
                Favorite(
                    item.key,
                    item.title,
                    item.image,
                    item.price
                )
            )
        }
    }
}
