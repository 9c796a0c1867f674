/*
 * Contributes the six ViewModels of the home screens to the class-keyed ViewModel map through
 * @Binds @IntoMap and ViewModelKey. HomeMainViewModel is bound here too, and FavoritesFragment
 * requests it at activity scope, so fragments of one activity share one instance.
 */
package lanviria.home.di

import androidx.lifecycle.ViewModel
import app.conversation.ConversationsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import favorites.ui.FavoritesViewModel
import app.home.HomeViewModel
import app.listings.view.ListingsViewModel
import app.attrs.HomeMainViewModel
import app.notifications.NotificationsViewModel
import lanviria.di.ViewModelKey

@Module
abstract class HomeViewModelModule {

    /**
     * Every entry follows the same pattern: the key class and the bound parameter type are the
     * same class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeMainViewModel::class)
    abstract fun bindMainViewModel(homeMainViewModel: HomeMainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(homeViewModel: HomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ListingsViewModel::class)
    abstract fun bindListingsViewModel(listingsViewModel: ListingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FavoritesViewModel::class)
    abstract fun bindFavoritesViewModel(favoritesViewmodel: FavoritesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConversationsViewModel::class)
    abstract fun bindConversationsViewModel(conversationsViewModel: ConversationsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationsViewModel::class)
    abstract fun bindNotificationsViewModel(notificationsViewModel: NotificationsViewModel): ViewModel
}
