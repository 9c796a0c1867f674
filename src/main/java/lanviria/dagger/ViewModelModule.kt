/*
 * Collects the app's ViewModels into a Dagger map keyed by class and makes
 * LanviriaViewModelFactory the ViewModelProvider.Factory, so screens obtain these ViewModels
 * through that map.
 */
package lanviria.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import lanviria.MainViewModel
import lanviria.conversation.view.ConversationViewModel
import lanviria.conversation.view.InboxViewModel
import lanviria.selling.view.SellingViewModel
import lanviria.ui.home.category.CategoryListViewModel
import lanviria.ui.home.nearby.NearbyListingsViewModel
import lanviria.ui.related.RelatedListingsViewModel
import lanviria.ui.user.UpdateEmailViewModel

/**
 * Each ViewModel binding adds a provider to the map that LanviriaViewModelFactory receives. A
 * ViewModel with no entry here makes create throw IllegalArgumentException.
 */
@Module
abstract class ViewModelModule {

    /**
     * The ClassKey is what create looks up first, so it must be the exact class a screen requests;
     * the parameter type tells Dagger which injected instance fills the entry.
     */
    @Binds
    @IntoMap
    @ClassKey(MainViewModel::class)
    abstract fun bindMainViewModel(mainViewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(NearbyListingsViewModel::class)
    abstract fun bindNearbyListingsViewModel(mainViewModel: NearbyListingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(SellingViewModel::class)
    abstract fun bindSellingProcessViewModel(sellingViewModel: SellingViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(CategoryListViewModel::class)
    abstract fun bindCategoriesListViewModel(categoryListViewModel: CategoryListViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(RelatedListingsViewModel::class)
    abstract fun bindRelatedListingsViewModel(searchViewModel: RelatedListingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(UpdateEmailViewModel::class)
    abstract fun bindUpdateEmailViewModel(updateEmailViewModel: UpdateEmailViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(InboxViewModel::class)
    abstract fun bindInboxViewModel(inboxViewModel: InboxViewModel): ViewModel

    /**
     * Two entries with the same ClassKey would clash, because each key can appear only once in the
     * map.
     */
    @Binds
    @IntoMap
    @ClassKey(ConversationViewModel::class)
    abstract fun bindConversationViewModel(conversationViewModel: ConversationViewModel): ViewModel

    /**
     * Anything that injects ViewModelProvider.Factory receives LanviriaViewModelFactory, which can
     * only build the ViewModels bound above.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: LanviriaViewModelFactory): ViewModelProvider.Factory
}
