package lanviria.di;

import analytics.AnalyticsTracker;
import api.PopsyBasicAuthInterceptor;
import api.PopsyBearerAuthInterceptor;
import api.PopsyBearerAuthenticator;
import app.sync2.WorkObserver;
import base.BaseActivity;
import app.cart.ui.CartViewModel;
import categories.CategoriesViewModel;
import com.google.common.collect.ImmutableMap;
import base.BaseFragment;
import common.CommonActivity;
import coroutines.DispatcherFactory;
import coroutines.IoDispatcherFactory;
import delivery.data.DeliveryRepository;
import app.delivery.picker.BrazilDeliveryPositionPickerViewModel;
import app.dialog.RoundedDialogFragment;
import app.profile.edit.EditProfileViewModel;
import app.email.EmailConfirmationDialog;
import app.email.EmailInputDialog;
import app.email.SignInDialog;
import search.emptystate.ObtainSearchEmptyStateUsecase;
import favorites.FavoritesRepository;
import feature.FeatureSubcomponent;
import search.featured.support.FeaturedViewModel;
import filters.view.FiltersViewModel;
import forgotpassword.ForgotPasswordDialogFragment;
import lanviria.di.ListingDetailSubcomponent;
import app.location.PositionRepository;
import app.location.picker.LocationPickerViewModel;
import login.LoginDialogFragment;
import messaging.GetAllLocalConversationsUsecase;
import messaging.SendSingleMessageUsecase;
import app.profile.listeners.ProfileViewModel;
import app.places.picker.PlacePickerViewModel;
import profile.ProfileSubcomponent;
import app.report.listeners.ReportViewModel;
import app.requestphone.AskForPhoneViewModel;
import resetpassword.ResetPasswordViewModel;
import search.SearchSubcomponent;
import searchfilters.SearchFiltersFactory;
import searchresults.SearchResultsPagingSourceFactory;
import search2.SearchViewModel;
import selling.SellingSubcomponent;
import app.auth.Session;
import app.settings2.SettingsViewModel;
import app.signup.SignupDialog;
import search.suggestions.ui.SearchSuggestionsViewModel;
import topcategories.GetTopCategoriesUsecase;
import viewmodel.ViewModelFactory;

import java.util.Objects;

import lanviria.LogoutActivity;
import lanviria.app.LanviriaApp;
import lanviria.auth.view.login.LoginActivity;
import lanviria.auth.view.reset.ResetPasswordActivity;
import lanviria.backend.dagger.OkHttpModule;
import lanviria.backend.model.User;
import lanviria.background.di.WorkManagerModule;
import lanviria.block.view.AppBlockedActivity;
import lanviria.category.picker.view.CategoryPickerFragment;
import lanviria.deeplinks.DeepLinkActivity;
import lanviria.delivery.about.DeliveryAboutActivity;
import lanviria.delivery.address.view.BrazilDeliveryPositionPickerFragment;
import lanviria.delivery.cart.view.CartActivity;
import lanviria.delivery.payment.view.MoipPaymentFragment;
import lanviria.delivery.rate.view.FenneTecActivity;
import lanviria.listing.data.ListingRepository;
import lanviria.listing.detail.view.ListingDetailActivity;
import lanviria.location.view.picker.LocationPickerActivity;
import lanviria.location.view.picker.LocationPickerFragment;
import lanviria.onboarding.view.OnboardingActivity;
import lanviria.places.view.PlacePickerActivity;
import lanviria.presence.di.FirebaseDatabaseModule;
import lanviria.profile.edit.view.EditProfileActivity;
import lanviria.profile.myProfile.view.LoggedUserProfileFragment;
import lanviria.profile.otherProfile.view.UserProfileFragment;
import lanviria.profile.view.ProfileActivity;
import lanviria.profile.view.ProfileFragment;
import lanviria.push.FcmListenerService;
import lanviria.push.notification.NotificationBroadcastReceiver;
import lanviria.report.ReportActivity;
import lanviria.request_phone.view.AskForPhoneActivity;
import lanviria.search.suggestions.view.SearchSuggestionsFragment;
import lanviria.settings.view.SettingsActivity;
import lanviria.settings.view.SettingsPreferencesFragment;

import privacy.view.PrivacyPolicyActivity;

/**
 * Wires the app's object graph. The three modules are fixed when the component is built. The
 * volatile provider fields start out null and are filled on demand. Because they are volatile, a
 * value written by one thread is visible to others.
 */
@SuppressWarnings({"rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  private volatile Object listingRepository = new lg.b_2();

  public final AppModule appModule;

  private final FirebaseDatabaseModule firebaseDatabaseModule;

  private final WorkManagerModule workManagerModule;

  private volatile Object searchFiltersFactory = new lg.b_2();

  private volatile Object lanviriaRemoteService = new lg.b_2();

  private volatile Object positionRepository = new lg.b_2();

  private volatile Object bus = new lg.b_2();

  private volatile fi.a_2<WorkObserver> backgroundObserverProvider;

  private volatile fi.a_2<BrazilDeliveryPositionPickerViewModel> brazilDeliveryPositionPickerViewModelProvider;

  private volatile fi.a_2<CategoriesViewModel> categoryPickerViewModelProvider;

  private volatile fi.a_2<CartViewModel> cartViewModelProvider;

  private volatile fi.a_2<EditProfileViewModel> editProfileViewModelProvider;

  private volatile fi.a_2<AnalyticsTracker> analyticsProvider;

  private volatile fi.a_2<AskForPhoneViewModel> askForPhoneViewModelProvider;

  private volatile fi.a_2<ReportViewModel> reportViewModelProvider;

  private volatile fi.a_2<ResetPasswordViewModel> resetPasswordViewModelProvider;

  private volatile fi.a_2<SearchSuggestionsViewModel> searchSuggestionsViewModelProvider;

  private volatile fi.a_2<ProfileViewModel> loggedUserProfileViewModelProvider;

  private volatile Object favoritesConversationsCache = new lg.b_2();

  private volatile fi.a_2<SendSingleMessageUsecase> sendSingleMessageUsecaseProvider;

  private volatile fi.a_2<PlacePickerViewModel> placePickerViewModelProvider;

  private volatile Object favoritesRepository = new lg.b_2();

  private volatile Object deliveryRepository = new lg.b_2();

  private volatile fi.a_2<FeaturedViewModel> featuredViewModelProvider;

  private volatile fi.a_2<LocationPickerViewModel> locationPickerViewModelProvider;

  private volatile fi.a_2<SettingsViewModel> settingsViewModelProvider;

  // Holds the three modules the component constructor takes. The private constructor means only
  // DaggerAppComponent can create a Builder.
  public static final class Builder {
    public AppModule appModule;

    public WorkManagerModule workManagerModule;

    public FirebaseDatabaseModule firebaseDatabaseModule;

    private Builder() {
    }
  }

  // Returns a new builder on every call. Nothing here caches a subcomponent builder.
  @Override
  public ListingDetailSubcomponent.Builder listingDetailComponent() {
    return new ListingDetailComponentBuilder();
  }

  // Calls okHttpClientBuilder() again on every invocation, and nothing here stores the result. The
  // login client gets no bearer interceptor or authenticator, unlike lanviriaApiClient.
  @Override
  public sj.b0_2 loginClient() {
    sj.b0_2.a_2 builder = okHttpClientBuilder();
    sj.b0_2 client = OkHttpModule.INSTANCE.provideLoginClient(builder);
    // A null from the provide method fails here with a NullPointerException carrying this message,
    // instead of later where the client is used.
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }

  // Passes the bearer interceptor and authenticator into the API client. The argument order must
  // match provideLanviriaApiClient's parameters.
  @Override
  public sj.b0_2 lanviriaApiClient() {
    sj.b0_2.a_2 builder = okHttpClientBuilder();
    PopsyBearerAuthInterceptor interceptor = lanviriaBearerAuthInterceptor();
    PopsyBearerAuthenticator authenticator = lanviriaBearerAuthenticator();
    sj.b0_2 client = OkHttpModule.INSTANCE.provideLanviriaApiClient(builder, interceptor, authenticator);
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }

  @Override
  public ProfileSubcomponent.Builder profileComponent() {
    return new ProfileComponentBuilder();
  }

  @Override
  public SearchSubcomponent.Builder searchComponent() {
    return new SearchComponentBuilder();
  }

  @Override
  public SellingSubcomponent.Builder sellingComponent() {
    return new SellingComponentBuilder();
  }

  // Upload requests use basic auth rather than the bearer pair used by lanviriaApiClient.
  @Override
  public sj.b0_2 uploaderClient() {
    sj.b0_2.a_2 builder = okHttpClientBuilder();
    OkHttpModule module = OkHttpModule.INSTANCE;
    PopsyBasicAuthInterceptor interceptor = module.provideLanviriaBasicAuthInterceptor();
    // The interceptor is checked before the client is built. A null therefore fails at this step
    // rather than inside provideUploaderClient.
    Objects.requireNonNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    sj.b0_2 client = module.provideUploaderClient(builder, interceptor);
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }

  // Private, so the component can only be created from inside this class. The modules are stored
  // as given, with no null checks here.
  private DaggerAppComponent(AppModule appModuleParam,
      WorkManagerModule workManagerModuleParam, FirebaseDatabaseModule firebaseDatabaseModuleParam) {
    this.appModule = appModuleParam;
    this.firebaseDatabaseModule = firebaseDatabaseModuleParam;
    this.workManagerModule = workManagerModuleParam;
  }

  // No members are injected for this type, so the call does nothing. It exists only to satisfy
  // AppComponent. The other empty inject overloads work the same way.
  @Override
  public void inject(User user) {
  }

  @Override
  public void inject(DeepLinkActivity deepLinkActivity) {
  }

  @Override
  public void inject(PrivacyPolicyActivity privacyPolicyActivity) {
    injectPrivacyPolicyActivity(privacyPolicyActivity);
  }

  @Override
  public void inject(RoundedDialogFragment roundedDialogFragment) {
  }

  @Override
  public void inject(AppBlockedActivity appBlockedActivity) {
    injectAppBlockedActivity(appBlockedActivity);
  }

  @Override
  public void inject(LocationPickerActivity locationPickerActivity) {
  }

  @Override
  public void inject(ListingDetailActivity listingDetailActivity) {
  }

  @Override
  public void inject(DeliveryAboutActivity deliveryAboutActivity) {
    injectDeliveryAboutActivity(deliveryAboutActivity);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(ReportActivity reportActivity) {
    injectReportActivity(reportActivity);
  }

  @Override
  public void inject(LogoutActivity logoutActivity) {
    injectLogoutActivity(logoutActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(OnboardingActivity onboardingActivity) {
    injectOnboardingActivity(onboardingActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(PlacePickerActivity placePickerActivity) {
    injectPlacePickerActivity(placePickerActivity);
  }

  @Override
  public void inject(AskForPhoneActivity askForPhoneActivity) {
    injectAskForPhoneActivity(askForPhoneActivity);
  }

  @Override
  public void inject(FenneTecActivity fenneTecActivity) {
    injectFenneTecActivity(fenneTecActivity);
  }

  @Override
  public void inject(ResetPasswordActivity resetPasswordActivity) {
    injectResetPasswordActivity(resetPasswordActivity);
  }

  @Override
  public void inject(EditProfileActivity editProfileActivity) {
    injectEditProfileActivity(editProfileActivity);
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    injectProfileActivity(profileActivity);
  }

  @Override
  public void inject(CommonActivity commonActivity) {
  }

  @Override
  public void inject(BaseFragment baseFragment) {
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  @Override
  public void inject(BrazilDeliveryPositionPickerFragment brazilDeliveryPositionPickerFragment) {
    injectBrazilDeliveryPositionPickerFragment(brazilDeliveryPositionPickerFragment);
  }

  @Override
  public void inject(ForgotPasswordDialogFragment forgotPasswordDialogFragment) {
    injectForgotPasswordDialogFragment(forgotPasswordDialogFragment);
  }

  @Override
  public void inject(LoginDialogFragment loginDialogFragment) {
    injectLoginDialogFragment(loginDialogFragment);
  }

  @Override
  public void inject(EmailConfirmationDialog emailConfirmationDialog) {
  }

  // The dialog types route to helpers whose names end in Fragment, for example EmailInputDialog to
  // injectEmailInputDialogFragment.
  @Override
  public void inject(EmailInputDialog emailInputDialog) {
    injectEmailInputDialogFragment(emailInputDialog);
  }

  @Override
  public void inject(SignupDialog signupDialog) {
    injectSignUpDialogFragment(signupDialog);
  }

  @Override
  public void inject(SignInDialog signInDialog) {
    injectSigninDialogFragment(signInDialog);
  }

  @Override
  public void inject(LoggedUserProfileFragment loggedUserProfileFragment) {
    injectLoggedUserProfileFragment(loggedUserProfileFragment);
  }

  @Override
  public void inject(UserProfileFragment userProfileFragment) {
    injectUserProfileFragment(userProfileFragment);
  }

  @Override
  public void inject(CartActivity cartActivity) {
    injectCartActivity(cartActivity);
  }

  @Override
  public void inject(MoipPaymentFragment moipPaymentFragment) {
    injectMoipPaymentFragment(moipPaymentFragment);
  }

  @Override
  public void inject(LocationPickerFragment locationPickerFragment) {
    injectLocationPickerFragment(locationPickerFragment);
  }

  @Override
  public void inject(CategoryPickerFragment categoryPickerFragment) {
    injectCategoryPickerFragment(categoryPickerFragment);
  }

  @Override
  public void inject(SettingsPreferencesFragment settingsPreferencesFragment) {
    injectSettingsPreferencesFragment(settingsPreferencesFragment);
  }

  @Override
  public void inject(NotificationBroadcastReceiver notificationBroadcastReceiver) {
    injectNotificationBroadcastReceiver(notificationBroadcastReceiver);
  }

  @Override
  public void inject(LanviriaApp lanviriaApp) {
    injectLanviriaApp(lanviriaApp);
  }

  @Override
  public void inject(FcmListenerService fcmListenerService) {
    injectFcmListenerService(fcmListenerService);
  }

  @Override
  public void inject(SearchSuggestionsFragment searchSuggestionsFragment) {
    injectSearchSuggestionsFragment(searchSuggestionsFragment);
  }

  // Inner, non-static class, so each instance keeps a reference to the enclosing component. The
  // same holds for the other nested builders and implementations.
  public final class FeatureComponentBuilder implements FeatureSubcomponent.Builder {
    private FeatureComponentBuilder() {
    }
  }

  public final class SellingComponentBuilder implements SellingSubcomponent.Builder {
    private SellingComponentBuilder() {
    }
  }

  public final class ProfileSubcomponentImpl implements ProfileSubcomponent {
    private ProfileSubcomponentImpl() {
    }
  }

  public final class ProfileComponentBuilder implements ProfileSubcomponent.Builder {
    private ProfileComponentBuilder() {
    }
  }

  // Each build() makes a new instance, so these four search providers belong to one search
  // subcomponent. They are not shared between builds. Everything else comes from the enclosing
  // component.
  public final class SearchComponentImpl implements SearchSubcomponent {
    public volatile fi.a_2<FiltersViewModel> filtersViewModelProvider;

    public volatile fi.a_2<ObtainSearchEmptyStateUsecase> obtainSearchEmptyStateUsecaseProvider;

    public volatile fi.a_2<SearchResultsPagingSourceFactory> searchResultsPagingSourceFactoryProvider;

    public volatile fi.a_2<SearchViewModel> searchViewModelProvider;

    private SearchComponentImpl() {
    }

    /**
     * Builds a new map and a new ViewModelFactory on every call. The map holds providers keyed by
     * view model class. It does not hold view model instances.
     */
    public final ViewModelFactory viewModelFactory() {
      // The expected size is 15: thirteen app-level entries plus FiltersViewModel and
      // SearchViewModel. Keys must stay distinct, because Guava's ImmutableMap.Builder.build()
      // throws IllegalArgumentException on a duplicate key.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(15);
      builder.put(LocationPickerViewModel.class, DaggerAppComponent.this.locationPickerViewModelProvider());
      builder.put(CategoriesViewModel.class, DaggerAppComponent.this.categoryPickerViewModelProvider());
      builder.put(ReportViewModel.class, DaggerAppComponent.this.reportViewModelProvider());
      builder.put(SearchSuggestionsViewModel.class, DaggerAppComponent.this.searchSuggestionsViewModelProvider());
      builder.put(PlacePickerViewModel.class, DaggerAppComponent.this.placePickerViewModelProvider());
      builder.put(AskForPhoneViewModel.class, DaggerAppComponent.this.askForPhoneViewModelProvider());
      builder.put(SettingsViewModel.class, DaggerAppComponent.this.settingsViewModelProvider());
      builder.put(CartViewModel.class, DaggerAppComponent.this.cartViewModelProvider());
      builder.put(BrazilDeliveryPositionPickerViewModel.class, DaggerAppComponent.this.brazilDeliveryPositionPickerViewModelProvider());
      builder.put(ResetPasswordViewModel.class, DaggerAppComponent.this.resetPasswordViewModelProvider());
      builder.put(EditProfileViewModel.class, DaggerAppComponent.this.editProfileViewModelProvider());
      builder.put(ProfileViewModel.class, DaggerAppComponent.this.loggedUserProfileViewModelProvider());
      builder.put(FeaturedViewModel.class, DaggerAppComponent.this.featuredViewModelProvider());
      // The search screen's own view model providers are created on first use.
      fi.a_2 filtersProvider = filtersViewModelProvider;
      if (filtersProvider == null) {
        // Id 0 must match the FiltersViewModel case in SearchComponentProvider.get().
        filtersProvider = new SearchComponentProvider<>(0);
        filtersViewModelProvider = filtersProvider;
      }
      builder.put(FiltersViewModel.class, filtersProvider);
      fi.a_2 searchProvider = searchViewModelProvider;
      if (searchProvider == null) {
        // Id 1 must match the SearchViewModel case in SearchComponentProvider.get().
        searchProvider = new SearchComponentProvider<>(1);
        searchViewModelProvider = searchProvider;
      }
      builder.put(SearchViewModel.class, searchProvider);
      // Adding a view model means adding a put above and raising the expected size, or the builder
      // has to grow.
      ImmutableMap map = builder.build();
      return new ViewModelFactory(map);
    }

    /**
     * Maps an id to one search-scoped type: 0 is FiltersViewModel, 1 is SearchViewModel, 2 is
     * ObtainSearchEmptyStateUsecase, 3 is SearchResultsPagingSourceFactory. Nothing is cached, so
     * every get() builds a new object. An unknown id is accepted by the constructor and only fails
     * when get() runs.
     */
    public final class SearchComponentProvider<T> implements fi.a_2<T> {
      public final int id;

      public SearchComponentProvider(int id) {
        this.id = id;
      }

      @Override
      public T get() {
        // The (T) casts are unchecked. If an id is paired with the wrong T, the ClassCastException
        // appears at the caller, not here.
        switch (id) {
          case 0: {
            PositionRepository positionRepository = DaggerAppComponent.this.getPositionRepository();
            GetTopCategoriesUsecase topCategoriesUsecase = DaggerAppComponent.this.getTopCategoriesUsecase();
            return (T) new FiltersViewModel(positionRepository, topCategoriesUsecase);
          }

          case 1: {
            kg.a_2 ioDispatcher = lg.a_2.a(DaggerAppComponent.this.ioDispatcherCoroutineDispatcherProvider());
            kg.a_2 analytics = lg.a_2.a(DaggerAppComponent.this.analyticsProvider());
            fi.a_2<Session> currentSession = DaggerAppComponent.this.getCurrentSession();
            kg.a_2 positionRepository = lg.a_2.a(DaggerAppComponent.this.positionRepositoryProvider());
            kg.a_2 deliveryRepository = lg.a_2.a(DaggerAppComponent.this.deliveryRepositoryProvider());
            // This uses the same field as other calls on this subcomponent. The provider is
            // created once and reused by every later SearchViewModel, but its get() still builds a
            // new use case each time.
            fi.a_2 emptyStateProvider = obtainSearchEmptyStateUsecaseProvider;
            if (emptyStateProvider == null) {
              emptyStateProvider = new SearchComponentProvider<>(2);
              obtainSearchEmptyStateUsecaseProvider = emptyStateProvider;
            }
            kg.a_2 emptyStateUsecase = lg.a_2.a(emptyStateProvider);
            kg.a_2 sendSingleMessageUsecase = lg.a_2.a(DaggerAppComponent.this.sendSingleMessageUsecaseProvider());
            // Same rule as for the empty-state provider. The first SearchViewModel creation stores
            // the provider, and later ones reuse it.
            fi.a_2 pagingProvider = searchResultsPagingSourceFactoryProvider;
            if (pagingProvider == null) {
              pagingProvider = new SearchComponentProvider<>(3);
              searchResultsPagingSourceFactoryProvider = pagingProvider;
            }
            kg.a_2 pagingSourceFactory = lg.a_2.a(pagingProvider);
            kg.a_2 favoritesRepository = lg.a_2.a(DaggerAppComponent.this.favoritesRepositoryProvider());
            kg.a_2 backgroundObserver = lg.a_2.a(DaggerAppComponent.this.backgroundObserverProvider());
            kg.a_2 bus = lg.a_2.a(DaggerAppComponent.this.busProvider());
            // The arguments follow SearchViewModel's constructor order. Reordering the parameters
            // there needs the same change here.
            return (T) new SearchViewModel(ioDispatcher, analytics, currentSession, positionRepository,
                deliveryRepository, emptyStateUsecase, sendSingleMessageUsecase, pagingSourceFactory,
                favoritesRepository, backgroundObserver, bus);
          }

          case 2: {
            // The dispatcher comes straight from IoDispatcherFactory on each call, not through
            // ioDispatcherCoroutineDispatcherProvider() as in case 1.
            ej.b0_2 ioDispatcher = IoDispatcherFactory.ioDispatcher();
            GetTopCategoriesUsecase topCategoriesUsecase = DaggerAppComponent.this.getTopCategoriesUsecase();
            return (T) new ObtainSearchEmptyStateUsecase(ioDispatcher, topCategoriesUsecase);
          }

          case 3: {
            ej.b0_2 ioDispatcher = IoDispatcherFactory.ioDispatcher();
            // Both the unauthenticated and the authenticated remote services are passed in. Which
            // one a search uses is decided inside SearchResultsPagingSourceFactory.
            kg.a_2 remoteServiceUnauth = lg.a_2.a(DaggerAppComponent.this.lanviriaRemoteServiceUnauthProvider());
            kg.a_2 remoteService = lg.a_2.a(DaggerAppComponent.this.lanviriaRemoteServiceProvider());
            fi.a_2<Session> currentSession = DaggerAppComponent.this.getCurrentSession();
            FavoritesRepository favoritesRepository = DaggerAppComponent.this.favoritesRepository();
            GetAllLocalConversationsUsecase localConversationsUsecase = DaggerAppComponent.this.getAllLocalConversationsUsecase();
            ListingRepository repository = DaggerAppComponent.this.listingRepository();
            DeliveryRepository deliveryRepository = DaggerAppComponent.this.deliveryRepository();
            return (T) new SearchResultsPagingSourceFactory(ioDispatcher, remoteServiceUnauth, remoteService,
                currentSession, favoritesRepository, localConversationsUsecase, repository, deliveryRepository);
          }

          default:
            // The message carries the id, so a bad id shows up in the error.
            throw new AssertionError(id);
        }
      }
    }
  }

  public final class SearchComponentBuilder implements SearchSubcomponent.Builder {
    private SearchComponentBuilder() {
    }

    /**
     * Each call returns a fresh SearchComponentImpl with all four search provider fields still
     * null.
     */
    public SearchSubcomponent build() {
      return new SearchComponentImpl();
    }
  }

  public final class ListingDetailSubcomponentImpl implements ListingDetailSubcomponent {
    private ListingDetailSubcomponentImpl() {
    }

    /**
     * Delegates to the enclosing component, so listing detail and the app share whatever
     * searchFiltersFactory() returns.
     */
    public SearchFiltersFactory searchFilters() {
      return DaggerAppComponent.this.searchFiltersFactory();
    }
  }

  public final class ListingDetailComponentBuilder implements ListingDetailSubcomponent.Builder {
    private ListingDetailComponentBuilder() {
    }
  }

  // Maps an id from 0 to 57 to one accessor on the enclosing component. Each get() calls that
  // accessor again, so whether callers share an instance depends on the accessor. Any other id
  // throws AssertionError when get() runs.
  public final class SwitchingProvider<T> implements fi.a_2<T> {
    public final int id;

    public SwitchingProvider(int id) {
      this.id = id;
    }

    @Override
    public T get() {
      switch (id) {
        case 0:
        return (T) DaggerAppComponent.this.session();

        case 1:
        return (T) DaggerAppComponent.this.loginClient();

        case 2:
        return (T) DaggerAppComponent.this.lanviriaApiClient();

        case 3:
        return (T) DaggerAppComponent.this.namedSharedPreferences();

        case 4:
        return (T) DaggerAppComponent.this.namedOkHttpClient();

        case 5:
        return (T) DaggerAppComponent.this.uploaderClient();

        case 6:
        return (T) DaggerAppComponent.this.getRemoteConfiguration();

        case 7:
        return (T) DaggerAppComponent.this.locationPickerViewModel();

        case 8:
        return (T) DaggerAppComponent.this.categoryPickerViewModel();

        case 9:
        return (T) DaggerAppComponent.this.reportViewModel();

        case 10:
        return (T) DaggerAppComponent.this.getSessionManager();

        case 11:
        return (T) DaggerAppComponent.this.searchSuggestionsViewModel();

        case 12:
        return (T) DaggerAppComponent.this.placePickerViewModel();

        case 13:
        return (T) DaggerAppComponent.this.askForPhoneViewModel();

        case 14:
        return (T) DaggerAppComponent.this.settingsViewModel();

        case 15:
        return (T) DaggerAppComponent.this.cartViewModel();

        case 16:
        return (T) DaggerAppComponent.this.brazilDeliveryPositionPickerViewModel();

        case 17:
        return (T) DaggerAppComponent.this.resetPasswordViewModel();

        case 18:
        return (T) DaggerAppComponent.this.editProfileViewModel();

        case 19:
        return (T) DaggerAppComponent.this.loggedUserProfileViewModel();

        case 20:
        return (T) DaggerAppComponent.this.featuredViewModel();

        case 21:
        return (T) DaggerAppComponent.this.cameraOnboardingUsecase();

        case 22:
        return (T) DaggerAppComponent.this.storageOnboardingUsecase();

        case 23:
        return (T) DaggerAppComponent.this.appInitializers();

        case 24:
        return (T) DaggerAppComponent.this.setOfAppInitializer();

        case 25:
        return (T) DaggerAppComponent.this.setOfAsyncInitializer();

        case 26:
        return (T) DaggerAppComponent.this.user();

        case 27:
        return (T) DaggerAppComponent.this.configuration();

        case 28:
        return (T) DaggerAppComponent.this.syncDeviceWorkerFactory();

        case 29:
        return (T) DaggerAppComponent.this.syncFavoritesWorkerFactory();

        case 30:
        return (T) DaggerAppComponent.this.favoritesConversationsCache();

        case 31:
        return (T) DaggerAppComponent.this.syncConversationsWorkerFactory();

        case 32:
        return (T) DaggerAppComponent.this.syncRemoteListingsWorkerFactory();

        case 33:
        return (T) DaggerAppComponent.this.syncUpdatedListingWorkerFactory();

        case 34:
        return (T) DaggerAppComponent.this.syncNewListingWorkerFactory();

        case 35:
        return (T) DaggerAppComponent.this.syncDeletedListingWorkerFactory();

        case 36:
        return (T) DaggerAppComponent.this.syncCategoriesWorkerFactory();

        case 37:
        return (T) DaggerAppComponent.this.cartCleaningWorkerFactory();

        case 38:
        return (T) DaggerAppComponent.this.syncDeletedListingsWorkerFactory();

        case 39:
        return (T) DaggerAppComponent.this.changeUserBackgroundProfileImageWorkerFactory();

        case 40:
        return (T) DaggerAppComponent.this.changeUserProfileImageWorkerFactory();

        case 41:
        return (T) DaggerAppComponent.this.changeUserBasicInfoWorkerFactory();

        case 42:
        return (T) DaggerAppComponent.this.bus();

        case 43:
        return (T) DaggerAppComponent.this.getPriorityInfoUsecase();

        case 44:
        return (T) DaggerAppComponent.this.getTopCategoriesUsecase();

        case 45:
        return (T) DaggerAppComponent.this.getAnalytics();

        case 46:
        return (T) DaggerAppComponent.this.getSavePhoneUsecase();

        // Cases 47 and 48 call static factories and do not read the enclosing component's state.
        case 47:
        return (T) DispatcherFactory.dispatcher();

        case 48:
        return (T) IoDispatcherFactory.ioDispatcher();

        // Case 44 and the search providers both reach the top-categories use case through the same
        // accessor.
        case 49:
        return (T) DaggerAppComponent.this.getPositionRepository();

        case 50:
        return (T) DaggerAppComponent.this.sendSingleMessageUsecase();

        case 51:
        return (T) DaggerAppComponent.this.appUpdater();

        case 52:
        return (T) DaggerAppComponent.this.appRateManager();

        case 53:
        return (T) DaggerAppComponent.this.deliveryRepository();

        case 54:
        return (T) DaggerAppComponent.this.getRemoteServiceUnauth();

        case 55:
        return (T) DaggerAppComponent.this.lanviriaRemoteService();

        case 56:
        return (T) DaggerAppComponent.this.favoritesRepository();

        case 57:
        return (T) DaggerAppComponent.this.backgroundObserver();

        default: throw new AssertionError(id);
      }
    }
  }
}
