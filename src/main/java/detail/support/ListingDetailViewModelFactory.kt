package detail.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.categories.CategoryChainCollector
import app.delivery2.DeliveryExistsForListing
import app.listing2.ListingDetailViewStateMapper
import delivery.create.ValidateDeliveryCreationUsecase
import favorites2.FavoritesRepository
import listing.variants.FetchListingVariantsUsecase
import listing.variants.IsFeatureListingUsecase
import lanviria.di.ScopedComponentHolder
import lanviria.network.ExecutorProvider

/**
 * Builds a ListingDetailViewModel for one listing key. Its dependencies are wired from the app
 * component held by builder.
 */
class ListingDetailViewModelFactory (
    private val builder: ListingDetailViewModel.Marker,
    private val listingKey: String
): ViewModelProvider.Factory {
    /**
     * modelClass is never consulted. A ListingDetailViewModel is always returned, unchecked-cast
     * to T, so any other requested type fails where it is used.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // builder must also be a ScopedComponentHolder, otherwise this throws ClassCastException.
        val appComponent = (builder as ScopedComponentHolder).component.appComponent
        // Each call constructs new use cases, a new mapper and a new FavoritesRepository. Stores
        // and services come from appComponent.
        return ListingDetailViewModel(
            mapper = with(appComponent) {
                ListingDetailViewStateMapper(
                    sessionStore = currentSession,
                    favoritesDao = favoritesDao(),
                    deliveryRepository = deliveryRepository(),
                    chainCollector = CategoryChainCollector(
                        categoriesDao()
                    ),
                    usecase = ValidateDeliveryCreationUsecase(
                        deliveriesStore = DeliveryExistsForListing(
                            deliveriesDao()
                        ),
                        deliveryRepository = deliveryRepository(),
                        geolocationStore = positionRepository
                    ),
                    fetchFeatureListingUsecase = IsFeatureListingUsecase(searchService = remoteServiceUnauth)
                )
            },
            repository = appComponent.listingRepository(),
            searchRepository = appComponent.searchRepository(),
            favoritesRepository = FavoritesRepository(
                favoritesDao = appComponent.favoritesDao(),
                analytics = appComponent.analytics,
                bus = appComponent.bus(),
                conversationsCacheProvider = appComponent.favoritesConversationsCacheProvider(),
                backgroundSync = appComponent.backgroundSyncScheduler(),
                executor = ExecutorProvider.executor()
            ),
            sessionHolder = appComponent.currentSession,
            wsProvider = appComponent.backgroundObserver(),
            analytics = appComponent.analytics,
            bus = appComponent.bus(),
            userPresenceManager = appComponent.userPresenceManager(),
            fetchListingVariants = FetchListingVariantsUsecase(appComponent.searchRepository()),
            key = listingKey
        ) as T
    }
}
