package lanviria.di;

import analytics.AnalyticsTracker;
import app.cart.ui.CartViewModel;
import categorycomponent.CategoryComponentFactory;
import categories.CategoriesViewModel;
import com.google.common.collect.ImmutableMap;
import conversationui.ConversationViewModel;
import app.conversation.ConversationsViewModel;
import app.delivery.picker.BrazilDeliveryPositionPickerViewModel;
import editlisting.EditListingViewModel;
import app.ui.callbacks.Listener;
import favorites.ui.FavoritesViewModel;
import lanviria.sync.ConversationFavoriteStore;
import favorites2.FavoritesDependencies;
import favorites2.FavoritesRepository;
import search.featured.support.FeaturedViewModel;
import app.feed.FeedDependencies;
import app.home.HomeViewModel;
import app.attrs.HomeMainViewModel;
import inject.Provider;
import listingdetail.ListingDetailComponent;
import listings.ListingsViewModel;
import app.listing.post.ListingDependencies;
import app.listing.post.ListingFilterDataSourceFactory;
import app.listing.post.ListingUsecaseDependencies;
import app.listing.post.RestoreListingUsecase;
import locationpicker.LocationPickerViewModel;
import memo.DoubleCheck;
import memo.UnsetMarker;
import app.conversation.sync.ConversationSyncUseCase;
import app.conversation.sync.ConversationSyncUsecase;
import app.conversation.sync.ConversationsRepository;
import app.conversation.sync.MessageRepository;
import app.conversation.sync.MessagingUsecases;
import app.conversation.sync.QuickRepliesProvider;
import lanviria.network.ClockProvider;
import lanviria.network.ExecutorProvider;
import app.notifications.NotificationsViewModel;
import lanviria.prefs.OnboardingStore;
import password.ResetPasswordViewModel;
import app.requestphone.AskForPhoneViewModel;
import app.phone.SaveUserPhoneUsecase;
import app.places.picker.PlacePickerViewModel;
import lanviria.conversation.usecase.DeleteConversationUsecase;
import lanviria.listing.usecase.GetRemoteListingUsecase;
import lanviria.priority.PriorityInfoUsecase;
import lanviria.priority.UserUsecase;
import app.profile.listeners.ProfileViewModel;
import profilecomponent.ProfileComponent;
import app.profile.edit.EditProfileViewModel;
import lanviria.referrer.ReferrerHelper;
import app.config.remote.RemoteConfiguration;
import app.report.listeners.ReportViewModel;
import searchfilters.SearchFiltersFactory;
import app.settings2.SettingsViewModel;
import search.suggestions.ui.SearchSuggestionsViewModel;
import app.categories.CategoryChainCollector;
import app.categories.SortedCategoriesSource;
import viewmodel.ViewModelFactory;
import app.marker.alt.Holder;

/**
 * App-level component. Each Provider field stays null until first asked for and is then reused;
 * the fields are volatile so a provider stored by one thread is seen by others.
 */
public final class DaggerAppComponent implements AppComponent {
  private volatile Provider<AnalyticsTracker> analyticsProvider;
  private volatile Provider<AskForPhoneViewModel> askForPhoneViewModelProvider;
  private volatile Provider<BrazilDeliveryPositionPickerViewModel> brazilDeliveryPositionPickerViewModelProvider;
  private volatile Provider<CartViewModel> cartViewModelProvider;
  private volatile Provider<CategoriesViewModel> categoryPickerViewModelProvider;
  private volatile Provider<EditProfileViewModel> editProfileViewModelProvider;
  private volatile Provider<ConversationFavoriteStore> favoritesConversationsCacheProvider;
  private volatile Provider<FeaturedViewModel> featuredViewModelProvider;
  private volatile Provider<PriorityInfoUsecase> getPriorityInfoUsecaseProvider;
  private volatile Provider<SortedCategoriesSource> getTopCategoriesUsecaseProvider;
  private volatile Provider<LocationPickerViewModel> locationPickerViewModelProvider;
  private volatile Provider<ProfileViewModel> loggedUserProfileViewModelProvider;
  private volatile Provider<PlacePickerViewModel> placePickerViewModelProvider;
  private volatile Provider<RemoteConfiguration> remoteConfigurationProvider;
  private volatile Provider<ReportViewModel> reportViewModelProvider;
  private volatile Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;
  private volatile Provider<SaveUserPhoneUsecase> saveUserPhoneUsecaseProvider;
  private volatile Provider<SearchSuggestionsViewModel> searchSuggestionsViewModelProvider;
  private volatile Provider<MessagingUsecases> sendSingleMessageUsecaseProvider;
  private volatile Provider<SettingsViewModel> settingsViewModelProvider;
  /**
   * These fields are typed Object and start as a fresh UnsetMarker rather than null, so they can
   * hold either the marker or the built instance once it exists.
   */
  private volatile Object bus = new UnsetMarker();
  private volatile Object context = new UnsetMarker();
  private volatile Object remoteConfiguration = new UnsetMarker();
  private volatile Object workManager = new UnsetMarker();
  private volatile Object lanviriaRemoteService = new UnsetMarker();
  private volatile Object errorReporter = new UnsetMarker();
  private volatile Object uploadImagesUsecase = new UnsetMarker();
  private volatile Object searchRepository = new UnsetMarker();
  private volatile Object listingRepository = new UnsetMarker();
  private volatile Object cartRepository = new UnsetMarker();
  private volatile Object notificationPushHandler = new UnsetMarker();
  private volatile Object deliveryRepository = new UnsetMarker();

  /**
   * Inner class, so every factory below reaches app-level objects through DaggerAppComponent.this.
   */
  public final class ViewModelSubcomponentImpl implements Holder {
    public volatile Provider<HomeViewModel> homeViewModelProvider;

    public volatile Provider<OnboardingStore> preferencesUsecaseProvider;

    public volatile Provider<ReferrerHelper> preferencesStorageProvider;

    public volatile Provider<HomeMainViewModel> sessionViewModelProvider;

    public volatile Provider<FavoritesViewModel> favoritesViewModelProvider;

    public volatile Provider<NotificationsViewModel> remoteSyncProvider;

    public volatile Provider<ConversationsViewModel> conversationDeletionProvider;

    public volatile Provider<RestoreListingUsecase> uploadListingUsecaseProvider;

    public volatile Provider<ListingFilterDataSourceFactory> listingsCacheUsecaseProvider;

    public volatile Provider<ListingsViewModel> listingSyncUsecaseProvider;

    /**
     * The marker argument is ignored.
     */
    public ViewModelSubcomponentImpl(DaggerAppComponentMarker marker) {
    }

    final DaggerAppComponent getAppComponent() {
      return DaggerAppComponent.this;
    }

    @Override
    public final ViewModelFactory viewModelMap() {
      // The expected size is 13 fixed entries plus the 6 local providers added below (13 + 6 =
      // 19). Update it when an entry is added or removed.
      ImmutableMap.Builder _builder = ImmutableMap.builderWithExpectedSize(19);
      _builder.put(LocationPickerViewModel.class, locationPickerViewModelProvider());
      _builder.put(CategoriesViewModel.class, categoryPickerViewModelProvider());
      _builder.put(ReportViewModel.class, reportViewModelProvider());
      _builder.put(SearchSuggestionsViewModel.class, searchSuggestionsViewModelProvider());
      _builder.put(PlacePickerViewModel.class, placePickerViewModelProvider());
      _builder.put(AskForPhoneViewModel.class, askForPhoneViewModelProvider());
      _builder.put(SettingsViewModel.class, settingsViewModelProvider());
      _builder.put(CartViewModel.class, cartViewModelProvider());
      _builder.put(BrazilDeliveryPositionPickerViewModel.class, brazilDeliveryPositionPickerViewModelProvider());
      _builder.put(ResetPasswordViewModel.class, resetPasswordViewModelProvider());
      _builder.put(EditProfileViewModel.class, editProfileViewModelProvider());
      _builder.put(ProfileViewModel.class, loggedUserProfileViewModelProvider());
      _builder.put(FeaturedViewModel.class, featuredViewModelProvider());
      // Check-then-store without a lock. Two threads can each create a provider, and the last
      // write wins. Either one gives the same result, because a ViewModelProvider2 holds nothing
      // but its index.
      Provider<HomeViewModel> provider = homeViewModelProvider;
      if (provider == null) {
        // Index 0 must match case 0 in ViewModelProvider2.get(). The cast there is unchecked, so a
        // mismatched index only fails as a ClassCastException where the value is used.
        provider = new ViewModelProvider2<HomeViewModel>(0);
        homeViewModelProvider = provider;
      }
      _builder.put(HomeViewModel.class, provider);
      // Field names here do not follow the types they hold. sessionViewModelProvider holds the
      // HomeMainViewModel provider (index 1).
      Provider<HomeMainViewModel> provider2 = sessionViewModelProvider;
      if (provider2 == null) {
        provider2 = new ViewModelProvider2<HomeMainViewModel>(1);
        sessionViewModelProvider = provider2;
      }
      _builder.put(HomeMainViewModel.class, provider2);
      Provider<FavoritesViewModel> provider3 = favoritesViewModelProvider;
      if (provider3 == null) {
        provider3 = new ViewModelProvider2<FavoritesViewModel>(4);
        favoritesViewModelProvider = provider3;
      }
      _builder.put(FavoritesViewModel.class, provider3);
      // remoteSyncProvider holds the NotificationsViewModel provider (index 5).
      Provider<NotificationsViewModel> provider4 = remoteSyncProvider;
      if (provider4 == null) {
        provider4 = new ViewModelProvider2<NotificationsViewModel>(5);
        remoteSyncProvider = provider4;
      }
      _builder.put(NotificationsViewModel.class, provider4);
      // conversationDeletionProvider holds the ConversationsViewModel provider (index 6).
      Provider<ConversationsViewModel> provider5 = conversationDeletionProvider;
      if (provider5 == null) {
        provider5 = new ViewModelProvider2<ConversationsViewModel>(6);
        conversationDeletionProvider = provider5;
      }
      _builder.put(ConversationsViewModel.class, provider5);
      // listingSyncUsecaseProvider holds the ListingsViewModel provider (index 7).
      Provider<ListingsViewModel> provider6 = listingSyncUsecaseProvider;
      if (provider6 == null) {
        provider6 = new ViewModelProvider2<ListingsViewModel>(7);
        listingSyncUsecaseProvider = provider6;
      }
      _builder.put(ListingsViewModel.class, provider6);
      // A new map and factory are built on every call. ImmutableMap.Builder.build() throws if the
      // same class key was put twice.
      return new ViewModelFactory(_builder.build());
    }

    /**
     * Provider selected by index. It caches nothing, so every get() builds a new object.
     */
    public final class ViewModelProvider2<T> implements Provider<T> {
      public final int providerIndex;

      public ViewModelProvider2(int providerIndex) {
        this.providerIndex = providerIndex;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Indices 0, 1 and 4 to 7 back the view-model map. Indices 2, 3, 8 and 9 are helpers
        // created only from cases 1 and 7. Any other value falls through to the AssertionError.
        switch (providerIndex) {
          case 0: // HomeViewModel
          return (T) new HomeViewModel(DoubleCheck.lazy(getPriorityInfoUsecaseProvider()), DoubleCheck.lazy(getTopCategoriesUsecaseProvider()), DaggerAppComponent.this.bus(), DaggerAppComponent.this.getAnalytics(), DoubleCheck.lazy(remoteConfigurationProvider()));

          case 1: { // HomeMainViewModel
            // preferencesUsecaseProvider holds the OnboardingStore provider (index 2), and
            // preferencesStorageProvider holds the ReferrerHelper provider (index 3). Both are
            // created on first use and shared by later HomeMainViewModel instances.
            Provider<OnboardingStore> onboardingProvider = preferencesUsecaseProvider;
            if (onboardingProvider == null) {
              onboardingProvider = new ViewModelProvider2<OnboardingStore>(2);
              preferencesUsecaseProvider = onboardingProvider;
            }
            Provider<ReferrerHelper> referrerProvider = preferencesStorageProvider;
            if (referrerProvider == null) {
              referrerProvider = new ViewModelProvider2<ReferrerHelper>(3);
              preferencesStorageProvider = referrerProvider;
            }
            // Arguments wrapped in DoubleCheck.lazy are passed as wrappers. getCurrentSession()
            // and cartRepository() are resolved at once, while this view model is being built.
            return (T) new HomeMainViewModel(DoubleCheck.lazy(onboardingProvider), DoubleCheck.lazy(busProvider()), DaggerAppComponent.this.getCurrentSession(), DoubleCheck.lazy(analyticsProvider()), DoubleCheck.lazy(saveUserPhoneUsecaseProvider()), DoubleCheck.lazy(sharedPreferencesProvider()), DoubleCheck.lazy(referrerProvider), DaggerAppComponent.this.cartRepository(), DoubleCheck.lazy(ioDispatcherCoroutineDispatcherProvider()), DoubleCheck.lazy(positionRepositoryProvider()));
          }

          case 2: // OnboardingStore
          return (T) new OnboardingStore(ClockProvider.sharedPreferences(), DaggerAppComponent.this.getAnalytics());

          case 3: { // ReferrerHelper
            Object companion = ReferrerHelper.Companion;
            return (T) new ReferrerHelper(DaggerAppComponent.this.context(), ClockProvider.sharedPreferences(), ExecutorProvider.dispatcher());
          }

          case 4: // FavoritesViewModel
          // FavoritesDependencies and FavoritesRepository are new for each view model.
          // favoritesDao() and favoritesConversationsCacheProvider() are asked for once per
          // constructor that takes them.
          return (T) new FavoritesViewModel(new FavoritesDependencies(DaggerAppComponent.this.getCurrentSession(), DaggerAppComponent.this.favoritesDao(), DaggerAppComponent.this.favoritesConversationsCacheProvider()), new FavoritesRepository(DaggerAppComponent.this.favoritesDao(), DaggerAppComponent.this.getAnalytics(), DaggerAppComponent.this.bus(), DaggerAppComponent.this.favoritesConversationsCacheProvider(), DaggerAppComponent.this.backgroundSyncScheduler(), ExecutorProvider.dispatcher()), DoubleCheck.lazy(sendSingleMessageUsecaseProvider()), DaggerAppComponent.this.bus());

          case 5: // NotificationsViewModel
          return (T) new NotificationsViewModel(new FeedDependencies(DaggerAppComponent.this.getCurrentSession(), DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.getErrorReporter(), DaggerAppComponent.this.getRemoteConfiguration()), DaggerAppComponent.this.getErrorReporter(), DaggerAppComponent.this.getCurrentSession(), DaggerAppComponent.this.bus());

          case 6: // ConversationsViewModel
          // The DeleteConversationUsecase built here takes the same four arguments as the one in
          // ConversationViewModelProvider, but each view model gets its own instance.
          return (T) new ConversationsViewModel(new ConversationsRepository(DaggerAppComponent.this.conversationsDao(), DaggerAppComponent.this.getRemoteConfiguration()), DaggerAppComponent.this.bus(), new DeleteConversationUsecase(DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.conversationsDao(), DaggerAppComponent.this.messagesDao(), DaggerAppComponent.this.deliveriesDao()), DaggerAppComponent.this.getErrorReporter(), DaggerAppComponent.this.getRemoteConfiguration(), DaggerAppComponent.this.getWorkManager());

          case 7: { // ListingsViewModel
            // uploadListingUsecaseProvider holds the RestoreListingUsecase provider (index 8), and
            // listingsCacheUsecaseProvider holds the ListingFilterDataSourceFactory provider
            // (index 9).
            Provider<RestoreListingUsecase> restoreProvider = uploadListingUsecaseProvider;
            if (restoreProvider == null) {
              restoreProvider = new ViewModelProvider2<RestoreListingUsecase>(8);
              uploadListingUsecaseProvider = restoreProvider;
            }
            Provider<ListingFilterDataSourceFactory> dataSourceProvider = listingsCacheUsecaseProvider;
            if (dataSourceProvider == null) {
              dataSourceProvider = new ViewModelProvider2<ListingFilterDataSourceFactory>(9);
              listingsCacheUsecaseProvider = dataSourceProvider;
            }
            return (T) new ListingsViewModel(DoubleCheck.lazy(restoreProvider), DoubleCheck.lazy(dataSourceProvider), DaggerAppComponent.this.backgroundSyncScheduler(), DaggerAppComponent.this.getWorkManager(), DaggerAppComponent.this.listingRepository(), DaggerAppComponent.this.getAnalytics());
          }

          case 8: // RestoreListingUsecase
          return (T) new RestoreListingUsecase(DaggerAppComponent.this.listingRepository(), DaggerAppComponent.this.uploadImagesUsecase(), DaggerAppComponent.this.backgroundSyncScheduler());

          case 9: // ListingFilterDataSourceFactory
          return (T) new ListingFilterDataSourceFactory(DaggerAppComponent.this.listingsDao());

          // Reached only for an index outside 0 to 9. The bad index is carried in the error.
          default: throw new AssertionError(providerIndex);
        }
      }
    }
  }

  /**
   * Holds no state, and the marker argument is ignored.
   */
  public final class EditListingComponentImpl implements Listener.Callback {
    public EditListingComponentImpl(DaggerAppComponentMarker marker) {
    }
  }

  public final class ConversationSubcomponentImpl {
    public volatile Provider<ConversationViewModel> conversationViewModelProvider;

    public ConversationSubcomponentImpl(DaggerAppComponentMarker marker) {
    }

    final DaggerAppComponent getAppComponent() {
      return DaggerAppComponent.this;
    }

    /**
     * The index argument is ignored, because this provider builds only ConversationViewModel.
     */
    public final class ConversationViewModelProvider<T> implements Provider<T> {
      public ConversationViewModelProvider(int index) {
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Builds a new ConversationViewModel on every call. QuickRepliesProvider,
        // DeleteConversationUsecase, both sync use cases, MessageRepository and UserUsecase are
        // new per instance. The other arguments come from the outer accessors.
        return (T) new ConversationViewModel(DaggerAppComponent.this.getCurrentSession(), new QuickRepliesProvider(DaggerAppComponent.this.listingsDao()), new DeleteConversationUsecase(DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.conversationsDao(), DaggerAppComponent.this.messagesDao(), DaggerAppComponent.this.deliveriesDao()), new ConversationSyncUsecase(DaggerAppComponent.this.conversationsDao(), DaggerAppComponent.this.syncRemoteMessagesUsecase()), DaggerAppComponent.this.updateConversationMessagesUsecase(), new MessageRepository(DaggerAppComponent.this.messagesDao(), DaggerAppComponent.this.getCurrentSession()), DaggerAppComponent.this.notificationPushHandler(), DaggerAppComponent.this.deliveryRepository(), DaggerAppComponent.this.searchRepository(), DaggerAppComponent.this.getPositionRepository(), DaggerAppComponent.this.sendSingleMessageUsecase(), new ConversationSyncUseCase(DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.conversationsDao()), DaggerAppComponent.this.userPresenceManager(), new UserUsecase(DaggerAppComponent.this.getRemoteServiceUnauth()), DaggerAppComponent.this.getErrorReporter());
      }
    }
  }

  public final class ListingSubcomponentImpl implements Listener {
    public volatile Provider<EditListingViewModel> listingViewModelProvider;

    public ListingSubcomponentImpl(DaggerAppComponentMarker marker) {
    }

    final DaggerAppComponent getAppComponent() {
      return DaggerAppComponent.this;
    }

    /**
     * The index argument is ignored, because this provider builds only EditListingViewModel.
     */
    public final class ListingViewModelProvider<T> implements Provider<T> {
      public ListingViewModelProvider(int index) {
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Builds a new EditListingViewModel on every call. listingRepository() and getAnalytics()
        // are each asked for twice: once inside a dependency holder and once passed directly.
        return (T) new EditListingViewModel(DaggerAppComponent.this.getErrorReporter(), new ListingDependencies(DaggerAppComponent.this.getLocalDeliveryUsecase(), new GetRemoteListingUsecase(DaggerAppComponent.this.getRemoteServiceUnauth(), DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.getCurrentSession()), DaggerAppComponent.this.listingsDao()), new ListingUsecaseDependencies(DaggerAppComponent.this.listingRepository(), DaggerAppComponent.this.getCurrentSession(), DaggerAppComponent.this.backgroundSyncScheduler(), DaggerAppComponent.this.getAnalytics()), new CategoryChainCollector(DaggerAppComponent.this.categoriesDao()), DaggerAppComponent.this.storageOnboardingUsecase(), DaggerAppComponent.this.listingRepository(), DaggerAppComponent.this.getAnalytics());
      }
    }
  }

  public final class CategorySubcomponentBuilder implements CategoryComponentFactory {
    public CategorySubcomponentBuilder(DaggerAppComponentMarker marker) {
    }
  }

  public final class ViewModelSubcomponentBuilder implements Holder.Builder {
    public ViewModelSubcomponentBuilder(DaggerAppComponentMarker marker) {
    }
  }

  public final class ProfileComponentBuilder implements ProfileComponent.Builder {
    public ProfileComponentBuilder(DaggerAppComponentMarker marker) {
    }
  }

  /**
   * Delegates to the outer component, so a new SearchFiltersFactory is not created here.
   */
  public final class ListingDetailSubcomponent implements ListingDetailComponent {
    public ListingDetailSubcomponent(DaggerAppComponentMarker marker) {
    }

    @Override
    public SearchFiltersFactory searchFilters() {
      return DaggerAppComponent.this.searchFiltersFactory();
    }
  }
}
