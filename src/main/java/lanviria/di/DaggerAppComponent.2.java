package lanviria.di;

import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import base.BaseActivity;
import app.cart.LocalCartDataSource;
import app.cart.ui.CartViewModel;
import categories.CategoriesViewModel;
import app.categories.CategorySyncer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import app.conversation.sync.SendMessageUseCase;
import app.dbo.LocalSavedPositionDataSource;
import app.delivery2.InsertLocalDeliveryUsecase;
import app.delivery.picker.BrazilDeliveryPositionPickerViewModel;
import app.email.EmailInputDialog;
import app.email.SignInDialog;
import search.featured.support.FeaturedViewModel;
import forgotpassword.ForgotPasswordDialogFragment;
import app.initializers.InitializerSets;
import app.initializers.TimberInitializer;
import java.util.Map;
import java.util.Objects;
import app.location.picker.LocationPickerViewModel;
import app.location.picker.LocationResolver;
import login.LoginDialogFragment;
import migration.PopsyMigration;
import lanviria.network.ClockProvider;
import lanviria.network.ExecutorProvider;
import myprofile.ProfileViewModel;
import lanviria.prefs.ReferralStore;
import lanviria.prefs.SessionStore;
import payment.data.LocalPaymentDataSource;
import app.places.picker.PlacePickerViewModel;
import lanviria.LogoutActivity;
import lanviria.app.LanviriaApp;
import lanviria.auth.view.login.LoginActivity;
import lanviria.auth.view.reset.ResetPasswordActivity;
import lanviria.backend.JacksonModule;
import lanviria.background.SyncCategoriesWorker;
import lanviria.background.SyncConversationsWorker;
import lanviria.background.SyncDeviceWorker;
import lanviria.background.SyncFavoritesWorker;
import lanviria.block.view.AppBlockedActivity;
import lanviria.category.picker.view.CategoryPickerFragment;
import lanviria.database.DaoModule;
import lanviria.database.LanviriaRoomDatabase;
import lanviria.delivery.about.DeliveryAboutActivity;
import lanviria.delivery.address.view.BrazilDeliveryPositionPickerFragment;
import lanviria.delivery.cart.background.CartCleaningWorker;
import lanviria.delivery.cart.view.CartActivity;
import lanviria.delivery.payment.view.MoipPaymentFragment;
import lanviria.delivery.rate.view.FenneTecActivity;
import lanviria.listing.data.ListingRepository;
import lanviria.listing.data.local.ListingsDao;
import lanviria.listing.data.local.LocalListingDataSource;
import lanviria.listing.sync.SyncDeletedListingWorker;
import lanviria.listing.sync.SyncDeletedListingsWorker;
import lanviria.listing.sync.SyncNewListingWorker;
import lanviria.listing.sync.SyncRemoteListingsWorker;
import lanviria.listing.sync.SyncUpdatedListingWorker;
import lanviria.location.view.picker.LocationPickerFragment;
import lanviria.onboarding.view.OnboardingActivity;
import lanviria.places.view.PlacePickerActivity;
import lanviria.profile.background.ChangeUserBackgroundProfileImageWorker;
import lanviria.profile.background.ChangeUserBasicInfoWorker;
import lanviria.profile.background.ChangeUserProfileImageWorker;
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
import lanviria.splash.SplashActivity;
import app.location.StoredPositionSource;
import app.profile.edit.EditProfileViewModel;
import app.config.remote.RemoteConfiguration;
import app.report.listeners.ReportViewModel;
import app.requestphone.AskForPhoneViewModel;
import resetpassword.ResetPasswordViewModel;
import search.suggestions.ui.SearchSuggestionsViewModel;
import app.settings2.SettingsViewModel;
import app.signup.SignupDialog;
import app.auth2.FacebookLoginConfig;
import analytics2.LoggingTracker;
import app.worker.MapWorkerFactory;

import privacy.view.PrivacyPolicyActivity;

/**
 * Implements AppComponent by wiring each dependency by hand. Shared instances are held in volatile
 * fields and built on first use. Every other helper returns a fresh object on each call.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Stays null until ioDispatcherCoroutineDispatcherProvider() is first called. It is volatile
     * so a provider stored on one thread is seen by other threads.
     */
    private volatile fi.a_2<ej.b0_2> provideIoDispatcherProvider;

    private volatile fi.a_2<RemoteConfiguration> remoteConfigurationProvider;

    private volatile fi.a_2<SessionStore> cameraOnboardingUsecaseProvider;

    private volatile fi.a_2<ReferralStore> storageOnboardingUsecaseProvider;

    private volatile fi.a_2<InitializerSets> appInitializersProvider;

    private volatile fi.a_2<CategoriesViewModel> categoryPickerViewModelProvider;

    private volatile fi.a_2<LocationPickerViewModel> locationPickerViewModelProvider;

    private volatile fi.a_2<ProfileViewModel> loggedUserProfileViewModelProvider;

    private volatile fi.a_2<PlacePickerViewModel> placePickerViewModelProvider;

    private volatile fi.a_2<ReportViewModel> reportViewModelProvider;

    private volatile fi.a_2<SearchSuggestionsViewModel> searchSuggestionsViewModelProvider;

    private volatile fi.a_2<AskForPhoneViewModel> askForPhoneViewModelProvider;

    private volatile fi.a_2<SettingsViewModel> settingsViewModelProvider;

    private volatile fi.a_2<CartViewModel> cartViewModelProvider;

    private volatile fi.a_2<BrazilDeliveryPositionPickerViewModel> brazilDeliveryPositionPickerViewModelProvider;

    private volatile fi.a_2<ResetPasswordViewModel> resetPasswordViewModelProvider;

    private volatile fi.a_2<EditProfileViewModel> editProfileViewModelProvider;

    private volatile fi.a_2<FeaturedViewModel> featuredViewModelProvider;

    /**
     * Each of these fields starts as its own lg.b_2 object. It is replaced once, by the real
     * instance, on first use. The type is Object so the field can hold either value.
     */
    private volatile Object lanviriaPreferences = new lg.b_2();

    private volatile Object bus = new lg.b_2();

    private volatile Object lanviriaRoomDatabase = new lg.b_2();

    private volatile Object searchFiltersFactory = new lg.b_2();

    private volatile Object listingRepository = new lg.b_2();

    private volatile Object constraintProvider = new lg.b_2();

    private volatile Object notificationPushHandler = new lg.b_2();

    /**
     * Public and final, so callers can read the module directly. Many bindings, such as
     * ClockProvider.provideLocale(appModule), take it as an argument.
     */
    public final AppModule appModule;

    private CategorySyncer insertCategoriesUsecase() {
        // A new CategorySyncer is built on every call. Nothing here caches it.
        return new CategorySyncer(getRemoteServiceUnauth(), categoriesDao(), ClockProvider.provideLocale(appModule));
    }

    private TimberInitializer logginInitializer() {
        return new TimberInitializer(crashlyticsTree());
    }

    private LoggingTracker logAnalyticsProvider() {
        return new LoggingTracker(getErrorReporter());
    }

    private ProfileViewModel loggedUserProfileViewModel() {
        return new ProfileViewModel(listingRepository(), getAllLocalConversationsUsecase(), getLocalDeliveryUsecase(), getAllFavoritesUsecase(), getAnalytics(), getCurrentSession());
    }

    public final fi.a_2<ProfileViewModel> loggedUserProfileViewModelProvider() {
        // The lazy provider is created without a lock. Two threads racing here can each build a
        // SwitchingProvider, and the one stored last is kept.
        fi.a_2<ProfileViewModel> _p = loggedUserProfileViewModelProvider;
        if (_p==null) {
            // Each provider getter passes its own number (19 here, 7 and 48 elsewhere). That
            // number must stay distinct per binding.
            _p = new SwitchingProvider<>(19);
            loggedUserProfileViewModelProvider = _p;
        }
        return _p;
    }

    private Map<Integer, PopsyMigration> mapOfIntegerAndLanviriaVersionMigration() {
        // Keys are added in ascending order, from 1370000 up to 6000000, and ImmutableMap iterates
        // in insertion order. A new migration must use a key higher than 6000000 to stay last, for
        // example 6010000. A repeated key makes build() throw IllegalArgumentException. Every call
        // invokes all nine provide methods, and the expected size of 9 matches the entry count.
        return ImmutableMap.<Integer, PopsyMigration>builderWithExpectedSize(9).put(1370000, provideSyncFrameworkReplacementMigration()).put(3000000, provideFullWorkManagerMigration()).put(3000300, provideClearSavedAddressMigration()).put(3030000, provideFullSyncMigration()).put(3090400, provideDatabaseNameChangeMigration()).put(4030300, provideSyncDeviceMigration()).put(5000000, provideNewListingDetailMigration()).put(5030100, provideConversationsDeliveriesSchemaChangeMigration()).put(6000000, provideCleanDeliveryPreferencesMigration()).build();
    }

    private Map<Class<? extends ListenableWorker>, fi.a_2<MapWorkerFactory.WorkerCreator>> mapOfClassOfAndProviderOfChildWorkerFactory(
    ) {
        // Maps each worker class to the provider of its creator, so a worker can be found by its
        // class. The raw (fi.a_2) casts let a provider of a specific factory type be stored under
        // the shared value type. A worker class without an entry here is absent from the map.
        // Listing a class twice makes build() throw.
        return ImmutableMap.<Class<? extends ListenableWorker>, fi.a_2<MapWorkerFactory.WorkerCreator>>builderWithExpectedSize(13).put(SyncDeviceWorker.class, ((fi.a_2) (syncDeviceWorkerFactoryProvider()))).put(SyncFavoritesWorker.class, ((fi.a_2) (syncFavoritesWorkerFactoryProvider()))).put(SyncConversationsWorker.class, ((fi.a_2) (syncConversationsWorkerFactoryProvider()))).put(SyncRemoteListingsWorker.class, ((fi.a_2) (syncRemoteListingsWorkerFactoryProvider()))).put(SyncUpdatedListingWorker.class, ((fi.a_2) (syncUpdatedListingWorkerFactoryProvider()))).put(SyncNewListingWorker.class, ((fi.a_2) (syncNewListingWorkerFactoryProvider()))).put(SyncDeletedListingWorker.class, ((fi.a_2) (syncDeletedListingWorkerFactoryProvider()))).put(SyncCategoriesWorker.class, ((fi.a_2) (syncCategoriesWorkerFactoryProvider()))).put(CartCleaningWorker.class, ((fi.a_2) (cartCleaningWorkerFactoryProvider()))).put(SyncDeletedListingsWorker.class, ((fi.a_2) (syncDeletedListingsWorkerFactoryProvider()))).put(ChangeUserBackgroundProfileImageWorker.class, ((fi.a_2) (changeUserBackgroundProfileImageWorkerFactoryProvider()))).put(ChangeUserProfileImageWorker.class, ((fi.a_2) (changeUserProfileImageWorkerFactoryProvider()))).put(ChangeUserBasicInfoWorker.class, ((fi.a_2) (changeUserBasicInfoWorkerFactoryProvider()))).build();
    }

    private Map<Class<? extends ViewModel>, fi.a_2<ViewModel>> mapOfClassOfAndProviderOfViewModel(
    ) {
        // The key is the exact ViewModel class a screen asks for. CategoriesViewModel is served by
        // categoryPickerViewModelProvider, and ProfileViewModel by
        // loggedUserProfileViewModelProvider. Adding a ViewModel needs both a field provider and
        // an entry here. The 13 entries match the expected size.
        return ImmutableMap.<Class<? extends ViewModel>, fi.a_2<ViewModel>>builderWithExpectedSize(13).put(LocationPickerViewModel.class, ((fi.a_2) (locationPickerViewModelProvider()))).put(CategoriesViewModel.class, ((fi.a_2) (categoryPickerViewModelProvider()))).put(ReportViewModel.class, ((fi.a_2) (reportViewModelProvider()))).put(SearchSuggestionsViewModel.class, ((fi.a_2) (searchSuggestionsViewModelProvider()))).put(PlacePickerViewModel.class, ((fi.a_2) (placePickerViewModelProvider()))).put(AskForPhoneViewModel.class, ((fi.a_2) (askForPhoneViewModelProvider()))).put(SettingsViewModel.class, ((fi.a_2) (settingsViewModelProvider()))).put(CartViewModel.class, ((fi.a_2) (cartViewModelProvider()))).put(BrazilDeliveryPositionPickerViewModel.class, ((fi.a_2) (brazilDeliveryPositionPickerViewModelProvider()))).put(ResetPasswordViewModel.class, ((fi.a_2) (resetPasswordViewModelProvider()))).put(EditProfileViewModel.class, ((fi.a_2) (editProfileViewModelProvider()))).put(ProfileViewModel.class, ((fi.a_2) (loggedUserProfileViewModelProvider()))).put(FeaturedViewModel.class, ((fi.a_2) (featuredViewModelProvider()))).build();
    }

    private LocalCartDataSource localCartDataSource() {
        return new LocalCartDataSource(cartDao());
    }

    private LocalListingDataSource localListingDataSource() {
        return new LocalListingDataSource(listingsDao());
    }

    private ListingsDao listingsDao() {
        // The database comes from the lazily created lanviriaRoomDatabase() instance, so the DAO is
        // always taken from the same database object.
        LanviriaRoomDatabase database = lanviriaRoomDatabase();
        ListingsDao dao = DaoModule.INSTANCE.provideRoomListingsDao(database);
        // A null DAO fails here with a NullPointerException carrying this message, rather than
        // later inside LocalListingDataSource.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    private InsertLocalDeliveryUsecase insertLocalDeliveryUsecase() {
        return new InsertLocalDeliveryUsecase(deliveriesDao());
    }

    private LocalPaymentDataSource localPaymentDataSource() {
        // Builds a new data source on each call. It reads namedSharedPreferences() and the shared
        // object mapper and dispatcher each time.
        return new LocalPaymentDataSource(namedSharedPreferences(), ExecutorProvider.provideObjectMapper(), ExecutorProvider.provideDispatcher());
    }

    private StoredPositionSource localPositionDataSource() {
        return new StoredPositionSource(lanviriaPreferences(), getAnalytics());
    }

    private LocationResolver locationPickerResolver() {
        return new LocationResolver(ClockProvider.provideLocale(appModule), getErrorReporter(), geocoderManager(), getAnalytics());
    }

    private LocationPickerViewModel locationPickerViewModel() {
        return new LocationPickerViewModel(getErrorReporter(), getPositionRepository(), locationPickerResolver(), getAnalytics());
    }

    public final fi.a_2<LocationPickerViewModel> locationPickerViewModelProvider() {
        fi.a_2<LocationPickerViewModel> _p = locationPickerViewModelProvider;
        if (_p==null) {
            _p = new SwitchingProvider<>(7);
            locationPickerViewModelProvider = _p;
        }
        return _p;
    }

    private LocalSavedPositionDataSource localSavedPositionDataSource() {
        return new LocalSavedPositionDataSource(saveDeliveryPositionsDao());
    }

    private dx.a_2 jacksonConverterFactory() {
        ObjectMapper mapper = ExecutorProvider.provideObjectMapper();
        dx.a_2 converter = JacksonModule.INSTANCE.provideJacksonConverter(mapper);
        // A null converter stops startup of the network stack here with a NullPointerException.
        Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable @Provides method");
        return converter;
    }

    private SendMessageUseCase insertLocalMessageUsecase() {
        return new SendMessageUseCase(getCurrentSession(), messagesDao(), conversationsDao());
    }

    private fi.a_2<ej.b0_2> ioDispatcherCoroutineDispatcherProvider(
    ) {
        fi.a_2<ej.b0_2> _p = provideIoDispatcherProvider;
        if (_p==null) {
            _p = new SwitchingProvider<>(48);
            provideIoDispatcherProvider = _p;
        }
        return _p;
    }

    public final ListingRepository listingRepository() {
        // Double-checked lazy creation of the single repository instance.
        Object local = listingRepository;
        // This is the fast path. Once the field holds the repository, no lock is taken.
        if (local instanceof lg.b_2) {
            // The lock is the placeholder object itself, so each lazily built field has its own
            // lock. Two different singletons never block each other.
            synchronized (local) {
                // Re-read under the lock. Another thread may already have stored the repository
                // while this one waited.
                local = listingRepository;
                if (local instanceof lg.b_2) {
                    // Building the repository pulls in remoteListingDataSource(),
                    // localListingDataSource() and backgroundSyncScheduler(). None of these may
                    // call listingRepository() back, or this thread would re-enter the lock and
                    // build it twice.
                    ListingRepository provideListingRepository = RepositoryModule.INSTANCE.provideListingRepository(remoteListingDataSource(), localListingDataSource(), backgroundSyncScheduler(), ExecutorProvider.provideDispatcher());
                    // If the provider returns null, this throws before the field is written. The
                    // placeholder stays in place, and the next call tries again.
                    Objects.requireNonNull(provideListingRepository, "Cannot return null from a non-@Nullable @Provides method");
                    lg.a_2.b(listingRepository, provideListingRepository);
                    // Written after construction, through a volatile field, so other threads never
                    // see a partly built repository.
                    listingRepository = provideListingRepository;
                    local = provideListingRepository;
                }
            }
        }
        // After the block, local is never the placeholder, so the cast does not fail.
        return (ListingRepository) local;
    }

    private CategoryPickerFragment injectCategoryPickerFragment(
            CategoryPickerFragment instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        return instance;
    }

    private LocationPickerFragment injectLocationPickerFragment(
            LocationPickerFragment instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        getErrorReporter();
        return instance;
    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
        instance.viewModelFactory = profileViewModelFactory();
        return instance;
    }

    private SearchSuggestionsFragment injectSearchSuggestionsFragment(
            SearchSuggestionsFragment instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        return instance;
    }

    private PlacePickerActivity injectPlacePickerActivity(PlacePickerActivity instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        instance.errorReporter = getErrorReporter();
        getAnalytics();
        return instance;
    }

    private LoggedUserProfileFragment injectLoggedUserProfileFragment(
            LoggedUserProfileFragment instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        return instance;
    }

    private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
        lanviriaViewModelFactory();
        instance.searchFiltersFactory = searchFiltersFactory();
        return instance;
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        return instance;
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
        lanviriaViewModelFactory();
        // Both onboarding use cases are taken from their field providers, not built here.
        instance.cameraOnboardingUsecase = lg.a_2.a(cameraOnboardingUsecaseProvider());
        instance.storageOnboardingUsecase = lg.a_2.a(storageOnboardingUsecaseProvider());
        instance.analytics = getAnalytics();
        instance.errorReporter = getErrorReporter();
        return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
        instance.bus = bus();
        instance.sessionManager = getSessionManager();
        instance.errorReporter = getErrorReporter();
        return instance;
    }

    private AppBlockedActivity injectAppBlockedActivity(AppBlockedActivity instance) {
        instance.viewModelFactory = appBlockedViewModelFactory();
        return instance;
    }

    private AskForPhoneActivity injectAskForPhoneActivity(AskForPhoneActivity instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        return instance;
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
        instance.bus = bus();
        return instance;
    }

    private BrazilDeliveryPositionPickerFragment injectBrazilDeliveryPositionPickerFragment(
            BrazilDeliveryPositionPickerFragment instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        return instance;
    }

    private CartActivity injectCartActivity(CartActivity instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        return instance;
    }

    private DeliveryAboutActivity injectDeliveryAboutActivity(DeliveryAboutActivity instance) {
        instance.analytics = getAnalytics();
        return instance;
    }

    private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        return instance;
    }

    private EmailInputDialog injectEmailInputDialogFragment(EmailInputDialog instance) {
        instance.sessionManager = getSessionManager();
        instance.errorReporter = getErrorReporter();
        return instance;
    }

    private FcmListenerService injectFcmListenerService(FcmListenerService instance) {
        instance.errorReporter = getErrorReporter();
        instance.pushHandlers = setOfPushHandler();
        instance.syncScheduler = backgroundSyncScheduler();
        return instance;
    }

    private ForgotPasswordDialogFragment injectForgotPasswordDialogFragment(
            ForgotPasswordDialogFragment instance) {
        instance.errorReporter = getErrorReporter();
        getSessionManager();
        instance.resetPasswordUsecase = resetPasswordUsecase();
        return instance;
    }

    private LoginDialogFragment injectLoginDialogFragment(LoginDialogFragment instance) {
        instance.facebookLoginUsecase = facebookLoginUsecase();
        // A new FacebookLoginConfig is created for every injected dialog.
        instance.loginConfig = new FacebookLoginConfig();
        instance.googleOneTapLoginUsecase = googleOneTapLoginUsecase();
        instance.sessionManager = getSessionManager();
        instance.errorReporter = getErrorReporter();
        return instance;
    }

    private LogoutActivity injectLogoutActivity(LogoutActivity instance) {
        instance.logoutUsecase = getLogoutUsecase();
        instance.errorReporter = getErrorReporter();
        return instance;
    }

    private MoipPaymentFragment injectMoipPaymentFragment(MoipPaymentFragment instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        return instance;
    }

    private NotificationBroadcastReceiver injectNotificationBroadcastReceiver(
            NotificationBroadcastReceiver instance) {
        // The notification manager is requested from the module on every injection and is not
        // cached.
        b0.r_2 notificationManager = appModule.provideNotificationManagerCompat();
        // A null manager fails injection here, before the receiver could use it.
        Objects.requireNonNull(notificationManager, "Cannot return null from a non-@Nullable @Provides method");
        instance.notificationManager = notificationManager;
        instance.notificationFactory = notificationFactory();
        instance.pushHandler = notificationPushHandler();
        instance.replyConversationUsecase = replyConversationUsecase();
        instance.errorReporter = getErrorReporter();
        return instance;
    }

    private LanviriaApp injectLanviriaApp(LanviriaApp instance) {
        // All four values come from field providers. LanviriaApp receives them through lg.a_2.a
        // rather than through direct calls to the building methods.
        instance.appInitializers = lg.a_2.a(appInitializersProvider());
        instance.configuration = lg.a_2.a(configurationProvider());
        instance.remoteConfiguration = lg.a_2.a(remoteConfigurationProvider());
        instance.bus = lg.a_2.a(busProvider());
        return instance;
    }

    private PrivacyPolicyActivity injectPrivacyPolicyActivity(PrivacyPolicyActivity instance) {
        instance.analytics = getAnalytics();
        // The policy helper comes from ClockProvider on each injection.
        instance.policyHelper = ClockProvider.providePolicyHelper();
        return instance;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        instance.currentSession = getCurrentSession();
        instance.viewModelFactory = profileViewModelFactory();
        return instance;
    }

    private FenneTecActivity injectFenneTecActivity(FenneTecActivity instance) {
        instance.currentSession = getCurrentSession();
        instance.viewModelFactory = fenneTecViewModelFactory();
        return instance;
    }

    private ReportActivity injectReportActivity(ReportActivity instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        getErrorReporter();
        return instance;
    }

    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        return instance;
    }

    private SettingsPreferencesFragment injectSettingsPreferencesFragment(
            SettingsPreferencesFragment instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        instance.appRateManager = appRateManager();
        instance.analytics = getAnalytics();
        return instance;
    }

    private SignupDialog injectSignUpDialogFragment(SignupDialog instance) {
        instance.sessionManager = getSessionManager();
        instance.constraintProvider = constraintProvider();
        return instance;
    }

    private SignInDialog injectSigninDialogFragment(SignInDialog instance) {
        instance.sessionManager = getSessionManager();
        instance.constraintProvider = constraintProvider();
        instance.errorReporter = getErrorReporter();
        return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
        // Each injection fetches the mapper from ExecutorProvider.provideObjectMapper(). This is
        // the same source used by the payment data source and the Jackson converter.
        instance.objectMapper = ExecutorProvider.provideObjectMapper();
        return instance;
    }
}
