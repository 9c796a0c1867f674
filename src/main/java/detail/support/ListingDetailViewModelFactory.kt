/*
 * Creates the listing detail view model by building each collaborator by hand from the app
 * component: a view-state mapper with its delivery, category and feature use cases, plus
 * repositories, session, analytics, bus and presence services. create does not look at modelClass;
 * whatever class is asked for, a ListingDetailViewModel is built and returned with an unchecked
 * cast.
 */
package detail.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.categories.CategoryChainCollector
import app.delivery2.DeliveryExistsForListingUsecase
import app.listing2.ListingDetailViewStateMapper
import delivery.create.ValidateDeliveryCreationUsecase
import favorites2.FavoritesRepository
import listing.variants.FetchListingVariantsUsecase
import listing.variants.IsFeatureListingUsecase
import lanviria.di.ScopedComponentHolder
import lanviria.network.DispatcherAndMapperProvider

/**
 * Builds a ListingDetailViewModel for one listing key. Its dependencies are wired from the app
 * component held by componentHolder.
 */
class ListingDetailViewModelFactory (
    private val componentHolder: ListingDetailViewModel.Marker,
    private val listingKey: String
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // componentHolder must also be a ScopedComponentHolder, otherwise this throws ClassCastException.
        val appComponent = (componentHolder as ScopedComponentHolder).component.appComponent
        // Arguments are positional, so their order must follow the ListingDetailViewModel
        // constructor, with the factory's listing key last. Because the cast to T is unchecked, a
        // mismatch with the requested class only shows up where the caller uses the result.
        return ListingDetailViewModel(
            with(appComponent) {
                // Within with(appComponent), bare names such as currentSession, positionRepository
                // and remoteServiceUnauth resolve to the component's members.
                ListingDetailViewStateMapper(
                    currentSession,
                    favoritesDao(),
                    deliveryRepository(),
                    CategoryChainCollector(
                        categoriesDao()
                    ),
                    ValidateDeliveryCreationUsecase(
                        DeliveryExistsForListingUsecase(
                            deliveriesDao()
                        ),
                        deliveryRepository(),
                        positionRepository
                    ),
                    IsFeatureListingUsecase(remoteServiceUnauth)
                )
            },
            appComponent.listingRepository(),
            appComponent.searchRepository(),
            FavoritesRepository(
                appComponent.favoritesDao(),
                appComponent.analytics,
                appComponent.bus(),
                appComponent.favoritesConversationsCacheProvider(),
                appComponent.backgroundSyncScheduler(),
                DispatcherAndMapperProvider.backgroundDispatcher()
            ),
            appComponent.currentSession,
            appComponent.backgroundObserver(),
            appComponent.analytics,
            appComponent.bus(),
            appComponent.userPresenceManager(),
            FetchListingVariantsUsecase(appComponent.searchRepository()),
            listingKey
        ) as T
    }
}
