/*
 * Assembles the app's object graph with Dagger. Singletons sit in volatile fields that start as a
 * MemoizedSentinel and are built once under a lock for that field. Unscoped objects are built
 * afresh by private factory methods. SwitchingProvider objects map an integer id back to one of
 * those methods, so creation can wait until get() is called. The AppComponent methods and the
 * inject overloads are the entry points; each inject fills fields on an activity, fragment,
 * dialog, service or the application. Nested components for home, search, delivery, selling,
 * conversation and edit-listing reuse these bindings and add their own view models.
 */
package lanviria.di;

import basedialog.BaseDialogFragment;
import lanviria.HomeActivity;
import lanviria.delivery.confirm.view.ConfirmDeliveryWizardActivity;
import lanviria.delivery.address.view.DeliveryPositionPickerActivity;
import lanviria.delivery.list.view.DeliveriesActivity;
import lanviria.delivery.loader.view.DeliveryLoadingActivity;
import app.flash.feedback.FlashButtonPresenter;
import lanviria.selling.view.CameraFragment;
import lanviria.listing.edit.view.EditListingFragment;
import lanviria.conversation.view.ConversationActivity;
import lanviria.home.listings.view.ListingsFragment;
import lanviria.home.home.view.HomeFragment;
import lanviria.search.featured.view.FeaturedActivity;
import lanviria.search.results.view.SearchFragment;
import lanviria.delivery.address.data.remote.CepApiService;
import app.cart.data.CartRepository;
import cart.CategoryDao;
import app.cart.CartDao;
import lanviria.bus.EventBusModule;
import app.events.BusHolder;
import lanviria.rate.AskForInAppReviewUsecase;
import lanviria.rate.AppRateManager;
import update.AppUpdater;
import block.BlockReason;
import app.blocked.AppBlockedViewModel;
import app.account.DeleteAccountDependencies;
import app.auth2.ResetPasswordUsecase;
import analytics.AnalyticsProvider;
import analytics.AnalyticsTracker;
import analytics.CrashReporter;
import analytics2.FirebaseTracker;
import analytics2.LoggingTracker;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModel;
import androidx.room.migration.Migration;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import app.account.LogoutUseCase;
import app.api.AuthApi;
import app.api.BasicAuthInterceptor;
import app.api.BearerTokenInterceptor;
import app.api.ReauthInterceptor;
import app.attrs.HomeMainViewModel;
import app.auth.AuthRepository;
import app.auth.Session;
import app.auth2.FacebookLoginConfig;
import app.auth2.GoogleLoginUsecase;
import app.auth2.GoogleOneTapLoginUsecase;
import app.bankdetails.BankDetailsViewModel;
import app.cart.LocalCartDataSource;
import app.cart.alarm.AddToCartUsecase;
import app.cart.alarm.RemoveFromCartUsecase;
import app.cart.ui.CartViewModel;
import app.categories.CategoryChainCollector;
import app.categories.CategorySyncer;
import androidx.work.Configuration;
import app.config.remote.RemoteConfiguration;
import app.confirmdelivery.ConfirmDeliveryViewModel;
import app.conversation.ConversationsViewModel;
import app.conversation.sync.ConversationDependencies;
import app.conversation.sync.ConversationSyncUseCase;
import app.conversation.sync.ConversationSyncUsecase;
import app.conversation.sync.ConversationsRepository;
import app.conversation.sync.MessageRepository;
import app.conversation.sync.MessagesRepository;
import app.conversation.sync.PendingMessagesSender;
import app.conversation.sync.QuickRepliesProvider;
import app.conversation.sync.SendMessageUseCase;
import app.data.migration.RoomMessageDao;
import app.dbo.LocalSavedPositionDataSource;
import app.dbo.PhonePreferencesDataSource;
import app.debug.DebugPushHandler;
import app.delivery.RemoteDeliveryRepository;
import app.delivery.payment.MoipPaymentProvider;
import app.delivery.picker.BrazilDeliveryPositionPickerViewModel;
import app.delivery.picker.PositionPickerViewModel;
import app.delivery2.DeliveryDaoHolder;
import app.delivery2.DeliverySyncUsecase;
import app.delivery2.InsertLocalDeliveryUsecase;
import app.dialog.RoundedDialogFragment;
import app.email.EmailConfirmationDialog;
import app.email.EmailInputDialog;
import app.email.SignInDialog;
import app.events.EventBusApi;
import app.feed.FeedDependencies;
import app.home.HomeViewModel;
import app.identity.DeviceIdStore;
import app.initializers.AnrCheckerInitializer;
import app.initializers.AppInitializer;
import app.initializers.AsyncAppInitializer;
import app.initializers.BackgroundWorkInitializer;
import app.initializers.DebugToolsInitializer;
import app.initializers.DeepLinkAnalyticReceiverInitializer;
import app.initializers.DeliveryRestrictionsInitializer;
import app.initializers.DependenciesWarmUpInitializer;
import app.initializers.FavoritesInitializer;
import app.initializers.GooglePlayServicesInitializer;
import app.initializers.InitializerSets;
import app.initializers.LanviriaInternalUpdatesInitializer;
import app.initializers.NotificationChannelsInitializer;
import app.initializers.PlacesInitializer;
import app.initializers.PremiumUsersFetcherInitializer;
import app.initializers.RxInitializer;
import app.initializers.TimberInitializer;
import app.initializers.UserAnalyticsInitializer;
import app.initializers.UserActionsInitializer;
import app.initializers.VersionTracker;
import app.listing.post.ListingDependencies;
import app.listing.post.ListingFilterDataSourceFactory;
import app.listing.post.ListingUsecaseDependencies;
import app.listing.post.PostListingUsecase;
import app.listing.post.RestoreListingUsecase;
import app.location.CurrentLocationSource;
import app.location.PositionRepository;
import app.location.RemotePositionRepository;
import app.location.StoredPositionSource;
import app.location.picker.LocationPickerViewModel;
import app.location.picker.LocationResolver;
import app.notification.push.NotificationHandler;
import app.notifications.NotificationsViewModel;
import app.payment.BankDetailsReader;
import app.payment.BankDetailsWriter;
import app.payment.ErrorReportingRepository;
import app.payment.SecondaryErrorReportingRepository;
import app.payment.PaymentPrefsStore;
import app.payment.PaymentRepository;
import app.payment2.EstimateDeliveryUsecase;
import app.phone.SaveUserPhoneUsecase;
import app.places.picker.PlacePickerViewModel;
import app.preferences.PreferencesProvider;
import app.preferences.UserSession;
import app.presence.UserPresenceManager;
import app.profile.UserRepository;
import app.profile.edit.EditProfileViewModel;
import app.profile.listeners.ProfileViewModel;
import app.rating.AppRatingRepository;
import app.report.listeners.ReportViewModel;
import app.requestphone.AskForPhoneViewModel;
import app.selling.image.ImageProcessor;
import app.selling.image.ProcessAndUploadImageUsecase;
import app.selling.image.UploadImagesUsecase;
import app.selling.image.VisionRepository;
import app.session.SessionContext;
import app.settings2.SettingsViewModel;
import app.signup.SignupDialog;
import app.sync2.SyncScheduler;
import app.sync.ResyncUsecase;
import app.sync2.WorkObserver;
import app.upload.ImageUploadApi;
import app.upload.PredictionApi;
import app.worker.MapWorkerFactory;
import base.BaseActivity;
import categories.CategoriesViewModel;
import app.categories.SubcategoryLoader;
import app.categories.CategoryLocalSource;
import app.categories.SortedCategoriesSource;
import app.delivery.address.GetCepAddressUsecase;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.wallet.Wallet;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.storage.FirebaseStorage;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import base.BaseFragment;
import validation.Validations;
import app.conversation2.ConversationDao;
import app.conversation.ConversationViewModel;
import app.conversation.sync.ConversationStore;
import app.conversation.sync.ConversationsRemoteSource;
import app.conversation.sync.MessagesRemoteSource;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import database.DatabaseHolder;
import deliveries.list.DeliveriesViewModel;
import delivery.data.LocalDeliveryDataSource;
import delivery.data.RemoteDeliveryDataSource;
import delivery.data.DeliverySyncSources;
import delivery.cancel.CancelDeliveryUsecase;
import delivery.cancel.ui.CancelDeliveryViewModel;
import delivery.create.GetCreditCardDiscountCodeUsecase;
import delivery.create.PostDeliveryUsecase;
import delivery.create.PrepareDeliveryUsecase;
import delivery.data.PhoneDataSource;
import delivery.data.DeliveryRepository;
import delivery.wizard.CreateDeliveryWizardViewModel;
import app.dbo.DeliveryDao;
import app.dbo.SavedPositionDao;
import app.delivery2.GetDeliveryUsecase;
import app.delivery2.LocalDeliveryUsecase;
import app.sync3.BackupDependencies;
import app.listing.edit.EditListingViewModel;
import favorite.data.InMemoryFavoritesDataSource;
import favorite.data.RoomFavoritesDataSource;
import lanviria.sync.ConversationFavoriteStore;
import favorites.FavoritesRepository;
import favorites.ui.FavoritesViewModel;
import favorites2.FavoritesDependencies;
import favorites2.FavoritesDaoHolder;
import fennetec.FenneTecViewModel;
import filters.view.FiltersViewModel;
import forgotpassword.ForgotPasswordDialogFragment;
import location.geocoding.FallbackPositionSource;
import blocker.BlockerInterceptor;
import image.ImageHelper;
import image.ReportingVisionRepository;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import lanviria.LogoutActivity;
import lanviria.app.LanviriaApp;
import lanviria.auth.view.login.LoginActivity;
import lanviria.auth.view.reset.ResetPasswordActivity;
import lanviria.backend.JacksonModule;
import lanviria.backend.dagger.ApiModule;
import lanviria.backend.dagger.EndpointModule;
import lanviria.backend.dagger.OkHttpModule;
import lanviria.backend.model.User;
import lanviria.background.SyncCategoriesWorker;
import lanviria.background.SyncConversationsWorker;
import lanviria.background.SyncDeviceWorker;
import lanviria.background.SyncFavoritesWorker;
import lanviria.background.di.WorkManagerModule;
import lanviria.block.view.AppBlockedActivity;
import lanviria.category.picker.view.CategoryPickerFragment;
import lanviria.config.di.ConfigModule;
import lanviria.conversation.usecase.DeleteConversationUsecase;
import lanviria.database.DaoModule;
import lanviria.database.DatabaseModule;
import lanviria.database.LanviriaRoomDatabase;
import lanviria.deeplinks.DeepLinkActivity;
import lanviria.delivery.about.DeliveryAboutActivity;
import lanviria.delivery.address.view.BrazilDeliveryPositionPickerFragment;
import lanviria.delivery.cart.background.CartCleaningWorker;
import lanviria.delivery.cart.view.CartActivity;
import lanviria.delivery.di.DeliveryModule;
import lanviria.delivery.payment.gateway.PaymentGateway;
import lanviria.delivery.payment.view.MoipPaymentFragment;
import lanviria.delivery.rate.view.FenneTecActivity;
import lanviria.delivery.usecase.DeliveryInfoUsecase;
import lanviria.delivery.usecase.GetRemoteDeliveryUsecase;
import lanviria.listing.data.ListingRepository;
import lanviria.listing.data.local.FavoritesDao;
import lanviria.listing.data.local.ListingsDao;
import lanviria.listing.data.local.LocalListingDataSource;
import lanviria.listing.data.remote.RemoteListingDataSource;
import lanviria.listing.detail.view.ListingDetailActivity;
import lanviria.listing.sync.SyncDeletedListingWorker;
import lanviria.listing.sync.SyncDeletedListingsWorker;
import lanviria.listing.sync.SyncNewListingWorker;
import lanviria.listing.sync.SyncRemoteListingsWorker;
import lanviria.listing.sync.SyncUpdatedListingWorker;
import lanviria.listing.usecase.GetRemoteListingUsecase;
import lanviria.location.geocoder.NativeGeocoderSource;
import lanviria.location.usecase.GetNetworkLocationUsecase;
import lanviria.location.view.picker.LocationPickerActivity;
import lanviria.location.view.picker.LocationPickerFragment;
import lanviria.network.LocaleAndPreferencesProvider;
import lanviria.network.DispatcherAndMapperProvider;
import lanviria.network.HeaderInterceptor;
import lanviria.network.LanviriaApi;
import lanviria.network.LegacyLanviriaApi;
import lanviria.network.LoggingInterceptor;
import lanviria.network.UserBanInterceptor;
import lanviria.onboarding.view.OnboardingActivity;
import lanviria.places.data.remote.PlacesApiService;
import lanviria.places.view.PlacePickerActivity;
import lanviria.preferences.PreferencesModule;
import lanviria.prefs.OnboardingStore;
import usecase.CameraOnboardingUsecase;
import lanviria.presence.di.FirebaseDatabaseModule;
import lanviria.priority.UserUsecase;
import lanviria.profile.background.ChangeUserBackgroundProfileImageWorker;
import lanviria.profile.background.ChangeUserBasicInfoWorker;
import lanviria.profile.background.ChangeUserProfileImageWorker;
import lanviria.profile.data.remote.RemoteUserDataSource;
import lanviria.profile.edit.view.EditProfileActivity;
import lanviria.profile.myProfile.view.LoggedUserProfileFragment;
import lanviria.profile.otherProfile.view.UserProfileFragment;
import lanviria.profile.view.ProfileActivity;
import lanviria.profile.view.ProfileFragment;
import lanviria.push.FcmListenerService;
import lanviria.push.notification.NotificationBroadcastReceiver;
import lanviria.push.notification.NotificationFactory;
import lanviria.referrer.ReferrerHelper;
import lanviria.report.ReportActivity;
import lanviria.request_phone.view.AskForPhoneActivity;
import lanviria.search.suggestions.view.SearchSuggestionsFragment;
import lanviria.session.SessionModule;
import lanviria.settings.view.SettingsActivity;
import lanviria.settings.view.SettingsPreferencesFragment;
import lanviria.splash.SplashActivity;
import mr.ListingViewModel;
import app.listings.view.ListingsViewModel;
import location.LocationProvider;
import location.LocationManagerProvider;
import location.geocoding.RemotePositionSource;
import app.logging.CrashReportingTree;
import lanviria.usecases.FacebookLoginUsecase;
import login.LoginDialogFragment;
import app.conversation.sync.ConversationSyncDependencies;
import app.conversation.sync.MessagingUsecases;
import lanviria.udpates.LanviriaVersionMigration;
import ms.TrackDeliveryViewModel;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import usecase.StorageOnboardingUsecase;
import app.payment2.PaymentPreferences;
import payment.data.LocalPaymentDataSource;
import payment.listeners.PaymentViewModel;
import payment.stripe.StripePaymentProvider;
import places.usecase.PlacesUsecase;
import lanviria.priority.PriorityInfoUsecase;
import privacy.view.PrivacyPolicyActivity;
import session.listener.SessionCallback;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import uploader.ReportServices;
import resetpassword.ResetPasswordViewModel;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import search.suggestions.data.SearchDataSourceHolder;
import search.emptystate.ObtainSearchEmptyStateUsecase;
import search.featured.support.FeaturedViewModel;
import search.suggestions.data.RemoteSearchDataSource;
import search.suggestions.data.RoomSearchHistoryDataSource;
import search.suggestions.data.SearchSuggestionsRepository;
import search.suggestions.ui.SearchSuggestionsViewModel;
import search2.SearchViewModel;
import filters.SearchFiltersFactory;
import cart.RoomSearchHistoryDao;
import search2.SearchResultsPagingSourceFactory;
import viewmodel.ViewModelFactory;


public final class DaggerAppComponent implements AppComponent {

    /**
     * Provider cache fields like this one start null and are filled by their accessor the first
     * time it runs; the stored SwitchingProvider is then reused by every later call. Two threads
     * racing the null check can each store a provider, but both carry the same id and call the
     * same factory method, so either behaves the same. This one holds id 18, so each get() builds
     * a new EditProfileViewModel.
     */
    private volatile Provider<EditProfileViewModel> editProfileViewModelProvider;
    /**
     * Holds id 40; get() returns a new creator whose createWorker builds a
     * ChangeUserProfileImageWorker over the scoped UserRepository.
     */
    private volatile Provider<ChangeUserProfileImageWorker.WorkerMarker> factoryProvider12;
    /**
     * Holds id 41; get() returns a new creator for ChangeUserBasicInfoWorker.
     */
    private volatile Provider<ChangeUserBasicInfoWorker.WorkerMarker> factoryProvider13;
    /**
     * Holds id 30. Its get() returns the scoped ConversationFavoriteStore, so SyncFavoritesWorker
     * and FavoritesViewModel, which both take this provider, see one store.
     */
    private volatile Provider<ConversationFavoriteStore> favoritesConversationsCacheProvider;
    /**
     * Holds id 20; each get() builds a new FeaturedViewModel.
     */
    private volatile Provider<FeaturedViewModel> featuredViewModelProvider;
    /**
     * Holds id 43; HomeViewModel receives it, and each get() builds a new PriorityInfoUsecase over
     * the deliveries DAO.
     */
    private volatile Provider<PriorityInfoUsecase> getPriorityInfoUsecaseProvider;
    /**
     * Holds id 44; each get() builds a new SortedCategoriesSource, which is what HomeViewModel
     * receives.
     */
    private volatile Provider<SortedCategoriesSource> getTopCategoriesUsecaseProvider;
    /**
     * Holds id 53, which returns the scoped DeliveryRepository rather than building a new one.
     */
    private volatile Provider<DeliveryRepository> provideDeliveryRepositoryProvider;
    /**
     * Holds id 56, which returns the scoped FavoritesRepository.
     */
    private volatile Provider<FavoritesRepository> provideFavoritesRepositoryProvider;
    /**
     * Holds id 27. LanviriaApp gets it wrapped in DoubleCheck.lazy, so the WorkManager
     * Configuration and its 13-entry worker map are built only when the app first asks for them.
     */
    private volatile Provider<Configuration> provideConfigurationProvider;
    /**
     * Holds id 6, which returns the scoped RemoteConfiguration. Category sources, HomeViewModel
     * and every AnalyticsTracker take this provider, so building them does not force the
     * configuration into existence.
     */
    private volatile Provider<RemoteConfiguration> remoteConfigurationProvider;
    // Scoped instances start out as a marker value and are replaced on first use.
    private volatile Object application = new MemoizedSentinel();
    /**
     * Scoped EventBusApi, built by bus() from EventBusModule with the crash reporter.
     */
    private volatile Object bus = new MemoizedSentinel();
    /**
     * Scoped DeviceIdStore over the UserSession preferences; request headers, crash reports,
     * device sync, reports and logout all read this one instance.
     */
    private volatile Object userDevice = new MemoizedSentinel();
    /**
     * Scoped Context from appModule.provideContext(); most Android-facing objects in this class
     * take it.
     */
    private volatile Object context = new MemoizedSentinel();
    /**
     * Scoped Room database. Every DAO accessor asks this instance, so all DAOs share one database
     * object.
     */
    private volatile Object lanviriaRoomDatabase = new MemoizedSentinel();
    /**
     * Scoped FirebaseDatabase from firebaseDatabaseModule; each UserPresenceManager reads it.
     */
    private volatile Object firebaseDatabase = new MemoizedSentinel();
    /**
     * Scoped FirebaseRemoteConfig from ConfigModule; only getRemoteConfiguration() reads it.
     */
    private volatile Object firebaseRemoteConfig = new MemoizedSentinel();
    /**
     * Scoped RemoteConfiguration wrapping the Firebase remote config; ids 6 and direct calls both
     * lead here.
     */
    private volatile Object remoteConfiguration = new MemoizedSentinel();
    /**
     * Scoped authenticated LanviriaApi whose OkHttpClient (id 2) is the one built with the bearer
     * interceptor and authenticator.
     */
    private volatile Object lanviriaRemoteService = new MemoizedSentinel();
    /**
     * Scoped FirebaseTracker; every AnalyticsTracker built by getAnalytics() shares this one
     * instance.
     */
    private volatile Object firebaseAnalyticsProvider = new MemoizedSentinel();
    /**
     * Scoped CepApiService, built with its own logging interceptor and converter.
     */
    private volatile Object cepApiService = new MemoizedSentinel();
    /**
     * Scoped UserRepository; the three profile workers, EditProfileViewModel and the per-user
     * ProfileViewModel share it.
     */
    private volatile Object userRepository = new MemoizedSentinel();
    /**
     * Scoped Validations built from the Application and handed to the sign-in and sign-up dialogs.
     */
    private volatile Object constraintProvider = new MemoizedSentinel();
    /**
     * Scoped ConversationFavoriteStore over the Room database.
     */
    private volatile Object favoritesConversationsCache = new MemoizedSentinel();
    /**
     * Scoped in-memory favorites source; the scoped FavoritesRepository is the only object in this
     * class that receives it.
     */
    private volatile Object inMemoryFavoritesDataSource = new MemoizedSentinel();
    /**
     * Scoped FavoritesRepository, read by FavoritesInitializer, the search paging factory and the
     * id-56 provider.
     */
    private volatile Object favoritesRepository = new MemoizedSentinel();
    /**
     * Scoped DeliveryRepository shared by the delivery view models, conversation sync, search and
     * the delivery restrictions initializer.
     */
    private volatile Object deliveryRepository = new MemoizedSentinel();
    /**
     * Public so SellingComponentImpl can pass it to LocaleAndPreferencesProvider.currentLocale; it
     * is set once, in the constructor.
     */
    public final AppModule appModule;
    /**
     * Never null once built, because Builder creates a new FirebaseDatabaseModule when none was
     * given.
     */
    private final FirebaseDatabaseModule firebaseDatabaseModule;
    /**
     * Supplies the WorkManager and its Configuration; Builder defaults it the same way as the
     * Firebase module.
     */
    private final WorkManagerModule workManagerModule;

    /**
     * Holds id 37; get() returns a new CartCleaningWorker creator.
     */
    private volatile Provider<CartCleaningWorker.CleaningCallback> factoryProvider9;
    /**
     * Holds id 39; get() returns a new ChangeUserBackgroundProfileImageWorker creator.
     */
    private volatile Provider<ChangeUserBackgroundProfileImageWorker.WorkerMarker> factoryProvider11;
    /**
     * Holds id 42; get() returns the scoped bus, so LanviriaApp and the home and search view
     * models that take this provider all see one EventBusApi.
     */
    private volatile Provider<EventBusApi> busProvider;

    /**
     * Returns the id-45 provider. Its get() calls getAnalytics(), which is unscoped, so every
     * get() yields a new AnalyticsTracker; each of those still shares the scoped Firebase tracker.
     * The raw Provider type lets one SwitchingProvider class serve every binding.
     */
    private Provider<AnalyticsTracker> analyticsProvider() {
        Provider analyticsProvider = this.analyticsProvider;
        if (analyticsProvider == null) {
            analyticsProvider = new SwitchingProvider<>(45);
            this.analyticsProvider = analyticsProvider;
        }
        return analyticsProvider;
    }

    /**
     * The block reason is a runtime argument, so a new model is built on each call.
     */
    public final AppBlockedViewModel appBlockedViewModel(BlockReason blockReason) {
        // appUpdater() and getAnalytics() are unscoped, so each model gets its own AppUpdater and
        // AnalyticsTracker.
        return new AppBlockedViewModel(appUpdater(), getAnalytics(), blockReason);
    }

    /**
     * DaggerAppComponentMarker implements AppBlockedViewModelComponent; injectAppBlockedActivity
     * stores a new one on each activity it fills.
     */
    private AppBlockedViewModel.AppBlockedViewModelComponent appBlockedViewModelFactory() {
        return new DaggerAppComponentMarker();
    }

    /**
     * Scoped BusHolder around the singleton bus. bus() is called while this field's lock is held,
     * so on first use the bus lock, and inside it the crash reporter's lock, nest inside this one.
     * Only the session manager receives the BusHolder.
     */
    private BusHolder appEvents() {
        Object appEvents = this.appEvents;
        if (appEvents instanceof MemoizedSentinel) {
            synchronized (appEvents) {
                Object appEvents1 = this.appEvents;
                if (appEvents1 instanceof MemoizedSentinel) {
                    appEvents1 = new BusHolder(bus());
                    DoubleCheck.reentrantCheck(this.appEvents, appEvents1);
                    this.appEvents = appEvents1;
                }
                appEvents = appEvents1;
            }
        }
        return (BusHolder) appEvents;
    }

    /**
     * Not scoped: each call wraps the two set providers (ids 24 and 25) in a new InitializerSets.
     * Neither set is built until that object calls get(), so none of the sixteen initializers
     * exist yet when this returns.
     */
    private InitializerSets appInitializers() {
        return new InitializerSets(setOfAppInitializerProvider(), setOfAsyncAppInitializerProvider());
    }

    /**
     * Id 23. LanviriaApp receives it through DoubleCheck.lazy, so one InitializerSets is built per
     * app instance, on first access.
     */
    private Provider<InitializerSets> appInitializersProvider() {
        Provider appInitializersProvider = this.appInitializersProvider;
        if (appInitializersProvider == null) {
            appInitializersProvider = new SwitchingProvider<>(23);
            this.appInitializersProvider = appInitializersProvider;
        }
        return appInitializersProvider;
    }

    /**
     * New on each call. The review usecase gets both the IO and the main dispatcher from
     * CoroutinesModule, and AppRateManager gets the main one. getRatingRepository() and
     * getAnalytics() also build new objects here, so no two AppRateManagers share a repository or
     * tracker.
     */
    private AppRateManager appRateManager() {
        return new AppRateManager(new AskForInAppReviewUsecase(context(), getErrorReporter(), CoroutinesModule.INSTANCE.provideIoDispatcher(), CoroutinesModule.INSTANCE.provideMainDispatcher()), getRatingRepository(), getAnalytics(), CoroutinesModule.INSTANCE.provideMainDispatcher());
    }

    /**
     * New on each call over the scoped Context; the id-51 provider reaches this method too, which
     * HomeActivity wraps in a Lazy.
     */
    private AppUpdater appUpdater() {
        return new AppUpdater(context());
    }

    /**
     * The scoped pattern used throughout this class: read the volatile field once, and only while
     * it still holds its sentinel, lock on that sentinel and read again. A null from
     * provideApplication throws before the field is written, so the sentinel stays and the next
     * call retries. Java locks are reentrant, so a recursive call on the same thread would get
     * past the lock; DoubleCheck.reentrantCheck then throws IllegalStateException if that call
     * already stored a different instance.
     */
    private Application application() {
        Object application = this.application;
        if (application instanceof MemoizedSentinel) {
            synchronized (application) {
                Object application1 = this.application;
                if (application1 instanceof MemoizedSentinel) {
                    application1 = appModule.provideApplication();
                    Objects.requireNonNull(application1, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.application, application1);
                    this.application = application1;
                }
                application = application1;
            }
        }
        return (Application) application;
    }

    /**
     * New on each call; it is reached through id 13 from each shared view-model map, and it also
     * gets a new SaveUserPhoneUsecase each time.
     */
    private AskForPhoneViewModel askForPhoneViewModel() {
        return new AskForPhoneViewModel(getSavePhoneUsecase(), getPositionRepository(), getErrorReporter(), getAnalytics());
    }

    /**
     * Public so the nested components can put this same provider into their own ViewModelFactory
     * maps.
     */
    public final Provider<AskForPhoneViewModel> askForPhoneViewModelProvider() {
        Provider askForPhoneViewModelProvider = this.askForPhoneViewModelProvider;
        if (askForPhoneViewModelProvider == null) {
            askForPhoneViewModelProvider = new SwitchingProvider<>(13);
            this.askForPhoneViewModelProvider = askForPhoneViewModelProvider;
        }
        return askForPhoneViewModelProvider;
    }

    /**
     * Unscoped: each call builds a new AuthApi with a new Lazy over the id-1 login client, so that
     * client is built the first time this AuthApi needs it, once per AuthApi. The session manager,
     * ResetPasswordViewModel and the token authenticator each call this, so each gets its own
     * AuthApi and client.
     */
    private AuthApi authApi() {
        AuthApi api = ApiModule.INSTANCE.provideLoginInterface(DoubleCheck.lazy(namedOkHttpClientProvider()), retrofitBuilder());
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    /**
     * New WorkObserver each call over the scoped WorkManager; the id-57 provider reaches it too.
     */
    public final WorkObserver backgroundObserver() {
        return new WorkObserver(getWorkManager());
    }

    private Provider<WorkObserver> backgroundObserverProvider() {
        Provider backgroundObserverProvider = this.backgroundObserverProvider;
        if (backgroundObserverProvider == null) {
            backgroundObserverProvider = new SwitchingProvider<>(57);
            this.backgroundObserverProvider = backgroundObserverProvider;
        }
        return backgroundObserverProvider;
    }

    /**
     * New SyncScheduler each call. All of them share the scoped WorkManager and the id-0 session
     * provider, so schedulers held by different callers enqueue work into the same WorkManager.
     */
    public final SyncScheduler backgroundSyncScheduler() {
        return new SyncScheduler(getWorkManager(), getCurrentSession());
    }

    /**
     * Gets its own SyncScheduler; this is one of the fifteen async initializers.
     */
    private BackgroundWorkInitializer backgroundWorkInitializer() {
        return new BackgroundWorkInitializer(backgroundSyncScheduler());
    }

    /**
     * Built inside okHttpClientBuilder(), so every OkHttpClient assembled here gets its own ban
     * interceptor and its own scheduler.
     */
    private UserBanInterceptor banWatcherInterceptor() {
        return new UserBanInterceptor(backgroundSyncScheduler());
    }

    /**
     * New each call. It takes the scoped DeliverySyncSources and PositionRepository but a new CEP
     * usecase and a new geocoder chain.
     */
    private BrazilDeliveryPositionPickerViewModel brazilDeliveryPositionPickerViewModel() {
        return new BrazilDeliveryPositionPickerViewModel(getCepAddressUsecase(), geocoderManager(), savedDeliveryInfoRepository(), getPositionRepository(), getAnalytics());
    }

    public final Provider<BrazilDeliveryPositionPickerViewModel> brazilDeliveryPositionPickerViewModelProvider() {
        Provider brazilDeliveryPositionPickerViewModelProvider = this.brazilDeliveryPositionPickerViewModelProvider;
        if (brazilDeliveryPositionPickerViewModelProvider == null) {
            brazilDeliveryPositionPickerViewModelProvider = new SwitchingProvider<>(16);
            this.brazilDeliveryPositionPickerViewModelProvider = brazilDeliveryPositionPickerViewModelProvider;
        }
        return brazilDeliveryPositionPickerViewModelProvider;
    }

    /**
     * Scoped bus. getErrorReporter() is resolved under this lock, so the first bus() call can also
     * create the CrashReporter and, through it, the Application, DeviceIdStore and UserSession
     * singletons.
     */
    public final EventBusApi bus() {
        Object bus = this.bus;
        if (bus instanceof MemoizedSentinel) {
            synchronized (bus) {
                Object bus1 = this.bus;
                if (bus1 instanceof MemoizedSentinel) {
                    bus1 = EventBusModule.INSTANCE.provideBus(getErrorReporter());
                    Objects.requireNonNull(bus1, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.bus, bus1);
                    this.bus = bus1;
                }
                bus = bus1;
            }
        }
        return (EventBusApi) bus;
    }

    /**
     * Id-42 provider over the scoped bus. LanviriaApp gets it lazily; HomeMainViewModel and
     * SearchViewModel get the provider itself.
     */
    private Provider<EventBusApi> busProvider() {
        Provider busProvider = this.busProvider;
        if (busProvider == null) {
            busProvider = new SwitchingProvider<>(42);
            this.busProvider = busProvider;
        }
        return busProvider;
    }

    /**
     * Unscoped. It reads the SharedPreferences from PreferencesModule.providePaymentPrefs, which
     * namedSharedPreferences() asks for again on every call.
     */
    private CameraOnboardingUsecase cameraOnboardingUsecase() {
        return new CameraOnboardingUsecase(namedSharedPreferences(), getAnalytics());
    }

    /**
     * Id 21. OnboardingActivity keeps this provider, so every get() there builds a new
     * CameraOnboardingUsecase.
     */
    private Provider<CameraOnboardingUsecase> cameraOnboardingUsecaseProvider() {
        Provider cameraOnboardingUsecaseProvider = this.cameraOnboardingUsecaseProvider;
        if (cameraOnboardingUsecaseProvider == null) {
            cameraOnboardingUsecaseProvider = new SwitchingProvider<>(21);
            this.cameraOnboardingUsecaseProvider = cameraOnboardingUsecaseProvider;
        }
        return cameraOnboardingUsecaseProvider;
    }

    /**
     * The Context and WorkerParameters come from WorkManager through the creator below; the cart
     * repository is the scoped one.
     */
    private CartCleaningWorker cartCleaningWorker(Context context, WorkerParameters parameters) {
        return new CartCleaningWorker(cartRepository(), getAnalytics(), context, parameters);
    }

    /**
     * Each call returns a new creator object. The worker map reaches it only through the id-37
     * provider.
     */
    private CartCleaningWorker.CleaningCallback cartCleaningWorkerFactory() {
        return new CartCleaningWorker.CleaningCallback() {
            @Override
            public ListenableWorker createWorker(Context appContext, WorkerParameters workerParameters) {
                return DaggerAppComponent.this.cartCleaningWorker(appContext, workerParameters);
            }
        };
    }

    /**
     * Id 37. The raw Provider is stored under the CartCleaningWorker key when the worker map is
     * built.
     */
    private Provider<CartCleaningWorker.CleaningCallback> cartCleaningWorkerFactoryProvider() {
        Provider factoryProvider9 = this.factoryProvider9;
        if (factoryProvider9 == null) {
            factoryProvider9 = new SwitchingProvider<>(37);
            this.factoryProvider9 = factoryProvider9;
        }
        return factoryProvider9;
    }

    /**
     * Asks DaoModule for a DAO on each call; the null check throws NullPointerException if
     * DaoModule returns none.
     */
    private CartDao cartDao() {
        CartDao dao = DaoModule.INSTANCE.provideCartDao(lanviriaRoomDatabase());
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    /**
     * Scoped. Both dependencies are resolved inside the lock: a new LocalCartDataSource and the
     * scoped searchRepository(), whose own lock nests inside this one on first use.
     */
    public final CartRepository cartRepository() {
        Object cartRepository = this.cartRepository;
        if (cartRepository instanceof MemoizedSentinel) {
            synchronized (cartRepository) {
                Object cartRepository1 = this.cartRepository;
                if (cartRepository1 instanceof MemoizedSentinel) {
                    cartRepository1 = RepositoryModule.INSTANCE.provideCartRepository(localCartDataSource(), searchRepository());
                    Objects.requireNonNull(cartRepository1, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.cartRepository, cartRepository1);
                    this.cartRepository = cartRepository1;
                }
                cartRepository = cartRepository1;
            }
        }
        return (CartRepository) cartRepository;
    }

    /**
     * New on each call through id 15; only the repository inside is shared between models.
     */
    private CartViewModel cartViewModel() {
        return new CartViewModel(cartRepository(), removeFromCartUsecase(), getAnalytics());
    }

    public final Provider<CartViewModel> cartViewModelProvider() {
        Provider cartViewModelProvider = this.cartViewModelProvider;
        if (cartViewModelProvider == null) {
            cartViewModelProvider = new SwitchingProvider<>(15);
            this.cartViewModelProvider = cartViewModelProvider;
        }
        return cartViewModelProvider;
    }

    /**
     * Public accessor; each call asks DaoModule again against the one scoped database.
     */
    public final CategoryDao categoriesDao() {
        CategoryDao dao = DaoModule.INSTANCE.provideCategoriesDao(lanviriaRoomDatabase());
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    /**
     * Combines three category sources and the WorkManager. The top and parent sources get the
     * remote configuration through id 6 rather than building it now.
     */
    private CategoriesViewModel categoryPickerViewModel() {
        return new CategoriesViewModel(getTopCategoriesUsecase(), getSubCategoriesUsecase(), getParentCategoriesUsecase(), getErrorReporter(), getWorkManager());
    }

    public final Provider<CategoriesViewModel> categoryPickerViewModelProvider() {
        Provider categoryPickerViewModelProvider = this.categoryPickerViewModelProvider;
        if (categoryPickerViewModelProvider == null) {
            categoryPickerViewModelProvider = new SwitchingProvider<>(8);
            this.categoryPickerViewModelProvider = categoryPickerViewModelProvider;
        }
        return categoryPickerViewModelProvider;
    }

    /**
     * Scoped. This service is given only a logging interceptor and the Jackson converter, not the
     * shared OkHttp builder with its header, ban and auth interceptors.
     */
    private CepApiService cepApiService() {
        Object cepApiService = this.cepApiService;
        if (cepApiService instanceof MemoizedSentinel) {
            synchronized (cepApiService) {
                Object cepApiService1 = this.cepApiService;
                if (cepApiService1 instanceof MemoizedSentinel) {
                    cepApiService1 = ApiModule.INSTANCE.provideCepApiService(jacksonConverterFactory(), OkHttpModule.INSTANCE.provideOkHttpLoggingInterceptor());
                    Objects.requireNonNull(cepApiService1, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.cepApiService, cepApiService1);
                    this.cepApiService = cepApiService1;
                }
                cepApiService = cepApiService1;
            }
        }
        return (CepApiService) cepApiService;
    }

    /**
     * Takes WorkerParameters before Context, the reverse of the creator's createWorker order.
     */
    private ChangeUserBackgroundProfileImageWorker changeUserBackgroundProfileImageWorker(WorkerParameters parameters, Context context) {
        return new ChangeUserBackgroundProfileImageWorker(userRepository(), parameters, context);
    }

    /**
     * Swaps the creator's (context, parameters) into the private method's (parameters, context)
     * order.
     */
    private ChangeUserBackgroundProfileImageWorker.WorkerMarker changeUserBackgroundProfileImageWorkerFactory() {
        return new ChangeUserBackgroundProfileImageWorker.WorkerMarker() {
            @Override
            public ListenableWorker createWorker(Context appContext, WorkerParameters workerParameters) {
                return DaggerAppComponent.this.changeUserBackgroundProfileImageWorker(workerParameters, appContext);
            }
        };
    }

    /**
     * Id 39; it is stored under the ChangeUserBackgroundProfileImageWorker key of the worker map.
     */
    private Provider<ChangeUserBackgroundProfileImageWorker.WorkerMarker> changeUserBackgroundProfileImageWorkerFactoryProvider() {
        Provider factoryProvider11 = this.factoryProvider11;
        if (factoryProvider11 == null) {
            factoryProvider11 = new SwitchingProvider<>(39);
            this.factoryProvider11 = factoryProvider11;
        }
        return factoryProvider11;
    }

    /**
     * Holds id 48. SearchViewModel and HomeMainViewModel receive this provider, whose get()
     * returns CoroutinesModule's IO dispatcher each time.
     */
    private volatile Provider<CoroutineDispatcher> provideIoDispatcherProvider;

    /**
     * Holds id 21; passed to OnboardingActivity.
     */
    private volatile Provider<CameraOnboardingUsecase> cameraOnboardingUsecaseProvider;

    /**
     * Holds id 22; passed to OnboardingActivity next to the camera provider.
     */
    private volatile Provider<StorageOnboardingUsecase> storageOnboardingUsecaseProvider;

    /**
     * Holds id 23 for LanviriaApp's lazy initializer sets.
     */
    private volatile Provider<InitializerSets> appInitializersProvider;

    /**
     * Holds id 8 (CategoriesViewModel).
     */
    private volatile Provider<CategoriesViewModel> categoryPickerViewModelProvider;

    /**
     * Holds id 7 (LocationPickerViewModel).
     */
    private volatile Provider<LocationPickerViewModel> locationPickerViewModelProvider;

    /**
     * Holds id 19 (the logged-in user's ProfileViewModel).
     */
    private volatile Provider<ProfileViewModel> loggedUserProfileViewModelProvider;

    /**
     * Holds id 12 (PlacePickerViewModel).
     */
    private volatile Provider<PlacePickerViewModel> placePickerViewModelProvider;

    /**
     * Holds id 9 (ReportViewModel).
     */
    private volatile Provider<ReportViewModel> reportViewModelProvider;

    /**
     * Holds id 11 (SearchSuggestionsViewModel).
     */
    private volatile Provider<SearchSuggestionsViewModel> searchSuggestionsViewModelProvider;

    /**
     * Holds id 13 (AskForPhoneViewModel).
     */
    private volatile Provider<AskForPhoneViewModel> askForPhoneViewModelProvider;

    /**
     * Holds id 14 (SettingsViewModel).
     */
    private volatile Provider<SettingsViewModel> settingsViewModelProvider;

    /**
     * Holds id 15 (CartViewModel).
     */
    private volatile Provider<CartViewModel> cartViewModelProvider;

    /**
     * Holds id 16 (BrazilDeliveryPositionPickerViewModel).
     */
    private volatile Provider<BrazilDeliveryPositionPickerViewModel> brazilDeliveryPositionPickerViewModelProvider;

    /**
     * Holds id 17 (ResetPasswordViewModel).
     */
    private volatile Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    /**
     * Each of these fields starts as its own MemoizedSentinel object. It is replaced once, by the real
     * instance, on first use. The type is Object so the field can hold either value.
     */
    private volatile Object lanviriaPreferences = new MemoizedSentinel();

    /**
     * Scoped SearchFiltersFactory shared by the home, search, featured, user-profile and
     * listing-detail screens.
     */
    private volatile Object searchFiltersFactory = new MemoizedSentinel();

    /**
     * Scoped ListingRepository shared by the listing workers, the profile model and the home,
     * edit-listing and search code.
     */
    private volatile Object listingRepository = new MemoizedSentinel();

    /**
     * Scoped NotificationHandler; push delivery, the notification receiver and
     * ConversationViewModel all get this one instance.
     */
    private volatile Object notificationPushHandler = new MemoizedSentinel();

  /**
   * Scoped upload usecase over the uploader client.
   */
  private volatile Object uploadImagesUsecase = new MemoizedSentinel();

  /**
   * Scoped places API service, built with its own logging interceptor and converter.
   */
  private volatile Object placesApiService = new MemoizedSentinel();

  /**
   * Holds id 1, the login client; authApi() wraps it in a Lazy.
   */
  private volatile Provider<OkHttpClient> provideLoginClientProvider;

  /**
   * Holds id 2, the authenticated API client; lanviriaRemoteService() wraps it in a Lazy.
   */
  private volatile Provider<OkHttpClient> provideLanviriaApiClientProvider;

  /**
   * Holds id 4, the basic-auth client from namedOkHttpClient(); both the vision API and the legacy
   * API wrap it.
   */
  private volatile Provider<OkHttpClient> provideRecognitionClientProvider;

  /**
   * Holds id 5, the uploader client.
   */
  private volatile Provider<OkHttpClient> provideUploaderClientProvider;

  /**
   * Scoped PhoneDataSource; the scoped UserRepository is the only object here that reads it.
   */
  private volatile Object phoneDataSource = new MemoizedSentinel();

  /**
   * Holds id 3, the payment SharedPreferences. PaymentPreferences, bank-details readers and
   * writers and PaymentPrefsStore receive this provider, so each get() fetches the preferences
   * again.
   */
  private volatile Provider<SharedPreferences> providePaymentPrefsProvider;

  /**
   * Holds id 54, the scoped LegacyLanviriaApi; the search paging factory wraps it in a Lazy.
   */
  private volatile Provider<LegacyLanviriaApi> provideLanviriaServiceUnauthProvider;

  /**
   * Holds id 55, the scoped LanviriaApi, also wrapped in a Lazy by the paging factory.
   */
  private volatile Provider<LanviriaApi> provideLanviriaServiceProvider;

  /**
   * Holds id 49, which returns the scoped PositionRepository.
   */
  private volatile Provider<PositionRepository> providePositionRepositoryProvider;
    /**
     * Holds id 31, the SyncConversationsWorker creator.
     */
    private volatile Provider<SyncConversationsWorker.ConversationsWorkerMarker> factoryProvider3;
    /**
     * Holds id 35, the SyncDeletedListingWorker creator.
     */
    private volatile Provider<SyncDeletedListingWorker.SyncDeletedWorkerFactory> factoryProvider7;
    /**
     * Holds id 36, the SyncCategoriesWorker creator.
     */
    private volatile Provider<SyncCategoriesWorker.CategoriesWorkerMarker> factoryProvider8;
    /**
     * Holds id 10, the scoped AuthRepository. GoogleOneTapLoginUsecase and ReportServices take
     * this provider instead of the repository itself.
     */
    private volatile Provider<AuthRepository> provideSessionManagerProvider;
    /**
     * Holds id 58, the plain SharedPreferences from PreferencesModule; HomeMainViewModel receives
     * it.
     */
    private volatile Provider<SharedPreferences> provideSharedPreferencesProvider;
    /**
     * Holds id 46; each get() builds a new SaveUserPhoneUsecase.
     */
    private volatile Provider<SaveUserPhoneUsecase> saveUserPhoneUsecaseProvider;
    /**
     * Holds id 50; each get() builds a new MessagingUsecases.
     */
    private volatile Provider<MessagingUsecases> sendSingleMessageUsecaseProvider;
    /**
     * Holds id 24, the synchronous initializer set.
     */
    private volatile Provider<Set<AppInitializer>> setOfAppInitializerProvider;
    /**
     * Holds id 25, the async initializer set.
     */
    private volatile Provider<Set<AsyncAppInitializer>> setOfAsyncAppInitializerProvider;
    /**
     * Scoped SearchDataSourceHolder over the remote search source.
     */
    private volatile Object searchRepository = new MemoizedSentinel();
    /**
     * Scoped CartRepository.
     */
    private volatile Object cartRepository = new MemoizedSentinel();
    /**
     * Scoped DeliverySyncSources combining phone, saved-position and payment sources.
     */
    private volatile Object savedDeliveryInfoRepository = new MemoizedSentinel();
    /**
     * Holds id 28, the SyncDeviceWorker creator.
     */
    private volatile Provider<SyncDeviceWorker.DeviceWorkerMarker> factoryProvider;
    /**
     * Holds id 38, the SyncDeletedListingsWorker creator.
     */
    private volatile Provider<SyncDeletedListingsWorker.SyncDeletedListingsWorkerFactory> factoryProvider10;
    /**
     * Holds id 29, the SyncFavoritesWorker creator.
     */
    private volatile Provider<SyncFavoritesWorker.SyncWorkerComponent> factoryProvider2;
    /**
     * Holds id 32, the SyncRemoteListingsWorker creator.
     */
    private volatile Provider<SyncRemoteListingsWorker.SyncRemoteWorkerFactory> factoryProvider4;
    /**
     * Holds id 33, the SyncUpdatedListingWorker creator.
     */
    private volatile Provider<SyncUpdatedListingWorker.SyncWorkerEntryPoint> factoryProvider5;
    /**
     * Holds id 34, the SyncNewListingWorker creator.
     */
    private volatile Provider<SyncNewListingWorker.SyncNewWorkerFactory> factoryProvider6;
    /**
     * Holds id 0. Its get() runs session(), which asks SessionModule.provideSession with the
     * session manager each time; nothing in this class caches the Session.
     */
    private volatile Provider<Session> provideSessionProvider;
    /**
     * Holds id 26; each get() reads the User from a new session() call.
     */
    private volatile Provider<User> provideUserProvider;
    /**
     * Scoped BusHolder, which only the session manager receives.
     */
    private volatile Object appEvents = new MemoizedSentinel();
    /**
     * Scoped AuthRepository.
     */
    private volatile Object sessionManager = new MemoizedSentinel();
    /**
     * Scoped WorkManager from workManagerModule.
     */
    private volatile Object workManager = new MemoizedSentinel();
    /**
     * Scoped PositionRepository.
     */
    private volatile Object positionRepository = new MemoizedSentinel();
    /**
     * Scoped CrashReporter.
     */
    private volatile Object errorReporter = new MemoizedSentinel();
    /**
     * Scoped LegacyLanviriaApi.
     */
    private volatile Object lanviriaRemoteServiceUnauth = new MemoizedSentinel();
    /**
     * Scoped PhoneNumberUtil.
     */
    private volatile Object phoneNumberUtil = new MemoizedSentinel();

  /**
   * Holds id 57; each get() builds a new WorkObserver.
   */
  private volatile Provider<WorkObserver> backgroundObserverProvider;

  /**
   * Holds id 45; each get() builds a new AnalyticsTracker.
   */
  private volatile Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Needs the session provider as well as the scoped UserRepository; the context and parameters
     * come from the creator below.
     */
    private ChangeUserBasicInfoWorker changeUserBasicInfoWorker(WorkerParameters parameters, Context context) {
        return new ChangeUserBasicInfoWorker(userRepository(), getCurrentSession(), parameters, context);
    }

    /**
     * Passes (parameters, context) to match the private method, which takes them in that order.
     */
    private ChangeUserBasicInfoWorker.WorkerMarker changeUserBasicInfoWorkerFactory() {
        return new ChangeUserBasicInfoWorker.WorkerMarker() {
            @Override
            public ListenableWorker createWorker(Context context, WorkerParameters parameters) {
                return DaggerAppComponent.this.changeUserBasicInfoWorker(parameters, context);
            }
        };
    }

    /**
     * Id 41.
     */
    private Provider<ChangeUserBasicInfoWorker.WorkerMarker> changeUserBasicInfoWorkerFactoryProvider() {
        Provider factoryProvider13 = this.factoryProvider13;
        if (factoryProvider13 == null) {
            factoryProvider13 = new SwitchingProvider<>(41);
            this.factoryProvider13 = factoryProvider13;
        }
        return factoryProvider13;
    }

    /**
     * Same shape as the basic-info worker, but without the session provider.
     */
    private ChangeUserProfileImageWorker changeUserProfileImageWorker(WorkerParameters parameters, Context context) {
        return new ChangeUserProfileImageWorker(userRepository(), parameters, context);
    }

    /**
     * Swaps the two arguments into the private method's order.
     */
    private ChangeUserProfileImageWorker.WorkerMarker changeUserProfileImageWorkerFactory() {
        return new ChangeUserProfileImageWorker.WorkerMarker() {
            @Override
            public ListenableWorker createWorker(Context context, WorkerParameters parameters) {
                return DaggerAppComponent.this.changeUserProfileImageWorker(parameters, context);
            }
        };
    }

    /**
     * Id 40.
     */
    private Provider<ChangeUserProfileImageWorker.WorkerMarker> changeUserProfileImageWorkerFactoryProvider() {
        Provider factoryProvider12 = this.factoryProvider12;
        if (factoryProvider12 == null) {
            factoryProvider12 = new SwitchingProvider<>(40);
            this.factoryProvider12 = factoryProvider12;
        }
        return factoryProvider12;
    }

    /**
     * New DatabaseHolder over the scoped Room database; only the session manager receives it.
     */
    private DatabaseHolder clearDatabasesUsecase() {
        return new DatabaseHolder(lanviriaRoomDatabase());
    }

    /**
     * Gets the id-3 provider, not the preferences, so the payment SharedPreferences are looked up
     * when this object asks for them. Every getLogoutUsecase() call builds one of these.
     */
    private PaymentPreferences clearPaymentPrefsUsecase() {
        return new PaymentPreferences(namedSharedPreferencesProvider());
    }

    /**
     * Builds a MapWorkerFactory, and with it the 13-entry worker map, on each call. LanviriaApp
     * holds this through the id-27 Lazy, which calls it at most once.
     */
    private Configuration configuration() {
        Configuration configuration = workManagerModule.provideWorkManagerConfiguration(lanviriaWorkerFactory());
        Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable @Provides method");
        return configuration;
    }

    /**
     * Id 27.
     */
    private Provider<Configuration> configurationProvider() {
        Provider provideConfigurationProvider = this.provideConfigurationProvider;
        if (provideConfigurationProvider == null) {
            provideConfigurationProvider = new SwitchingProvider<>(27);
            this.provideConfigurationProvider = provideConfigurationProvider;
        }
        return provideConfigurationProvider;
    }

    /**
     * Scoped but built with new, so there is no null check; the Application is created under this
     * lock on first use.
     */
    private Validations constraintProvider() {
        Object constraintProvider = this.constraintProvider;
        if (constraintProvider instanceof MemoizedSentinel) {
            synchronized (constraintProvider) {
                Object constraintProvider1 = this.constraintProvider;
                if (constraintProvider1 instanceof MemoizedSentinel) {
                    constraintProvider1 = new Validations(application());
                    DoubleCheck.reentrantCheck(this.constraintProvider, constraintProvider1);
                    this.constraintProvider = constraintProvider1;
                }
                constraintProvider = constraintProvider1;
            }
        }
        return (Validations) constraintProvider;
    }

    /**
     * Scoped Context; nothing else is resolved under its lock besides appModule's own call.
     */
    private Context context() {
        Object context = this.context;
        if (context instanceof MemoizedSentinel) {
            synchronized (context) {
                Object context1 = this.context;
                if (context1 instanceof MemoizedSentinel) {
                    context1 = appModule.provideContext();
                    Objects.requireNonNull(context1, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.context, context1);
                    this.context = context1;
                }
                context = context1;
            }
        }
        return (Context) context;
    }

    /**
     * Each call asks DaoModule for the conversation DAO of the one scoped database.
     */
    private ConversationDao conversationsDao() {
        LanviriaRoomDatabase database = lanviriaRoomDatabase();
        ConversationDao dao = DaoModule.INSTANCE.provideRoomConversationDao(database);
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    /**
     * New tree on each call, reporting through the scoped CrashReporter; TimberInitializer wraps
     * it.
     */
    private CrashReportingTree crashlyticsTree() {
        return new CrashReportingTree(getErrorReporter());
    }

    /**
     * Built once per FcmListenerService injection through setOfPushHandler(). Each one gets a new
     * LogoutUseCase and a new backup usecase.
     */
    private DebugPushHandler debugPushHandler() {
        return new DebugPushHandler(DispatcherAndMapperProvider.jsonMapper(), getLogoutUsecase(), getDumpDbUsecase(), getErrorReporter());
    }

    private DeepLinkAnalyticReceiverInitializer deepLinkAnalyticReceiverInitializer() {
        return new DeepLinkAnalyticReceiverInitializer(getAnalytics());
    }

    /**
     * New on each call. Each per-user ProfileViewModel gets its own, and so its own LogoutUseCase.
     */
    private DeleteAccountDependencies deleteAccountUsecase() {
        return new DeleteAccountDependencies(lanviriaRemoteService(), getLogoutUsecase(), getCurrentSession(), getAnalytics());
    }

    /**
     * Public; each call asks DaoModule against the shared database.
     */
    public final DeliveryDao deliveriesDao() {
        LanviriaRoomDatabase database = lanviriaRoomDatabase();
        DeliveryDao dao = DaoModule.INSTANCE.provideRoomDeliveryDao(database);
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    /**
     * New local source over the deliveries DAO; only deliveryRepository() builds one.
     */
    private LocalDeliveryDataSource deliveryLocalDataSource() {
        return new LocalDeliveryDataSource(deliveriesDao());
    }

    /**
     * Takes both API singletons and the session provider, so building it can create both APIs.
     */
    private RemoteDeliveryDataSource deliveryRemoteDataSource() {
        return new RemoteDeliveryDataSource(getRemoteServiceUnauth(), lanviriaRemoteService(), getCurrentSession(), getErrorReporter());
    }

    /**
     * Scoped. The four inputs are resolved in order under this lock. The remote source can create
     * both API singletons and the local source the Room database, so those locks nest inside this
     * one on first use.
     */
    public final DeliveryRepository deliveryRepository() {
        Object deliveryRepository = this.deliveryRepository;
        if (deliveryRepository instanceof MemoizedSentinel) {
            synchronized (deliveryRepository) {
                Object deliveryRepository1 = this.deliveryRepository;
                if (deliveryRepository1 instanceof MemoizedSentinel) {
                    RemoteDeliveryDataSource remoteDataSource = deliveryRemoteDataSource();
                    LocalDeliveryDataSource localDataSource = deliveryLocalDataSource();
                    RemoteConfiguration remoteConfiguration = getRemoteConfiguration();
                    Provider<Session> currentSession = getCurrentSession();
                    deliveryRepository1 = RepositoryModule.INSTANCE.provideDeliveryRepository(remoteDataSource, localDataSource,
                            remoteConfiguration, currentSession);
                    Objects.requireNonNull(deliveryRepository1,
                            "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.deliveryRepository, deliveryRepository1);
                    this.deliveryRepository = deliveryRepository1;
                }
                deliveryRepository = deliveryRepository1;
            }
        }
        return (DeliveryRepository) deliveryRepository;
    }

    /**
     * Id 53; SearchViewModel receives this provider.
     */
    private Provider<DeliveryRepository> deliveryRepositoryProvider() {
        Provider provideDeliveryRepositoryProvider = this.provideDeliveryRepositoryProvider;
        if (provideDeliveryRepositoryProvider == null) {
            provideDeliveryRepositoryProvider = new SwitchingProvider<>(53);
            this.provideDeliveryRepositoryProvider = provideDeliveryRepositoryProvider;
        }
        return provideDeliveryRepositoryProvider;
    }

    /**
     * Gets whatever LocaleAndPreferencesProvider.provide returns for appModule, plus the scoped
     * delivery repository, which is created here if it does not exist yet.
     */
    private DeliveryRestrictionsInitializer deliveryRestrictionsInitializer() {
        return new DeliveryRestrictionsInitializer(LocaleAndPreferencesProvider.provide(appModule), deliveryRepository());
    }

    /**
     * Holds both API singletons and the position repository, so building this initializer builds
     * all three if they do not exist yet.
     */
    private DependenciesWarmUpInitializer dependenciesWarmUpInitializer() {
        return new DependenciesWarmUpInitializer(lanviriaRemoteService(), getRemoteServiceUnauth(), getPositionRepository());
    }

    /**
     * New on each call. It combines the LocationManager and fused location providers with a new
     * geocoder chain and the bus. The scoped position repository builds one of these, once.
     */
    private CurrentLocationSource devicePositionDataSource() {
        return new CurrentLocationSource(context(), getLocationFromLocationManagerUsecase(), getLocationFromFusedUsecase(),
                getAnalytics(), geocoderManager(), getErrorReporter(), bus());
    }

    /**
     * New through id 18; it takes a new SyncScheduler and a new WorkObserver.
     */
    private EditProfileViewModel editProfileViewModel() {
        return new EditProfileViewModel(backgroundSyncScheduler(), backgroundObserver(), userRepository(), getPositionRepository(),
                getAnalytics());
    }

    public final Provider<EditProfileViewModel> editProfileViewModelProvider() {
        Provider editProfileViewModelProvider = this.editProfileViewModelProvider;
        if (editProfileViewModelProvider == null) {
            editProfileViewModelProvider = new SwitchingProvider<>(18);
            this.editProfileViewModelProvider = editProfileViewModelProvider;
        }
        return editProfileViewModelProvider;
    }

    /**
     * Gets the id-26 User provider, so the user is read when the initializer asks, not when it is
     * built.
     */
    private UserAnalyticsInitializer facebookEventMatchingInitializer() {
        return new UserAnalyticsInitializer(userProvider());
    }

    private FacebookLoginUsecase facebookLoginUsecase() {
        return new FacebookLoginUsecase(application());
    }

    /**
     * Scoped store over the Room database; SyncFavoritesWorker, FavoritesViewModel and
     * UserActionsInitializer share it.
     */
    private ConversationFavoriteStore favoritesConversationsCache() {
        Object favoritesConversationsCache = this.favoritesConversationsCache;
        if (favoritesConversationsCache instanceof MemoizedSentinel) {
            synchronized (favoritesConversationsCache) {
                Object favoritesConversationsCache1 = this.favoritesConversationsCache;
                if (favoritesConversationsCache1 instanceof MemoizedSentinel) {
                    favoritesConversationsCache1 = new ConversationFavoriteStore(lanviriaRoomDatabase());
                    DoubleCheck.reentrantCheck(this.favoritesConversationsCache, favoritesConversationsCache1);
                    this.favoritesConversationsCache = favoritesConversationsCache1;
                }
                favoritesConversationsCache = favoritesConversationsCache1;
            }
        }
        return (ConversationFavoriteStore) favoritesConversationsCache;
    }

    /**
     * Public id-30 provider.
     */
    public final Provider<ConversationFavoriteStore> favoritesConversationsCacheProvider() {
        Provider favoritesConversationsCacheProvider = this.favoritesConversationsCacheProvider;
        if (favoritesConversationsCacheProvider == null) {
            favoritesConversationsCacheProvider = new SwitchingProvider<>(30);
            this.favoritesConversationsCacheProvider = favoritesConversationsCacheProvider;
        }
        return favoritesConversationsCacheProvider;
    }

    /**
     * Public; each call asks DaoModule against the shared database.
     */
    public final FavoritesDao favoritesDao() {
        LanviriaRoomDatabase database = lanviriaRoomDatabase();
        FavoritesDao dao = DaoModule.INSTANCE.provideFavoritesDao(database);
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    /**
     * Building it builds the scoped FavoritesRepository if that does not exist yet.
     */
    private FavoritesInitializer favoritesInitializer() {
        return new FavoritesInitializer(favoritesRepository());
    }

    /**
     * Scoped. appModule builds it from the IO dispatcher, the scoped in-memory source, a new Room
     * source and a new SyncScheduler, all resolved under this lock.
     */
    private FavoritesRepository favoritesRepository() {
        Object favoritesRepository = this.favoritesRepository;
        if (favoritesRepository instanceof MemoizedSentinel) {
            synchronized (favoritesRepository) {
                Object favoritesRepository1 = this.favoritesRepository;
                if (favoritesRepository1 instanceof MemoizedSentinel) {
                    favoritesRepository1 = appModule.provideFavoritesRepository(DispatcherAndMapperProvider.io(),
                            inMemoryFavoritesDataSource(), roomFavoritesDataSource(), backgroundSyncScheduler());
                    Objects.requireNonNull(favoritesRepository1,
                            "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.favoritesRepository, favoritesRepository1);
                    this.favoritesRepository = favoritesRepository1;
                }
                favoritesRepository = favoritesRepository1;
            }
        }
        return (FavoritesRepository) favoritesRepository;
    }

    /**
     * Id 56; SearchViewModel receives it as a provider.
     */
    private Provider<FavoritesRepository> favoritesRepositoryProvider() {
        Provider provideFavoritesRepositoryProvider = this.provideFavoritesRepositoryProvider;
        if (provideFavoritesRepositoryProvider == null) {
            provideFavoritesRepositoryProvider = new SwitchingProvider<>(56);
            this.provideFavoritesRepositoryProvider = provideFavoritesRepositoryProvider;
        }
        return provideFavoritesRepositoryProvider;
    }

    /**
     * New through id 20.
     */
    private FeaturedViewModel featuredViewModel() {
        return new FeaturedViewModel(getRemoteConfiguration(), getPositionRepository(), getAnalytics());
    }

    public final Provider<FeaturedViewModel> featuredViewModelProvider() {
        Provider featuredViewModelProvider = this.featuredViewModelProvider;
        if (featuredViewModelProvider == null) {
            featuredViewModelProvider = new SwitchingProvider<>(20);
            this.featuredViewModelProvider = featuredViewModelProvider;
        }
        return featuredViewModelProvider;
    }

    /**
     * Scoped, so every AnalyticsTracker shares one FirebaseTracker. It is built from the
     * Application and the crash reporter, both created under this lock if needed.
     */
    private FirebaseTracker firebaseAnalyticsProvider() {
        Object firebaseAnalyticsProvider = this.firebaseAnalyticsProvider;
        if (firebaseAnalyticsProvider instanceof MemoizedSentinel) {
            synchronized (firebaseAnalyticsProvider) {
                Object firebaseAnalyticsProvider1 = this.firebaseAnalyticsProvider;
                if (firebaseAnalyticsProvider1 instanceof MemoizedSentinel) {
                    firebaseAnalyticsProvider1 = new FirebaseTracker(application(), getErrorReporter());
                    DoubleCheck.reentrantCheck(this.firebaseAnalyticsProvider, firebaseAnalyticsProvider1);
                    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider1;
                }
                firebaseAnalyticsProvider = firebaseAnalyticsProvider1;
            }
        }
        return (FirebaseTracker) firebaseAnalyticsProvider;
    }

    /**
     * Scoped; it comes from the module instance that Builder was given or created.
     */
    private FirebaseDatabase firebaseDatabase() {
        Object firebaseDatabase = this.firebaseDatabase;
        if (firebaseDatabase instanceof MemoizedSentinel) {
            synchronized (firebaseDatabase) {
                Object firebaseDatabase1 = this.firebaseDatabase;
                if (firebaseDatabase1 instanceof MemoizedSentinel) {
                    firebaseDatabase1 = firebaseDatabaseModule.provideFirebaseDatabase();
                    Objects.requireNonNull(firebaseDatabase1,
                            "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.firebaseDatabase, firebaseDatabase1);
                    this.firebaseDatabase = firebaseDatabase1;
                }
                firebaseDatabase = firebaseDatabase1;
            }
        }
        return (FirebaseDatabase) firebaseDatabase;
    }

    /**
     * Scoped; ConfigModule.provideRemoteConfig is a static call rather than a module instance
     * method.
     */
    private FirebaseRemoteConfig firebaseRemoteConfig() {
        Object firebaseRemoteConfig = this.firebaseRemoteConfig;
        if (firebaseRemoteConfig instanceof MemoizedSentinel) {
            synchronized (firebaseRemoteConfig) {
                Object firebaseRemoteConfig1 = this.firebaseRemoteConfig;
                if (firebaseRemoteConfig1 instanceof MemoizedSentinel) {
                    firebaseRemoteConfig1 = ConfigModule.provideRemoteConfig();
                    Objects.requireNonNull(firebaseRemoteConfig1,
                            "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.firebaseRemoteConfig, firebaseRemoteConfig1);
                    this.firebaseRemoteConfig = firebaseRemoteConfig1;
                }
                firebaseRemoteConfig = firebaseRemoteConfig1;
            }
        }
        return (FirebaseRemoteConfig) firebaseRemoteConfig;
    }

    /**
     * Unscoped. Every call creates a new native and a new network geocoder source and hands both
     * to appModule, with the crash reporter, to build the fallback chain.
     */
    private FallbackPositionSource geocoderManager() {
        FallbackPositionSource geocoderManager = appModule.provideGeocoderManager(nativeGeocoderSource(), networkGeocoderSource(),
                getErrorReporter());
        Objects.requireNonNull(geocoderManager, "Cannot return null from a non-@Nullable @Provides method");
        return geocoderManager;
    }

    /**
     * New holder over the favorites DAO; the logged-in ProfileViewModel gets one per model.
     */
    private FavoritesDaoHolder getAllFavoritesUsecase() {
        return new FavoritesDaoHolder(favoritesDao());
    }

    /**
     * New store over the conversations DAO.
     */
    private ConversationStore getAllLocalConversationsUsecase() {
        return new ConversationStore(conversationsDao());
    }

    /**
     * New usecase over the scoped CEP service.
     */
    private GetCepAddressUsecase getCepAddressUsecase() {
        return new GetCepAddressUsecase(cepApiService());
    }

    /**
     * Public. Each call builds a new usecase from a local read, a remote fetch and a local insert,
     * each new as well.
     */
    public final GetDeliveryUsecase getDeliveryUsecase() {
        return new GetDeliveryUsecase(getLocalDeliveryUsecase(), getRemoteDeliveryUsecase(), insertLocalDeliveryUsecase());
    }

    private LocalDeliveryUsecase getLocalDeliveryUsecase() {
        return new LocalDeliveryUsecase(deliveriesDao());
    }

    /**
     * New fused location provider over the Context and a new tracker.
     */
    private LocationProvider getLocationFromFusedUsecase() {
        return new LocationProvider(context(), getAnalytics());
    }

    /**
     * New LocationManager-based provider over the Context.
     */
    private LocationManagerProvider getLocationFromLocationManagerUsecase() {
        return new LocationManagerProvider(context());
    }

    /**
     * Needs both APIs, a new geocoder chain and the locale source. The scoped position repository
     * builds one inside remotePositionDataSource().
     */
    private GetNetworkLocationUsecase getNetworkLocationUsecase() {
        return new GetNetworkLocationUsecase(getCurrentSession(), getRemoteServiceUnauth(), lanviriaRemoteService(),
                geocoderManager(), getAnalytics(), LocaleAndPreferencesProvider.provide(appModule));
    }

    /**
     * Passes id 6, so the remote configuration is read when the loader asks.
     */
    private SubcategoryLoader getParentCategoriesUsecase() {
        return new SubcategoryLoader(categoriesDao(), remoteConfigurationProvider(), DispatcherAndMapperProvider.io());
    }

    /**
     * New on each call. It reads deliveries, the scoped remote configuration and the session
     * provider.
     */
    private PriorityInfoUsecase getPriorityInfoUsecase() {
        return new PriorityInfoUsecase(deliveriesDao(), getRemoteConfiguration(), getCurrentSession());
    }

    /**
     * Id 43; HomeViewModel receives this provider.
     */
    private Provider<PriorityInfoUsecase> getPriorityInfoUsecaseProvider() {
        Provider getPriorityInfoUsecaseProvider = this.getPriorityInfoUsecaseProvider;
        if (getPriorityInfoUsecaseProvider == null) {
            getPriorityInfoUsecaseProvider = new SwitchingProvider<>(43);
            this.getPriorityInfoUsecaseProvider = getPriorityInfoUsecaseProvider;
        }
        return getPriorityInfoUsecaseProvider;
    }

    /**
     * Wraps the scoped authenticated API.
     */
    private ConversationsRemoteSource getRemoteConversationsUsecase() {
        return new ConversationsRemoteSource(lanviriaRemoteService());
    }

    /**
     * Wraps the scoped authenticated API.
     */
    private GetRemoteDeliveryUsecase getRemoteDeliveryUsecase() {
        return new GetRemoteDeliveryUsecase(lanviriaRemoteService());
    }

    /**
     * Wraps the scoped authenticated API.
     */
    private MessagesRemoteSource getRemoteMessagesUsecase() {
        return new MessagesRemoteSource(lanviriaRemoteService());
    }

    /**
     * New source over the categories DAO.
     */
    private CategoryLocalSource getSubCategoriesUsecase() {
        return new CategoryLocalSource(categoriesDao());
    }

    /**
     * New source over the categories DAO with the id-6 configuration provider.
     */
    private SortedCategoriesSource getTopCategoriesUsecase() {
        return new SortedCategoriesSource(categoriesDao(), remoteConfigurationProvider());
    }

    /**
     * Id 44; HomeViewModel receives it.
     */
    private Provider<SortedCategoriesSource> getTopCategoriesUsecaseProvider() {
        Provider getTopCategoriesUsecaseProvider = this.getTopCategoriesUsecaseProvider;
        if (getTopCategoriesUsecaseProvider == null) {
            getTopCategoriesUsecaseProvider = new SwitchingProvider<>(44);
            this.getTopCategoriesUsecaseProvider = getTopCategoriesUsecaseProvider;
        }
        return getTopCategoriesUsecaseProvider;
    }

    /**
     * New usecase per call; only injectLoginDialogFragment calls this.
     */
    private GoogleOneTapLoginUsecase googleOneTapLoginUsecase() {
        // The session manager is handed over as its Provider rather
        // than resolved here, so building this usecase does not build the session manager.
        return new GoogleOneTapLoginUsecase(context(), sessionManagerProvider(), getErrorReporter(), getAnalytics());
    }

    /**
     * New interceptor on each call over the scoped DeviceIdStore; it is created inside
     * okHttpClientBuilder().
     */
    private HeaderInterceptor headersInterceptor() {
        return new HeaderInterceptor(userDevice());
    }

    /**
     * Scoped: one instance for the component's lifetime, built with the IO dispatcher.
     */
    private InMemoryFavoritesDataSource inMemoryFavoritesDataSource() {
        Object inMemoryFavoritesDataSource = this.inMemoryFavoritesDataSource;
        if (inMemoryFavoritesDataSource instanceof MemoizedSentinel) {
            synchronized (inMemoryFavoritesDataSource) {
                Object inMemoryFavoritesDataSource1 = this.inMemoryFavoritesDataSource;
                if (inMemoryFavoritesDataSource1 instanceof MemoizedSentinel) {
                    inMemoryFavoritesDataSource1 = new InMemoryFavoritesDataSource(DispatcherAndMapperProvider.io());
                    DoubleCheck.reentrantCheck(this.inMemoryFavoritesDataSource, inMemoryFavoritesDataSource1);
                    this.inMemoryFavoritesDataSource = inMemoryFavoritesDataSource1;
                }
                inMemoryFavoritesDataSource = inMemoryFavoritesDataSource1;
            }
        }
        return (InMemoryFavoritesDataSource) inMemoryFavoritesDataSource;
    }

    /**
     * New on each call. SyncCategoriesWorker gets one per worker, with the legacy API, the
     * categories DAO and the locale.
     */
    private CategorySyncer insertCategoriesUsecase() {
        return new CategorySyncer(getRemoteServiceUnauth(), categoriesDao(), LocaleAndPreferencesProvider.provideLocale(appModule));
    }

    /**
     * Wraps a new CrashReportingTree; it is the only member of setOfAppInitializer().
     */
    private TimberInitializer logginInitializer() {
        return new TimberInitializer(crashlyticsTree());
    }

    /**
     * New on each call; setOfAnalyticsProvider() builds one for every AnalyticsTracker.
     */
    private LoggingTracker logAnalyticsProvider() {
        return new LoggingTracker(getErrorReporter());
    }

    /**
     * New through id 19. It combines listings, conversations, deliveries and favorites sources; of
     * these, only the listing repository is scoped.
     */
    private ProfileViewModel loggedUserProfileViewModel() {
        return new ProfileViewModel(listingRepository(), getAllLocalConversationsUsecase(), getLocalDeliveryUsecase(), getAllFavoritesUsecase(), getAnalytics(), getCurrentSession());
    }

    /**
     * Public id-19 provider. The field is read once into a local, so a concurrent write between
     * the check and the return cannot change what this call returns.
     */
    public final Provider<ProfileViewModel> loggedUserProfileViewModelProvider() {
        Provider<ProfileViewModel> provider = loggedUserProfileViewModelProvider;
        if (provider==null) {
            provider = new SwitchingProvider<>(19);
            loggedUserProfileViewModelProvider = provider;
        }
        return provider;
    }

    private Map<Integer, LanviriaVersionMigration> mapOfIntegerAndLanviriaVersionMigration() {
        // No version migration is bound, so no step runs on an upgrade; VersionTracker still
        // records the version.
        return ImmutableMap.of();
    }

    private Map<Class<? extends ListenableWorker>, Provider<MapWorkerFactory.WorkerCreator>> mapOfClassOfAndProviderOfChildWorkerFactory(
    ) {
        // Maps each worker class to the provider of its creator, so a worker can be found by its
        // class. The raw (Provider) casts let a provider of a specific factory type be stored under
        // the shared value type. A worker class without an entry here is absent from the map.
        // Listing a class twice makes build() throw.
        return ImmutableMap.<Class<? extends ListenableWorker>, Provider<MapWorkerFactory.WorkerCreator>>builderWithExpectedSize(13).put(SyncDeviceWorker.class, ((Provider) (syncDeviceWorkerFactoryProvider()))).put(SyncFavoritesWorker.class, ((Provider) (syncFavoritesWorkerFactoryProvider()))).put(SyncConversationsWorker.class, ((Provider) (syncConversationsWorkerFactoryProvider()))).put(SyncRemoteListingsWorker.class, ((Provider) (syncRemoteListingsWorkerFactoryProvider()))).put(SyncUpdatedListingWorker.class, ((Provider) (syncUpdatedListingWorkerFactoryProvider()))).put(SyncNewListingWorker.class, ((Provider) (syncNewListingWorkerFactoryProvider()))).put(SyncDeletedListingWorker.class, ((Provider) (syncDeletedListingWorkerFactoryProvider()))).put(SyncCategoriesWorker.class, ((Provider) (syncCategoriesWorkerFactoryProvider()))).put(CartCleaningWorker.class, ((Provider) (cartCleaningWorkerFactoryProvider()))).put(SyncDeletedListingsWorker.class, ((Provider) (syncDeletedListingsWorkerFactoryProvider()))).put(ChangeUserBackgroundProfileImageWorker.class, ((Provider) (changeUserBackgroundProfileImageWorkerFactoryProvider()))).put(ChangeUserProfileImageWorker.class, ((Provider) (changeUserProfileImageWorkerFactoryProvider()))).put(ChangeUserBasicInfoWorker.class, ((Provider) (changeUserBasicInfoWorkerFactoryProvider()))).build();
    }

    /**
     * Thirteen app-wide view models keyed by class. Each value is the cached SwitchingProvider, so
     * maps built by separate calls share providers, while each get() still builds a new model.
     * ImmutableMap.Builder.build() throws IllegalArgumentException on a repeated key, so adding a
     * class twice fails at runtime; the expected size only presizes the builder.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
    ) {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(13).put(LocationPickerViewModel.class, ((Provider) (locationPickerViewModelProvider()))).put(CategoriesViewModel.class, ((Provider) (categoryPickerViewModelProvider()))).put(ReportViewModel.class, ((Provider) (reportViewModelProvider()))).put(SearchSuggestionsViewModel.class, ((Provider) (searchSuggestionsViewModelProvider()))).put(PlacePickerViewModel.class, ((Provider) (placePickerViewModelProvider()))).put(AskForPhoneViewModel.class, ((Provider) (askForPhoneViewModelProvider()))).put(SettingsViewModel.class, ((Provider) (settingsViewModelProvider()))).put(CartViewModel.class, ((Provider) (cartViewModelProvider()))).put(BrazilDeliveryPositionPickerViewModel.class, ((Provider) (brazilDeliveryPositionPickerViewModelProvider()))).put(ResetPasswordViewModel.class, ((Provider) (resetPasswordViewModelProvider()))).put(EditProfileViewModel.class, ((Provider) (editProfileViewModelProvider()))).put(ProfileViewModel.class, ((Provider) (loggedUserProfileViewModelProvider()))).put(FeaturedViewModel.class, ((Provider) (featuredViewModelProvider()))).build();
    }

    /**
     * New local source over a new cart DAO; only cartRepository() builds one.
     */
    private LocalCartDataSource localCartDataSource() {
        return new LocalCartDataSource(cartDao());
    }

    /**
     * New local source over the listings DAO; only listingRepository() builds one.
     */
    private LocalListingDataSource localListingDataSource() {
        return new LocalListingDataSource(listingsDao());
    }

    private ListingsDao listingsDao() {
        // The database comes from the lazily created lanviriaRoomDatabase() instance, so the DAO is
        // always taken from the same database object.
        LanviriaRoomDatabase database = lanviriaRoomDatabase();
        ListingsDao dao = DaoModule.INSTANCE.provideRoomListingsDao(database);
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    /**
     * New on each call. GetDeliveryUsecase and several delivery usecases each receive their own.
     */
    private InsertLocalDeliveryUsecase insertLocalDeliveryUsecase() {
        return new InsertLocalDeliveryUsecase(deliveriesDao());
    }

    /**
     * Reads the payment SharedPreferences with the shared mapper and dispatcher. The scoped
     * DeliverySyncSources builds one, once.
     */
    private LocalPaymentDataSource localPaymentDataSource() {
        return new LocalPaymentDataSource(namedSharedPreferences(), DispatcherAndMapperProvider.provideObjectMapper(), DispatcherAndMapperProvider.provideDispatcher());
    }

    /**
     * Backed by the scoped UserSession preferences.
     */
    private StoredPositionSource localPositionDataSource() {
        return new StoredPositionSource(lanviriaPreferences(), getAnalytics());
    }

    /**
     * New on each call; the location picker and the delivery position picker each build one per
     * model.
     */
    private LocationResolver locationPickerResolver() {
        return new LocationResolver(LocaleAndPreferencesProvider.provideLocale(appModule), getErrorReporter(), geocoderManager(), getAnalytics());
    }

    private LocationPickerViewModel locationPickerViewModel() {
        return new LocationPickerViewModel(getErrorReporter(), getPositionRepository(), locationPickerResolver(), getAnalytics());
    }

    /**
     * Public id-7 provider.
     */
    public final Provider<LocationPickerViewModel> locationPickerViewModelProvider() {
        Provider<LocationPickerViewModel> provider = locationPickerViewModelProvider;
        if (provider==null) {
            provider = new SwitchingProvider<>(7);
            locationPickerViewModelProvider = provider;
        }
        return provider;
    }

    /**
     * Saved positions from the shared database; DeliverySyncSources builds one, once.
     */
    private LocalSavedPositionDataSource localSavedPositionDataSource() {
        return new LocalSavedPositionDataSource(saveDeliveryPositionsDao());
    }

    /**
     * New converter on each call around the mapper from DispatcherAndMapperProvider.
     * retrofitBuilder(), the CEP service and the places service each get their own converter.
     */
    private JacksonConverterFactory jacksonConverterFactory() {
        ObjectMapper mapper = DispatcherAndMapperProvider.provideObjectMapper();
        JacksonConverterFactory converter = JacksonModule.INSTANCE.provideJacksonConverter(mapper);
        Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable @Provides method");
        return converter;
    }

    /**
     * New on each call; it writes through the messages and conversations DAOs using the session
     * provider.
     */
    private SendMessageUseCase insertLocalMessageUsecase() {
        return new SendMessageUseCase(getCurrentSession(), messagesDao(), conversationsDao());
    }

    /**
     * Id 48.
     */
    private Provider<CoroutineDispatcher> ioDispatcherCoroutineDispatcherProvider(
    ) {
        Provider<CoroutineDispatcher> provider = provideIoDispatcherProvider;
        if (provider==null) {
            provider = new SwitchingProvider<>(48);
            provideIoDispatcherProvider = provider;
        }
        return provider;
    }

    public final ListingRepository listingRepository() {
        // Double-checked lazy creation of the single repository instance.
        Object local = listingRepository;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = listingRepository;
                if (local instanceof MemoizedSentinel) {
                    // Each argument is resolved under this lock. remoteListingDataSource() in turn
                    // calls several scoped accessors, so their locks nest inside this one on first
                    // use.
                    ListingRepository provideListingRepository = RepositoryModule.INSTANCE.provideListingRepository(remoteListingDataSource(), localListingDataSource(), backgroundSyncScheduler(), DispatcherAndMapperProvider.provideDispatcher());
                    Objects.requireNonNull(provideListingRepository, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(listingRepository, provideListingRepository);
                    listingRepository = provideListingRepository;
                    local = provideListingRepository;
                }
            }
        }
        return (ListingRepository) local;
    }

    /**
     * Sets the field and returns the same instance. Each injection gets a new ViewModelFactory and
     * map over the shared providers.
     */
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

    /**
     * ProfileActivity gets a ProfileComponent that builds a ProfileViewModel for whatever user id
     * it is given.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
        instance.factory = profileViewModelFactory();
        return instance;
    }

    private SearchSuggestionsFragment injectSearchSuggestionsFragment(
            SearchSuggestionsFragment instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        return instance;
    }

    /**
     * Sets the shared view-model factory and the crash reporter on the activity.
     */
    private PlacePickerActivity injectPlacePickerActivity(PlacePickerActivity instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        instance.errorReporter = getErrorReporter();
        getAnalytics();
        return instance;
    }

    /**
     * The fragment's field is named factory; it receives the same 13-entry layout as the other
     * screens.
     */
    private LoggedUserProfileFragment injectLoggedUserProfileFragment(
            LoggedUserProfileFragment instance) {
        instance.factory = lanviriaViewModelFactory();
        return instance;
    }

    private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
        lanviriaViewModelFactory();
        instance.searchFiltersFactory = searchFiltersFactory();
        return instance;
    }

    /**
     * Same 13-entry factory layout as the other screens.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
        instance.factory = lanviriaViewModelFactory();
        return instance;
    }

    /**
     * Receives providers for both onboarding usecases (ids 21 and 22), so each get() in the
     * activity builds a new usecase. Analytics and the reporter are given as instances.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
        lanviriaViewModelFactory();
        instance.cameraOnboardingUsecase = cameraOnboardingUsecaseProvider();
        instance.storageOnboardingUsecase = storageOnboardingUsecaseProvider();
        instance.analyticsTracker = getAnalytics();
        instance.errorReporter = getErrorReporter();
        return instance;
    }

    /**
     * The bus and session manager are singletons, so every LoginActivity sees the same ones.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        instance.bus = bus();
        instance.sessionManager = getSessionManager();
        instance.errorReporter = getErrorReporter();
        return instance;
    }

    /**
     * Stores a new DaggerAppComponentMarker as the AppBlockedViewModelComponent.
     */
    private AppBlockedActivity injectAppBlockedActivity(AppBlockedActivity instance) {
        instance.factory = appBlockedViewModelFactory();
        return instance;
    }

    private AskForPhoneActivity injectAskForPhoneActivity(AskForPhoneActivity instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        return instance;
    }

    /**
     * Only the bus is set on BaseActivity.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        instance.bus = bus();
        return instance;
    }

    private BrazilDeliveryPositionPickerFragment injectBrazilDeliveryPositionPickerFragment(
            BrazilDeliveryPositionPickerFragment instance) {
        instance.factory = lanviriaViewModelFactory();
        return instance;
    }

    /**
     * Same 13-entry factory layout.
     */
    private CartActivity injectCartActivity(CartActivity instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        return instance;
    }

    /**
     * Only a new AnalyticsTracker is set.
     */
    private DeliveryAboutActivity injectDeliveryAboutActivity(DeliveryAboutActivity instance) {
        instance.analytics = getAnalytics();
        return instance;
    }

    /**
     * Same 13-entry factory layout.
     */
    private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
        instance.factory = lanviriaViewModelFactory();
        return instance;
    }

    /**
     * The dialog gets the singleton session manager and crash reporter.
     */
    private EmailInputDialog injectEmailInputDialogFragment(EmailInputDialog instance) {
        instance.sessionManager = getSessionManager();
        instance.errorReporter = getErrorReporter();
        return instance;
    }

    /**
     * pushHandlers is a two-entry ImmutableSet: the scoped NotificationHandler first and a new
     * DebugPushHandler second. The set iterates in that order. The service also gets a new
     * SyncScheduler.
     */
    private FcmListenerService injectFcmListenerService(FcmListenerService instance) {
        instance.errorReporter = getErrorReporter();
        instance.pushHandlers = setOfPushHandler();
        instance.syncScheduler = backgroundSyncScheduler();
        return instance;
    }

    /**
     * Only the reporter and a new ResetPasswordUsecase are stored on the dialog.
     */
    private ForgotPasswordDialogFragment injectForgotPasswordDialogFragment(
            ForgotPasswordDialogFragment instance) {
        instance.errorReporter = getErrorReporter();
        getSessionManager();
        instance.resetPasswordUsecase = resetPasswordUsecase();
        return instance;
    }

    /**
     * GoogleLoginUsecase and FacebookLoginConfig are created with new on every injection; the
     * session manager and reporter are the singletons.
     */
    private LoginDialogFragment injectLoginDialogFragment(LoginDialogFragment instance) {
        instance.googleLoginUsecase = new GoogleLoginUsecase();
        instance.loginConfig = new FacebookLoginConfig(application());
        instance.googleOneTapLoginUsecase = googleOneTapLoginUsecase();
        instance.sessionManager = getSessionManager();
        instance.errorReporter = getErrorReporter();
        return instance;
    }

    /**
     * Each LogoutActivity gets a new LogoutUseCase.
     */
    private LogoutActivity injectLogoutActivity(LogoutActivity instance) {
        instance.logoutUsecase = getLogoutUsecase();
        instance.errorReporter = getErrorReporter();
        return instance;
    }

    private MoipPaymentFragment injectMoipPaymentFragment(MoipPaymentFragment instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        return instance;
    }

    /**
     * The NotificationManagerCompat is checked before any field is written, so a null from
     * appModule leaves the receiver untouched. A failure further down leaves the earlier fields
     * set.
     */
    private NotificationBroadcastReceiver injectNotificationBroadcastReceiver(
            NotificationBroadcastReceiver instance) {
        NotificationManagerCompat notificationManager = appModule.provideNotificationManagerCompat();
        Objects.requireNonNull(notificationManager, "Cannot return null from a non-@Nullable @Provides method");
        instance.notificationManager = notificationManager;
        // A new NotificationFactory on each injection, while the push handler is the scoped one.
        instance.notificationFactory = notificationFactory();
        instance.notificationPushHandler = notificationPushHandler();
        // New reply usecase built from the conversations DAO and a new MessagingUsecases.
        instance.replyConversationUsecase = replyConversationUsecase();
        instance.errorReporter = getErrorReporter();
        return instance;
    }

    private LanviriaApp injectLanviriaApp(LanviriaApp instance) {
        // All four values come from field providers. LanviriaApp receives them through DoubleCheck.lazy
        // rather than through direct calls to the building methods.
        instance.appInitializers = DoubleCheck.lazy(appInitializersProvider());
        instance.workManagerConf = DoubleCheck.lazy(configurationProvider());
        instance.remoteConf = DoubleCheck.lazy(remoteConfigurationProvider());
        instance.bus = DoubleCheck.lazy(busProvider());
        return instance;
    }

    private PrivacyPolicyActivity injectPrivacyPolicyActivity(PrivacyPolicyActivity instance) {
        instance.analytics = getAnalytics();
        // The preferences come from LocaleAndPreferencesProvider on each injection.
        instance.preferences = LocaleAndPreferencesProvider.defaultSharedPreferences();
        return instance;
    }

    /**
     * The session is stored as the id-0 provider, so the fragment reads the current value on each
     * get().
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        instance.session = getCurrentSession();
        instance.factory = profileViewModelFactory();
        return instance;
    }

    /**
     * The factory is a FenneTecViewModelFactoryImpl carrying this component as appComponent.
     */
    private FenneTecActivity injectFenneTecActivity(FenneTecActivity instance) {
        instance.currentSession = getCurrentSession();
        instance.factory = fenneTecViewModelFactory();
        return instance;
    }

    /**
     * Same 13-entry factory layout.
     */
    private ReportActivity injectReportActivity(ReportActivity instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        getErrorReporter();
        return instance;
    }

    /**
     * Same 13-entry factory layout.
     */
    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
        instance.viewModelFactory = lanviriaViewModelFactory();
        return instance;
    }

    /**
     * Also gets a new AppRateManager and AnalyticsTracker per injection.
     */
    private SettingsPreferencesFragment injectSettingsPreferencesFragment(
            SettingsPreferencesFragment instance) {
        instance.factory = lanviriaViewModelFactory();
        instance.appRateManager = appRateManager();
        instance.analytics = getAnalytics();
        return instance;
    }

    /**
     * The sign-up dialog keeps the scoped Validations in mConstraintProvider.
     */
    private SignupDialog injectSignUpDialogFragment(SignupDialog instance) {
        instance.sessionManager = getSessionManager();
        instance.mConstraintProvider = constraintProvider();
        return instance;
    }

    /**
     * The dialog's analyticsTracker field receives the scoped CrashReporter from
     * getErrorReporter().
     */
    private SignInDialog injectSigninDialogFragment(SignInDialog instance) {
        instance.sessionManager = getSessionManager();
        instance.constraintProvider = constraintProvider();
        instance.analyticsTracker = getErrorReporter();
        return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
        // Each injection fetches the mapper from DispatcherAndMapperProvider.provideObjectMapper(). This is
        // the same source used by the payment data source and the Jackson converter.
        instance.objectMapper = DispatcherAndMapperProvider.provideObjectMapper();
        return instance;
    }

  /**
   * Keys name each schema step as from_to, for example "1_2"; ImmutableMap keeps this insertion
   * order. Each migration is null-checked as it is added, so a null from DatabaseModule throws
   * before the map is built. Only lanviriaRoomDatabase() calls this, once, inside its lock.
   */
  private Map<String, Migration> mapOfStringAndMigration(
      ) {
    DatabaseModule module = DatabaseModule.INSTANCE;
    return ImmutableMap.<String, Migration>builderWithExpectedSize(11)
        .put("1_2", Objects.requireNonNull(module.provideMigration1to2(), "Cannot return null from a non-@Nullable @Provides method"))
        .put("2_3", Objects.requireNonNull(module.provideMigration2to3(), "Cannot return null from a non-@Nullable @Provides method"))
        .put("4_5", Objects.requireNonNull(module.provideMigration4to5(), "Cannot return null from a non-@Nullable @Provides method"))
        .put("5_6", Objects.requireNonNull(module.provideMigration5to6(), "Cannot return null from a non-@Nullable @Provides method"))
        .put("6_7", Objects.requireNonNull(module.provideMigration6to7(), "Cannot return null from a non-@Nullable @Provides method"))
        .put("7_8", Objects.requireNonNull(module.provideMigration7to8(), "Cannot return null from a non-@Nullable @Provides method"))
        .put("8_9", Objects.requireNonNull(module.provideMigration8to9(), "Cannot return null from a non-@Nullable @Provides method"))
        .put("9_10", Objects.requireNonNull(module.provideMigration9to10(), "Cannot return null from a non-@Nullable @Provides method"))
        .put("11_12", Objects.requireNonNull(module.provideMigration11to12(), "Cannot return null from a non-@Nullable @Provides method"))
        .put("12_13", Objects.requireNonNull(module.provideMigration12to13(), "Cannot return null from a non-@Nullable @Provides method"))
        .put("13_14", Objects.requireNonNull(module.provideMigration13to14(), "Cannot return null from a non-@Nullable @Provides method"))
        .build();
  }

  /**
   * Takes the shared database; the cast only restores the static type.
   */
  private RoomMessageDao messagesDao() {
    Object localInstance = lanviriaRoomDatabase();
    RoomMessageDao dao = DaoModule.INSTANCE.provideRoomMessagesDao((LanviriaRoomDatabase) localInstance);
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  /**
   * Id 4 builds this client: the shared base builder plus a basic-auth interceptor, passed to
   * provideRecognitionClient. The vision API and the legacy API each wrap it in a Lazy, so each
   * gets its own client on first use.
   */
  private OkHttpClient namedOkHttpClient() {
    Object localInstance = okHttpClientBuilder();
    BasicAuthInterceptor basicAuthInterceptor = OkHttpModule.INSTANCE.provideLanviriaBasicAuthInterceptor();
    Objects.requireNonNull(basicAuthInterceptor, "Cannot return null from a non-@Nullable @Provides method");
    OkHttpClient client = OkHttpModule.INSTANCE.provideRecognitionClient((OkHttpClient.Builder) localInstance, basicAuthInterceptor);
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }

  /**
   * Id 1 leads to loginClient(); only authApi() takes this provider.
   */
  private Provider<OkHttpClient> namedOkHttpClientProvider() {
    Object localInstance = provideLoginClientProvider;
    if (localInstance == null) {
      localInstance = new SwitchingProvider<>(1);
      provideLoginClientProvider = (Provider<OkHttpClient>) localInstance;
    }
    return (Provider<OkHttpClient>) localInstance;
  }

  /**
   * Id 2 leads to lanviriaApiClient(); only the scoped authenticated API takes it.
   */
  private Provider<OkHttpClient> namedOkHttpClientProvider2() {
    Object localInstance = provideLanviriaApiClientProvider;
    if (localInstance == null) {
      localInstance = new SwitchingProvider<>(2);
      provideLanviriaApiClientProvider = (Provider<OkHttpClient>) localInstance;
    }
    return (Provider<OkHttpClient>) localInstance;
  }

  /**
   * Id 4 leads to namedOkHttpClient(); getRemoteServiceUnauth() and visionApi() take it.
   */
  private Provider<OkHttpClient> namedOkHttpClientProvider3() {
    Object localInstance = provideRecognitionClientProvider;
    if (localInstance == null) {
      localInstance = new SwitchingProvider<>(4);
      provideRecognitionClientProvider = (Provider<OkHttpClient>) localInstance;
    }
    return (Provider<OkHttpClient>) localInstance;
  }

  /**
   * Id 5 leads to uploaderClient(); uploadApi() takes it.
   */
  private Provider<OkHttpClient> namedOkHttpClientProvider4() {
    Object localInstance = provideUploaderClientProvider;
    if (localInstance == null) {
      localInstance = new SwitchingProvider<>(5);
      provideUploaderClientProvider = (Provider<OkHttpClient>) localInstance;
    }
    return (Provider<OkHttpClient>) localInstance;
  }

  /**
   * Not cached here: each call asks PreferencesModule.providePaymentPrefs with the scoped Context.
   */
  private SharedPreferences namedSharedPreferences() {
    Object localInstance = context();
    SharedPreferences preferences = PreferencesModule.INSTANCE.providePaymentPrefs((Context) localInstance);
    Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }

  /**
   * Id 3; PaymentPreferences, BankDetailsReader, BankDetailsWriter and PaymentPrefsStore receive
   * it.
   */
  private Provider<SharedPreferences> namedSharedPreferencesProvider() {
    Object localInstance = providePaymentPrefsProvider;
    if (localInstance == null) {
      localInstance = new SwitchingProvider<>(3);
      providePaymentPrefsProvider = (Provider<SharedPreferences>) localInstance;
    }
    return (Provider<SharedPreferences>) localInstance;
  }

  private NativeGeocoderSource nativeGeocoderSource() {
    // Takes its locale from appModule, read again on each call.
    return new NativeGeocoderSource(context(), LocaleAndPreferencesProvider.currentLocale(appModule));
  }

  /**
   * Network geocoder over the legacy API, with the locale read when the source is built.
   */
  private RemotePositionSource networkGeocoderSource() {
    return new RemotePositionSource(getRemoteServiceUnauth(), LocaleAndPreferencesProvider.currentLocale(appModule));
  }

  /**
   * A null from appModule.provideNotificationManager throws before the initializer exists.
   */
  private NotificationChannelsInitializer notificationChannelsInitializer() {
    Object localInstance = appModule.provideNotificationManager();
    Objects.requireNonNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
    return new NotificationChannelsInitializer((NotificationManager) localInstance);
  }

  /**
   * New on each call. The push handler gets one when it is created, and the notification receiver
   * gets one per injection.
   */
  private NotificationFactory notificationFactory() {
    return new NotificationFactory(getRemoteConfiguration(), getErrorReporter(), getAnalytics());
  }

  private NotificationHandler notificationPushHandler() {
    Object localInstance = notificationPushHandler;
    // Double-checked locking. The lock is the MemoizedSentinel object the field holds at this moment, so
    // each cached field locks on its own, and building one never blocks another. The field is read
    // again inside the lock so that only the first thread to get in builds the handler; later
    // threads find the built value. The field is volatile, so a thread that skips the lock still
    // sees the finished object.
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = notificationPushHandler;
        if (localInstance instanceof MemoizedSentinel) {
          // Every dependency is looked up while this lock is held. lanviriaPreferences() and bus()
          // may take their own locks here, so the order of nesting is notificationPushHandler
          // first, then those fields.
          Object localInstance2;
          localInstance2 = DispatcherAndMapperProvider.provideObjectMapper();
          Object localInstance3;
          localInstance3 = appModule.provideNotificationManagerCompat();
          Objects.requireNonNull(localInstance3, "Cannot return null from a non-@Nullable @Provides method");
          Object localInstance4;
          localInstance4 = notificationFactory();
          Object localInstance5;
          localInstance5 = lanviriaPreferences();
          Object localInstance6;
          localInstance6 = getAnalytics();
          Object localInstance7;
          localInstance7 = backgroundSyncScheduler();
          Object localInstance8;
          localInstance8 = bus();
          // Arguments are passed in the order the locals were fetched; the casts only restore
          // their static types.
          localInstance = new NotificationHandler((ObjectMapper) localInstance2, (NotificationManagerCompat) localInstance3, (NotificationFactory) localInstance4, (UserSession) localInstance5, (AnalyticsTracker) localInstance6, (SyncScheduler) localInstance7, (EventBusApi) localInstance8);
          DoubleCheck.reentrantCheck(notificationPushHandler, localInstance);
          notificationPushHandler = localInstance;
        }
      }
    }
    return (NotificationHandler) localInstance;
  }

  /**
   * Each call creates a new LoggingInterceptor, BlockerInterceptor and logging interceptor, so no two clients built
   * from this share those objects.
   */
  private OkHttpClient.Builder okHttpClientBuilder() {
    Object localInstance1 = headersInterceptor();
    Object localInstance2 = OkHttpModule.INSTANCE.provideOkHttpLoggingInterceptor();
    LoggingInterceptor localInstance3 = new LoggingInterceptor();
    BlockerInterceptor localInstance4 = new BlockerInterceptor();
    UserBanInterceptor localInstance = banWatcherInterceptor();
    // The five interceptors reach provideBaseOkHttpBuilder in this order: header, HTTP logging,
    // LoggingInterceptor, BlockerInterceptor, ban. Every client method calls this again, so each
    // client is assembled from newly created interceptors.
    OkHttpClient.Builder builder = OkHttpModule.INSTANCE.provideBaseOkHttpBuilder((HeaderInterceptor) localInstance1, (HttpLoggingInterceptor) localInstance2, (LoggingInterceptor) localInstance3, (BlockerInterceptor) localInstance4, (UserBanInterceptor) localInstance);
    Objects.requireNonNull(builder, "Cannot return null from a non-@Nullable @Provides method");
    return builder;
  }

  private PhoneDataSource phoneDataSource() {
    Object localInstance = phoneDataSource;
    // The cached value is built from preferencesPhoneDataSource() but returned as a
    // PhoneDataSource.
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = phoneDataSource;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = preferencesPhoneDataSource();
          DoubleCheck.reentrantCheck(phoneDataSource, localInstance);
          phoneDataSource = localInstance;
        }
      }
    }
    return (PhoneDataSource) localInstance;
  }

  /**
   * New through id 12. PlacesUsecase is new as well, but the API service inside it is scoped.
   */
  private PlacePickerViewModel placePickerViewModel() {
    return new PlacePickerViewModel(placesUsecase(), getPositionRepository(), getAnalytics());
  }

  /**
   * Public id-12 provider.
   */
  public final Provider<PlacePickerViewModel> placePickerViewModelProvider() {
    Object localInstance = placePickerViewModelProvider;
    if (localInstance == null) {
      localInstance = new SwitchingProvider<>(12);
      placePickerViewModelProvider = (Provider<PlacePickerViewModel>) localInstance;
    }
    return (Provider<PlacePickerViewModel>) localInstance;
  }

  private PlacesApiService placesApiService() {
    Object localInstance = placesApiService;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = placesApiService;
        if (localInstance instanceof MemoizedSentinel) {
          Object localInstance2;
          localInstance2 = OkHttpModule.INSTANCE.provideOkHttpLoggingInterceptor();
          Object localInstance3;
          localInstance3 = jacksonConverterFactory();
          // The logging interceptor and converter factory are built only once, inside the lock, together with
          // the service. Later calls reuse them along with the cached service.
          localInstance = ApiModule.INSTANCE.providePlacesApiService((HttpLoggingInterceptor) localInstance2, (JacksonConverterFactory) localInstance3);
          Objects.requireNonNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(placesApiService, localInstance);
          placesApiService = localInstance;
        }
      }
    }
    return (PlacesApiService) localInstance;
  }

  /**
   * Reads the scoped places API and remote configuration; the reporter, a new tracker and the
   * Context are passed as well.
   */
  private PlacesUsecase placesUsecase() {
    return new PlacesUsecase(placesApiService(), getRemoteConfiguration(), getErrorReporter(), getAnalytics(), context());
  }

  /**
   * Receives the id-0 provider rather than a Session, so the session is read whenever the
   * interceptor calls get().
   */
  private BearerTokenInterceptor lanviriaBearerAuthInterceptor() {
    Object localInstance1 = getCurrentSession();
    BearerTokenInterceptor interceptor = OkHttpModule.INSTANCE.provideLanviriaBearerAuthInterceptor((Provider<Session>) localInstance1);
    Objects.requireNonNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }

  /**
   * Pairs the session provider with a new AuthApi built on the login client. This component adds
   * neither the bearer interceptor nor this authenticator to that login client.
   */
  private ReauthInterceptor lanviriaBearerAuthenticator() {
    Object localInstance1 = getCurrentSession();
    AuthApi localInstance2 = authApi();
    ReauthInterceptor authenticator = OkHttpModule.INSTANCE.provideLanviriaAuthenticator((Provider<Session>) localInstance1, localInstance2);
    Objects.requireNonNull(authenticator, "Cannot return null from a non-@Nullable @Provides method");
    return authenticator;
  }

  /**
   * Gets a new VersionTracker built with an empty migration map.
   */
  private LanviriaInternalUpdatesInitializer lanviriaInternalUpdatesInitializer() {
    return new LanviriaInternalUpdatesInitializer(lanviriaUpdater());
  }

  private UserSession lanviriaPreferences() {
    Object localInstance = lanviriaPreferences;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = lanviriaPreferences;
        if (localInstance instanceof MemoizedSentinel) {
          // Building this needs preferencesFactory(), and through that application(). Those must
          // not call back into lanviriaPreferences(), or the same thread takes this lock again while
          // the field still holds its MemoizedSentinel value.
          localInstance = new UserSession(preferencesFactory(), DispatcherAndMapperProvider.provideObjectMapper());
          DoubleCheck.reentrantCheck(lanviriaPreferences, localInstance);
          lanviriaPreferences = localInstance;
        }
      }
    }
    return (UserSession) localInstance;
  }

  /**
   * The client goes in as a Lazy over id 2. So lanviriaApiClient(), and through it the
   * authenticator's AuthApi, is built only when the service first needs the client.
   */
  private LanviriaApi lanviriaRemoteService() {
    Object localInstance = lanviriaRemoteService;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = lanviriaRemoteService;
        if (localInstance instanceof MemoizedSentinel) {
          Object localInstance2;
          localInstance2 = namedOkHttpClientProvider2();
          localInstance2 = DoubleCheck.lazy((Provider<OkHttpClient>) localInstance2);
          localInstance = retrofitBuilder();
          localInstance = ApiModule.INSTANCE.provideLanviriaService((Lazy<OkHttpClient>) localInstance2, (Retrofit.Builder) localInstance);
          Objects.requireNonNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(lanviriaRemoteService, localInstance);
          lanviriaRemoteService = localInstance;
        }
      }
    }
    return (LanviriaApi) localInstance;
  }

  /**
   * Id 55.
   */
  private Provider<LanviriaApi> lanviriaRemoteServiceProvider() {
    Object localInstance = provideLanviriaServiceProvider;
    if (localInstance == null) {
      localInstance = new SwitchingProvider<>(55);
      provideLanviriaServiceProvider = (Provider<LanviriaApi>) localInstance;
    }
    return (Provider<LanviriaApi>) localInstance;
  }

  /**
   * Id 54.
   */
  private Provider<LegacyLanviriaApi> lanviriaRemoteServiceUnauthProvider() {
    Object localInstance = provideLanviriaServiceUnauthProvider;
    if (localInstance == null) {
      localInstance = new SwitchingProvider<>(54);
      provideLanviriaServiceUnauthProvider = (Provider<LegacyLanviriaApi>) localInstance;
    }
    return (Provider<LegacyLanviriaApi>) localInstance;
  }

  /**
   * Scoped database; the Context and the migration map are resolved under this lock. Every DAO
   * accessor goes through here, so the first DAO request of any kind creates the database object.
   */
  private LanviriaRoomDatabase lanviriaRoomDatabase() {
    Object localInstance = lanviriaRoomDatabase;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = lanviriaRoomDatabase;
        if (localInstance instanceof MemoizedSentinel) {
          Object localInstance2;
          localInstance2 = context();
          Map<String, Migration> localInstance3;
          localInstance3 = mapOfStringAndMigration();
          localInstance = DatabaseModule.INSTANCE.provideDb((Context) localInstance2, localInstance3);
          Objects.requireNonNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(lanviriaRoomDatabase, localInstance);
          lanviriaRoomDatabase = localInstance;
        }
      }
    }
    return (LanviriaRoomDatabase) localInstance;
  }

  /**
   * Gets the empty migration map, the shared preferences from LocaleAndPreferencesProvider and the
   * session provider. A null result throws.
   */
  private VersionTracker lanviriaUpdater() {
    VersionTracker updater = appModule.provideLanviriaUpdater(mapOfIntegerAndLanviriaVersionMigration(), LocaleAndPreferencesProvider.provideSharedPreferences(), getCurrentSession());
    Objects.requireNonNull(updater, "Cannot return null from a non-@Nullable @Provides method");
    return updater;
  }

  /**
   * New factory and map on each call, so every injected screen holds its own ViewModelFactory over
   * the shared providers.
   */
  private ViewModelFactory lanviriaViewModelFactory() {
    return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Holds the worker map and the reporter; the WorkManager Configuration receives it.
   */
  private MapWorkerFactory lanviriaWorkerFactory() {
    return new MapWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory(), getErrorReporter());
  }

  /**
   * Id 49; SearchViewModel and HomeMainViewModel receive it.
   */
  private Provider<PositionRepository> positionRepositoryProvider() {
    Object localInstance = providePositionRepositoryProvider;
    if (localInstance == null) {
      localInstance = new SwitchingProvider<>(49);
      providePositionRepositoryProvider = (Provider<PositionRepository>) localInstance;
    }
    return (Provider<PositionRepository>) localInstance;
  }

  /**
   * Posts messages through the authenticated API and updates both DAOs.
   */
  private ConversationDependencies postRemoteMessageUsecase() {
    return new ConversationDependencies(lanviriaRemoteService(), messagesDao(), conversationsDao(), getAnalytics());
  }

  /**
   * Not scoped. The UserSession and the session manager each ask for one, so each gets its own
   * PreferencesProvider.
   */
  private PreferencesProvider preferencesFactory() {
    Object localInstance = application();
    PreferencesProvider provider = PreferencesModule.INSTANCE.providePreferencesFactory((Application) localInstance);
    Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /**
   * New on each call over the scoped UserSession. phoneDataSource() caches one, and
   * DeliverySyncSources takes a separate one.
   */
  private PhonePreferencesDataSource preferencesPhoneDataSource() {
    return new PhonePreferencesDataSource(lanviriaPreferences());
  }

  /**
   * Gets the scoped legacy API.
   */
  private PremiumUsersFetcherInitializer premiumUsersFetcherInitializer() {
    return new PremiumUsersFetcherInitializer(getRemoteServiceUnauth());
  }

  /**
   * Pairs a new ImageProcessor with the scoped upload usecase; each RemoteUserDataSource gets one.
   */
  private ProcessAndUploadImageUsecase processAndUploadImageUsecase() {
    return new ProcessAndUploadImageUsecase(processImageUsecase(), uploadImagesUsecase());
  }

  /**
   * New ImageProcessor over the scoped Context.
   */
  private ImageProcessor processImageUsecase() {
    return new ImageProcessor(context());
  }

  /**
   * Builds a model for one user id. The id is a runtime argument, so nothing here caches the
   * model.
   */
  public final app.profile2.ProfileViewModel profileViewModel(String userId) {
    return new app.profile2.ProfileViewModel(getCurrentSession(), userRepository(), userPresenceManager(), backgroundObserver(), deleteAccountUsecase(), getRemoteConfiguration(), bus(), userId);
  }

  /**
   * Each call returns a new anonymous ProfileComponent whose create(userId) calls
   * profileViewModel.
   */
  public final app.profile2.ProfileViewModel.ProfileComponent profileViewModelFactory() {
    return new app.profile2.ProfileViewModel.ProfileComponent() {
      @Override
      public app.profile2.ProfileViewModel create(String userId) {
        return profileViewModel(userId);
      }
    };
  }

    /**
     * Builds the model for one delivery id with a new GetDeliveryUsecase.
     */
    public final FenneTecViewModel fenneTecViewModel(String deliveryId) {
        return new FenneTecViewModel(getAnalytics(), getDeliveryUsecase(), deliveryId);
    }

    /**
     * New factory object on each call.
     */
    public final FenneTecViewModel.ViewModelComponent fenneTecViewModelFactory() {
        return new FenneTecViewModelFactoryImpl();
    }

    /**
     * Id 6.
     */
    private Provider<RemoteConfiguration> remoteConfigurationProvider() {
        Provider remoteConfigurationProvider = this.remoteConfigurationProvider;
        if (remoteConfigurationProvider == null) {
            remoteConfigurationProvider = new SwitchingProvider<>(6);
            this.remoteConfigurationProvider = remoteConfigurationProvider;
        }
        return remoteConfigurationProvider;
    }

    private RemoteListingDataSource remoteListingDataSource() {
        // Not scoped: every call builds a new data source. The scoped dependencies passed in
        // (uploadImagesUsecase, lanviriaRemoteService, searchFiltersFactory, searchRepository) are
        // shared across all of these instances.
        return new RemoteListingDataSource(uploadImagesUsecase(), lanviriaRemoteService(), getRemoteServiceUnauth(),
                getCurrentSession(), searchFiltersFactory(), searchRepository());
    }

    /**
     * Combines the network location usecase with the location-update usecase;
     * getPositionRepository() builds one, once.
     */
    private RemotePositionRepository remotePositionDataSource() {
        return new RemotePositionRepository(getNetworkLocationUsecase(), updateRemoteUserLocationUsecase());
    }

    /**
     * Built once, inside the scoped searchRepository().
     */
    private RemoteSearchDataSource remoteSearchDataSource() {
        return new RemoteSearchDataSource(getCurrentSession(), getRemoteServiceUnauth(), lanviriaRemoteService());
    }

    /**
     * New on each call; the scoped UserRepository builds one inside its lock.
     */
    private RemoteUserDataSource remoteUserDataSource() {
        return new RemoteUserDataSource(getCurrentSession(), lanviriaRemoteService(), getRemoteServiceUnauth(),
                processAndUploadImageUsecase());
    }

    /**
     * The delivery wizard uses it too; each call builds a new usecase over the scoped cart.
     */
    private RemoveFromCartUsecase removeFromCartUsecase() {
        return new RemoveFromCartUsecase(cartRepository(), getAnalytics(), context());
    }

    /**
     * Built once per notification-receiver injection.
     */
    private app.sync3.ConversationDependencies replyConversationUsecase() {
        return new app.sync3.ConversationDependencies(conversationsDao(), sendSingleMessageUsecase());
    }

    /**
     * New through id 9, with a new ReportServices.
     */
    private ReportViewModel reportViewModel() {
        return new ReportViewModel(sendReportUsecase(), getCurrentSession(), getAnalytics());
    }

    /**
     * Public id-9 provider.
     */
    public final Provider<ReportViewModel> reportViewModelProvider() {
        Provider reportViewModelProvider = this.reportViewModelProvider;
        if (reportViewModelProvider == null) {
            reportViewModelProvider = new SwitchingProvider<>(9);
            this.reportViewModelProvider = reportViewModelProvider;
        }
        return reportViewModelProvider;
    }

    /**
     * New per ForgotPasswordDialogFragment injection; it builds a new LogoutUseCase inside.
     */
    private ResetPasswordUsecase resetPasswordUsecase() {
        return new ResetPasswordUsecase(getAnalytics(), getSessionManager(), getCurrentSession(), getLogoutUsecase(), DispatcherAndMapperProvider.ioDispatcher());
    }

    /**
     * Uses a new AuthApi per model.
     */
    private ResetPasswordViewModel resetPasswordViewModel() {
        return new ResetPasswordViewModel(authApi(), getSessionManager());
    }

    /**
     * Public id-17 provider.
     */
    public final Provider<ResetPasswordViewModel> resetPasswordViewModelProvider() {
        Provider resetPasswordViewModelProvider = this.resetPasswordViewModelProvider;
        if (resetPasswordViewModelProvider == null) {
            resetPasswordViewModelProvider = new SwitchingProvider<>(17);
            this.resetPasswordViewModelProvider = resetPasswordViewModelProvider;
        }
        return resetPasswordViewModelProvider;
    }

    /**
     * Takes the database, a new scheduler and the IO dispatcher; SettingsViewModel gets one per
     * model.
     */
    private ResyncUsecase resyncUsecase() {
        return new ResyncUsecase(lanviriaRoomDatabase(), backgroundSyncScheduler(), DispatcherAndMapperProvider.ioDispatcher());
    }

    /**
     * New builder on each call, with the endpoint from EndpointModule; a null endpoint or builder
     * throws. Every API accessor calls this separately, so no two APIs share a Retrofit.Builder.
     */
    private Retrofit.Builder retrofitBuilder() {
        JacksonConverterFactory converter = jacksonConverterFactory();
        String endpoint = EndpointModule.INSTANCE.provideEndpoint();
        Objects.requireNonNull(endpoint, "Cannot return null from a non-@Nullable @Provides method");
        Retrofit.Builder builder = ApiModule.INSTANCE.providesBaseRetrofitBuilder$app(converter, endpoint);
        Objects.requireNonNull(builder, "Cannot return null from a non-@Nullable @Provides method");
        return builder;
    }

    /**
     * New Room source with the IO dispatcher; the scoped FavoritesRepository builds one.
     */
    private RoomFavoritesDataSource roomFavoritesDataSource() {
        return new RoomFavoritesDataSource(DispatcherAndMapperProvider.ioDispatcher(), favoritesDao());
    }

    /**
     * New source over the search-history DAO.
     */
    private RoomSearchHistoryDataSource roomSearchHistoryDataSource() {
        return new RoomSearchHistoryDataSource(searchHistoryDao());
    }

    /**
     * New on each call, reporting through the scoped CrashReporter.
     */
    private RxInitializer rxInitializer() {
        return new RxInitializer(getErrorReporter());
    }

    /**
     * The DAO comes from the shared scoped database, so every DAO returned here is backed by the
     * same LanviriaRoomDatabase instance.
     */
    private SavedPositionDao saveDeliveryPositionsDao() {
        LanviriaRoomDatabase database = lanviriaRoomDatabase();
        SavedPositionDao dao = DaoModule.INSTANCE.provideSavedPositionsDao(database);
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    /**
     * Id 46; HomeMainViewModel receives this provider.
     */
    private Provider<SaveUserPhoneUsecase> saveUserPhoneUsecaseProvider() {
        Provider saveUserPhoneUsecaseProvider = this.saveUserPhoneUsecaseProvider;
        if (saveUserPhoneUsecaseProvider == null) {
            saveUserPhoneUsecaseProvider = new SwitchingProvider<>(46);
            this.saveUserPhoneUsecaseProvider = saveUserPhoneUsecaseProvider;
        }
        return saveUserPhoneUsecaseProvider;
    }

    /**
     * Scoped. Its three sources are resolved under the lock. preferencesPhoneDataSource() gives a
     * new instance here, not the one cached in phoneDataSource().
     */
    private DeliverySyncSources savedDeliveryInfoRepository() {
        Object savedDeliveryInfoRepository = this.savedDeliveryInfoRepository;
        if (savedDeliveryInfoRepository instanceof MemoizedSentinel) {
            synchronized (savedDeliveryInfoRepository) {
                Object current = this.savedDeliveryInfoRepository;
                if (current instanceof MemoizedSentinel) {
                    PhonePreferencesDataSource phoneDataSource = preferencesPhoneDataSource();
                    LocalSavedPositionDataSource positionDataSource = localSavedPositionDataSource();
                    LocalPaymentDataSource paymentDataSource = localPaymentDataSource();
                    current = RepositoryModule.INSTANCE.provideSavedDeliveryInfoRepository(phoneDataSource, positionDataSource,
                            paymentDataSource);
                    Objects.requireNonNull(current,
                            "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.savedDeliveryInfoRepository, current);
                    this.savedDeliveryInfoRepository = current;
                }
                Object lock = savedDeliveryInfoRepository;
                savedDeliveryInfoRepository = current;
            }
        }
        return (DeliverySyncSources) savedDeliveryInfoRepository;
    }

    /**
     * Scoped. It is built from the position repository, which is created under this lock if
     * needed, so the position repository's lock nests inside this one.
     */
    public final SearchFiltersFactory searchFiltersFactory() {
        Object searchFiltersFactory = this.searchFiltersFactory;
        if (searchFiltersFactory instanceof MemoizedSentinel) {
            synchronized (searchFiltersFactory) {
                Object current = this.searchFiltersFactory;
                if (current instanceof MemoizedSentinel) {
                    current = new SearchFiltersFactory(getPositionRepository());
                    DoubleCheck.reentrantCheck(this.searchFiltersFactory, current);
                    this.searchFiltersFactory = current;
                }
                Object lock = searchFiltersFactory;
                searchFiltersFactory = current;
            }
        }
        return (SearchFiltersFactory) searchFiltersFactory;
    }

    /**
     * Each call asks DaoModule against the shared database.
     */
    private RoomSearchHistoryDao searchHistoryDao() {
        LanviriaRoomDatabase database = lanviriaRoomDatabase();
        RoomSearchHistoryDao dao = DaoModule.INSTANCE.provideSearchHistoryDao(database);
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    /**
     * Scoped; it wraps the single RemoteSearchDataSource built under this lock.
     */
    public final SearchDataSourceHolder searchRepository() {
        Object searchRepository = this.searchRepository;
        if (searchRepository instanceof MemoizedSentinel) {
            synchronized (searchRepository) {
                Object current = this.searchRepository;
                if (current instanceof MemoizedSentinel) {
                    RemoteSearchDataSource remoteDataSource = remoteSearchDataSource();
                    current = RepositoryModule.INSTANCE.provideSearchRepository(remoteDataSource);
                    Objects.requireNonNull(current,
                            "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.searchRepository, current);
                    this.searchRepository = current;
                }
                Object lock = searchRepository;
                searchRepository = current;
            }
        }
        return (SearchDataSourceHolder) searchRepository;
    }

    /**
     * Not scoped: each view model gets a repository over a new Room search-history source.
     */
    private SearchSuggestionsRepository searchSuggestionsRepository() {
        SearchSuggestionsRepository repository = appModule.provideSearchRepository(roomSearchHistoryDataSource());
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    /**
     * New through id 11, over a new repository.
     */
    private SearchSuggestionsViewModel searchSuggestionsViewModel() {
        return new SearchSuggestionsViewModel(searchSuggestionsRepository(), getAnalytics());
    }

    /**
     * Public id-11 provider.
     */
    public final Provider<SearchSuggestionsViewModel> searchSuggestionsViewModelProvider() {
        Provider searchSuggestionsViewModelProvider = this.searchSuggestionsViewModelProvider;
        if (searchSuggestionsViewModelProvider == null) {
            searchSuggestionsViewModelProvider = new SwitchingProvider<>(11);
            this.searchSuggestionsViewModelProvider = searchSuggestionsViewModelProvider;
        }
        return searchSuggestionsViewModelProvider;
    }

    /**
     * Takes the session manager as its id-10 provider, both APIs, the session provider and the
     * DeviceIdStore.
     */
    private ReportServices sendReportUsecase() {
        return new ReportServices(sessionManagerProvider(), lanviriaRemoteService(), getRemoteServiceUnauth(), getCurrentSession(),
                userDevice());
    }

    /**
     * New on each call. It combines the local insert, the pending-message sender, the
     * conversations DAO and a new scheduler.
     */
    private MessagingUsecases sendSingleMessageUsecase() {
        return new MessagingUsecases(insertLocalMessageUsecase(), syncLocalMessagesUsecase(), conversationsDao(),
                backgroundSyncScheduler());
    }

    /**
     * Id 50; SearchViewModel receives it, and FavoritesViewModel gets it wrapped in a Lazy.
     */
    private Provider<MessagingUsecases> sendSingleMessageUsecaseProvider() {
        Provider sendSingleMessageUsecaseProvider = this.sendSingleMessageUsecaseProvider;
        if (sendSingleMessageUsecaseProvider == null) {
            sendSingleMessageUsecaseProvider = new SwitchingProvider<>(50);
            this.sendSingleMessageUsecaseProvider = sendSingleMessageUsecaseProvider;
        }
        return sendSingleMessageUsecaseProvider;
    }

    /**
     * Runs on every get() of the id-0 provider. It asks for the scoped session manager, creating
     * it on the first call; a null session throws.
     */
    private Session session() {
        Session session = SessionModule.provideSession(getSessionManager());
        Objects.requireNonNull(session, "Cannot return null from a non-@Nullable @Provides method");
        return session;
    }

    /**
     * Id 10.
     */
    private Provider<AuthRepository> sessionManagerProvider() {
        Provider provideSessionManagerProvider = this.provideSessionManagerProvider;
        if (provideSessionManagerProvider == null) {
            provideSessionManagerProvider = new SwitchingProvider<>(10);
            this.provideSessionManagerProvider = provideSessionManagerProvider;
        }
        return provideSessionManagerProvider;
    }

    /**
     * The Firebase tracker is scoped and the logging tracker is new, so each AnalyticsTracker
     * shares the Firebase tracker but has its own logging tracker.
     */
    private Set<AnalyticsProvider> setOfAnalyticsProvider() {
        FirebaseTracker firebaseTracker = firebaseAnalyticsProvider();
        LoggingTracker loggingTracker = logAnalyticsProvider();
        return ImmutableSet.of(firebaseTracker, loggingTracker);
    }

    /**
     * A single-element set.
     */
    private Set<AppInitializer> setOfAppInitializer() {
        TimberInitializer loggingInitializer = logginInitializer();
        return ImmutableSet.of(loggingInitializer);
    }

    /**
     * Id 24.
     */
    private Provider<Set<AppInitializer>> setOfAppInitializerProvider() {
        Provider setOfAppInitializerProvider = this.setOfAppInitializerProvider;
        if (setOfAppInitializerProvider == null) {
            setOfAppInitializerProvider = new SwitchingProvider<>(24);
            this.setOfAppInitializerProvider = setOfAppInitializerProvider;
        }
        return setOfAppInitializerProvider;
    }

    /**
     * Locals are built in the written order. Building the set can therefore create the favorites
     * repository, delivery repository, both API singletons and the position repository.
     */
    private Set<AsyncAppInitializer> setOfAsyncAppInitializer() {
        RxInitializer rxInitializer = rxInitializer();
        NotificationChannelsInitializer notificationChannelsInitializer = notificationChannelsInitializer();
        GooglePlayServicesInitializer googlePlayServicesInitializer = new GooglePlayServicesInitializer();
        LanviriaInternalUpdatesInitializer internalUpdatesInitializer = lanviriaInternalUpdatesInitializer();
        UserActionsInitializer userActionsInitializer = userActionsInitializer();
        BackgroundWorkInitializer backgroundWorkInitializer = backgroundWorkInitializer();
        AsyncAppInitializer[] remaining = {new PlacesInitializer(), favoritesInitializer(), dependenciesWarmUpInitializer(),
                deliveryRestrictionsInitializer(), deepLinkAnalyticReceiverInitializer(), new AnrCheckerInitializer(), new DebugToolsInitializer(),
                facebookEventMatchingInitializer(), premiumUsersFetcherInitializer()};
        // First six initializers go in directly, the remaining nine are copied after them
        Object[] elements = new Object[15];
        elements[0] = rxInitializer;
        elements[1] = notificationChannelsInitializer;
        elements[2] = googlePlayServicesInitializer;
        elements[3] = internalUpdatesInitializer;
        elements[4] = userActionsInitializer;
        elements[5] = backgroundWorkInitializer;
        // Copies all nine entries of remaining into positions 6 to 14: PlacesInitializer lands at
        // 6 and the premium-users fetcher at 14. ImmutableSet.copyOf keeps first-seen order and
        // drops equal duplicates, so the set holds at most 15 initializers.
        System.arraycopy(remaining, 0, elements, 6, 9);
        return (Set) ImmutableSet.copyOf(elements);
    }

    /**
     * Id 25.
     */
    private Provider<Set<AsyncAppInitializer>> setOfAsyncAppInitializerProvider() {
        Provider setOfAsyncAppInitializerProvider = this.setOfAsyncAppInitializerProvider;
        if (setOfAsyncAppInitializerProvider == null) {
            setOfAsyncAppInitializerProvider = new SwitchingProvider<>(25);
            this.setOfAsyncAppInitializerProvider = setOfAsyncAppInitializerProvider;
        }
        return setOfAsyncAppInitializerProvider;
    }

    /**
     * Two-entry set: the scoped notification handler, then a new debug handler.
     */
    private Set<SessionCallback> setOfPushHandler() {
        NotificationHandler notificationHandler = notificationPushHandler();
        DebugPushHandler debugHandler = debugPushHandler();
        return ImmutableSet.of(notificationHandler, debugHandler);
    }

    /**
     * New through id 14; its ResyncUsecase and scheduler are new as well.
     */
    private SettingsViewModel settingsViewModel() {
        return new SettingsViewModel(getCurrentSession(), resyncUsecase(), getWorkManager(), getRemoteConfiguration());
    }

    /**
     * Public id-14 provider.
     */
    public final Provider<SettingsViewModel> settingsViewModelProvider() {
        Provider settingsViewModelProvider = this.settingsViewModelProvider;
        if (settingsViewModelProvider == null) {
            settingsViewModelProvider = new SwitchingProvider<>(14);
            this.settingsViewModelProvider = settingsViewModelProvider;
        }
        return settingsViewModelProvider;
    }

    /**
     * Id 58; get() calls PreferencesModule.provideSharedPreferences directly, with no null check.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider() {
        Provider provideSharedPreferencesProvider = this.provideSharedPreferencesProvider;
        if (provideSharedPreferencesProvider == null) {
            provideSharedPreferencesProvider = new SwitchingProvider<>(58);
            this.provideSharedPreferencesProvider = provideSharedPreferencesProvider;
        }
        return provideSharedPreferencesProvider;
    }

    /**
     * Reads LocaleAndPreferencesProvider.defaultPreferences(), not the payment prefs that the
     * camera usecase reads.
     */
    private StorageOnboardingUsecase storageOnboardingUsecase() {
        return new StorageOnboardingUsecase(LocaleAndPreferencesProvider.defaultPreferences(), getAnalytics());
    }

    /**
     * Id 22.
     */
    private Provider<StorageOnboardingUsecase> storageOnboardingUsecaseProvider() {
        Provider storageOnboardingUsecaseProvider = this.storageOnboardingUsecaseProvider;
        if (storageOnboardingUsecaseProvider == null) {
            storageOnboardingUsecaseProvider = new SwitchingProvider<>(22);
            this.storageOnboardingUsecaseProvider = storageOnboardingUsecaseProvider;
        }
        return storageOnboardingUsecaseProvider;
    }

    /**
     * Each worker gets a new CategorySyncer.
     */
    private SyncCategoriesWorker syncCategoriesWorker(Context context, WorkerParameters parameters) {
        return new SyncCategoriesWorker(insertCategoriesUsecase(), getErrorReporter(), context, parameters);
    }

    /**
     * Context first, then parameters, the same order as syncCategoriesWorker, so no swap is
     * needed.
     */
    private SyncCategoriesWorker.CategoriesWorkerMarker syncCategoriesWorkerFactory() {
        return new SyncCategoriesWorker.CategoriesWorkerMarker() {
            @Override
            public ListenableWorker createWorker(Context context, WorkerParameters parameters) {
                return DaggerAppComponent.this.syncCategoriesWorker(context, parameters);
            }
        };
    }

    /**
     * Id 36.
     */
    private Provider<SyncCategoriesWorker.CategoriesWorkerMarker> syncCategoriesWorkerFactoryProvider() {
        Provider factoryProvider8 = this.factoryProvider8;
        if (factoryProvider8 == null) {
            factoryProvider8 = new SwitchingProvider<>(36);
            this.factoryProvider8 = factoryProvider8;
        }
        return factoryProvider8;
    }

    /**
     * Needs the session, the remote sync usecase, the pending-message sender, the scoped delivery
     * repository and the bus.
     */
    private SyncConversationsWorker syncConversationsWorker(Context context, WorkerParameters parameters) {
        return new SyncConversationsWorker(getCurrentSession(), syncRemoteMessagesUsecase(), syncLocalMessagesUsecase(),
                deliveryRepository(), bus(), context, parameters);
    }

    private SyncConversationsWorker.ConversationsWorkerMarker syncConversationsWorkerFactory() {
        return new SyncConversationsWorker.ConversationsWorkerMarker() {
            @Override
            public ListenableWorker createWorker(Context context, WorkerParameters parameters) {
                return DaggerAppComponent.this.syncConversationsWorker(context, parameters);
            }
        };
    }

    /**
     * Id 31.
     */
    private Provider<SyncConversationsWorker.ConversationsWorkerMarker> syncConversationsWorkerFactoryProvider() {
        Provider factoryProvider3 = this.factoryProvider3;
        if (factoryProvider3 == null) {
            factoryProvider3 = new SwitchingProvider<>(31);
            this.factoryProvider3 = factoryProvider3;
        }
        return factoryProvider3;
    }

    /**
     * Takes (parameters, context); the creator below swaps them.
     */
    private SyncDeletedListingWorker syncDeletedListingWorker(WorkerParameters parameters, Context context) {
        return new SyncDeletedListingWorker(listingRepository(), getCurrentSession(), parameters, context);
    }

    private SyncDeletedListingWorker.SyncDeletedWorkerFactory syncDeletedListingWorkerFactory() {
        return new SyncDeletedListingWorker.SyncDeletedWorkerFactory() {
            @Override
            public ListenableWorker createWorker(Context context, WorkerParameters parameters) {
                return DaggerAppComponent.this.syncDeletedListingWorker(parameters, context);
            }
        };
    }

    /**
     * Id 35.
     */
    private Provider<SyncDeletedListingWorker.SyncDeletedWorkerFactory> syncDeletedListingWorkerFactoryProvider() {
        Provider factoryProvider7 = this.factoryProvider7;
        if (factoryProvider7 == null) {
            factoryProvider7 = new SwitchingProvider<>(35);
            this.factoryProvider7 = factoryProvider7;
        }
        return factoryProvider7;
    }

    /**
     * Session first, then the scoped listing repository.
     */
    private SyncDeletedListingsWorker syncDeletedListingsWorker(WorkerParameters parameters, Context context) {
        return new SyncDeletedListingsWorker(getCurrentSession(), listingRepository(), parameters, context);
    }

    private SyncDeletedListingsWorker.SyncDeletedListingsWorkerFactory syncDeletedListingsWorkerFactory() {
        return new SyncDeletedListingsWorker.SyncDeletedListingsWorkerFactory() {
            @Override
            public ListenableWorker createWorker(Context context, WorkerParameters parameters) {
                return DaggerAppComponent.this.syncDeletedListingsWorker(parameters, context);
            }
        };
    }

    /**
     * Each create() returns a new ConversationComponentImpl, so each has its own conversation
     * view-model provider cache.
     */
    public final class ConversationComponentFactory implements ConversationComponent.Factory {
        public ConversationComponentFactory() {}

        @Override
        public ConversationComponent create() {
            return new ConversationComponentImpl(new DaggerAppComponentMarker());
        }
    }

    /**
     * Id 38.
     */
    private Provider<SyncDeletedListingsWorker.SyncDeletedListingsWorkerFactory> syncDeletedListingsWorkerFactoryProvider() {
        Provider factoryProvider10 = this.factoryProvider10;
        if (factoryProvider10 == null) {
            factoryProvider10 = new SwitchingProvider<>(38);
            this.factoryProvider10 = factoryProvider10;
        }
        return factoryProvider10;
    }

    /**
     * Reads both APIs, the DeviceIdStore and the locale, along with the worker's own context and
     * parameters.
     */
    private SyncDeviceWorker syncDeviceWorker(Context context, WorkerParameters parameters) {
        return new SyncDeviceWorker(getCurrentSession(), lanviriaRemoteService(), getRemoteServiceUnauth(), userDevice(),
                LocaleAndPreferencesProvider.locale(appModule), getErrorReporter(), context, parameters);
    }

    private SyncDeviceWorker.DeviceWorkerMarker syncDeviceWorkerFactory() {
        return new SyncDeviceWorker.DeviceWorkerMarker() {
            @Override
            public ListenableWorker createWorker(Context context, WorkerParameters parameters) {
                return DaggerAppComponent.this.syncDeviceWorker(context, parameters);
            }
        };
    }

    /**
     * Id 28.
     */
    private Provider<SyncDeviceWorker.DeviceWorkerMarker> syncDeviceWorkerFactoryProvider() {
        Provider factoryProvider = this.factoryProvider;
        if (factoryProvider == null) {
            factoryProvider = new SwitchingProvider<>(28);
            this.factoryProvider = factoryProvider;
        }
        return factoryProvider;
    }

    /**
     * Receives the favorites cache as its id-30 provider, plus the favorites DAO and the
     * authenticated API.
     */
    private SyncFavoritesWorker syncFavoritesWorker(Context context, WorkerParameters parameters) {
        return new SyncFavoritesWorker(favoritesConversationsCacheProvider(), getCurrentSession(), lanviriaRemoteService(),
                favoritesDao(), getAnalytics(), getErrorReporter(), context, parameters);
    }

    private SyncFavoritesWorker.SyncWorkerComponent syncFavoritesWorkerFactory() {
        return new SyncFavoritesWorker.SyncWorkerComponent() {
            @Override
            public ListenableWorker createWorker(Context context, WorkerParameters parameters) {
                return DaggerAppComponent.this.syncFavoritesWorker(context, parameters);
            }
        };
    }

    /**
     * Id 29.
     */
    private Provider<SyncFavoritesWorker.SyncWorkerComponent> syncFavoritesWorkerFactoryProvider() {
        Provider factoryProvider2 = this.factoryProvider2;
        if (factoryProvider2 == null) {
            factoryProvider2 = new SwitchingProvider<>(29);
            this.factoryProvider2 = factoryProvider2;
        }
        return factoryProvider2;
    }

    /**
     * Pairs the remote poster with the messages DAO; conversation sync and message sending each
     * build one.
     */
    private PendingMessagesSender syncLocalMessagesUsecase() {
        return new PendingMessagesSender(postRemoteMessageUsecase(), messagesDao());
    }

    /**
     * Also gets the bus, along with the scoped listing repository.
     */
    private SyncNewListingWorker syncNewListingWorker(WorkerParameters parameters, Context context) {
        return new SyncNewListingWorker(listingRepository(), getCurrentSession(), bus(), parameters, context);
    }

    private SyncNewListingWorker.SyncNewWorkerFactory syncNewListingWorkerFactory() {
        return new SyncNewListingWorker.SyncNewWorkerFactory() {
            @Override
            public ListenableWorker createWorker(Context context, WorkerParameters parameters) {
                return DaggerAppComponent.this.syncNewListingWorker(parameters, context);
            }
        };
    }

    /**
     * Id 34.
     */
    private Provider<SyncNewListingWorker.SyncNewWorkerFactory> syncNewListingWorkerFactoryProvider() {
        Provider factoryProvider6 = this.factoryProvider6;
        if (factoryProvider6 == null) {
            factoryProvider6 = new SwitchingProvider<>(34);
            this.factoryProvider6 = factoryProvider6;
        }
        return factoryProvider6;
    }

    /**
     * Context first, then parameters, so the creator passes them straight through.
     */
    private SyncRemoteListingsWorker syncRemoteListingsWorker(Context context, WorkerParameters parameters) {
        return new SyncRemoteListingsWorker(listingRepository(), getCurrentSession(), context, parameters);
    }

    private SyncRemoteListingsWorker.SyncRemoteWorkerFactory syncRemoteListingsWorkerFactory() {
        return new SyncRemoteListingsWorker.SyncRemoteWorkerFactory() {
            @Override
            public ListenableWorker createWorker(Context context, WorkerParameters parameters) {
                return DaggerAppComponent.this.syncRemoteListingsWorker(context, parameters);
            }
        };
    }

    /**
     * Id 32.
     */
    private Provider<SyncRemoteListingsWorker.SyncRemoteWorkerFactory> syncRemoteListingsWorkerFactoryProvider() {
        Provider factoryProvider4 = this.factoryProvider4;
        if (factoryProvider4 == null) {
            factoryProvider4 = new SwitchingProvider<>(32);
            this.factoryProvider4 = factoryProvider4;
        }
        return factoryProvider4;
    }

    /**
     * Syncs conversations through the DAO, the remote source and a new messages repository.
     */
    private ConversationSyncDependencies syncRemoteMessagesUsecase() {
        return new ConversationSyncDependencies(conversationsDao(), getRemoteConversationsUsecase(),
                updateConversationMessagesUsecase(), getAnalytics());
    }

    private SyncUpdatedListingWorker syncUpdatedListingWorker(WorkerParameters parameters, Context context) {
        return new SyncUpdatedListingWorker(listingRepository(), getCurrentSession(), parameters, context);
    }

    private SyncUpdatedListingWorker.SyncWorkerEntryPoint syncUpdatedListingWorkerFactory() {
        return new SyncUpdatedListingWorker.SyncWorkerEntryPoint() {
            @Override
            public ListenableWorker createWorker(Context context, WorkerParameters parameters) {
                return DaggerAppComponent.this.syncUpdatedListingWorker(parameters, context);
            }
        };
    }

    /**
     * Id 33.
     */
    private Provider<SyncUpdatedListingWorker.SyncWorkerEntryPoint> syncUpdatedListingWorkerFactoryProvider() {
        Provider factoryProvider5 = this.factoryProvider5;
        if (factoryProvider5 == null) {
            factoryProvider5 = new SwitchingProvider<>(33);
            this.factoryProvider5 = factoryProvider5;
        }
        return factoryProvider5;
    }

    /**
     * Reads the messages DAO, a remote messages source and a new local insert usecase.
     */
    private MessagesRepository updateConversationMessagesUsecase() {
        return new MessagesRepository(messagesDao(), getRemoteMessagesUsecase(), insertLocalMessageUsecase());
    }

    /**
     * Needs the session, the authenticated API and the locale.
     */
    private SessionContext updateRemoteUserLocationUsecase() {
        return new SessionContext(getCurrentSession(), lanviriaRemoteService(), LocaleAndPreferencesProvider.locale(appModule));
    }

    /**
     * New service over a Lazy of id 5. Only uploadImagesUsecase() calls this, so one exists once
     * that scoped usecase is built.
     */
    private ImageUploadApi uploadApi() {
        Lazy okHttpClient = DoubleCheck.lazy(namedOkHttpClientProvider4());
        Retrofit.Builder builder = retrofitBuilder();
        ImageUploadApi api = ApiModule.INSTANCE.provideUploader(okHttpClient, builder);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    /**
     * Scoped; the upload API and its Lazy client are created under this lock.
     */
    private UploadImagesUsecase uploadImagesUsecase() {
        Object uploadImagesUsecase = this.uploadImagesUsecase;
        if (uploadImagesUsecase instanceof MemoizedSentinel) {
            synchronized (uploadImagesUsecase) {
                Object uploadImagesUsecase1 = this.uploadImagesUsecase;
                if (uploadImagesUsecase1 instanceof MemoizedSentinel) {
                    uploadImagesUsecase1 = new UploadImagesUsecase(uploadApi());
                    DoubleCheck.reentrantCheck(this.uploadImagesUsecase, uploadImagesUsecase1);
                    this.uploadImagesUsecase = uploadImagesUsecase1;
                }
                uploadImagesUsecase = uploadImagesUsecase1;
            }
        }
        return (UploadImagesUsecase) uploadImagesUsecase;
    }

    /**
     * Reads the User from a new session() call; the result is returned without a null check.
     */
    private User user() {
        return SessionModule.provideUser(session());
    }

    /**
     * Building it builds the scoped favorites cache if that does not exist yet.
     */
    private UserActionsInitializer userActionsInitializer() {
        return new UserActionsInitializer(favoritesConversationsCache());
    }

    /**
     * Scoped. It is built from the UserSession preferences, whose lock is taken inside this one.
     */
    private DeviceIdStore userDevice() {
        Object userDevice = this.userDevice;
        if (userDevice instanceof MemoizedSentinel) {
            synchronized (userDevice) {
                Object userDevice1 = this.userDevice;
                if (userDevice1 instanceof MemoizedSentinel) {
                    userDevice1 = new DeviceIdStore(lanviriaPreferences());
                    DoubleCheck.reentrantCheck(this.userDevice, userDevice1);
                    this.userDevice = userDevice1;
                }
                userDevice = userDevice1;
            }
        }
        return (DeviceIdStore) userDevice;
    }

    /**
     * Not scoped. HomeActivity, the session manager, the per-user profile model and
     * ConversationViewModel each get their own UserPresenceManager over the shared
     * FirebaseDatabase.
     */
    public final UserPresenceManager userPresenceManager() {
        return new UserPresenceManager(firebaseDatabase(), getRemoteConfiguration(), lanviriaPreferences(),
                getCurrentSession());
    }

    /**
     * Id 26; UserAnalyticsInitializer and app.listing.ListingViewModel receive it.
     */
    private Provider<User> userProvider() {
        Provider provideUserProvider = this.provideUserProvider;
        if (provideUserProvider == null) {
            provideUserProvider = new SwitchingProvider<>(26);
            this.provideUserProvider = provideUserProvider;
        }
        return provideUserProvider;
    }

    /**
     * All dependencies are resolved inside the lock, which can take the locks of other scoped
     * fields such as lanviriaPreferences and bus.
     */
    private UserRepository userRepository() {
        Object userRepository = this.userRepository;
        if (userRepository instanceof MemoizedSentinel) {
            synchronized (userRepository) {
                Object userRepository1 = this.userRepository;
                if (userRepository1 instanceof MemoizedSentinel) {
                    RemoteUserDataSource source = remoteUserDataSource();
                    PhoneDataSource phoneSource = phoneDataSource();
                    EventBusApi eventBus = bus();
                    UserSession preferences = lanviriaPreferences();
                    CoroutineDispatcher dispatcher = DispatcherAndMapperProvider.dispatcher();
                    userRepository1 = RepositoryModule.INSTANCE.provideUserRepository(source, phoneSource, eventBus,
                            preferences, dispatcher);
                    Objects.requireNonNull(userRepository1, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.userRepository, userRepository1);
                    this.userRepository = userRepository1;
                }
                userRepository = userRepository1;
            }
        }
        return (UserRepository) userRepository;
    }

    /**
     * New service on each call over a new Lazy of id 4. app.listing.ListingViewModel calls this
     * twice, so its two vision repositories get separate services.
     */
    private PredictionApi visionApi() {
        Lazy okHttpClient = DoubleCheck.lazy(namedOkHttpClientProvider3());
        Retrofit.Builder builder = retrofitBuilder();
        PredictionApi api = ApiModule.INSTANCE.provideVisionApiInterface(okHttpClient, builder);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public ConversationComponent.Factory conversationComponent() {
        // Every call returns a new factory, so nothing is shared between conversation screens
        // through this object.
        return new ConversationComponentFactory();
    }

    /**
     * Each call returns a new builder, whose build() gives a new DeliveryComponentImpl with empty
     * provider caches.
     */
    @Override
    public DeliveryComponent.Builder deliveryComponent() {
        return new DeliveryComponentBuilder();
    }

    @Override
    public EditListingComponent.Builder editListingComponent() {
        return new EditListingComponentBuilder(new DaggerAppComponentMarker());
    }

    /**
     * Not scoped: a new tracker on each call, over the two-tracker set and the id-6 remote
     * configuration provider.
     */
    @Override
    public AnalyticsTracker getAnalytics() {
        return new AnalyticsTracker(setOfAnalyticsProvider(), remoteConfigurationProvider());
    }

    /**
     * Id 0; session-aware objects here take this provider rather than a Session.
     */
    @Override
    public Provider<Session> getCurrentSession() {
        Provider provideSessionProvider = this.provideSessionProvider;
        if (provideSessionProvider == null) {
            provideSessionProvider = new SwitchingProvider<>(0);
            this.provideSessionProvider = provideSessionProvider;
        }
        return provideSessionProvider;
    }

    /**
     * New on each call, built from the database, Firebase storage, the session provider and a new
     * scheduler. A null from appModule.provideFirebaseStorage throws before the object is built.
     */
    @Override
    public BackupDependencies getDumpDbUsecase() {
        LanviriaRoomDatabase database = lanviriaRoomDatabase();
        FirebaseStorage firebaseStorage = appModule.provideFirebaseStorage();
        Objects.requireNonNull(firebaseStorage, "Cannot return null from a non-@Nullable @Provides method");
        Provider<Session> currentSession = getCurrentSession();
        SyncScheduler syncScheduler = backgroundSyncScheduler();
        return new BackupDependencies(database, firebaseStorage, currentSession, syncScheduler);
    }

    /**
     * Scoped. It gets the session as a provider, so building the reporter does not enter
     * getSessionManager(), which itself asks for the reporter.
     */
    @Override
    public CrashReporter getErrorReporter() {
        Object errorReporter = this.errorReporter;
        if (errorReporter instanceof MemoizedSentinel) {
            synchronized (errorReporter) {
                Object errorReporter1 = this.errorReporter;
                if (errorReporter1 instanceof MemoizedSentinel) {
                    errorReporter1 = new CrashReporter(application(), getCurrentSession(), userDevice());
                    DoubleCheck.reentrantCheck(this.errorReporter, errorReporter1);
                    this.errorReporter = errorReporter1;
                }
                errorReporter = errorReporter1;
            }
        }
        return (CrashReporter) errorReporter;
    }

    @Override
    public ObjectMapper getJacksonMapper() {
        return DispatcherAndMapperProvider.objectMapper();
    }

    /**
     * Locale from LocaleAndPreferencesProvider for appModule, read on each call.
     */
    @Override
    public Locale getLocale() {
        return LocaleAndPreferencesProvider.locale(appModule);
    }

    /**
     * New on each call. It needs the session manager and the authenticated API, so calling it can
     * create both.
     */
    @Override
    public LogoutUseCase getLogoutUsecase() {
        return new LogoutUseCase(new GoogleLoginUsecase(), clearPaymentPrefsUsecase(), lanviriaRemoteService(),
                getSessionManager(), getCurrentSession(), userDevice(), backgroundSyncScheduler());
    }

    /**
     * Scoped; a null from appModule throws, and the next call retries.
     */
    @Override
    public PhoneNumberUtil getPhoneUtils() {
        Object phoneNumberUtil = this.phoneNumberUtil;
        if (phoneNumberUtil instanceof MemoizedSentinel) {
            synchronized (phoneNumberUtil) {
                Object phoneNumberUtil1 = this.phoneNumberUtil;
                if (phoneNumberUtil1 instanceof MemoizedSentinel) {
                    phoneNumberUtil1 = appModule.providePhoneUtil(application());
                    Objects.requireNonNull(phoneNumberUtil1, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.phoneNumberUtil, phoneNumberUtil1);
                    this.phoneNumberUtil = phoneNumberUtil1;
                }
                phoneNumberUtil = phoneNumberUtil1;
            }
        }
        return (PhoneNumberUtil) phoneNumberUtil;
    }

    /**
     * Scoped. Eight inputs are resolved in order under this lock. The device source pulls in the
     * bus and geocoders, and the remote source pulls in both APIs, so several other locks nest
     * here on first use. A null time zone throws before the repository is built.
     */
    @Override
    public PositionRepository getPositionRepository() {
        Object positionRepository = this.positionRepository;
        if (positionRepository instanceof MemoizedSentinel) {
            synchronized (positionRepository) {
                Object positionRepository1 = this.positionRepository;
                if (positionRepository1 instanceof MemoizedSentinel) {
                    CrashReporter errorReporter = getErrorReporter();
                    CurrentLocationSource deviceSource = devicePositionDataSource();
                    StoredPositionSource localSource = localPositionDataSource();
                    RemotePositionRepository remoteSource = remotePositionDataSource();
                    Locale locale = LocaleAndPreferencesProvider.locale(appModule);
                    AnalyticsTracker analytics = getAnalytics();
                    TimeZone zone = appModule.providesTimezone();
                    Objects.requireNonNull(zone, "Cannot return null from a non-@Nullable @Provides method");
                    CoroutineDispatcher dispatcher = DispatcherAndMapperProvider.dispatcher();
                    positionRepository1 = RepositoryModule.INSTANCE.providePositionRepository(errorReporter,
                            deviceSource, localSource, remoteSource, locale, analytics, zone, dispatcher);
                    Objects.requireNonNull(positionRepository1,
                            "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.positionRepository, positionRepository1);
                    this.positionRepository = positionRepository1;
                }
                positionRepository = positionRepository1;
            }
        }
        return (PositionRepository) positionRepository;
    }

    /**
     * New on each call over the scoped listing repository.
     */
    @Override
    public PostListingUsecase getPostListingUsecase() {
        return new PostListingUsecase(listingRepository(), getAnalytics(), backgroundSyncScheduler(),
                getCurrentSession());
    }

    /**
     * New on each call.
     */
    @Override
    public AppRatingRepository getRatingRepository() {
        return new AppRatingRepository(LocaleAndPreferencesProvider.preferences(), DispatcherAndMapperProvider.dispatcher());
    }

    /**
     * Scoped. The bus and crash reporter are created under this lock if needed; the session goes
     * in as a provider.
     */
    @Override
    public RemoteConfiguration getRemoteConfiguration() {
        Object remoteConfiguration = this.remoteConfiguration;
        if (remoteConfiguration instanceof MemoizedSentinel) {
            synchronized (remoteConfiguration) {
                Object remoteConfiguration1 = this.remoteConfiguration;
                if (remoteConfiguration1 instanceof MemoizedSentinel) {
                    remoteConfiguration1 = new RemoteConfiguration(firebaseRemoteConfig(), getErrorReporter(),
                            DispatcherAndMapperProvider.objectMapper(), bus(), getCurrentSession(), DispatcherAndMapperProvider.dispatcher());
                    DoubleCheck.reentrantCheck(this.remoteConfiguration, remoteConfiguration1);
                    this.remoteConfiguration = remoteConfiguration1;
                }
                remoteConfiguration = remoteConfiguration1;
            }
        }
        return (RemoteConfiguration) remoteConfiguration;
    }

    /**
     * Scoped. The client is a Lazy over id 4, the basic-auth client, so this component attaches no
     * bearer interceptor to these calls.
     */
    @Override
    public LegacyLanviriaApi getRemoteServiceUnauth() {
        Object lanviriaRemoteServiceUnauth = this.lanviriaRemoteServiceUnauth;
        if (lanviriaRemoteServiceUnauth instanceof MemoizedSentinel) {
            synchronized (lanviriaRemoteServiceUnauth) {
                Object lanviriaRemoteServiceUnauth1 = this.lanviriaRemoteServiceUnauth;
                if (lanviriaRemoteServiceUnauth1 instanceof MemoizedSentinel) {
                    Lazy okHttpClient = DoubleCheck.lazy(namedOkHttpClientProvider3());
                    Retrofit.Builder builder = retrofitBuilder();
                    lanviriaRemoteServiceUnauth1 = ApiModule.INSTANCE.provideLanviriaServiceUnauth(okHttpClient, builder);
                    Objects.requireNonNull(lanviriaRemoteServiceUnauth1,
                            "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.lanviriaRemoteServiceUnauth, lanviriaRemoteServiceUnauth1);
                    this.lanviriaRemoteServiceUnauth = lanviriaRemoteServiceUnauth1;
                }
                lanviriaRemoteServiceUnauth = lanviriaRemoteServiceUnauth1;
            }
        }
        return (LegacyLanviriaApi) lanviriaRemoteServiceUnauth;
    }

    /**
     * New on each call over the authenticated API and LocaleAndPreferencesProvider.preferences().
     */
    @Override
    public SaveUserPhoneUsecase getSavePhoneUsecase() {
        return new SaveUserPhoneUsecase(DispatcherAndMapperProvider.dispatcher(), lanviriaRemoteService(), LocaleAndPreferencesProvider.preferences());
    }

    /**
     * Scoped. Twelve inputs are resolved under this lock, including a new UserPresenceManager, an
     * AuthApi on the login client and the BusHolder. Any of their singletons not yet built is
     * created here, so their locks nest inside this one.
     */
    @Override
    public AuthRepository getSessionManager() {
        Object sessionManager = this.sessionManager;
        if (sessionManager instanceof MemoizedSentinel) {
            synchronized (sessionManager) {
                Object sessionManager1 = this.sessionManager;
                if (sessionManager1 instanceof MemoizedSentinel) {
                    sessionManager1 = SessionModule.provideSessionManager(preferencesFactory(), lanviriaPreferences(),
                            authApi(), appEvents(), bus(), getErrorReporter(), getAnalytics(), userDevice(),
                            getPriorityInfoUsecase(), clearDatabasesUsecase(), backgroundSyncScheduler(),
                            userPresenceManager());
                    Objects.requireNonNull(sessionManager1, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.sessionManager, sessionManager1);
                    this.sessionManager = sessionManager1;
                }
                sessionManager = sessionManager1;
            }
        }
        return (AuthRepository) sessionManager;
    }

    /**
     * Scoped WorkManager from the module instance.
     */
    @Override
    public WorkManager getWorkManager() {
        Object workManager = this.workManager;
        if (workManager instanceof MemoizedSentinel) {
            synchronized (workManager) {
                Object workManager1 = this.workManager;
                if (workManager1 instanceof MemoizedSentinel) {
                    workManager1 = workManagerModule.provideWorkManager();
                    Objects.requireNonNull(workManager1, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.workManager, workManager1);
                    this.workManager = workManager1;
                }
                workManager = workManager1;
            }
        }
        return (WorkManager) workManager;
    }

    /**
     * New builder on each call; each build() gives a new HomeComponentImpl with empty provider
     * caches.
     */
    @Override
    public HomeComponent.Builder homeComponent() {
        return new HomeComponentBuilder(new DaggerAppComponentMarker());
    }

    @Override
    public void inject(SplashActivity activity) {
        injectSplashActivity(activity);
    }

  /**
   * Static builder. The setters reject null with NullPointerException through
   * Preconditions.checkNotNull.
   */
  public static final class Builder {
    public AppModule appModule;

    public WorkManagerModule workManagerModule;

    public FirebaseDatabaseModule firebaseDatabaseModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder workManagerModule(WorkManagerModule workManagerModule) {
      this.workManagerModule = Preconditions.checkNotNull(workManagerModule);
      return this;
    }

    public Builder firebaseDatabaseModule(FirebaseDatabaseModule firebaseDatabaseModule) {
      this.firebaseDatabaseModule = Preconditions.checkNotNull(firebaseDatabaseModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when no AppModule was set. The other
     * two modules get default instances, so AppModule is the only module whose absence stops
     * build().
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (workManagerModule == null) {
        this.workManagerModule = new WorkManagerModule();
      }
      if (firebaseDatabaseModule == null) {
        this.firebaseDatabaseModule = new FirebaseDatabaseModule();
      }
      return new DaggerAppComponent(appModule, workManagerModule, firebaseDatabaseModule);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  // BaseDialogFragment has no injected members of its own, so nothing is assigned here.
  @Override
  public void inject(BaseDialogFragment fragment) {
  }

  @Override
  public ListingDetailComponent.Builder listingDetailComponent() {
    return new ListingDetailComponentBuilder();
  }

  // Calls okHttpClientBuilder() again on every invocation, and nothing here stores the result. The
  // login client gets no bearer interceptor or authenticator, unlike lanviriaApiClient.
  @Override
  public OkHttpClient loginClient() {
    OkHttpClient.Builder builder = okHttpClientBuilder();
    OkHttpClient client = OkHttpModule.INSTANCE.provideLoginClient(builder);
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }

  // Passes the bearer interceptor and authenticator into the API client. The argument order must
  // match provideLanviriaApiClient's parameters.
  @Override
  public OkHttpClient lanviriaApiClient() {
    OkHttpClient.Builder builder = okHttpClientBuilder();
    BearerTokenInterceptor interceptor = lanviriaBearerAuthInterceptor();
    ReauthInterceptor authenticator = lanviriaBearerAuthenticator();
    OkHttpClient client = OkHttpModule.INSTANCE.provideLanviriaApiClient(builder, interceptor, authenticator);
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }

  @Override
  public ProfileSubcomponent.Builder profileComponent() {
    return new ProfileComponentBuilder();
  }

  @Override
  public SearchComponent.Builder searchComponent() {
    return new SearchComponentBuilder();
  }

  @Override
  public SellingComponent.Builder sellingComponent() {
    return new SellingComponentBuilder();
  }

  // Upload requests use basic auth rather than the bearer pair used by lanviriaApiClient.
  @Override
  public OkHttpClient uploaderClient() {
    OkHttpClient.Builder builder = okHttpClientBuilder();
    OkHttpModule module = OkHttpModule.INSTANCE;
    BasicAuthInterceptor interceptor = module.provideLanviriaBasicAuthInterceptor();
    Objects.requireNonNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    OkHttpClient client = module.provideUploaderClient(builder, interceptor);
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }

  /**
   * Stores the modules only. Every scoped field still holds its sentinel, so nothing is built
   * until first use.
   */
  private DaggerAppComponent(AppModule appModuleParam,
      WorkManagerModule workManagerModuleParam, FirebaseDatabaseModule firebaseDatabaseModuleParam) {
    this.appModule = appModuleParam;
    this.firebaseDatabaseModule = firebaseDatabaseModuleParam;
    this.workManagerModule = workManagerModuleParam;
  }

  /**
   * Empty body: nothing on the User is assigned.
   */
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

  /**
   * Empty body: no field of BaseFragment is set.
   */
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

  /**
   * Each build() returns a new SellingComponentImpl with empty provider caches.
   */
  public final class SellingComponentBuilder implements SellingComponent.Builder {
    private SellingComponentBuilder() {
    }

    @Override
    public SellingComponent build() {
      return new SellingComponentImpl();
    }
  }

  /**
   * Adds no bindings of its own; profileViewModelFactory() forwards to the parent.
   */
  public final class ProfileSubcomponentImpl implements ProfileSubcomponent {
    public final DaggerAppComponent appComponent = DaggerAppComponent.this;

    private ProfileSubcomponentImpl() {
    }

    @Override
    public app.profile2.ProfileViewModel.ProfileComponent profileViewModelFactory() {
      return DaggerAppComponent.this.profileViewModelFactory();
    }
  }

  public final class ProfileComponentBuilder implements ProfileSubcomponent.Builder {
    private ProfileComponentBuilder() {
    }

    @Override
    public ProfileSubcomponent build() {
      return new ProfileSubcomponentImpl();
    }
  }

  /**
   * Search scope. Its four provider fields start null and are filled on first use. Each build() of
   * SearchComponentBuilder creates a new instance with empty caches.
   */
  public final class SearchComponentImpl implements SearchComponent {
    public volatile Provider<FiltersViewModel> filtersViewModelProvider;

    public volatile Provider<ObtainSearchEmptyStateUsecase> obtainSearchEmptyStateUsecaseProvider;

    public volatile Provider<SearchResultsPagingSourceFactory> searchResultsPagingSourceFactoryProvider;

    public volatile Provider<SearchViewModel> searchViewModelProvider;

    private SearchComponentImpl() {
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    @Override
    public void inject(FeaturedActivity activity) {
      injectFeaturedActivity(activity);
    }

    /**
     * SearchFragment gets a new 15-entry factory and a new AppRateManager on every injection.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      instance.viewModelFactory = viewModelFactory();
      instance.bus = DaggerAppComponent.this.bus();
      instance.appRateManager = DaggerAppComponent.this.appRateManager();
      return instance;
    }

    private FeaturedActivity injectFeaturedActivity(FeaturedActivity instance) {
      instance.viewModelFactory = viewModelFactory();
      instance.searchFiltersFactory = DaggerAppComponent.this.searchFiltersFactory();
      return instance;
    }

    /**
     * Thirteen shared view models plus FiltersViewModel and SearchViewModel give 15 entries. The
     * two search entries use this component's own provider class, not the app-wide
     * SwitchingProvider.
     */
    public final ViewModelFactory viewModelFactory() {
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
      Provider filtersProvider = filtersViewModelProvider;
      if (filtersProvider == null) {
        filtersProvider = new SearchComponentProvider<>(0);
        filtersViewModelProvider = filtersProvider;
      }
      builder.put(FiltersViewModel.class, filtersProvider);
      Provider searchProvider = searchViewModelProvider;
      if (searchProvider == null) {
        searchProvider = new SearchComponentProvider<>(1);
        searchViewModelProvider = searchProvider;
      }
      builder.put(SearchViewModel.class, searchProvider);
      ImmutableMap map = builder.build();
      return new ViewModelFactory(map);
    }

    /**
     * Ids 0 to 3 map to FiltersViewModel, SearchViewModel, the empty-state usecase and the paging
     * source factory.
     */
    public final class SearchComponentProvider<T> implements Provider<T> {
      public final int id;

      public SearchComponentProvider(int id) {
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: {
            // New FiltersViewModel on each get(), with a new top-categories source.
            PositionRepository positionRepository = DaggerAppComponent.this.getPositionRepository();
            SortedCategoriesSource topCategoriesUsecase = DaggerAppComponent.this.getTopCategoriesUsecase();
            return (T) new FiltersViewModel(positionRepository, topCategoriesUsecase);
          }

          case 1: {
            Provider ioDispatcher = DaggerAppComponent.this.ioDispatcherCoroutineDispatcherProvider();
            Provider analytics = DaggerAppComponent.this.analyticsProvider();
            Provider<Session> currentSession = DaggerAppComponent.this.getCurrentSession();
            Provider positionRepository = DaggerAppComponent.this.positionRepositoryProvider();
            Provider deliveryRepository = DaggerAppComponent.this.deliveryRepositoryProvider();
            Provider emptyStateProvider = obtainSearchEmptyStateUsecaseProvider;
            if (emptyStateProvider == null) {
              emptyStateProvider = new SearchComponentProvider<>(2);
              obtainSearchEmptyStateUsecaseProvider = emptyStateProvider;
            }
            Provider sendSingleMessageUsecase = DaggerAppComponent.this.sendSingleMessageUsecaseProvider();
            Provider pagingProvider = searchResultsPagingSourceFactoryProvider;
            if (pagingProvider == null) {
              pagingProvider = new SearchComponentProvider<>(3);
              searchResultsPagingSourceFactoryProvider = pagingProvider;
            }
            Provider favoritesRepository = DaggerAppComponent.this.favoritesRepositoryProvider();
            Provider backgroundObserver = DaggerAppComponent.this.backgroundObserverProvider();
            Provider bus = DaggerAppComponent.this.busProvider();
            // Only the session is wrapped with DoubleCheck.lazy, so this model reads it once and
            // keeps that value. The other inputs stay providers and are resolved whenever the
            // model calls get().
            return (T) new SearchViewModel(ioDispatcher, analytics, DoubleCheck.lazy(currentSession), positionRepository,
                deliveryRepository, emptyStateProvider, sendSingleMessageUsecase, pagingProvider,
                favoritesRepository, backgroundObserver, bus);
          }

          case 2: {
            CoroutineDispatcher ioDispatcher = CoroutinesModule.INSTANCE.provideIoDispatcher();
            SortedCategoriesSource topCategoriesUsecase = DaggerAppComponent.this.getTopCategoriesUsecase();
            // New usecase on each get(), with the IO dispatcher and a new top-categories source.
            return (T) new ObtainSearchEmptyStateUsecase(ioDispatcher, topCategoriesUsecase);
          }

          case 3: {
            CoroutineDispatcher ioDispatcher = CoroutinesModule.INSTANCE.provideIoDispatcher();
            // Both APIs go in as Lazy wrappers over the app's ids 54 and 55; the remaining inputs
            // are resolved now.
            Lazy remoteServiceUnauth = DoubleCheck.lazy(DaggerAppComponent.this.lanviriaRemoteServiceUnauthProvider());
            Lazy remoteService = DoubleCheck.lazy(DaggerAppComponent.this.lanviriaRemoteServiceProvider());
            Provider<Session> currentSession = DaggerAppComponent.this.getCurrentSession();
            FavoritesRepository favoritesRepository = DaggerAppComponent.this.favoritesRepository();
            ConversationStore localConversationsUsecase = DaggerAppComponent.this.getAllLocalConversationsUsecase();
            ListingRepository repository = DaggerAppComponent.this.listingRepository();
            DeliveryRepository deliveryRepository = DaggerAppComponent.this.deliveryRepository();
            return (T) new SearchResultsPagingSourceFactory(ioDispatcher, remoteServiceUnauth, remoteService,
                currentSession, favoritesRepository, localConversationsUsecase, repository, deliveryRepository);
          }

          default:
            // An id outside 0 to 3 fails at once with AssertionError.
            throw new AssertionError(id);
        }
      }
    }
  }

  public final class SearchComponentBuilder implements SearchComponent.Builder {
    private SearchComponentBuilder() {
    }

    @Override
    public SearchComponent build() {
      // New search scope on each build().
      return new SearchComponentImpl();
    }
  }

  public final class ListingDetailComponentBuilder implements ListingDetailComponent.Builder {
    private ListingDetailComponentBuilder() {
    }

    @Override
    public ListingDetailComponent build() {
      // New listing-detail scope on each build().
      return new ListingDetailComponentImpl(new DaggerAppComponentMarker());
    }
  }

  /**
   * One Provider class for many bindings: the id chooses the method in get(). Scoped methods
   * return their cached instance; the others build a new object on each get().
   */
  public final class SwitchingProvider<T> implements Provider<T> {
    public final int id;

    public SwitchingProvider(int id) {
      this.id = id;
    }

    @Override
    public T get() {
      switch (id) {
        // Ids are fixed by the accessors that create these providers. Changing a case number means
        // changing the matching new SwitchingProvider<>(n) call, and an id with no case throws
        // AssertionError.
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
        return (T) DaggerAppComponent.this.setOfAsyncAppInitializer();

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

        case 47:
        return (T) CoroutinesModule.INSTANCE.provideMainDispatcher();

        case 48:
        return (T) CoroutinesModule.INSTANCE.provideIoDispatcher();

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

        case 58:
        return (T) PreferencesModule.INSTANCE.provideSharedPreferences();

        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Home scope; its ten provider fields start null and cache ViewModelProvider2 instances.
   */
  public final class HomeComponentImpl implements HomeComponent {
    public volatile Provider<HomeViewModel> homeViewModelProvider;

    public volatile Provider<OnboardingStore> onboardingStoreProvider;

    public volatile Provider<ReferrerHelper> referrerHelperProvider;

    public volatile Provider<HomeMainViewModel> homeMainViewModelProvider;

    public volatile Provider<FavoritesViewModel> favoritesViewModelProvider;

    public volatile Provider<NotificationsViewModel> notificationsViewModelProvider;

    public volatile Provider<ConversationsViewModel> conversationsViewModelProvider;

    public volatile Provider<RestoreListingUsecase> restoreListingUsecaseProvider;

    public volatile Provider<ListingFilterDataSourceFactory> listingFilterDataSourceFactoryProvider;

    public volatile Provider<ListingsViewModel> listingsViewModelProvider;

    public HomeComponentImpl(DaggerAppComponentMarker marker) {
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    @Override
    public void inject(ListingsFragment fragment) {
      injectListingsFragment(fragment);
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // A new SwitchingProvider for ids 51 and 52 on each injection, wrapped in DoubleCheck.lazy,
      // so each activity builds its AppUpdater and AppRateManager at most once, on first use.
      instance.appUpdater = DoubleCheck.lazy(new SwitchingProvider<AppUpdater>(51));
      instance.appRateManager = DoubleCheck.lazy(new SwitchingProvider<AppRateManager>(52));
      // A new UserPresenceManager per activity.
      instance.userPresenceManager = DaggerAppComponent.this.userPresenceManager();
      return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // Each injection gets a new 19-entry factory.
      instance.viewModelFactory = viewModelMap();
      instance.searchFiltersFactory = DaggerAppComponent.this.searchFiltersFactory();
      return instance;
    }

    private ListingsFragment injectListingsFragment(ListingsFragment instance) {
      instance.viewModelFactory = viewModelMap();
      instance.appRateManager = DaggerAppComponent.this.appRateManager();
      return instance;
    }

    final DaggerAppComponent getAppComponent() {
      return DaggerAppComponent.this;
    }

    /**
     * Thirteen shared entries plus HomeViewModel, HomeMainViewModel, FavoritesViewModel,
     * NotificationsViewModel, ConversationsViewModel and ListingsViewModel give 19. Indices 2, 3,
     * 8 and 9 are not keyed here; they are helper providers created inside cases 1 and 7.
     */
    @Override
    public final ViewModelFactory viewModelMap() {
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
      Provider<HomeViewModel> provider = homeViewModelProvider;
      if (provider == null) {
        provider = new ViewModelProvider2<HomeViewModel>(0);
        homeViewModelProvider = provider;
      }
      _builder.put(HomeViewModel.class, provider);
      Provider<HomeMainViewModel> provider2 = homeMainViewModelProvider;
      if (provider2 == null) {
        provider2 = new ViewModelProvider2<HomeMainViewModel>(1);
        homeMainViewModelProvider = provider2;
      }
      _builder.put(HomeMainViewModel.class, provider2);
      Provider<FavoritesViewModel> provider3 = favoritesViewModelProvider;
      if (provider3 == null) {
        provider3 = new ViewModelProvider2<FavoritesViewModel>(4);
        favoritesViewModelProvider = provider3;
      }
      _builder.put(FavoritesViewModel.class, provider3);
      Provider<NotificationsViewModel> provider4 = notificationsViewModelProvider;
      if (provider4 == null) {
        provider4 = new ViewModelProvider2<NotificationsViewModel>(5);
        notificationsViewModelProvider = provider4;
      }
      _builder.put(NotificationsViewModel.class, provider4);
      Provider<ConversationsViewModel> provider5 = conversationsViewModelProvider;
      if (provider5 == null) {
        provider5 = new ViewModelProvider2<ConversationsViewModel>(6);
        conversationsViewModelProvider = provider5;
      }
      _builder.put(ConversationsViewModel.class, provider5);
      Provider<ListingsViewModel> provider6 = listingsViewModelProvider;
      if (provider6 == null) {
        provider6 = new ViewModelProvider2<ListingsViewModel>(7);
        listingsViewModelProvider = provider6;
      }
      _builder.put(ListingsViewModel.class, provider6);
      return new ViewModelFactory(_builder.build());
    }

    /**
     * Indices 0 to 9 select the home-scope binding in get().
     */
    public final class ViewModelProvider2<T> implements Provider<T> {
      public final int providerIndex;

      public ViewModelProvider2(int providerIndex) {
        this.providerIndex = providerIndex;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (providerIndex) {
          case 0: // HomeViewModel
          // Gets providers for priority info, top categories and remote configuration, plus the
          // singleton bus and a new tracker.
          return (T) new HomeViewModel(getPriorityInfoUsecaseProvider(), getTopCategoriesUsecaseProvider(), DaggerAppComponent.this.bus(), DaggerAppComponent.this.getAnalytics(), remoteConfigurationProvider());

          case 1: { // HomeMainViewModel
            // The OnboardingStore (index 2) and ReferrerHelper (index 3) providers are
            // created on first use and shared by later HomeMainViewModel instances.
            Provider<OnboardingStore> onboardingProvider = onboardingStoreProvider;
            if (onboardingProvider == null) {
              onboardingProvider = new ViewModelProvider2<OnboardingStore>(2);
              onboardingStoreProvider = onboardingProvider;
            }
            Provider<ReferrerHelper> referrerProvider = referrerHelperProvider;
            if (referrerProvider == null) {
              referrerProvider = new ViewModelProvider2<ReferrerHelper>(3);
              referrerHelperProvider = referrerProvider;
            }
            // The session goes in as a DoubleCheck.lazy wrapper; cartRepository() is resolved at
            // once, while this view model is being built.
            return (T) new HomeMainViewModel(onboardingProvider, busProvider(), DoubleCheck.lazy(DaggerAppComponent.this.getCurrentSession()), analyticsProvider(), saveUserPhoneUsecaseProvider(), sharedPreferencesProvider(), referrerProvider, DaggerAppComponent.this.cartRepository(), ioDispatcherCoroutineDispatcherProvider(), positionRepositoryProvider());
          }

          case 2: // OnboardingStore
          // New store on each get() over LocaleAndPreferencesProvider.sharedPreferences().
          return (T) new OnboardingStore(LocaleAndPreferencesProvider.sharedPreferences(), DaggerAppComponent.this.getAnalytics());

          case 3: { // ReferrerHelper
            // New helper on each get(), with the Context, shared preferences and dispatcher.
            return (T) new ReferrerHelper(DaggerAppComponent.this.context(), LocaleAndPreferencesProvider.sharedPreferences(), DispatcherAndMapperProvider.dispatcher());
          }

          case 4: // FavoritesViewModel
          // FavoritesDependencies and favorites2.FavoritesRepository are new for each view model.
          // favoritesDao() and favoritesConversationsCacheProvider() are asked for once per
          // constructor that takes them.
          return (T) new FavoritesViewModel(new FavoritesDependencies(DaggerAppComponent.this.getCurrentSession(), DaggerAppComponent.this.favoritesDao(), DaggerAppComponent.this.favoritesConversationsCacheProvider()), new favorites2.FavoritesRepository(DaggerAppComponent.this.favoritesDao(), DaggerAppComponent.this.getAnalytics(), DaggerAppComponent.this.bus(), DaggerAppComponent.this.favoritesConversationsCacheProvider(), DaggerAppComponent.this.backgroundSyncScheduler(), DispatcherAndMapperProvider.dispatcher()), DoubleCheck.lazy(sendSingleMessageUsecaseProvider()), DaggerAppComponent.this.bus());

          case 5: // NotificationsViewModel
          // The FeedDependencies are new per model; the reporter, session, API and remote
          // configuration inside are shared.
          return (T) new NotificationsViewModel(new FeedDependencies(DaggerAppComponent.this.getCurrentSession(), DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.getErrorReporter(), DaggerAppComponent.this.getRemoteConfiguration()), DaggerAppComponent.this.getErrorReporter(), DaggerAppComponent.this.getCurrentSession(), DaggerAppComponent.this.bus());

          case 6: // ConversationsViewModel
          // Builds a new ConversationsRepository and a new DeleteConversationUsecase per model.
          return (T) new ConversationsViewModel(new ConversationsRepository(DaggerAppComponent.this.conversationsDao(), DaggerAppComponent.this.getRemoteConfiguration()), DaggerAppComponent.this.bus(), new DeleteConversationUsecase(DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.conversationsDao(), DaggerAppComponent.this.messagesDao(), DaggerAppComponent.this.deliveriesDao()), DaggerAppComponent.this.getErrorReporter(), DaggerAppComponent.this.getRemoteConfiguration(), DaggerAppComponent.this.getWorkManager());

          case 7: { // ListingsViewModel
            // The RestoreListingUsecase (index 8) and ListingFilterDataSourceFactory (index 9)
            // providers are created on first use and shared by later ListingsViewModel instances.
            Provider<RestoreListingUsecase> restoreProvider = restoreListingUsecaseProvider;
            if (restoreProvider == null) {
              restoreProvider = new ViewModelProvider2<RestoreListingUsecase>(8);
              restoreListingUsecaseProvider = restoreProvider;
            }
            Provider<ListingFilterDataSourceFactory> dataSourceProvider = listingFilterDataSourceFactoryProvider;
            if (dataSourceProvider == null) {
              dataSourceProvider = new ViewModelProvider2<ListingFilterDataSourceFactory>(9);
              listingFilterDataSourceFactoryProvider = dataSourceProvider;
            }
            return (T) new ListingsViewModel(DoubleCheck.lazy(restoreProvider), DoubleCheck.lazy(dataSourceProvider), DaggerAppComponent.this.backgroundSyncScheduler(), DaggerAppComponent.this.getWorkManager(), DaggerAppComponent.this.listingRepository(), DaggerAppComponent.this.getAnalytics());
          }

          case 8: // RestoreListingUsecase
          // New usecase on each get(). ListingsViewModel reaches it through a Lazy, so it is built
          // at most once per model.
          return (T) new RestoreListingUsecase(DaggerAppComponent.this.listingRepository(), DaggerAppComponent.this.uploadImagesUsecase(), DaggerAppComponent.this.backgroundSyncScheduler());

          case 9: // ListingFilterDataSourceFactory
          // New factory on each get() over the listings DAO.
          return (T) new ListingFilterDataSourceFactory(DaggerAppComponent.this.listingsDao());

          default: throw new AssertionError(providerIndex);
        }
      }
    }
  }

  public final class EditListingComponentBuilder implements EditListingComponent.Builder {
    public EditListingComponentBuilder(DaggerAppComponentMarker marker) {
    }

    @Override
    public EditListingComponent build() {
      return new EditListingComponentImpl(new DaggerAppComponentMarker());
    }
  }

  /**
   * Conversation scope; its provider field starts null.
   */
  public final class ConversationComponentImpl implements ConversationComponent {
    public volatile Provider<ConversationViewModel> conversationViewModelProvider;

    public ConversationComponentImpl(DaggerAppComponentMarker marker) {
    }

    @Override
    public void inject(ConversationActivity activity) {
      injectConversationActivity(activity);
    }

    private ConversationActivity injectConversationActivity(ConversationActivity instance) {
      instance.viewModelFactory = viewModelFactory();
      return instance;
    }

    /**
     * The app-wide view models plus this screen's own, which is built by the provider below.
     */
    private ViewModelFactory viewModelFactory() {
      Provider conversationViewModelProvider = this.conversationViewModelProvider;
      if (conversationViewModelProvider == null) {
        conversationViewModelProvider = new ConversationViewModelProvider<>(0);
        this.conversationViewModelProvider = conversationViewModelProvider;
      }
      // The shared map is copied first and ConversationViewModel added after it.
      // ImmutableMap.Builder.build() throws on a repeated key, so this class must not also be in
      // the shared map.
      return new ViewModelFactory(ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builder().putAll(DaggerAppComponent.this.mapOfClassOfAndProviderOfViewModel()).put(ConversationViewModel.class, conversationViewModelProvider).build());
    }

    final DaggerAppComponent getAppComponent() {
      return DaggerAppComponent.this;
    }

    /**
     * The index argument is not stored; get() always builds a ConversationViewModel.
     */
    public final class ConversationViewModelProvider<T> implements Provider<T> {
      public ConversationViewModelProvider(int index) {
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every get() builds a new model with new usecases. The push handler and the delivery,
        // search and position repositories inside it are the shared singletons.
        return (T) new ConversationViewModel(DaggerAppComponent.this.getCurrentSession(), new QuickRepliesProvider(DaggerAppComponent.this.listingsDao()), new DeleteConversationUsecase(DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.conversationsDao(), DaggerAppComponent.this.messagesDao(), DaggerAppComponent.this.deliveriesDao()), new ConversationSyncUsecase(DaggerAppComponent.this.conversationsDao(), DaggerAppComponent.this.syncRemoteMessagesUsecase()), DaggerAppComponent.this.updateConversationMessagesUsecase(), new MessageRepository(DaggerAppComponent.this.messagesDao(), DaggerAppComponent.this.getCurrentSession()), DaggerAppComponent.this.notificationPushHandler(), DaggerAppComponent.this.deliveryRepository(), DaggerAppComponent.this.searchRepository(), DaggerAppComponent.this.getPositionRepository(), DaggerAppComponent.this.sendSingleMessageUsecase(), new ConversationSyncUseCase(DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.conversationsDao()), DaggerAppComponent.this.userPresenceManager(), new UserUsecase(DaggerAppComponent.this.getRemoteServiceUnauth()), DaggerAppComponent.this.getErrorReporter());
      }
    }
  }

  public final class EditListingComponentImpl implements EditListingComponent {
    public volatile Provider<EditListingViewModel> listingViewModelProvider;

    public EditListingComponentImpl(DaggerAppComponentMarker marker) {
    }

    @Override
    public void inject(EditListingFragment fragment) {
      injectEditListingFragment(fragment);
    }

    private EditListingFragment injectEditListingFragment(EditListingFragment instance) {
      instance.viewModelFactory = viewModelFactory();
      return instance;
    }

    private ViewModelFactory viewModelFactory() {
      Provider listingViewModelProvider = this.listingViewModelProvider;
      if (listingViewModelProvider == null) {
        listingViewModelProvider = new ListingViewModelProvider<>(0);
        this.listingViewModelProvider = listingViewModelProvider;
      }
      // Same layout as the conversation factory, with EditListingViewModel as the extra key.
      return new ViewModelFactory(ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builder().putAll(DaggerAppComponent.this.mapOfClassOfAndProviderOfViewModel()).put(EditListingViewModel.class, listingViewModelProvider).build());
    }

    final DaggerAppComponent getAppComponent() {
      return DaggerAppComponent.this;
    }

    public final class ListingViewModelProvider<T> implements Provider<T> {
      public ListingViewModelProvider(int index) {
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The scoped listing repository goes in twice, once inside ListingUsecaseDependencies and
        // once directly. Each getAnalytics() call gives a separate tracker.
        return (T) new EditListingViewModel(DaggerAppComponent.this.getErrorReporter(), new ListingDependencies(DaggerAppComponent.this.getLocalDeliveryUsecase(), new GetRemoteListingUsecase(DaggerAppComponent.this.getRemoteServiceUnauth(), DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.getCurrentSession()), DaggerAppComponent.this.listingsDao()), new ListingUsecaseDependencies(DaggerAppComponent.this.listingRepository(), DaggerAppComponent.this.getCurrentSession(), DaggerAppComponent.this.backgroundSyncScheduler(), DaggerAppComponent.this.getAnalytics()), new CategoryChainCollector(DaggerAppComponent.this.categoriesDao()), DaggerAppComponent.this.storageOnboardingUsecase(), DaggerAppComponent.this.listingRepository(), DaggerAppComponent.this.getAnalytics());
      }
    }
  }

  public final class HomeComponentBuilder implements HomeComponent.Builder {
    public HomeComponentBuilder(DaggerAppComponentMarker marker) {
    }

    @Override
    public HomeComponent build() {
      return new HomeComponentImpl(new DaggerAppComponentMarker());
    }
  }

  /**
   * Exposes only the scoped SearchFiltersFactory.
   */
  public final class ListingDetailComponentImpl implements ListingDetailComponent {
    public final DaggerAppComponent appComponent = DaggerAppComponent.this;

    public ListingDetailComponentImpl(DaggerAppComponentMarker marker) {
    }

    @Override
    public SearchFiltersFactory searchFilters() {
      return DaggerAppComponent.this.searchFiltersFactory();
    }
  }

  /**
   * Delivery scope. Each build() call on DeliveryComponentBuilder returns a new instance, so
   * every instance keeps its own cached SwitchingProvider fields below.
   */
  public final class DeliveryComponentImpl implements DeliveryComponent {
    public final DaggerAppComponent outer = DaggerAppComponent.this;

    /**
     * These fields start null and each caches one SwitchingProvider once it is first needed.
     */
    public volatile Provider<PrepareDeliveryUsecase> prepareDeliveryUsecaseProvider;

    public volatile Provider<Stripe> stripeProvider;

    public volatile Provider<CreateDeliveryWizardViewModel> createDeliveryWizardViewModelProvider;

    public volatile Provider<DeliveriesViewModel> deliveriesViewModelProvider;

    public volatile Provider<TrackDeliveryViewModel> trackDeliveryViewModelProvider;

    public final DaggerAppComponent appComponent = DaggerAppComponent.this;

    public volatile Provider<PositionPickerViewModel> positionPickerViewModelProvider;

    public volatile Provider<ConfirmDeliveryViewModel> confirmDeliveryViewModelProvider;

    public volatile Provider<BankDetailsViewModel> bankDetailsViewModelProvider;

    public volatile Provider<ListingViewModel> listingViewModelProvider;

    public volatile Provider<CancelDeliveryViewModel> cancelDeliveryViewModelProvider;

    public volatile Provider<PaymentViewModel> paymentViewModelProvider;

    public volatile Provider<Wallet.WalletOptions> googlePayOptionsProvider;

    private DeliveryComponentImpl() {
    }

    @Override
    public void inject(DeliveriesActivity activity) {
      injectDeliveriesActivity(activity);
    }

    @Override
    public void inject(DeliveryPositionPickerActivity activity) {
    }

    @Override
    public void inject(ConfirmDeliveryWizardActivity activity) {
      injectConfirmDeliveryWizardActivity(activity);
    }

    /**
     * The fields are assigned directly here; the usecase is new per injection.
     */
    @Override
    public void inject(DeliveryLoadingActivity activity) {
      activity.getDeliveryUsecase = DaggerAppComponent.this.getDeliveryUsecase();
      activity.currentSession = DaggerAppComponent.this.getCurrentSession();
      activity.errorReporter = DaggerAppComponent.this.getErrorReporter();
    }

    private DeliveriesActivity injectDeliveriesActivity(DeliveriesActivity instance) {
      instance.viewModelFactory = createViewModelFactory();
      return instance;
    }

    private ConfirmDeliveryWizardActivity injectConfirmDeliveryWizardActivity(ConfirmDeliveryWizardActivity instance) {
      instance.viewModelFactory = createViewModelFactory();
      instance.session = DaggerAppComponent.this.getCurrentSession();
      return instance;
    }

    /**
     * The provider is cached, not the value. Each call runs case 11 again and asks DeliveryModule
     * for new WalletOptions.
     */
    @Override
    public Wallet.WalletOptions googlePayOptions() {
      Provider<Wallet.WalletOptions> optionsProvider = googlePayOptionsProvider;
      if (optionsProvider == null) {
        optionsProvider = new SwitchingProvider<>(11);
        googlePayOptionsProvider = optionsProvider;
      }
      return optionsProvider.get();
    }

    /**
     * Called for each wizard and payment model, so each gets new Stripe and Moip payment
     * providers. The Stripe instance stays behind the cached id-2 provider and is built only when
     * StripePaymentProvider calls get(). DeliveryModule receives both providers together with the
     * remote configuration.
     */
    public final PaymentGateway createPaymentGateway() {
      RemoteConfiguration remoteConfiguration = DaggerAppComponent.this.getRemoteConfiguration();
      LanviriaApi lanviriaApi = DaggerAppComponent.this.lanviriaRemoteService();
      Provider stripeProvider = this.stripeProvider;
      if (stripeProvider == null) {
        stripeProvider = new SwitchingProvider<>(2);
        this.stripeProvider = stripeProvider;
      }
      Provider<Session> currentSession = DaggerAppComponent.this.getCurrentSession();
      LanviriaApi lanviriaApi1 = DaggerAppComponent.this.lanviriaRemoteService();
      CoroutineDispatcher dispatcher = DispatcherAndMapperProvider.provideDispatcher();
      StripePaymentProvider stripeProvider1 = new StripePaymentProvider(lanviriaApi, stripeProvider, currentSession, lanviriaApi1, dispatcher);
      LanviriaApi lanviriaApi2 = DaggerAppComponent.this.lanviriaRemoteService();
      MoipPaymentProvider moipProvider = new MoipPaymentProvider(lanviriaApi2);
      PaymentGateway gateway = DeliveryModule.INSTANCE.providePaymentGateway(remoteConfiguration, stripeProvider1, moipProvider);
      Objects.requireNonNull(gateway, "Cannot return null from a non-@Nullable @Provides method");
      return gateway;
    }

    /**
     * Thirteen shared entries plus nine delivery view models give 22. Ids 0 and 3 to 10 are keyed
     * here, while 1, 2 and 11 are helpers reached from other cases and methods.
     */
    public final ViewModelFactory createViewModelFactory() {
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(22);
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
      Provider wizardProvider = createDeliveryWizardViewModelProvider;
      if (wizardProvider == null) {
        wizardProvider = new SwitchingProvider<>(0);
        createDeliveryWizardViewModelProvider = wizardProvider;
      }
      builder.put(CreateDeliveryWizardViewModel.class, wizardProvider);
      Provider deliveriesProvider = deliveriesViewModelProvider;
      if (deliveriesProvider == null) {
        deliveriesProvider = new SwitchingProvider<>(3);
        deliveriesViewModelProvider = deliveriesProvider;
      }
      builder.put(DeliveriesViewModel.class, deliveriesProvider);
      Provider trackProvider = trackDeliveryViewModelProvider;
      if (trackProvider == null) {
        trackProvider = new SwitchingProvider<>(4);
        trackDeliveryViewModelProvider = trackProvider;
      }
      builder.put(TrackDeliveryViewModel.class, trackProvider);
      Provider positionPickerProvider = positionPickerViewModelProvider;
      if (positionPickerProvider == null) {
        positionPickerProvider = new SwitchingProvider<>(5);
        positionPickerViewModelProvider = positionPickerProvider;
      }
      builder.put(PositionPickerViewModel.class, positionPickerProvider);
      Provider confirmProvider = confirmDeliveryViewModelProvider;
      if (confirmProvider == null) {
        confirmProvider = new SwitchingProvider<>(6);
        confirmDeliveryViewModelProvider = confirmProvider;
      }
      builder.put(ConfirmDeliveryViewModel.class, confirmProvider);
      Provider bankProvider = bankDetailsViewModelProvider;
      if (bankProvider == null) {
        bankProvider = new SwitchingProvider<>(7);
        bankDetailsViewModelProvider = bankProvider;
      }
      builder.put(BankDetailsViewModel.class, bankProvider);
      Provider listingProvider = listingViewModelProvider;
      if (listingProvider == null) {
        listingProvider = new SwitchingProvider<>(8);
        listingViewModelProvider = listingProvider;
      }
      builder.put(ListingViewModel.class, listingProvider);
      Provider cancelDeliveryProvider = cancelDeliveryViewModelProvider;
      if (cancelDeliveryProvider == null) {
        cancelDeliveryProvider = new SwitchingProvider<>(9);
        cancelDeliveryViewModelProvider = cancelDeliveryProvider;
      }
      builder.put(CancelDeliveryViewModel.class, cancelDeliveryProvider);
      Provider paymentProvider = paymentViewModelProvider;
      if (paymentProvider == null) {
        paymentProvider = new SwitchingProvider<>(10);
        paymentViewModelProvider = paymentProvider;
      }
      builder.put(PaymentViewModel.class, paymentProvider);
      ImmutableMap map = builder.build();
      return new ViewModelFactory(map);
    }

    // Creates the binding selected by providerId.
    public final class SwitchingProvider<T> implements Provider<T> {
      public final int providerId;

      public SwitchingProvider(int providerId) {
        this.providerId = providerId;
      }

      @Override
      public T get() {
        // Provider ids are local to this class. The same number means a different binding in
        // SellingComponentImpl.SwitchingProvider.
        switch (providerId) {
          case 0: { // CreateDeliveryWizardViewModel
            Provider<Session> currentSession = DaggerAppComponent.this.getCurrentSession();
            DeliverySyncSources savedDeliveryInfoRepository = DaggerAppComponent.this.savedDeliveryInfoRepository();
            AnalyticsTracker analytics = DaggerAppComponent.this.getAnalytics();
            // Id 1 resolves to PrepareDeliveryUsecase in this class. The provider is wrapped in
            // DoubleCheck.lazy rather than called here.
            Provider prepareProvider = prepareDeliveryUsecaseProvider;
            if (prepareProvider == null) {
              prepareProvider = new SwitchingProvider<>(1);
              prepareDeliveryUsecaseProvider = prepareProvider;
            }
            Lazy prepareLazy = DoubleCheck.lazy(prepareProvider);
            PositionRepository positionRepository = DaggerAppComponent.this.getPositionRepository();
            // New add-to-cart usecase per model, over the scoped cart.
            AddToCartUsecase addToCart = new AddToCartUsecase(DaggerAppComponent.this.cartRepository(), DaggerAppComponent.this.getAnalytics(), DaggerAppComponent.this.context());
            RemoveFromCartUsecase removeFromCart = DaggerAppComponent.this.removeFromCartUsecase();
            GetCreditCardDiscountCodeUsecase discountCode = new GetCreditCardDiscountCodeUsecase(DaggerAppComponent.this.getRemoteConfiguration());
            // A new PaymentGateway per wizard model.
            PaymentGateway gateway = DeliveryComponentImpl.this.createPaymentGateway();
            PostDeliveryUsecase postDelivery = new PostDeliveryUsecase(DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.bus(), DaggerAppComponent.this.insertLocalDeliveryUsecase());
            return (T) new CreateDeliveryWizardViewModel(currentSession, savedDeliveryInfoRepository, analytics, prepareLazy, positionRepository, addToCart, removeFromCart, discountCode, gateway, postDelivery);
          }

          case 1: // PrepareDeliveryUsecase
          return (T) new PrepareDeliveryUsecase(new EstimateDeliveryUsecase(DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.getAnalytics()), new DeliveryInfoUsecase(DaggerAppComponent.this.getPositionRepository(), DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.getAnalytics()), new GetCreditCardDiscountCodeUsecase(DaggerAppComponent.this.getRemoteConfiguration()));

          case 2: { // Stripe
            // context() returns the same scoped Context both times.
            Context context = DaggerAppComponent.this.context();
            Context configurationContext = DaggerAppComponent.this.context();
            DeliveryModule module = DeliveryModule.INSTANCE;
            PaymentConfiguration configuration = module.providerPaymentConfiguration(configurationContext);
            Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable @Provides method");
            Stripe stripe = module.provideStripe(context, configuration);
            Objects.requireNonNull(stripe, "Cannot return null from a non-@Nullable @Provides method");
            return (T) stripe;
          }

          case 3: // DeliveriesViewModel
          // New model on each get(), with a new DeliveryDaoHolder.
          return (T) new DeliveriesViewModel(DaggerAppComponent.this.getCurrentSession(), DaggerAppComponent.this.getErrorReporter(), DaggerAppComponent.this.bus(), DaggerAppComponent.this.deliveryRepository(), new DeliveryDaoHolder(DaggerAppComponent.this.deliveriesDao()));

          case 4: // TrackDeliveryViewModel
          // The scoped repository fills two constructor parameters, so both hold the same object.
          return (T) new TrackDeliveryViewModel(DaggerAppComponent.this.deliveryRepository(), DaggerAppComponent.this.getCurrentSession(), DaggerAppComponent.this.deliveryRepository());

          case 5: // PositionPickerViewModel
          return (T) new PositionPickerViewModel(DaggerAppComponent.this.locationPickerResolver(), DaggerAppComponent.this.getPositionRepository(), DaggerAppComponent.this.savedDeliveryInfoRepository(), DaggerAppComponent.this.getAnalytics());

          case 6: // ConfirmDeliveryViewModel
          // Builds a new BankDetailsReader and a new PaymentPrefsStore, each given the id-3
          // provider, so the preferences are read when they ask.
          return (T) new ConfirmDeliveryViewModel(new DeliverySyncUsecase(DaggerAppComponent.this.getRemoteDeliveryUsecase(), DaggerAppComponent.this.insertLocalDeliveryUsecase()), DaggerAppComponent.this.getRemoteDeliveryUsecase(), new BankDetailsReader(DispatcherAndMapperProvider.objectMapper(), DaggerAppComponent.this.namedSharedPreferencesProvider()), DaggerAppComponent.this.getAnalytics(), DaggerAppComponent.this.getDeliveryUsecase(), new RemoteDeliveryRepository(DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.insertLocalDeliveryUsecase()), new PaymentRepository(DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.getCurrentSession(), new PaymentPrefsStore(DaggerAppComponent.this.namedSharedPreferencesProvider())), DaggerAppComponent.this.getPositionRepository());

          case 7: // BankDetailsViewModel
          return (T) new BankDetailsViewModel(new BankDetailsWriter(DispatcherAndMapperProvider.objectMapper(), DaggerAppComponent.this.namedSharedPreferencesProvider()), new BankDetailsReader(DispatcherAndMapperProvider.objectMapper(), DaggerAppComponent.this.namedSharedPreferencesProvider()), new ErrorReportingRepository(DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.getErrorReporter()), new SecondaryErrorReportingRepository(DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.getErrorReporter()), DaggerAppComponent.this.getErrorReporter(), DaggerAppComponent.this.getPositionRepository(), new PaymentPrefsStore(DaggerAppComponent.this.namedSharedPreferencesProvider()), DaggerAppComponent.this.getAnalytics());

          case 8: // ListingViewModel
          // New GetRemoteListingUsecase per model, over both APIs.
          return (T) new ListingViewModel(new GetRemoteListingUsecase(DaggerAppComponent.this.getRemoteServiceUnauth(), DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.getCurrentSession()), DaggerAppComponent.this.getErrorReporter());

          case 9: // CancelDeliveryViewModel
          // New CancelDeliveryUsecase per model, over the authenticated API and the deliveries
          // DAO.
          return (T) new CancelDeliveryViewModel(DaggerAppComponent.this.getDeliveryUsecase(), new CancelDeliveryUsecase(DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.deliveriesDao()), DaggerAppComponent.this.getAnalytics());

          case 10: // PaymentViewModel
          // Shares the scoped DeliverySyncSources and position repository but gets its own
          // gateway.
          return (T) new PaymentViewModel(DaggerAppComponent.this.savedDeliveryInfoRepository(), DaggerAppComponent.this.getPositionRepository(), DeliveryComponentImpl.this.createPaymentGateway(), DaggerAppComponent.this.getAnalytics());

          case 11: { // Google Pay options
            // No caching here; googlePayOptions() calls get() every time.
            Wallet.WalletOptions options = DeliveryModule.INSTANCE.provideGooglePayOptions();
            Objects.requireNonNull(options, "Cannot return null from a non-@Nullable @Provides method");
            return (T) options;
          }

          default: throw new AssertionError(providerId);
        }
      }
    }
  }

  public final class DeliveryComponentBuilder implements DeliveryComponent.Builder {
    private DeliveryComponentBuilder() {
    }

    @Override
    public DeliveryComponent build() {
      // Each build() returns a new delivery scope.
      return new DeliveryComponentImpl();
    }
  }

  /**
   * Selling scope. It maps the same 13 shared view models as the delivery factory, plus
   * app.listing.ListingViewModel.
   */
  public final class SellingComponentImpl implements SellingComponent {
    public volatile Provider<app.listing.ListingViewModel> listingViewModelProvider;

    public volatile Provider<ViewModelFactory> viewModelMapProvider;

    private SellingComponentImpl() {
    }

    @Override
    public void inject(CameraFragment fragment) {
      injectCameraFragment(fragment);
    }

    /**
     * Each injection gets a new 14-entry factory and a new FlashButtonPresenter.
     */
    private CameraFragment injectCameraFragment(CameraFragment instance) {
      instance.viewModelFactory = createViewModelFactory();
      instance.errorReporter = DaggerAppComponent.this.getErrorReporter();
      instance.imageTaker = new FlashButtonPresenter(DaggerAppComponent.this.getErrorReporter());
      return instance;
    }

    public final ViewModelFactory createViewModelFactory() {
      // 13 shared view models plus app.listing.ListingViewModel gives 14 entries.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(14);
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
      // Id 1 here means app.listing.ListingViewModel, not PrepareDeliveryUsecase. This SwitchingProvider is
      // the one nested in SellingComponentImpl.
      Provider listingProvider = listingViewModelProvider;
      if (listingProvider == null) {
        listingProvider = new SwitchingProvider<>(1);
        listingViewModelProvider = listingProvider;
      }
      builder.put(app.listing.ListingViewModel.class, listingProvider);
      ImmutableMap map = builder.build();
      return new ViewModelFactory(map);
    }

    // Creates the binding selected by providerId.
    public final class SwitchingProvider<T> implements Provider<T> {
      public final int providerId;

      public SwitchingProvider(int providerId) {
        this.providerId = providerId;
      }

      @Override
      public T get() {
        switch (providerId) {
          // Each call builds a new factory with a new map. The app.listing.ListingViewModel provider inside
          // it is still shared through listingViewModelProvider.
          case 0: // ViewModelFactory
          return (T) SellingComponentImpl.this.createViewModelFactory();

          case 1: // app.listing.ListingViewModel
          // visionApi() is fetched twice: once for VisionRepository and once for
          // ReportingVisionRepository. The locale comes from LocaleAndPreferencesProvider, using this component's
          // appModule.
          return (T) new app.listing.ListingViewModel(new VisionRepository(DaggerAppComponent.this.visionApi()), new ReportingVisionRepository(DaggerAppComponent.this.visionApi(), DaggerAppComponent.this.getErrorReporter()), DaggerAppComponent.this.processImageUsecase(), DaggerAppComponent.this.cameraOnboardingUsecase(), DaggerAppComponent.this.storageOnboardingUsecase(), DaggerAppComponent.this.uploadImagesUsecase(), DaggerAppComponent.this.getTopCategoriesUsecase(), DaggerAppComponent.this.getPositionRepository(), DaggerAppComponent.this.getErrorReporter(), DaggerAppComponent.this.getPostListingUsecase(), new ImageHelper(), DaggerAppComponent.this.getAnalytics(), DaggerAppComponent.this.userProvider(), LocaleAndPreferencesProvider.currentLocale(DaggerAppComponent.this.appModule));

          default: throw new AssertionError(providerId);
        }
      }
    }
  }

  public static final class AppComponentBuilder {
    public AppModule appModule;

    public WorkManagerModule workManagerModule;

    public FirebaseDatabaseModule firebaseDatabaseModule;

    private AppComponentBuilder() {
    }
  }

  /**
   * Hands the component to the assisted view model factories, which build their model from it
   * with the runtime argument.
   */
  public final class DaggerAppComponentMarker implements AppBlockedViewModel.AppBlockedViewModelComponent {
    public final DaggerAppComponent appComponent = DaggerAppComponent.this;
  }

  /**
   * Carries the component as appComponent; fenneTecViewModelFactory() returns a new one on each
   * call.
   */
  public final class FenneTecViewModelFactoryImpl implements FenneTecViewModel.ViewModelComponent {
    public final DaggerAppComponent appComponent = DaggerAppComponent.this;
  }
}
