/*
 * Assembles the application's object graph. A Builder collects module instances, and the
 * constructor keeps four of them, then wires every provider field in a fixed order across
 * initialize and initialize2. The public methods either return objects from those providers or
 * fill the fields of an object passed to one of the inject overloads. Providers wrapped in
 * DoubleCheck act as one instance per component, while unwrapped providers and the private get
 * helpers build a new object on each request. A factory captures the provider objects passed to it
 * when it is created, so every field must be assigned above any line that passes it on.
 */
package lanviria.dagger;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModel;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.analytics.Tracker;
import com.j256.ormlite.support.ConnectionSource;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import lanviria.AnnonceActivity;
import lanviria.BaseActivity;
import lanviria.BaseActivity_MembersInjector;
import lanviria.DeepLinkActivity;
import lanviria.GalleryActivity;
import lanviria.ImageProcessorActivity;
import lanviria.ImageProcessorActivity_MembersInjector;
import lanviria.LoginActivity;
import lanviria.LoginActivity_MembersInjector;
import lanviria.LogoutActivity;
import lanviria.MainActivity;
import lanviria.MainActivity_MembersInjector;
import lanviria.MainViewModel;
import lanviria.MainViewModel_Factory;
import lanviria.PhotoPickerActivity;
import lanviria.PhotoPickerActivity_MembersInjector;
import lanviria.RateMeActivity;
import lanviria.RateMeActivity_MembersInjector;
import lanviria.SearchActivity;
import lanviria.UserActivity;
import lanviria.analytics.Analytics;
import lanviria.analytics.AnalyticsController;
import lanviria.analytics.AnalyticsController_Factory;
import lanviria.analytics.AnalyticsModule;
import lanviria.analytics.AnalyticsModule_ProvideAnalyticsFactory;
import lanviria.analytics.AnalyticsModule_ProvideErrorReporterFactory;
import lanviria.analytics.AnalyticsModule_ProvideFirebaseAnalyticsFactory;
import lanviria.analytics.AnalyticsModule_ProvideTrackerFactory;
import lanviria.analytics.ErrorReporter;
import lanviria.analytics.FirebaseAnalytics;
import lanviria.api.ApiInterface;
import lanviria.api.LoginInterface;
import lanviria.api.UploadApi;
import lanviria.api.VisionApi;
import lanviria.app.App;
import lanviria.app.App_MembersInjector;
import lanviria.app.BaseFragment;
import lanviria.backend.ApiService;
import lanviria.backend.ApiServiceImpl;
import lanviria.backend.HeadersInterceptor;
import lanviria.backend.HeadersInterceptor_Factory;
import lanviria.backend.JacksonModule;
import lanviria.backend.JacksonModule_ProvideJacksonConverterFactory;
import lanviria.backend.JacksonModule_ProvidesObjectMapperFactory;
import lanviria.backend.LanviriaLoggingInterceptor;
import lanviria.backend.LanviriaRemoteService;
import lanviria.backend.LanviriaRemoteServiceUnauth;
import lanviria.backend.ProfileImageUrlFactory;
import lanviria.backend.ProfileImageUrlFactory_Factory;
import lanviria.backend.auth.LanviriaBasicAuthInterceptor;
import lanviria.backend.auth.LanviriaBearerAuthInterceptor;
import lanviria.backend.auth.LanviriaBearerAuthenticator;
import lanviria.backend.dagger.ApiModule;
import lanviria.backend.dagger.ApiModule_ProvideApiInterfaceFactory;
import lanviria.backend.dagger.ApiModule_ProvideApiServiceFactory;
import lanviria.backend.dagger.ApiModule_ProvideApiServiceImplFactory;
import lanviria.backend.dagger.ApiModule_ProvideEndpointFactory;
import lanviria.backend.dagger.ApiModule_ProvideLoginInterfaceFactory;
import lanviria.backend.dagger.ApiModule_ProvideLanviriaServiceFactory;
import lanviria.backend.dagger.ApiModule_ProvideLanviriaServiceUnauthFactory;
import lanviria.backend.dagger.ApiModule_ProvideUploaderFactory;
import lanviria.backend.dagger.ApiModule_ProvideVisionApiInterfaceFactory;
import lanviria.backend.dagger.ApiModule_ProvidesBaseRetrofitBuilder$app_prodFactory;
import lanviria.backend.dagger.OkHttpModule;
import lanviria.backend.dagger.OkHttpModule_ProvideBaseOkHttpBuilderFactory;
import lanviria.backend.dagger.OkHttpModule_ProvideLoginClientFactory;
import lanviria.backend.dagger.OkHttpModule_ProvideOkHttpLoggingInterceptorFactory;
import lanviria.backend.dagger.OkHttpModule_ProvideLanviriaApiClientFactory;
import lanviria.backend.dagger.OkHttpModule_ProvideLanviriaAuthenticatorFactory;
import lanviria.backend.dagger.OkHttpModule_ProvideLanviriaBasicAuthInterceptorFactory;
import lanviria.backend.dagger.OkHttpModule_ProvideLanviriaBearerAuthInterceptorFactory;
import lanviria.backend.dagger.OkHttpModule_ProvideLanviriaLoggingInterceptorFactory;
import lanviria.backend.dagger.OkHttpModule_ProvideRecognitionClientFactory;
import lanviria.backend.dagger.OkHttpModule_ProvideUploaderClientFactory;
import lanviria.backend.validator.ConstraintProvider;
import lanviria.backend.validator.ConstraintProvider_Factory;
import lanviria.base.BaseFragment_MembersInjector;
import lanviria.bus.AppEvents;
import lanviria.bus.AppEvents_Factory;
import lanviria.bus.Bus;
import lanviria.bus.EventBusModule;
import lanviria.bus.EventBusModule_ProvideBusFactory;
import lanviria.bus.EventBusModule_ProvideRxBusFactory;
import lanviria.bus.RxBus;
import lanviria.conversation.data.local.ConversationsDao;
import lanviria.conversation.usecase.DeleteConversationUsecase;
import lanviria.conversation.usecase.DeleteConversationUsecase_Factory;
import lanviria.conversation.usecase.GetConversationItemDataSource;
import lanviria.conversation.usecase.GetConversationItemDataSource_Factory;
import lanviria.conversation.usecase.GetConversationUsecase;
import lanviria.conversation.usecase.GetConversationUsecase_Factory;
import lanviria.conversation.usecase.GetPagedConversationsUsecase;
import lanviria.conversation.usecase.GetPagedConversationsUsecase_Factory;
import lanviria.conversation.usecase.GetQuickReplyUseCase;
import lanviria.conversation.usecase.GetQuickReplyUseCase_Factory;
import lanviria.conversation.usecase.GetRemoteConversationsUsecase;
import lanviria.conversation.usecase.GetRemoteConversationsUsecase_Factory;
import lanviria.conversation.usecase.GetRemoteMessagesUsecase;
import lanviria.conversation.usecase.GetRemoteMessagesUsecase_Factory;
import lanviria.conversation.usecase.InsertLocalMessageUsecase;
import lanviria.conversation.usecase.InsertLocalMessageUsecase_Factory;
import lanviria.conversation.usecase.PostRemoteMessageUsecase;
import lanviria.conversation.usecase.PostRemoteMessageUsecase_Factory;
import lanviria.conversation.usecase.SendSingleMessageUsecase;
import lanviria.conversation.usecase.SendSingleMessageUsecase_Factory;
import lanviria.conversation.usecase.SyncLocalMessagesUsecase;
import lanviria.conversation.usecase.SyncLocalMessagesUsecase_Factory;
import lanviria.conversation.usecase.SyncRemoteMessagesUsecase;
import lanviria.conversation.usecase.SyncRemoteMessagesUsecase_Factory;
import lanviria.conversation.view.ConversationActivity;
import lanviria.conversation.view.ConversationActivity_MembersInjector;
import lanviria.conversation.view.ConversationViewModel;
import lanviria.conversation.view.ConversationViewModel_Factory;
import lanviria.conversation.view.InboxFragment;
import lanviria.conversation.view.InboxFragment_MembersInjector;
import lanviria.conversation.view.InboxViewModel;
import lanviria.conversation.view.InboxViewModel_Factory;
import lanviria.database.AnnonceDao;
import lanviria.database.AnnonceRepository;
import lanviria.database.CategoryDao;
import lanviria.database.CategoryRepository;
import lanviria.database.DaoModule;
import lanviria.database.DaoModule_ProvideAnnonceDaoFactory;
import lanviria.database.DaoModule_ProvideCategoryDaoFactory;
import lanviria.database.DaoModule_ProvideFavorisDaoFactory;
import lanviria.database.DaoModule_ProvideNotificationDaoFactory;
import lanviria.database.DaoModule_ProvideRoomConversationDaoFactory;
import lanviria.database.DaoModule_ProvideRoomMessagesDaoFactory;
import lanviria.database.DaoModule_ProvideRuntimeAnnonceDaoFactory;
import lanviria.database.DaoModule_ProvideRuntimeCategoryDaoFactory;
import lanviria.database.DaoModule_ProvideRuntimeFavorisDaoFactory;
import lanviria.database.DaoModule_ProvideRuntimeNotificationDaoFactory;
import lanviria.database.DatabaseHelper;
import lanviria.database.DatabaseHelper_MembersInjector;
import lanviria.database.DatabaseModule;
import lanviria.database.DatabaseModule_ProvideDbFactory;
import lanviria.database.DboModule;
import lanviria.database.DboModule_ProvideAnnonceManagerFactory;
import lanviria.database.DboModule_ProvideCategoryManagerFactory;
import lanviria.database.DboModule_ProvideFavoritesManagerFactory;
import lanviria.database.DboModule_ProvideNotificationManagerFactory;
import lanviria.database.FavorisDao;
import lanviria.database.FavoritesRepository;
import lanviria.database.MessagesDao;
import lanviria.database.NotificationDao;
import lanviria.database.NotificationRepository;
import lanviria.database.LanviriaRoomDatabase;
import lanviria.fragment.BaseDialogFragment;
import lanviria.fragment.BaseDialogFragment_MembersInjector;
import lanviria.fragment.BaseLoginDialogFragment_MembersInjector;
import lanviria.fragment.CategoryPickerFragment;
import lanviria.fragment.CategoryPickerFragment_MembersInjector;
import lanviria.fragment.EmailConfirmationDialogFragment;
import lanviria.fragment.EmailInputDialogFragment;
import lanviria.fragment.EmailInputDialogFragment_MembersInjector;
import lanviria.fragment.FiltersFragment;
import lanviria.fragment.FiltersFragment_MembersInjector;
import lanviria.fragment.ForgotPasswordDialogFragment;
import lanviria.fragment.ForgotPasswordDialogFragment_MembersInjector;
import lanviria.fragment.GalleryFragment;
import lanviria.fragment.HomeFragment;
import lanviria.fragment.HomeFragment_MembersInjector;
import lanviria.fragment.LoginDialogFragment;
import lanviria.fragment.LoginDialogFragment_MembersInjector;
import lanviria.fragment.SearchFragment;
import lanviria.fragment.SearchFragment_MembersInjector;
import lanviria.fragment.SigninDialogFragment;
import lanviria.fragment.SigninDialogFragment_MembersInjector;
import lanviria.fragment.SignupDialogFragment;
import lanviria.fragment.SignupDialogFragment_MembersInjector;
import lanviria.jobv2.LanviriaJobCreator;
import lanviria.jobv2.LanviriaJobCreator_Factory;
import lanviria.location.CachedLocation;
import lanviria.location.CachedLocation_Factory;
import lanviria.logging.ErrorReporterLog;
import lanviria.logging.Log;
import lanviria.logging.Logger;
import lanviria.models.core.User;
import lanviria.notifications.NotificationFactory;
import lanviria.notifications.NotificationFactoryImpl;
import lanviria.notifications.NotificationFactoryImpl_Factory;
import lanviria.platform.PlatformModule;
import lanviria.platform.PlatformModule_ProvideDeviceFactory;
import lanviria.platform.PlatformModule_ProvideEnvironmentFactory;
import lanviria.preferences.LanviriaPreferences;
import lanviria.preferences.LanviriaPreferences_Factory;
import lanviria.preferences.PreferencesFactory;
import lanviria.preferences.PreferencesModule;
import lanviria.preferences.PreferencesModule_ProvidePreferencesFactoryFactory;
import lanviria.push.FcmListenerService;
import lanviria.push.FcmListenerService_MembersInjector;
import lanviria.push.PushManager;
import lanviria.push.di.PushModule;
import lanviria.push.di.PushModule_ProvideNotificationManagerCompatFactory;
import lanviria.push.di.PushModule_ProvideNotificationManagerFactory;
import lanviria.push.di.PushModule_ProvidePushManagerFactory;
import lanviria.push.notification.NotificationBroadcastReceiver;
import lanviria.push.notification.NotificationBroadcastReceiver_MembersInjector;
import lanviria.push.notification.PushNotificationFactory;
import lanviria.push.notification.PushNotificationFactory_Factory;
import lanviria.push.notification.UnreadNotificationsHandler;
import lanviria.push.notification.UnreadNotificationsHandler_Factory;
import lanviria.push.usecase.ReplyConversationUsecase;
import lanviria.selling.camera.ImageTaker;
import lanviria.selling.usecase.HighLightSubcategoryUsecase;
import lanviria.selling.usecase.HighLightSubcategoryUsecase_Factory;
import lanviria.selling.usecase.ProcessAndUploadImageUsecase;
import lanviria.selling.usecase.ProcessImageUsecase;
import lanviria.selling.usecase.ProcessImageUsecase_Factory;
import lanviria.selling.usecase.RecognizeCategoriesTagUsecase;
import lanviria.selling.usecase.RecognizeCategoriesTagUsecase_Factory;
import lanviria.selling.usecase.RecognizeImageUsecase;
import lanviria.selling.usecase.RecognizeImageUsecase_Factory;
import lanviria.selling.usecase.SubcategorySearchUsecase_Factory;
import lanviria.selling.usecase.UploadImagesUsecase;
import lanviria.selling.usecase.UploadImagesUsecase_Factory;
import lanviria.selling.view.CameraFragment;
import lanviria.selling.view.CameraFragment_MembersInjector;
import lanviria.selling.view.CategoryFragment;
import lanviria.selling.view.CategoryFragment_MembersInjector;
import lanviria.selling.view.PriceFragment;
import lanviria.selling.view.PriceFragment_MembersInjector;
import lanviria.selling.view.SellingActivity;
import lanviria.selling.view.SellingActivity_MembersInjector;
import lanviria.selling.view.SellingViewModel;
import lanviria.selling.view.SellingViewModel_Factory;
import lanviria.selling.view.SummaryFragment;
import lanviria.selling.view.SummaryFragment_MembersInjector;
import lanviria.session.Session;
import lanviria.session.SessionManager;
import lanviria.session.SessionModule;
import lanviria.session.SessionModule_ProvideSessionFactory;
import lanviria.session.SessionModule_ProvideSessionManagerFactory;
import lanviria.session.SessionModule_ProvideUserFactory;
import lanviria.system.Device;
import lanviria.system.Environment;
import lanviria.udpates.LanviriaUpdater;
import lanviria.udpates.LanviriaVersionMigration;
import lanviria.udpates.LanviriaVersionMigrationsModule;
import lanviria.udpates.LanviriaVersionMigrationsModule_ProvideSyncFrameworkReplacementMigrationFactory;
import lanviria.udpates.LanviriaVersionMigrationsModule_ProvideTagsSchemaMigrationFactory;
import lanviria.ui.common.listings.ListingItemController;
import lanviria.ui.common.presenter.BasePresenter_MembersInjector;
import lanviria.ui.dashboard.NotificationPresenter;
import lanviria.ui.dashboard.NotificationPresenter_MembersInjector;
import lanviria.ui.dashboard.NotificationsLoggedHeaderPresenter;
import lanviria.ui.dashboard.NotificationsLoggedHeaderPresenter_MembersInjector;
import lanviria.ui.dashboard.NotificationsPresenter;
import lanviria.ui.dashboard.NotificationsPresenter_MembersInjector;
import lanviria.ui.dashboard.NotificationsUnLoggedHeaderPresenter;
import lanviria.ui.dashboard.usecase.GetNotificationsCountUsecase;
import lanviria.ui.dashboard.usecase.GetNotificationsCountUsecase_Factory;
import lanviria.ui.home.category.CategoryListFragment;
import lanviria.ui.home.category.CategoryListFragment_MembersInjector;
import lanviria.ui.home.category.CategoryListViewModel;
import lanviria.ui.home.category.CategoryListViewModel_Factory;
import lanviria.ui.home.favorites.FavoritesFragment;
import lanviria.ui.home.favorites.FavoritesFragment_MembersInjector;
import lanviria.ui.home.favorites.FavoritesPresenter;
import lanviria.ui.home.favorites.FavoritesPresenter_MembersInjector;
import lanviria.ui.home.nearby.NearbyListingsFragment;
import lanviria.ui.home.nearby.NearbyListingsFragment_MembersInjector;
import lanviria.ui.home.nearby.NearbyListingsViewModel;
import lanviria.ui.home.nearby.NearbyListingsViewModel_Factory;
import lanviria.ui.listing.AnnonceDetailPresenter;
import lanviria.ui.listing.AnnonceDetailPresenter_MembersInjector;
import lanviria.ui.listing.GetAnnonceObservableFactory;
import lanviria.ui.listings.ListingsPresenter;
import lanviria.ui.listings.ListingsPresenter_MembersInjector;
import lanviria.ui.related.RelatedListingsActivity;
import lanviria.ui.related.RelatedListingsActivity_MembersInjector;
import lanviria.ui.related.RelatedListingsIntentService;
import lanviria.ui.related.RelatedListingsIntentService_MembersInjector;
import lanviria.ui.related.RelatedListingsViewModel;
import lanviria.ui.related.RelatedListingsViewModel_Factory;
import lanviria.ui.reviews.ReviewEditorPresenter;
import lanviria.ui.reviews.ReviewListPresenter;
import lanviria.ui.reviews.ReviewPresenter;
import lanviria.ui.reviews.ReviewPresenter_MembersInjector;
import lanviria.ui.reviews.ReviewReplyEditorPresenter;
import lanviria.ui.search.AbstractSearchPresenter_MembersInjector;
import lanviria.ui.search.SimpleSearchPresenter;
import lanviria.ui.sell.ComposerPresenter;
import lanviria.ui.sell.ComposerPresenter_MembersInjector;
import lanviria.ui.user.UpdateEmailActivity;
import lanviria.ui.user.UpdateEmailActivity_MembersInjector;
import lanviria.ui.user.UpdateEmailViewModel;
import lanviria.ui.user.UpdateEmailViewModel_Factory;
import lanviria.ui.user.UserProfilePresenter;
import lanviria.ui.user.UserProfilePresenter_MembersInjector;
import lanviria.ui.user.UserUpdatePresenter;
import lanviria.ui.user.UserUpdatePresenter_MembersInjector;
import lanviria.ui.user.usecase.DeleteAccountUsecase;
import lanviria.ui.user.usecase.UpdateProfileImageUsecase;
import lanviria.usecases.FacebookLoginUsecase;
import lanviria.usecases.GetUserReviewsUsecase;
import lanviria.usecases.GetUserReviewsUsecase_Factory;
import lanviria.usecases.GetUserUsecase;
import lanviria.usecases.GetUserUsecase_Factory;
import lanviria.usecases.SearchListingsUsecase;
import lanviria.usecases.SearchListingsUsecase_Factory;
import lanviria.util.rxjava.MainScheduler;
import lanviria.util.rxjava.ViewScheduler;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept after construction because getBuilder, getUploadApi, getApiInterface, getApiServiceImpl
   * and apiService call this module's proxy methods directly, rather than going through a provider
   * field.
   */
  private final ApiModule apiModule;

  /**
   * Read only by getImageTaker. No provider field caches an ImageTaker, so each CameraFragment
   * injection asks this module for a new one.
   */
  private final CameraModule cameraModule;

  /**
   * Unscoped, so each get asks AndroidModule again. Its only readers are the annonce,
   * notification, category and favoris DAO singletons. Each of them reads it once when first
   * built, so it runs at most four times per component.
   */
  private Provider<ConnectionSource> provideConnectionSourceProvider;

  private Provider<AnnonceDao> provideAnnonceDaoProvider;

  /**
   * Raw Provider with no element type. It is only handed to DboModule_ProvideAnnonceManagerFactory
   * and is never read here with get. The runtime notification, category and favoris fields follow
   * the same pattern, each feeding exactly one DboModule factory.
   */
  private Provider provideRuntimeAnnonceDaoProvider;

  private Provider<AnnonceRepository> provideAnnonceManagerProvider;

  private Provider<NotificationDao> provideNotificationDaoProvider;

  private Provider provideRuntimeNotificationDaoProvider;

  private Provider<NotificationRepository> provideNotificationManagerProvider;

  private Provider<CategoryDao> provideCategoryDaoProvider;

  private Provider provideRuntimeCategoryDaoProvider;

  /**
   * Comes from AppModule, the one module that build() requires. Preferences, device, environment,
   * error reporter, the FirebaseAnalytics binding, tracker, analytics, constraint provider,
   * facebookLoginUsecase and application() all reach back to this one Application.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<PreferencesFactory> providePreferencesFactoryProvider;

  private Provider<ObjectMapper> providesObjectMapperProvider;

  /**
   * One LanviriaPreferences per component. The device, session manager, cached location and every
   * UnreadNotificationsHandler read it.
   */
  private Provider<LanviriaPreferences> lanviriaPreferencesProvider;

  private Provider<Device> provideDeviceProvider;

  private Provider<Environment> provideEnvironmentProvider;

  /**
   * Unscoped, so each call to the base OkHttp builder provider makes a new HeadersInterceptor from
   * the device and environment singletons. That builder is read only by the four client
   * singletons, so at most four of these interceptors exist per component.
   */
  private Provider<HeadersInterceptor> headersInterceptorProvider;

  private Provider<HttpLoggingInterceptor> provideOkHttpLoggingInterceptorProvider;

  private Provider<ErrorReporter> provideErrorReporterProvider;

  private Provider<ErrorReporterLog> provideErrorReporterLogProvider;

  private Provider<Log> provideLogcatLogProvider;

  private Provider<Logger> provideLoggerProvider;

  private Provider<LanviriaLoggingInterceptor> provideLanviriaLoggingInterceptorProvider;

  /**
   * Unscoped. Each of the login, api, uploader and recognition client singletons therefore
   * receives a builder from its own module call, built from the headers interceptor, both logging
   * interceptors and the environment. Later additions made by one client factory go to its own
   * builder object.
   */
  private Provider<okhttp3.OkHttpClient.Builder> provideBaseOkHttpBuilderProvider;

  private Provider<okhttp3.OkHttpClient> provideLoginClientProvider;

  private Provider<JacksonConverterFactory> provideJacksonConverterProvider;

  /**
   * Unscoped String from ApiModule. It is read by the Retrofit builder provider and by the
   * ProfileImageUrlFactory singleton. getBuilder does not use this field and calls the module's
   * endpoint proxy itself.
   */
  private Provider<String> provideEndpointProvider;

  /**
   * Unscoped. Each Retrofit-based binding here starts from its own Retrofit.Builder: the login,
   * lanviria, unauth and vision singletons, and the unscoped api interface and uploader.
   */
  private Provider<Retrofit.Builder> providesBaseRetrofitBuilder$app_prodProvider;

  /**
   * Built on the login client, whose factory receives only the base builder and none of the bearer
   * pieces. The session manager and the bearer authenticator both depend on this interface, so the
   * session never depends on the client that in turn depends on the session.
   */
  private Provider<LoginInterface> provideLoginInterfaceProvider;

  private Provider<RxBus> provideRxBusProvider;

  /**
   * Bus singleton built over the RxBus singleton and the error reporter. Presenters,
   * FavoritesPresenter and several view models also receive the RxBus directly, so both objects
   * are shared across the component.
   */
  private Provider<Bus> provideBusProvider;

  private Provider<AppEvents> appEventsProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  /**
   * One SessionManager per component. It holds the login interface, preferences, bus, analytics
   * and device it was built with, and every Session and User here is derived from it.
   */
  private Provider<SessionManager> provideSessionManagerProvider;

  /**
   * Unscoped. Each get calls SessionModule against the one SessionManager instead of caching a
   * Session. Presenters, GetAnnonceObservableFactory, the ApiServiceImpl provider, the bearer
   * interceptor and the authenticator hold this provider itself.
   */
  private Provider<Session> provideSessionProvider;

  /**
   * Unscoped, but its only reader is the api client singleton, so in practice one interceptor is
   * built per component.
   */
  private Provider<LanviriaBearerAuthInterceptor> provideLanviriaBearerAuthInterceptorProvider;

  private Provider<LanviriaBearerAuthenticator> provideLanviriaAuthenticatorProvider;

  /**
   * The bearer-authenticated client: base builder plus bearer interceptor plus authenticator. The
   * ApiInterface chain, the lanviria service singleton and lanviriaApiClient() all share this
   * instance.
   */
  private Provider<okhttp3.OkHttpClient> provideLanviriaApiClientProvider;

  private Provider<ApiInterface> provideApiInterfaceProvider;

  private Provider<ApiServiceImpl> provideApiServiceImplProvider;

  /**
   * Unscoped end of the chain ApiInterface, ApiServiceImpl, ApiService. Each get rebuilds all
   * three, with a new Retrofit.Builder, over the shared api client. Presenters,
   * FavoritesPresenter, ListingItemController, GetAnnonceObservableFactory, SearchListingsUsecase
   * and RelatedListingsIntentService receive this provider rather than an instance.
   */
  private Provider<ApiService> provideApiServiceProvider;

  private Provider<MainScheduler> provideMainSchedulerProvider;

  private Provider<CachedLocation> cachedLocationProvider;

  /**
   * Category repository singleton. Its factory captures the api service provider, main scheduler,
   * error reporter and cached location, so all four fields are assigned above it in initialize.
   */
  private Provider<CategoryRepository> provideCategoryManagerProvider;

  private Provider<FavorisDao> provideFavorisDaoProvider;

  private Provider provideRuntimeFavorisDaoProvider;

  private Provider<FavoritesRepository> provideFavoritesManagerProvider;

  /**
   * Context from AppModule, wrapped as a singleton. Its only reader is the NotificationFactoryImpl
   * provider. The field with the 2 suffix is a separate Context binding from AndroidModule.
   */
  private Provider<Context> provideContextProvider;

  private Provider<ProfileImageUrlFactory> profileImageUrlFactoryProvider;

  private Provider<NotificationFactoryImpl> notificationFactoryImplProvider;

  /**
   * Singleton view of notificationFactoryImplProvider. That impl provider is unscoped and read
   * only here, so the job creator sees a single NotificationFactory.
   */
  private Provider<NotificationFactory> provideNotificationFactoryProvider;

  private Provider<LanviriaBasicAuthInterceptor> provideLanviriaBasicAuthInterceptorProvider;

  /**
   * Uploader client: base builder plus the basic-auth interceptor, without the bearer interceptor
   * or authenticator. It feeds the UploadApi provider, getUploadApi and uploaderClient().
   */
  private Provider<okhttp3.OkHttpClient> provideUploaderClientProvider;

  private Provider<UploadApi> provideUploaderProvider;

  /**
   * Singleton shared by the job creator, the selling view model and every
   * ProcessAndUploadImageUsecase built by getProcessAndUploadImageUsecase.
   */
  private Provider<UploadImagesUsecase> uploadImagesUsecaseProvider;

  private Provider<LanviriaRemoteService> provideLanviriaServiceProvider;

  /**
   * Recognition client: base builder plus basic auth. The unauth lanviria service and the vision
   * API are both built on it rather than on the bearer client, and GetUserUsecase reads that
   * unauth service.
   */
  private Provider<okhttp3.OkHttpClient> provideRecognitionClientProvider;

  private Provider<LanviriaRemoteServiceUnauth> provideLanviriaServiceUnauthProvider;

  /**
   * Context from AndroidModule, unscoped. Room, shared preferences, both notification managers,
   * the push manager, image processing and quick replies use it. The private getters call the same
   * module proxy directly.
   */
  private Provider<Context> provideContextProvider2;

  /**
   * Room database singleton. Both Room DAO singletons and App are given this one instance.
   */
  private Provider<LanviriaRoomDatabase> provideDbProvider;

  private Provider<ConversationsDao> provideRoomConversationDaoProvider;

  private Provider<MessagesDao> provideRoomMessagesDaoProvider;

  /**
   * Unscoped like the other conversation usecase providers. Each get builds a new usecase over the
   * singletons the factory captured.
   */
  private Provider<GetRemoteConversationsUsecase> getRemoteConversationsUsecaseProvider;

  private Provider<GetRemoteMessagesUsecase> getRemoteMessagesUsecaseProvider;

  private Provider<InsertLocalMessageUsecase> insertLocalMessageUsecaseProvider;

  private Provider<SyncRemoteMessagesUsecase> syncRemoteMessagesUsecaseProvider;

  private Provider<PostRemoteMessageUsecase> postRemoteMessageUsecaseProvider;

  private Provider<SyncLocalMessagesUsecase> syncLocalMessagesUsecaseProvider;

  /**
   * Singleton built from 23 providers, from repositories and services through to the conversation
   * sync usecases. App is its only reader.
   */
  private Provider<LanviriaJobCreator> lanviriaJobCreatorProvider;

  /**
   * Log built from the error-reporter log and the error reporter. It is distinct from
   * provideLogcatLogProvider, and App receives both.
   */
  private Provider<Log> provideJobLoggerProvider;

  private Provider<LanviriaVersionMigration> provideSyncFrameworkReplacementMigrationProvider;

  private Provider<LanviriaVersionMigration> provideTagsSchemaMigrationProvider;

  private Provider<Map<Integer, LanviriaVersionMigration>> mapOfIntegerAndLanviriaVersionMigrationProvider;

  /**
   * Unscoped, so each get asks AndroidModule again. Only the updater singleton reads it.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<LanviriaUpdater> provideLanviriaUpdaterProvider;

  /**
   * The 2 separates this Android NotificationManager from provideNotificationManagerProvider,
   * which holds the NotificationRepository from DboModule.
   */
  private Provider<NotificationManager> provideNotificationManagerProvider2;

  private Provider<NotificationManagerCompat> provideNotificationManagerCompatProvider;

  /**
   * Unscoped. The push notification factory provider and ConversationViewModel's factory each get
   * their own handler from it, always over the same NotificationManagerCompat and preferences.
   */
  private Provider<UnreadNotificationsHandler> unreadNotificationsHandlerProvider;

  private Provider<PushNotificationFactory> pushNotificationFactoryProvider;

  /**
   * Singleton built from the Android context, ObjectMapper, both notification managers, the push
   * notification factory provider and the error reporter. App and FcmListenerService share it.
   */
  private Provider<PushManager> providePushManagerProvider;

  private Provider<VisionApi> provideVisionApiInterfaceProvider;

  private Provider<RecognizeCategoriesTagUsecase> recognizeCategoriesTagUsecaseProvider;

  private Provider<RecognizeImageUsecase> recognizeImageUsecaseProvider;

  private Provider<ProcessImageUsecase> processImageUsecaseProvider;

  private Provider<HighLightSubcategoryUsecase> highLightSubcategoryUsecaseProvider;

  /**
   * Unscoped, so each get asks SessionModule for the user of the current Session. SearchFragment,
   * ComposerPresenter, ReviewPresenter and SellingViewModel's factory receive this provider
   * itself. user() does not use it and goes through the module proxy instead.
   */
  private Provider<User> provideUserProvider;

  private Provider<SellingViewModel> sellingViewModelProvider;

  private Provider<SendSingleMessageUsecase> sendSingleMessageUsecaseProvider;

  private Provider<RelatedListingsViewModel> relatedListingsViewModelProvider;

  private Provider<GetQuickReplyUseCase> getQuickReplyUseCaseProvider;

  private Provider<DeleteConversationUsecase> deleteConversationUsecaseProvider;

  private Provider<GetConversationUsecase> getConversationUsecaseProvider;

  private Provider<GetConversationItemDataSource> getConversationItemDataSourceProvider;

  private Provider<GetUserUsecase> getUserUsecaseProvider;

  private Provider<GetUserReviewsUsecase> getUserReviewsUsecaseProvider;

  private Provider<ConversationViewModel> conversationViewModelProvider;

  private Provider<GetNotificationsCountUsecase> getNotificationsCountUsecaseProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<SearchListingsUsecase> searchListingsUsecaseProvider;

  private Provider<NearbyListingsViewModel> nearbyListingsViewModelProvider;

  private Provider<CategoryListViewModel> categoryListViewModelProvider;

  private Provider<GetPagedConversationsUsecase> getPagedConversationsUsecaseProvider;

  private Provider<InboxViewModel> inboxViewModelProvider;

  private Provider<UpdateEmailViewModel> updateEmailViewModelProvider;

  /**
   * Read only by the ViewModel factory singleton. It holds one provider per ViewModel class, not
   * built ViewModels.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * One factory per component. It is handed to every activity and fragment injector here that
   * takes a viewModelFactory.
   */
  private Provider<LanviriaViewModelFactory> lanviriaViewModelFactoryProvider;

  /**
   * Holds a Provider<ConstraintProvider>, despite a name that matches none of the other fields.
   * The login dialog injectors read it.
   */
  private Provider<ConstraintProvider> constraintProvider;

  private Provider<ViewScheduler> provideViewSchedulerProvider;

  /**
   * Tracker, Analytics and AnalyticsController are all singletons wired in initialize2.
   * AnalyticsController is reached only through getDeleteAccountUsecase.
   */
  private Provider<Tracker> provideTrackerProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<AnalyticsController> analyticsControllerProvider;

  /**
   * Kept for user() and session(), which call SessionModule proxies directly rather than reading
   * the provider fields.
   */
  private final SessionModule sessionModule;

  /**
   * Kept for getListingItemController, getPushNotificationFactory and getProcessImageUsecase,
   * which call AndroidModule proxies for Context and the listing controller.
   */
  private final AndroidModule androidModule;

  /**
   * Called only from Builder.build, with every module non-null. Creating providers and DoubleCheck
   * wrappers asks none of them for a value. No singleton therefore exists until the first entry
   * point or inject call reads one.
   */
  private DaggerAppComponent(DboModule dboModuleParam, DaoModule daoModuleParam,
      AndroidModule androidModuleParam, ApiModule apiModuleParam, OkHttpModule okHttpModuleParam,
      PlatformModule platformModuleParam, AppModule appModuleParam,
      PreferencesModule preferencesModuleParam, JacksonModule jacksonModuleParam,
      AnalyticsModule analyticsModuleParam, SessionModule sessionModuleParam,
      EventBusModule eventBusModuleParam, DatabaseModule databaseModuleParam,
      LanviriaVersionMigrationsModule lanviriaVersionMigrationsModuleParam,
      PushModule pushModuleParam, CameraModule cameraModuleParam) {
    // The private getters and the user, session and apiService entry points read these four
    // fields. initialize and initialize2 work only from their parameters.
    this.cameraModule = cameraModuleParam;
    this.androidModule = androidModuleParam;
    this.apiModule = apiModuleParam;
    this.sessionModule = sessionModuleParam;
    initialize(dboModuleParam, daoModuleParam, androidModuleParam, apiModuleParam,
        okHttpModuleParam, platformModuleParam, appModuleParam, preferencesModuleParam,
        jacksonModuleParam, analyticsModuleParam, sessionModuleParam, eventBusModuleParam,
        databaseModuleParam, lanviriaVersionMigrationsModuleParam, pushModuleParam, cameraModuleParam);
    // Must follow initialize. initialize2 captures fields set there, such as the Room conversation
    // DAO, bus, api service, login interface and delete-conversation providers. A field still null
    // at capture time would stay null inside the factory that holds it.
    initialize2(dboModuleParam, daoModuleParam, androidModuleParam, apiModuleParam,
        okHttpModuleParam, platformModuleParam, appModuleParam, preferencesModuleParam,
        jacksonModuleParam, analyticsModuleParam, sessionModuleParam, eventBusModuleParam,
        databaseModuleParam, lanviriaVersionMigrationsModuleParam, pushModuleParam, cameraModuleParam);

  }

  /**
   * Returns an empty Builder; appModule must be set on it before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The Room DAOs come from the single LanviriaRoomDatabase singleton, so every copy of this usecase
   * writes through the same database.
   */
  private InsertLocalMessageUsecase getInsertLocalMessageUsecase() {
    // One of the four objects made per getSendSingleMessageUsecase call. The separate
    // insertLocalMessageUsecaseProvider feeds only the sync-remote and send-single factories.
    return new InsertLocalMessageUsecase(provideRoomMessagesDaoProvider.get(),provideRoomConversationDaoProvider.get(),provideLoggerProvider.get());
  }

  private PostRemoteMessageUsecase getPostRemoteMessageUsecase() {
    // Reached only through getSyncLocalMessagesUsecase. It takes the bearer-authenticated lanviria
    // service, both Room DAOs, the logger and the bus.
    return new PostRemoteMessageUsecase(provideLanviriaServiceProvider.get(),provideRoomMessagesDaoProvider.get(),provideRoomConversationDaoProvider.get(),provideLoggerProvider.get(),provideBusProvider.get());
  }

  private SyncLocalMessagesUsecase getSyncLocalMessagesUsecase() {
    // Nests a new post usecase on each call, so no two send chains share a post usecase object.
    return new SyncLocalMessagesUsecase(getPostRemoteMessageUsecase(),provideRoomMessagesDaoProvider.get(),provideLoggerProvider.get());
  }

  /**
   * Every call assembles a fresh chain of insert, post and sync usecases. Callers therefore never
   * share usecase objects, only the singleton DAOs, lanviria service, logger and bus underneath.
   */
  private SendSingleMessageUsecase getSendSingleMessageUsecase() {
    // Worked count: one call builds four objects, insert, post, sync and send. It is called once
    // per ListingItemController, FavoritesPresenter, AnnonceDetailPresenter and
    // ReplyConversationUsecase.
    return new SendSingleMessageUsecase(getInsertLocalMessageUsecase(),getSyncLocalMessagesUsecase(),provideLoggerProvider.get());
  }

  private ImageTaker getImageTaker() {
    // CameraModule builds the ImageTaker with the error reporter singleton. Nothing caches it, so
    // each CameraFragment gets its own.
    return CameraModule_ProvideImageTakerFactory.proxyProvideImageTaker(cameraModule, provideErrorReporterProvider.get());
  }

  private ListingItemController getListingItemController() {
    // Combines the AndroidModule context, the favorites repository singleton, a new send chain and
    // the api service provider itself rather than an instance. SearchFragment,
    // NearbyListingsFragment and FavoritesFragment each receive a separate controller.
    return AndroidModule_ProvideListingItemControllerFactory.proxyProvideListingItemController(androidModule, AndroidModule_ProvideContextFactory.proxyProvideContext(androidModule), provideFavoritesManagerProvider.get(), getSendSingleMessageUsecase(), provideApiServiceProvider);
  }

  private GetConversationUsecase getGetConversationUsecase() {
    // Fresh on each call over the conversation DAO singleton. getSearchListingsUsecase is its only
    // caller.
    return new GetConversationUsecase(provideRoomConversationDaoProvider.get());
  }

  /**
   * Used only by SearchFragment injection. searchListingsUsecaseProvider, which feeds
   * NearbyListingsViewModel, gets the same four inputs, all as providers.
   */
  private SearchListingsUsecase getSearchListingsUsecase() {
    // The api service is passed as a provider while the lanviria service and favorites are resolved
    // singletons. The conversation usecase is a fresh copy each time.
    return new SearchListingsUsecase(provideApiServiceProvider, provideLanviriaServiceProvider.get(), provideFavoritesManagerProvider.get(), getGetConversationUsecase());
  }

  /**
   * Unscoped. Each call yields a new handler over the shared NotificationManagerCompat and
   * LanviriaPreferences singletons.
   */
  private UnreadNotificationsHandler getUnreadNotificationsHandler() {
    // Called twice per NotificationBroadcastReceiver injection: once inside
    // getPushNotificationFactory and once directly. The receiver and its notification factory
    // therefore hold two distinct handler objects.
    return new UnreadNotificationsHandler(provideNotificationManagerCompatProvider.get(),lanviriaPreferencesProvider.get());
  }

  private PushNotificationFactory getPushNotificationFactory() {
    // Takes Context through the AndroidModule proxy, the same source
    // pushNotificationFactoryProvider uses. The result is not cached and is only used to inject
    // NotificationBroadcastReceiver.
    return new PushNotificationFactory(AndroidModule_ProvideContextFactory.proxyProvideContext(androidModule), getUnreadNotificationsHandler());
  }

  private ReplyConversationUsecase getReplyConversationUsecase() {
    // No provider field exists for this usecase. Each receiver injection builds one over the
    // conversation DAO singleton and a new four-object send chain.
    return new ReplyConversationUsecase(provideRoomConversationDaoProvider.get(),getSendSingleMessageUsecase());
  }

  private GetAnnonceObservableFactory getGetAnnonceObservableFactory() {
    // Receives the api service and session providers themselves, plus the annonce repository and
    // RxBus singletons. ComposerPresenter and AnnonceDetailPresenter each get a new factory.
    return new GetAnnonceObservableFactory(provideAnnonceManagerProvider.get(), provideApiServiceProvider, provideRxBusProvider.get(), provideSessionProvider);
  }

  private DeleteAccountUsecase getDeleteAccountUsecase() {
    // analyticsControllerProvider is assigned in initialize2. This getter only runs from
    // UserProfilePresenter injection, after construction has finished, so the field is set by
    // then.
    return new DeleteAccountUsecase(provideLanviriaServiceProvider.get(), analyticsControllerProvider.get());
  }

  private ProcessImageUsecase getProcessImageUsecase() {
    // New on every call. It is reached through getProcessAndUploadImageUsecase, which itself runs
    // once per UserProfilePresenter injection.
    return new ProcessImageUsecase(AndroidModule_ProvideContextFactory.proxyProvideContext(androidModule));
  }

  private ProcessAndUploadImageUsecase getProcessAndUploadImageUsecase() {
    // Pairs a new image-processing usecase with the shared upload usecase singleton.
    return new ProcessAndUploadImageUsecase(getProcessImageUsecase(),uploadImagesUsecaseProvider.get());
  }

  private UpdateProfileImageUsecase getUpdateProfileImageUsecase() {
    // Calls apiService() here, so this usecase holds one ApiService built now rather than the
    // provider. It also gets the error reporter and AppEvents singletons.
    return new UpdateProfileImageUsecase(getProcessAndUploadImageUsecase(), provideErrorReporterProvider.get(), apiService(), appEventsProvider.get());
  }

  private Retrofit.Builder getBuilder() {
    // Same inputs as providesBaseRetrofitBuilder$app_prodProvider, but the endpoint comes from the
    // module proxy rather than the provider field. Each call returns a new Retrofit.Builder.
    return ApiModule_ProvidesBaseRetrofitBuilder$app_prodFactory.proxyProvidesBaseRetrofitBuilder$app_prod(apiModule, provideEnvironmentProvider.get(), provideJacksonConverterProvider.get(), ApiModule_ProvideEndpointFactory.proxyProvideEndpoint(apiModule));
  }

  private UploadApi getUploadApi() {
    // Built on the basic-auth uploader client singleton with a new Retrofit builder.
    // UserUpdatePresenter is its only recipient.
    return ApiModule_ProvideUploaderFactory.proxyProvideUploader(apiModule, provideUploaderClientProvider.get(), getBuilder());
  }

  /**
   * Builds the ApiInterface on the bearer-authenticated api client, so it carries the same
   * authentication as the lanviria service singleton.
   */
  private ApiInterface getApiInterface() {
    // Reached through getApiServiceImpl, so every apiService() call starts its own Retrofit
    // builder here.
    return ApiModule_ProvideApiInterfaceFactory.proxyProvideApiInterface(apiModule, provideLanviriaApiClientProvider.get(), getBuilder());
  }

  private ApiServiceImpl getApiServiceImpl() {
    // Uses session(), so the impl holds the Session current at this moment rather than the session
    // provider that provideApiServiceImplProvider captures.
    return ApiModule_ProvideApiServiceImplFactory.proxyProvideApiServiceImpl(apiModule, getApiInterface(), session());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DboModule dboModuleParam, final DaoModule daoModuleParam,
      final AndroidModule androidModuleParam, final ApiModule apiModuleParam,
      final OkHttpModule okHttpModuleParam, final PlatformModule platformModuleParam,
      final AppModule appModuleParam, final PreferencesModule preferencesModuleParam,
      final JacksonModule jacksonModuleParam, final AnalyticsModule analyticsModuleParam,
      final SessionModule sessionModuleParam, final EventBusModule eventBusModuleParam,
      final DatabaseModule databaseModuleParam,
      final LanviriaVersionMigrationsModule lanviriaVersionMigrationsModuleParam,
      final PushModule pushModuleParam, final CameraModule cameraModuleParam) {

    // Comes first because the four ORM DAO singletons below capture it.
    this.provideConnectionSourceProvider = AndroidModule_ProvideConnectionSourceFactory.create(androidModuleParam);
    // DoubleCheck's first get runs the factory, and every later get returns that object, even
    // across threads. Each layer in the chain from connection source to DAO to runtime DAO to
    // repository is a singleton in its own right.
    this.provideAnnonceDaoProvider = DoubleCheck.provider((Provider) DaoModule_ProvideAnnonceDaoFactory.create(daoModuleParam, provideConnectionSourceProvider));
    this.provideRuntimeAnnonceDaoProvider = DoubleCheck.provider((Provider) DaoModule_ProvideRuntimeAnnonceDaoFactory.create(daoModuleParam, provideAnnonceDaoProvider));
    // The repository depends only on the runtime annonce DAO. ListingsPresenter nonetheless
    // receives both this repository and the raw annonce DAO.
    this.provideAnnonceManagerProvider = DoubleCheck.provider((Provider) DboModule_ProvideAnnonceManagerFactory.create(dboModuleParam, provideRuntimeAnnonceDaoProvider));
    this.provideNotificationDaoProvider = DoubleCheck.provider((Provider) DaoModule_ProvideNotificationDaoFactory.create(daoModuleParam, provideConnectionSourceProvider));
    this.provideRuntimeNotificationDaoProvider = DoubleCheck.provider((Provider) DaoModule_ProvideRuntimeNotificationDaoFactory.create(daoModuleParam, provideNotificationDaoProvider));
    // Notification repository singleton. Despite the field name, this is not the Android
    // NotificationManager, which comes from PushModule further down.
    this.provideNotificationManagerProvider = DoubleCheck.provider((Provider) DboModule_ProvideNotificationManagerFactory.create(dboModuleParam, provideRuntimeNotificationDaoProvider));
    this.provideCategoryDaoProvider = DoubleCheck.provider((Provider) DaoModule_ProvideCategoryDaoFactory.create(daoModuleParam, provideConnectionSourceProvider));
    this.provideRuntimeCategoryDaoProvider = DoubleCheck.provider((Provider) DaoModule_ProvideRuntimeCategoryDaoFactory.create(daoModuleParam, provideCategoryDaoProvider));
    // AppModule is the one module build() checks, so this Application is the object the caller
    // actually supplies.
    this.provideApplicationProvider = DoubleCheck.provider((Provider) AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.providePreferencesFactoryProvider = DoubleCheck.provider((Provider) PreferencesModule_ProvidePreferencesFactoryFactory.create(preferencesModuleParam, provideApplicationProvider));
    this.providesObjectMapperProvider = DoubleCheck.provider((Provider) JacksonModule_ProvidesObjectMapperFactory.create(jacksonModuleParam));
    // Needs both the preferences factory and the shared ObjectMapper, so the mapper line has to
    // come first.
    this.lanviriaPreferencesProvider = DoubleCheck.provider((Provider) LanviriaPreferences_Factory.create(providePreferencesFactoryProvider, providesObjectMapperProvider));
    // Device reads the Application and preferences. The error reporter, headers interceptor,
    // session manager and job creator depend on it in turn.
    this.provideDeviceProvider = DoubleCheck.provider((Provider) PlatformModule_ProvideDeviceFactory.create(platformModuleParam, provideApplicationProvider, lanviriaPreferencesProvider));
    this.provideEnvironmentProvider = DoubleCheck.provider((Provider) PlatformModule_ProvideEnvironmentFactory.create(platformModuleParam, provideApplicationProvider));
    this.headersInterceptorProvider = HeadersInterceptor_Factory.create(provideDeviceProvider, provideEnvironmentProvider);
    this.provideOkHttpLoggingInterceptorProvider = DoubleCheck.provider((Provider) OkHttpModule_ProvideOkHttpLoggingInterceptorFactory.create(okHttpModuleParam));
    // The error reporter needs the device, so it follows it. The error-reporter log, the logger,
    // the bus and most injectors build on it.
    this.provideErrorReporterProvider = DoubleCheck.provider((Provider) AnalyticsModule_ProvideErrorReporterFactory.create(analyticsModuleParam, provideApplicationProvider, provideDeviceProvider));
    this.provideErrorReporterLogProvider = DoubleCheck.provider((Provider) AndroidModule_ProvideErrorReporterLogFactory.create(androidModuleParam, provideErrorReporterProvider));
    this.provideLogcatLogProvider = DoubleCheck.provider((Provider) AndroidModule_ProvideLogcatLogFactory.create(androidModuleParam));
    // The logger combines the error-reporter log and the logcat log. Most injections and usecases
    // here receive this logger rather than either log on its own.
    this.provideLoggerProvider = DoubleCheck.provider((Provider) AndroidModule_ProvideLoggerFactory.create(androidModuleParam, provideErrorReporterLogProvider, provideLogcatLogProvider));
    this.provideLanviriaLoggingInterceptorProvider = DoubleCheck.provider((Provider) OkHttpModule_ProvideLanviriaLoggingInterceptorFactory.create(okHttpModuleParam, provideLoggerProvider));
    // Unscoped base builder with four inputs: headers, OkHttp logging, lanviria logging and
    // environment. All three interceptor providers must exist above this line.
    this.provideBaseOkHttpBuilderProvider = OkHttpModule_ProvideBaseOkHttpBuilderFactory.create(okHttpModuleParam, headersInterceptorProvider, provideOkHttpLoggingInterceptorProvider, provideLanviriaLoggingInterceptorProvider, provideEnvironmentProvider);
    // The login client is built from the base builder alone and stays a singleton, which
    // loginClient() returns.
    this.provideLoginClientProvider = DoubleCheck.provider((Provider) OkHttpModule_ProvideLoginClientFactory.create(okHttpModuleParam, provideBaseOkHttpBuilderProvider));
    // Converter singleton over the same ObjectMapper that jacksonMapper() returns.
    this.provideJacksonConverterProvider = DoubleCheck.provider((Provider) JacksonModule_ProvideJacksonConverterFactory.create(jacksonModuleParam, providesObjectMapperProvider));
    this.provideEndpointProvider = ApiModule_ProvideEndpointFactory.create(apiModuleParam);
    this.providesBaseRetrofitBuilder$app_prodProvider = ApiModule_ProvidesBaseRetrofitBuilder$app_prodFactory.create(apiModuleParam, provideEnvironmentProvider, provideJacksonConverterProvider, provideEndpointProvider);
    // Needs the login client and the Retrofit builder provider, both assigned just above.
    this.provideLoginInterfaceProvider = DoubleCheck.provider((Provider) ApiModule_ProvideLoginInterfaceFactory.create(apiModuleParam, provideLoginClientProvider, providesBaseRetrofitBuilder$app_prodProvider));
    this.provideRxBusProvider = DoubleCheck.provider((Provider) EventBusModule_ProvideRxBusFactory.create(eventBusModuleParam));
    // Bus takes the RxBus and error reporter singletons. AppEvents, the session manager and many
    // usecases reach the bus through this provider.
    this.provideBusProvider = DoubleCheck.provider((Provider) EventBusModule_ProvideBusFactory.create(eventBusModuleParam, provideRxBusProvider, provideErrorReporterProvider));
    this.appEventsProvider = DoubleCheck.provider((Provider) AppEvents_Factory.create(provideBusProvider));
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider((Provider) AnalyticsModule_ProvideFirebaseAnalyticsFactory.create(analyticsModuleParam, provideApplicationProvider));
    // Nine dependencies, all assigned above: preferences factory, preferences, login interface,
    // AppEvents, bus, error reporter, logger, FirebaseAnalytics and device. None of them is the
    // bearer api client, so the session is built before that client exists.
    this.provideSessionManagerProvider = DoubleCheck.provider((Provider) SessionModule_ProvideSessionManagerFactory.create(sessionModuleParam, providePreferencesFactoryProvider, lanviriaPreferencesProvider, provideLoginInterfaceProvider, appEventsProvider, provideBusProvider, provideErrorReporterProvider, provideLoggerProvider, provideFirebaseAnalyticsProvider, provideDeviceProvider));
    // Unscoped. It reads the one SessionManager on each get and is passed as a provider to the
    // bearer interceptor, authenticator, ApiServiceImpl and presenters.
    this.provideSessionProvider = SessionModule_ProvideSessionFactory.create(sessionModuleParam, provideSessionManagerProvider);
    this.provideLanviriaBearerAuthInterceptorProvider = OkHttpModule_ProvideLanviriaBearerAuthInterceptorFactory.create(okHttpModuleParam, provideSessionProvider);
    // The authenticator singleton uses the login interface rather than the api client, together
    // with the session provider, logger and error reporter.
    this.provideLanviriaAuthenticatorProvider = DoubleCheck.provider((Provider) OkHttpModule_ProvideLanviriaAuthenticatorFactory.create(okHttpModuleParam, provideSessionProvider, provideLoginInterfaceProvider, provideLoggerProvider, provideErrorReporterProvider));
    // Must follow the bearer interceptor and the authenticator, since it captures both along with
    // the base builder.
    this.provideLanviriaApiClientProvider = DoubleCheck.provider((Provider) OkHttpModule_ProvideLanviriaApiClientFactory.create(okHttpModuleParam, provideBaseOkHttpBuilderProvider, provideLanviriaBearerAuthInterceptorProvider, provideLanviriaAuthenticatorProvider));
    this.provideApiInterfaceProvider = ApiModule_ProvideApiInterfaceFactory.create(apiModuleParam, provideLanviriaApiClientProvider, providesBaseRetrofitBuilder$app_prodProvider);
    this.provideApiServiceImplProvider = ApiModule_ProvideApiServiceImplFactory.create(apiModuleParam, provideApiInterfaceProvider, provideSessionProvider);
    // ApiService wraps the unscoped impl provider together with AppEvents. It stays unscoped, so
    // each get yields a new service.
    this.provideApiServiceProvider = ApiModule_ProvideApiServiceFactory.create(apiModuleParam, provideApiServiceImplProvider, appEventsProvider);
    this.provideMainSchedulerProvider = DoubleCheck.provider((Provider) AndroidModule_ProvideMainSchedulerFactory.create(androidModuleParam));
    // CachedLocation singleton over preferences and bus. lanviria.AppComponent exposes it as
    // locationUsecase(), and search, selling and nearby listings share it.
    this.cachedLocationProvider = DoubleCheck.provider((Provider) CachedLocation_Factory.create(lanviriaPreferencesProvider, provideBusProvider));
    // The category repository needs the api service provider, main scheduler, error reporter and
    // cached location, so those four lines come first.
    this.provideCategoryManagerProvider = DoubleCheck.provider((Provider) DboModule_ProvideCategoryManagerFactory.create(dboModuleParam, provideRuntimeCategoryDaoProvider, provideApiServiceProvider, provideMainSchedulerProvider, provideErrorReporterProvider, cachedLocationProvider));
    this.provideFavorisDaoProvider = DoubleCheck.provider((Provider) DaoModule_ProvideFavorisDaoFactory.create(daoModuleParam, provideConnectionSourceProvider));
    this.provideRuntimeFavorisDaoProvider = DoubleCheck.provider((Provider) DaoModule_ProvideRuntimeFavorisDaoFactory.create(daoModuleParam, provideFavorisDaoProvider));
    // Favorites chain: favoris DAO, then runtime DAO, then repository, each a singleton.
    // FavoritesPresenter receives both the repository and the raw favoris DAO.
    this.provideFavoritesManagerProvider = DoubleCheck.provider((Provider) DboModule_ProvideFavoritesManagerFactory.create(dboModuleParam, provideRuntimeFavorisDaoProvider));
    this.provideContextProvider = DoubleCheck.provider((Provider) AppModule_ProvideContextFactory.create(appModuleParam));
    // Built once from the endpoint provider. The notification factory and ReviewPresenter share
    // this instance.
    this.profileImageUrlFactoryProvider = DoubleCheck.provider((Provider) ProfileImageUrlFactory_Factory.create(provideEndpointProvider));
    this.notificationFactoryImplProvider = NotificationFactoryImpl_Factory.create(provideContextProvider, profileImageUrlFactoryProvider);
    // Wraps the unscoped impl provider, so NotificationFactory is a singleton even though
    // NotificationFactoryImpl is not.
    this.provideNotificationFactoryProvider = DoubleCheck.provider((Provider) notificationFactoryImplProvider);
    // Unscoped. The uploader and recognition client singletons each get their own basic-auth
    // interceptor from it.
    this.provideLanviriaBasicAuthInterceptorProvider = OkHttpModule_ProvideLanviriaBasicAuthInterceptorFactory.create(okHttpModuleParam);
    this.provideUploaderClientProvider = DoubleCheck.provider((Provider) OkHttpModule_ProvideUploaderClientFactory.create(okHttpModuleParam, provideBaseOkHttpBuilderProvider, provideLanviriaBasicAuthInterceptorProvider));
    this.provideUploaderProvider = ApiModule_ProvideUploaderFactory.create(apiModuleParam, provideUploaderClientProvider, providesBaseRetrofitBuilder$app_prodProvider);
    this.uploadImagesUsecaseProvider = DoubleCheck.provider((Provider) UploadImagesUsecase_Factory.create(provideUploaderProvider));
    // Lanviria service singleton on the bearer api client. The message, conversation, review and
    // delete-account usecases share it.
    this.provideLanviriaServiceProvider = DoubleCheck.provider((Provider) ApiModule_ProvideLanviriaServiceFactory.create(apiModuleParam, provideLanviriaApiClientProvider, providesBaseRetrofitBuilder$app_prodProvider));
    this.provideRecognitionClientProvider = DoubleCheck.provider((Provider) OkHttpModule_ProvideRecognitionClientFactory.create(okHttpModuleParam, provideBaseOkHttpBuilderProvider, provideLanviriaBasicAuthInterceptorProvider));
    // The unauth lanviria service is built on the recognition client. The job creator and
    // GetUserUsecase read it.
    this.provideLanviriaServiceUnauthProvider = DoubleCheck.provider((Provider) ApiModule_ProvideLanviriaServiceUnauthFactory.create(apiModuleParam, provideRecognitionClientProvider, providesBaseRetrofitBuilder$app_prodProvider));
    // AndroidModule Context, unscoped. It is a different binding from provideContextProvider,
    // which comes from AppModule.
    this.provideContextProvider2 = AndroidModule_ProvideContextFactory.create(androidModuleParam);
    // Room database singleton built from the AndroidModule Context.
    this.provideDbProvider = DoubleCheck.provider((Provider) DatabaseModule_ProvideDbFactory.create(databaseModuleParam, provideContextProvider2));
    this.provideRoomConversationDaoProvider = DoubleCheck.provider((Provider) DaoModule_ProvideRoomConversationDaoFactory.create(daoModuleParam, provideDbProvider));
    // Both Room DAOs come from the same database singleton, so the send chain, sync usecases,
    // DeleteConversationUsecase and ConversationViewModel share one database.
    this.provideRoomMessagesDaoProvider = DoubleCheck.provider((Provider) DaoModule_ProvideRoomMessagesDaoFactory.create(daoModuleParam, provideDbProvider));
    this.getRemoteConversationsUsecaseProvider = GetRemoteConversationsUsecase_Factory.create(provideLanviriaServiceProvider);
    this.getRemoteMessagesUsecaseProvider = GetRemoteMessagesUsecase_Factory.create(provideLanviriaServiceProvider);
    this.insertLocalMessageUsecaseProvider = InsertLocalMessageUsecase_Factory.create(provideRoomMessagesDaoProvider, provideRoomConversationDaoProvider, provideLoggerProvider);
    // Captures both Room DAOs, the two remote usecase providers, logger, bus and the insert
    // provider. Its inputs are all assigned above it.
    this.syncRemoteMessagesUsecaseProvider = SyncRemoteMessagesUsecase_Factory.create(provideRoomMessagesDaoProvider, provideRoomConversationDaoProvider, getRemoteConversationsUsecaseProvider, getRemoteMessagesUsecaseProvider, provideLoggerProvider, provideBusProvider, insertLocalMessageUsecaseProvider);
    this.postRemoteMessageUsecaseProvider = PostRemoteMessageUsecase_Factory.create(provideLanviriaServiceProvider, provideRoomMessagesDaoProvider, provideRoomConversationDaoProvider, provideLoggerProvider, provideBusProvider);
    // Captures postRemoteMessageUsecaseProvider rather than building one, unlike
    // getSyncLocalMessagesUsecase, which nests a new post usecase on each call.
    this.syncLocalMessagesUsecaseProvider = SyncLocalMessagesUsecase_Factory.create(postRemoteMessageUsecaseProvider, provideRoomMessagesDaoProvider, provideLoggerProvider);
    // The job creator needs nearly every earlier field, including the three conversation sync
    // providers, so it comes after all of them.
    this.lanviriaJobCreatorProvider = DoubleCheck.provider((Provider) LanviriaJobCreator_Factory.create(provideAnnonceManagerProvider, provideNotificationManagerProvider, provideCategoryManagerProvider, provideFavoritesManagerProvider, provideNotificationFactoryProvider, provideApiServiceProvider, provideErrorReporterProvider, uploadImagesUsecaseProvider, provideLoggerProvider, providePreferencesFactoryProvider, provideBusProvider, provideDeviceProvider, cachedLocationProvider, provideLanviriaServiceProvider, provideLanviriaServiceUnauthProvider, provideSessionManagerProvider, provideFirebaseAnalyticsProvider, provideRoomConversationDaoProvider, provideRoomMessagesDaoProvider, getRemoteConversationsUsecaseProvider, syncRemoteMessagesUsecaseProvider, syncLocalMessagesUsecaseProvider, getRemoteMessagesUsecaseProvider));
    // The job log is built from the error-reporter log and the error reporter, not from the logger
    // singleton.
    this.provideJobLoggerProvider = DoubleCheck.provider((Provider) AndroidModule_ProvideJobLoggerFactory.create(androidModuleParam, provideErrorReporterLogProvider, provideErrorReporterProvider));
    this.provideSyncFrameworkReplacementMigrationProvider = LanviriaVersionMigrationsModule_ProvideSyncFrameworkReplacementMigrationFactory.create(lanviriaVersionMigrationsModuleParam, provideApiServiceProvider);
    // The tags migration captures the raw annonce DAO singleton, while the sync migration above
    // captures the api service provider. Both migration providers are unscoped.
    this.provideTagsSchemaMigrationProvider = LanviriaVersionMigrationsModule_ProvideTagsSchemaMigrationFactory.create(lanviriaVersionMigrationsModuleParam, provideAnnonceDaoProvider);
    // This map goes to the LanviriaUpdater singleton, keyed by the integer values shown. A new
    // migration needs a distinct non-null key of its own. The builder size of 2 is only the
    // expected entry count. The migration providers are unscoped, so a new migration object is
    // created each time the map itself is read.
    this.mapOfIntegerAndLanviriaVersionMigrationProvider = MapFactory.<Integer, LanviriaVersionMigration>builder(2).put(1370000, provideSyncFrameworkReplacementMigrationProvider).put(1380000, provideTagsSchemaMigrationProvider).build();
    // Unscoped SharedPreferences from the AndroidModule Context. Only the updater singleton reads
    // it.
    this.provideSharedPreferencesProvider = AndroidModule_ProvideSharedPreferencesFactory.create(androidModuleParam, provideContextProvider2);
    // The updater singleton is built from the migration map provider, shared preferences, the api
    // service provider and the logger. App receives it.
    this.provideLanviriaUpdaterProvider = DoubleCheck.provider((Provider) AndroidModule_ProvideLanviriaUpdaterFactory.create(androidModuleParam, mapOfIntegerAndLanviriaVersionMigrationProvider, provideSharedPreferencesProvider, provideApiServiceProvider, provideLoggerProvider));
    this.provideNotificationManagerProvider2 = DoubleCheck.provider((Provider) PushModule_ProvideNotificationManagerFactory.create(pushModuleParam, provideContextProvider2));
    // NotificationManagerCompat singleton. The unread handler, push manager and
    // NotificationBroadcastReceiver share it.
    this.provideNotificationManagerCompatProvider = DoubleCheck.provider((Provider) PushModule_ProvideNotificationManagerCompatFactory.create(pushModuleParam, provideContextProvider2));
    this.unreadNotificationsHandlerProvider = UnreadNotificationsHandler_Factory.create(provideNotificationManagerCompatProvider, lanviriaPreferencesProvider);
    this.pushNotificationFactoryProvider = PushNotificationFactory_Factory.create(provideContextProvider2, unreadNotificationsHandlerProvider);
    // The push manager needs the push notification factory provider, so the unread handler and
    // factory lines above it come first.
    this.providePushManagerProvider = DoubleCheck.provider((Provider) PushModule_ProvidePushManagerFactory.create(pushModuleParam, provideContextProvider2, providesObjectMapperProvider, provideNotificationManagerProvider2, provideNotificationManagerCompatProvider, pushNotificationFactoryProvider, provideErrorReporterProvider));
    // Vision API singleton on the recognition client. Both recognition usecases read it.
    this.provideVisionApiInterfaceProvider = DoubleCheck.provider((Provider) ApiModule_ProvideVisionApiInterfaceFactory.create(apiModuleParam, provideRecognitionClientProvider, providesBaseRetrofitBuilder$app_prodProvider));
    this.recognizeCategoriesTagUsecaseProvider = RecognizeCategoriesTagUsecase_Factory.create(provideVisionApiInterfaceProvider);
    this.recognizeImageUsecaseProvider = RecognizeImageUsecase_Factory.create(provideVisionApiInterfaceProvider, provideErrorReporterProvider);
    this.processImageUsecaseProvider = ProcessImageUsecase_Factory.create(provideContextProvider2);
    // SubcategorySearchUsecase_Factory.create() takes no inputs, so the highlight usecase depends
    // only on it and the error reporter.
    this.highLightSubcategoryUsecaseProvider = HighLightSubcategoryUsecase_Factory.create(SubcategorySearchUsecase_Factory.create(), provideErrorReporterProvider);
    // Same unscoped User binding as user(), here as a provider for SellingViewModel and the
    // injectors.
    this.provideUserProvider = SessionModule_ProvideUserFactory.create(sessionModuleParam, provideSessionProvider);
    // Thirteen inputs, from the recognition usecases through to the user provider and bus. Each
    // get builds a new SellingViewModel.
    this.sellingViewModelProvider = SellingViewModel_Factory.create(recognizeCategoriesTagUsecaseProvider, recognizeImageUsecaseProvider, processImageUsecaseProvider, uploadImagesUsecaseProvider, highLightSubcategoryUsecaseProvider, provideCategoryManagerProvider, cachedLocationProvider, provideErrorReporterProvider, provideAnnonceManagerProvider, appEventsProvider, provideLoggerProvider, provideUserProvider, provideBusProvider);
    this.sendSingleMessageUsecaseProvider = SendSingleMessageUsecase_Factory.create(insertLocalMessageUsecaseProvider, syncLocalMessagesUsecaseProvider, provideLoggerProvider);
    // Related listings takes the send-single provider, so each ViewModel gets its own send chain
    // when built.
    this.relatedListingsViewModelProvider = RelatedListingsViewModel_Factory.create(provideApiServiceProvider, provideErrorReporterProvider, appEventsProvider, sendSingleMessageUsecaseProvider);
    this.getQuickReplyUseCaseProvider = GetQuickReplyUseCase_Factory.create(provideContextProvider2, provideApiServiceProvider, provideAnnonceManagerProvider);
    this.deleteConversationUsecaseProvider = DeleteConversationUsecase_Factory.create(provideLanviriaServiceProvider, provideRoomConversationDaoProvider, provideRoomMessagesDaoProvider);
    this.getConversationUsecaseProvider = GetConversationUsecase_Factory.create(provideRoomConversationDaoProvider);
    this.getConversationItemDataSourceProvider = GetConversationItemDataSource_Factory.create(provideRoomMessagesDaoProvider, provideApiServiceProvider);
    this.getUserUsecaseProvider = GetUserUsecase_Factory.create(provideLanviriaServiceUnauthProvider);
    this.getUserReviewsUsecaseProvider = GetUserReviewsUsecase_Factory.create(provideLanviriaServiceProvider);
    // Twelve providers. The ViewModel uses the Room-backed conversation, delete, item data source
    // and unread handler, plus remote user and review usecases.
    this.conversationViewModelProvider = ConversationViewModel_Factory.create(provideApiServiceProvider, getQuickReplyUseCaseProvider, deleteConversationUsecaseProvider, getConversationUsecaseProvider, getConversationItemDataSourceProvider, unreadNotificationsHandlerProvider, getUserUsecaseProvider, getUserReviewsUsecaseProvider, sendSingleMessageUsecaseProvider, provideErrorReporterProvider, provideLoggerProvider, provideBusProvider);
    // Counts from the raw NotificationDao singleton and the api service, not from the notification
    // repository.
    this.getNotificationsCountUsecaseProvider = GetNotificationsCountUsecase_Factory.create(provideNotificationDaoProvider, provideApiServiceProvider);
    // provideNotificationManagerProvider here is the NotificationRepository, not the Android
    // NotificationManager.
    this.mainViewModelProvider = MainViewModel_Factory.create(provideApiServiceProvider, getNotificationsCountUsecaseProvider, appEventsProvider, provideErrorReporterProvider, provideNotificationManagerProvider, provideRxBusProvider);
    this.searchListingsUsecaseProvider = SearchListingsUsecase_Factory.create(provideApiServiceProvider, provideLanviriaServiceProvider, provideFavoritesManagerProvider, getConversationUsecaseProvider);
    this.nearbyListingsViewModelProvider = NearbyListingsViewModel_Factory.create(cachedLocationProvider, provideErrorReporterProvider, provideFavoritesManagerProvider, searchListingsUsecaseProvider, provideRxBusProvider);
    // Needs only the category repository and error reporter. It is the last ViewModel provider
    // assigned in initialize.
    this.categoryListViewModelProvider = CategoryListViewModel_Factory.create(provideCategoryManagerProvider, provideErrorReporterProvider);

  }

  /**
   * Runs after initialize and reads its fields. Parameters it does not use are passed so both
   * methods share one signature.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final DboModule dboModuleParam, final DaoModule daoModuleParam,
      final AndroidModule androidModuleParam, final ApiModule apiModuleParam,
      final OkHttpModule okHttpModuleParam, final PlatformModule platformModuleParam,
      final AppModule appModuleParam, final PreferencesModule preferencesModuleParam,
      final JacksonModule jacksonModuleParam, final AnalyticsModule analyticsModuleParam,
      final SessionModule sessionModuleParam, final EventBusModule eventBusModuleParam,
      final DatabaseModule databaseModuleParam,
      final LanviriaVersionMigrationsModule lanviriaVersionMigrationsModuleParam,
      final PushModule pushModuleParam, final CameraModule cameraModuleParam) {
    this.getPagedConversationsUsecaseProvider = GetPagedConversationsUsecase_Factory.create(provideRoomConversationDaoProvider);
    // Inbox captures the delete-conversation provider, which was set in initialize.
    this.inboxViewModelProvider = InboxViewModel_Factory.create(provideBusProvider, provideApiServiceProvider, getPagedConversationsUsecaseProvider, deleteConversationUsecaseProvider);
    // The update email ViewModel uses the login interface, on the login client, together with the
    // api service provider.
    this.updateEmailViewModelProvider = UpdateEmailViewModel_Factory.create(provideLoginInterfaceProvider, provideApiServiceProvider, provideErrorReporterProvider);
    // Each map value is a provider, not a built ViewModel, so a ViewModel is only constructed when
    // LanviriaViewModelFactory asks for its class. None of these ViewModel providers is scoped, so
    // each request builds a new instance. A ViewModel class missing from this map cannot be
    // supplied by the factory. The raw Provider casts let each typed provider be stored as a
    // Provider<ViewModel>, and 8 is only the expected size.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(8)
        .put(SellingViewModel.class, (Provider) sellingViewModelProvider)
        .put(RelatedListingsViewModel.class, (Provider) relatedListingsViewModelProvider)
        .put(ConversationViewModel.class, (Provider) conversationViewModelProvider)
        .put(MainViewModel.class, (Provider) mainViewModelProvider)
        .put(NearbyListingsViewModel.class, (Provider) nearbyListingsViewModelProvider)
        .put(CategoryListViewModel.class, (Provider) categoryListViewModelProvider)
        .put(InboxViewModel.class, (Provider) inboxViewModelProvider)
        .put(UpdateEmailViewModel.class, (Provider) updateEmailViewModelProvider).build();
    // Must follow the map just built. All eight ViewModel providers were assigned in initialize
    // and at the top of initialize2.
    this.lanviriaViewModelFactoryProvider = DoubleCheck.provider((Provider) LanviriaViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // ConstraintProvider singleton from the Application. The base login dialog member and
    // ForgotPasswordDialogFragment both read it.
    this.constraintProvider = DoubleCheck.provider((Provider) ConstraintProvider_Factory.create(provideApplicationProvider));
    // View scheduler singleton over the main scheduler singleton. Every BasePresenter injection
    // receives it.
    this.provideViewSchedulerProvider = DoubleCheck.provider((Provider) AndroidModule_ProvideViewSchedulerFactory.create(androidModuleParam, provideMainSchedulerProvider));
    this.provideTrackerProvider = DoubleCheck.provider((Provider) AnalyticsModule_ProvideTrackerFactory.create(analyticsModuleParam, provideApplicationProvider));
    // Analytics needs the Application, tracker, FirebaseAnalytics and error reporter, so the
    // tracker line comes first.
    this.provideAnalyticsProvider = DoubleCheck.provider((Provider) AnalyticsModule_ProvideAnalyticsFactory.create(analyticsModuleParam, provideApplicationProvider, provideTrackerProvider, provideFirebaseAnalyticsProvider, provideErrorReporterProvider));
    // Last field set. Its only reader is getDeleteAccountUsecase, which runs after construction.
    this.analyticsControllerProvider = DoubleCheck.provider((Provider) AnalyticsController_Factory.create(provideAnalyticsProvider, provideBusProvider));

  }

  @Override
  public void inject(User user) {
  }

  @Override
  public void inject(App app) {
    // App receives nine members. The first App injection therefore builds the job creator,
    // updater, push manager and Room database singletons.
    injectApp(app);
  }

  @Override
  public void inject(FcmListenerService fcmListenerService) {
    injectFcmListenerService(fcmListenerService);
  }

  @Override
  public void inject(DatabaseHelper databaseHelper) {
    injectDatabaseHelper(databaseHelper);
  }

  @Override
  public void inject(FavoritesPresenter favoritesPresenter) {
    injectFavoritesPresenter(favoritesPresenter);
  }

  /**
   * Overloads of inject are chosen by the static type of the argument. Calling inject(this) where
   * this is typed as lanviria.BaseActivity fills only its logger, and never the members a subclass
   * adds.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  /**
   * This is lanviria.app.BaseActivity, a different class from the imported lanviria.BaseActivity. It
   * gets the application bus as well as the logger.
   */
  @Override
  public void inject(lanviria.app.BaseActivity baseActivity) {
    injectBaseActivity2(baseActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(CameraFragment cameraFragment) {
    injectCameraFragment(cameraFragment);
  }

  @Override
  public void inject(CategoryFragment categoryFragment) {
    injectCategoryFragment(categoryFragment);
  }

  @Override
  public void inject(PriceFragment priceFragment) {
    injectPriceFragment(priceFragment);
  }

  @Override
  public void inject(SummaryFragment summaryFragment) {
    injectSummaryFragment(summaryFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(UserActivity userActivity) {
    injectUserActivity(userActivity);
  }

  @Override
  public void inject(GalleryActivity galleryActivity) {
    injectGalleryActivity(galleryActivity);
  }

  @Override
  public void inject(LogoutActivity logoutActivity) {
    injectLogoutActivity(logoutActivity);
  }

  @Override
  public void inject(GalleryFragment galleryFragment) {
    injectGalleryFragment(galleryFragment);
  }

  @Override
  public void inject(AnnonceActivity annonceActivity) {
    injectAnnonceActivity(annonceActivity);
  }

  @Override
  public void inject(ConversationActivity conversationActivity) {
    injectConversationActivity(conversationActivity);
  }

  @Override
  public void inject(DeepLinkActivity deepLinkActivity) {
  }

  @Override
  public void inject(SellingActivity sellingActivity) {
    injectSellingActivity(sellingActivity);
  }

  @Override
  public void inject(CategoryPickerFragment categoryPickerFragment) {
    injectCategoryPickerFragment(categoryPickerFragment);
  }

  @Override
  public void inject(PhotoPickerActivity photoPickerActivity) {
    injectPhotoPickerActivity(photoPickerActivity);
  }

  @Override
  public void inject(ImageProcessorActivity imageProcessorActivity) {
    injectImageProcessorActivity(imageProcessorActivity);
  }

  @Override
  public void inject(RateMeActivity rateMeActivity) {
    injectRateMeActivity(rateMeActivity);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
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
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(UpdateEmailActivity updateEmailActivity) {
    injectUpdateEmailActivity(updateEmailActivity);
  }

  @Override
  public void inject(EmailInputDialogFragment emailInputDialogFragment) {
    injectEmailInputDialogFragment(emailInputDialogFragment);
  }

  @Override
  public void inject(SignupDialogFragment signupDialogFragment) {
    injectSignupDialogFragment(signupDialogFragment);
  }

  @Override
  public void inject(SigninDialogFragment signinDialogFragment) {
    injectSigninDialogFragment(signinDialogFragment);
  }

  @Override
  public void inject(EmailConfirmationDialogFragment emailConfirmationDialogFragment) {
    injectEmailConfirmationDialogFragment(emailConfirmationDialogFragment);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    injectSearchFragment(searchFragment);
  }

  @Override
  public void inject(FiltersFragment filtersFragment) {
    injectFiltersFragment(filtersFragment);
  }

  @Override
  public void inject(BaseDialogFragment baseDialogFragment) {
    injectBaseDialogFragment(baseDialogFragment);
  }

  @Override
  public void inject(RelatedListingsActivity relatedListingsActivity) {
    injectRelatedListingsActivity(relatedListingsActivity);
  }

  @Override
  public void inject(RelatedListingsIntentService relatedListingsIntentService) {
    injectRelatedListingsIntentService(relatedListingsIntentService);
  }

  @Override
  public void inject(NotificationBroadcastReceiver notificationBroadcastReceiver) {
    injectNotificationBroadcastReceiver(notificationBroadcastReceiver);
  }

  @Override
  public void inject(ListingsPresenter listingsPresenter) {
    injectListingsPresenter(listingsPresenter);
  }

  @Override
  public void inject(NotificationsUnLoggedHeaderPresenter notificationsUnLoggedHeaderPresenter) {
    injectNotificationsUnLoggedHeaderPresenter(notificationsUnLoggedHeaderPresenter);
  }

  @Override
  public void inject(NotificationsLoggedHeaderPresenter notificationsLoggedHeaderPresenter) {
    injectNotificationsLoggedHeaderPresenter(notificationsLoggedHeaderPresenter);
  }

  @Override
  public void inject(ComposerPresenter composerPresenter) {
    injectComposerPresenter(composerPresenter);
  }

  @Override
  public void inject(AnnonceDetailPresenter annonceDetailPresenter) {
    injectAnnonceDetailPresenter(annonceDetailPresenter);
  }

  @Override
  public void inject(SimpleSearchPresenter simpleSearchPresenter) {
    injectSimpleSearchPresenter(simpleSearchPresenter);
  }

  @Override
  public void inject(UserProfilePresenter userProfilePresenter) {
    injectUserProfilePresenter(userProfilePresenter);
  }

  @Override
  public void inject(ReviewListPresenter reviewListPresenter) {
    injectReviewListPresenter(reviewListPresenter);
  }

  @Override
  public void inject(ReviewPresenter reviewPresenter) {
    injectReviewPresenter(reviewPresenter);
  }

  @Override
  public void inject(ReviewEditorPresenter reviewEditorPresenter) {
    injectReviewEditorPresenter(reviewEditorPresenter);
  }

  @Override
  public void inject(ReviewReplyEditorPresenter reviewReplyEditorPresenter) {
    injectReviewReplyEditorPresenter(reviewReplyEditorPresenter);
  }

  @Override
  public void inject(UserUpdatePresenter userUpdatePresenter) {
    injectUserUpdatePresenter(userUpdatePresenter);
  }

  @Override
  public void inject(NotificationPresenter notificationPresenter) {
    injectNotificationPresenter(notificationPresenter);
  }

  @Override
  public void inject(NotificationsPresenter notificationsPresenter) {
    injectNotificationsPresenter(notificationsPresenter);
  }

  @Override
  public void inject(NearbyListingsFragment nearbyListingsFragment) {
    injectNearbyListingsFragment(nearbyListingsFragment);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    // Routes the imported lanviria.app.BaseFragment. The next overload takes
    // lanviria.base.BaseFragment, and the argument's static type chooses between them.
    injectBaseFragment(baseFragment);
  }

  @Override
  public void inject(lanviria.base.BaseFragment baseFragment) {
    injectBaseFragment2(baseFragment);
  }

  @Override
  public void inject(InboxFragment inboxFragment) {
    injectInboxFragment(inboxFragment);
  }

  @Override
  public void inject(FavoritesFragment favoritesFragment) {
    injectFavoritesFragment(favoritesFragment);
  }

  @Override
  public void inject(CategoryListFragment categoryListFragment) {
    injectCategoryListFragment(categoryListFragment);
  }

  @Override
  public Application application() {
    // The Application from AppModule, as the caller passed it to the Builder.
    return provideApplicationProvider.get();
  }

  @Override
  public Bus bus() {
    return provideBusProvider.get();
  }

  @Override
  public AppEvents appEvents() {
    return appEventsProvider.get();
  }

  @Override
  public User user() {
    // Does not use provideUserProvider. On each call it asks the SessionManager singleton for the
    // current Session, then asks SessionModule for that session's User.
    return SessionModule_ProvideUserFactory.proxyProvideUser(sessionModule, session());
  }

  @Override
  public CachedLocation locationUsecase() {
    // Returns the cached location singleton, even though the method name says usecase.
    return cachedLocationProvider.get();
  }

  @Override
  public ErrorReporter errorReporter() {
    return provideErrorReporterProvider.get();
  }

  @Override
  public ApiService apiService() {
    // Builds a new ApiService on each call: a new Retrofit builder, an ApiInterface on the shared
    // api client, an ApiServiceImpl with the current Session, and the AppEvents singleton.
    return ApiModule_ProvideApiServiceFactory.proxyProvideApiService(apiModule, getApiServiceImpl(), appEventsProvider.get());
  }

  @Override
  public Session session() {
    // Not cached. Each call asks SessionModule again against the single SessionManager.
    return SessionModule_ProvideSessionFactory.proxyProvideSession(sessionModule, provideSessionManagerProvider.get());
  }

  @Override
  public Device device() {
    return provideDeviceProvider.get();
  }

  @Override
  public FacebookLoginUsecase facebookLoginUsecase() {
    // Not cached. Each call, and each LoginDialogFragment injection, constructs a new
    // FacebookLoginUsecase over the Application.
    return new FacebookLoginUsecase(provideApplicationProvider.get());
  }

  @Override
  public ProfileImageUrlFactory profileImageUrlFactory() {
    return profileImageUrlFactoryProvider.get();
  }

  @Override
  public ObjectMapper jacksonMapper() {
    // The same ObjectMapper instance used by the Jackson converter, LanviriaPreferences and the
    // push manager.
    return providesObjectMapperProvider.get();
  }

  /**
   * A new usecase is built on every call, over the shared lanviria service and Room DAO singletons.
   */
  @Override
  public DeleteConversationUsecase deleteConversationUsecase() {
    return new DeleteConversationUsecase(provideLanviriaServiceProvider.get(),provideRoomConversationDaoProvider.get(),provideRoomMessagesDaoProvider.get());
  }

  @Override
  public okhttp3.OkHttpClient lanviriaApiClient() {
    // The same bearer-authenticated client that the lanviria service and each ApiInterface are
    // built on.
    return provideLanviriaApiClientProvider.get();
  }

  @Override
  public okhttp3.OkHttpClient loginClient() {
    return provideLoginClientProvider.get();
  }

  @Override
  public okhttp3.OkHttpClient uploaderClient() {
    // The same basic-auth uploader client under every UploadApi built here.
    return provideUploaderClientProvider.get();
  }

  private App injectApp(App instance) {
    // The first get of each singleton in this method builds it. Later App injections in the same
    // component receive the same objects.
    App_MembersInjector.injectJobCreator(instance, lanviriaJobCreatorProvider.get());
    App_MembersInjector.injectLanviriaJobLog(instance, provideJobLoggerProvider.get());
    App_MembersInjector.injectLogcatLog(instance, provideLogcatLogProvider.get());
    App_MembersInjector.injectLanviriaUpdater(instance, provideLanviriaUpdaterProvider.get());
    App_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    App_MembersInjector.injectPushManager(instance, providePushManagerProvider.get());
    App_MembersInjector.injectBus(instance, provideBusProvider.get());
    // The same Room database instance that the conversation and message DAO singletons come from.
    App_MembersInjector.injectDb(instance, provideDbProvider.get());
    App_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    return instance;
  }

  private FcmListenerService injectFcmListenerService(FcmListenerService instance) {
    // Only the push manager singleton, the same one App holds.
    FcmListenerService_MembersInjector.injectPushManager(instance, providePushManagerProvider.get());
    return instance;
  }

  private DatabaseHelper injectDatabaseHelper(DatabaseHelper instance) {
    DatabaseHelper_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  private FavoritesPresenter injectFavoritesPresenter(FavoritesPresenter instance) {
    // Receives both the favorites repository and the raw FavorisDao singleton beneath it.
    FavoritesPresenter_MembersInjector.injectFavoritesRepository(instance, provideFavoritesManagerProvider.get());
    // The api service goes in as a provider. A new send chain and both the Bus and RxBus
    // singletons are also set on the presenter.
    FavoritesPresenter_MembersInjector.injectApiService(instance, provideApiServiceProvider);
    FavoritesPresenter_MembersInjector.injectFavoritesDao(instance, provideFavorisDaoProvider.get());
    FavoritesPresenter_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    FavoritesPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    FavoritesPresenter_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    FavoritesPresenter_MembersInjector.injectSendSingleMessageUsecase(instance, getSendSingleMessageUsecase());
    return instance;
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  /**
   * Fills only the members declared by lanviria.app.BaseActivity. The activities further down repeat
   * these two calls before adding their own members.
   */
  private lanviria.app.BaseActivity injectBaseActivity2(lanviria.app.BaseActivity instance) {
    lanviria.app.BaseActivity_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    lanviria.app.BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  /**
   * Sets the lanviria.BaseActivity logger before the ViewModel factory, so MainActivity has to be a
   * lanviria.BaseActivity for this call to compile.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    // The ViewModel factory is set after the logger. Both are singletons, so the order does not
    // change which objects are set.
    MainActivity_MembersInjector.injectViewModelFactory(instance, lanviriaViewModelFactoryProvider.get());
    return instance;
  }

  private CameraFragment injectCameraFragment(CameraFragment instance) {
    CameraFragment_MembersInjector.injectViewModelFactory(instance, lanviriaViewModelFactoryProvider.get());
    CameraFragment_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    // A new ImageTaker per CameraFragment, built through CameraModule.
    CameraFragment_MembersInjector.injectImageTaker(instance, getImageTaker());
    return instance;
  }

  private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
    CategoryFragment_MembersInjector.injectViewModelFactory(instance, lanviriaViewModelFactoryProvider.get());
    CategoryFragment_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    return instance;
  }

  private PriceFragment injectPriceFragment(PriceFragment instance) {
    PriceFragment_MembersInjector.injectViewModelFactory(instance, lanviriaViewModelFactoryProvider.get());
    return instance;
  }

  private SummaryFragment injectSummaryFragment(SummaryFragment instance) {
    SummaryFragment_MembersInjector.injectViewModelFactory(instance, lanviriaViewModelFactoryProvider.get());
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Uses the unqualified BaseFragment_MembersInjector, the lanviria.base one, which sets only
    // the logger.
    BaseFragment_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    HomeFragment_MembersInjector.injectViewModelFactory(instance, lanviriaViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Only the two lanviria.app.BaseActivity members are set. Gallery, Logout, Annonce and Search
   * activities are filled the same way.
   */
  private UserActivity injectUserActivity(UserActivity instance) {
    lanviria.app.BaseActivity_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    lanviria.app.BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
    lanviria.app.BaseActivity_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    lanviria.app.BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  private LogoutActivity injectLogoutActivity(LogoutActivity instance) {
    lanviria.app.BaseActivity_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    lanviria.app.BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  private GalleryFragment injectGalleryFragment(GalleryFragment instance) {
    // Sets the three lanviria.app.BaseFragment members: bus, error reporter and logger.
    // CategoryPicker, Search and Filters fragments set the same three first.
    lanviria.app.BaseFragment_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    lanviria.app.BaseFragment_MembersInjector.injectMErrorReporter(instance, provideErrorReporterProvider.get());
    lanviria.app.BaseFragment_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  private AnnonceActivity injectAnnonceActivity(AnnonceActivity instance) {
    lanviria.app.BaseActivity_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    lanviria.app.BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  private ConversationActivity injectConversationActivity(ConversationActivity instance) {
    // No base-class injector is called, only the ViewModel factory and error reporter.
    ConversationActivity_MembersInjector.injectViewModelFactory(instance, lanviriaViewModelFactoryProvider.get());
    ConversationActivity_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    return instance;
  }

  private SellingActivity injectSellingActivity(SellingActivity instance) {
    SellingActivity_MembersInjector.injectViewModelFactory(instance, lanviriaViewModelFactoryProvider.get());
    SellingActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  private CategoryPickerFragment injectCategoryPickerFragment(CategoryPickerFragment instance) {
    lanviria.app.BaseFragment_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    lanviria.app.BaseFragment_MembersInjector.injectMErrorReporter(instance, provideErrorReporterProvider.get());
    lanviria.app.BaseFragment_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    // Adds the category repository singleton after the base fragment members.
    CategoryPickerFragment_MembersInjector.injectMCategoryManager(instance, provideCategoryManagerProvider.get());
    return instance;
  }

  private PhotoPickerActivity injectPhotoPickerActivity(PhotoPickerActivity instance) {
    lanviria.app.BaseActivity_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    lanviria.app.BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    PhotoPickerActivity_MembersInjector.injectMErrorReporter(instance, provideErrorReporterProvider.get());
    return instance;
  }

  private ImageProcessorActivity injectImageProcessorActivity(ImageProcessorActivity instance) {
    lanviria.app.BaseActivity_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    lanviria.app.BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    ImageProcessorActivity_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    return instance;
  }

  private RateMeActivity injectRateMeActivity(RateMeActivity instance) {
    lanviria.app.BaseActivity_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    lanviria.app.BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    // Adds the AppEvents singleton after the base activity members.
    RateMeActivity_MembersInjector.injectAppEvents(instance, appEventsProvider.get());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    lanviria.app.BaseActivity_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    lanviria.app.BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  private ForgotPasswordDialogFragment injectForgotPasswordDialogFragment(ForgotPasswordDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    // The base login dialog member receives the constraint provider singleton here.
    BaseLoginDialogFragment_MembersInjector.injectMConstraintProvider(instance, constraintProvider.get());
    ForgotPasswordDialogFragment_MembersInjector.injectMErrorReporter(instance, provideErrorReporterProvider.get());
    ForgotPasswordDialogFragment_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
    // The same constraint provider singleton is set again, this time through the fragment's own
    // injector.
    ForgotPasswordDialogFragment_MembersInjector.injectMConstraintProvider(instance, constraintProvider.get());
    return instance;
  }

  private LoginDialogFragment injectLoginDialogFragment(LoginDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    // A new FacebookLoginUsecase from facebookLoginUsecase(), alongside the session manager
    // singleton.
    LoginDialogFragment_MembersInjector.injectMFacebookLoginUsecase(instance, facebookLoginUsecase());
    LoginDialogFragment_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    lanviria.app.BaseActivity_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    lanviria.app.BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    // Session manager and error reporter follow the two base activity members.
    LoginActivity_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
    LoginActivity_MembersInjector.injectMErrorReporter(instance, provideErrorReporterProvider.get());
    return instance;
  }

  private UpdateEmailActivity injectUpdateEmailActivity(UpdateEmailActivity instance) {
    // Like ConversationActivity, only the ViewModel factory and error reporter are set.
    UpdateEmailActivity_MembersInjector.injectViewModelFactory(instance, lanviriaViewModelFactoryProvider.get());
    UpdateEmailActivity_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    return instance;
  }

  private EmailInputDialogFragment injectEmailInputDialogFragment(EmailInputDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    // Email input, signup, signin and email confirmation dialogs all set the bus and constraint
    // provider first, then their own members.
    BaseLoginDialogFragment_MembersInjector.injectMConstraintProvider(instance, constraintProvider.get());
    EmailInputDialogFragment_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
    EmailInputDialogFragment_MembersInjector.injectMErrorReporter(instance, provideErrorReporterProvider.get());
    return instance;
  }

  private SignupDialogFragment injectSignupDialogFragment(SignupDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    BaseLoginDialogFragment_MembersInjector.injectMConstraintProvider(instance, constraintProvider.get());
    SignupDialogFragment_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
    return instance;
  }

  private SigninDialogFragment injectSigninDialogFragment(SigninDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    BaseLoginDialogFragment_MembersInjector.injectMConstraintProvider(instance, constraintProvider.get());
    SigninDialogFragment_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
    return instance;
  }

  private EmailConfirmationDialogFragment injectEmailConfirmationDialogFragment(EmailConfirmationDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    BaseLoginDialogFragment_MembersInjector.injectMConstraintProvider(instance, constraintProvider.get());
    return instance;
  }

  private SearchFragment injectSearchFragment(SearchFragment instance) {
    lanviria.app.BaseFragment_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    lanviria.app.BaseFragment_MembersInjector.injectMErrorReporter(instance, provideErrorReporterProvider.get());
    lanviria.app.BaseFragment_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    SearchFragment_MembersInjector.injectCachedLocation(instance, cachedLocationProvider.get());
    // Receives the user provider itself, so the fragment can ask for the current User later.
    SearchFragment_MembersInjector.injectMUser(instance, provideUserProvider);
    SearchFragment_MembersInjector.injectMCategoryRepository(instance, provideCategoryManagerProvider.get());
    SearchFragment_MembersInjector.injectMAppEvents(instance, appEventsProvider.get());
    SearchFragment_MembersInjector.injectDevice(instance, provideDeviceProvider.get());
    // A new ListingItemController with its own send chain for this fragment.
    SearchFragment_MembersInjector.injectListingItemController(instance, getListingItemController());
    // A new SearchListingsUsecase with its own GetConversationUsecase.
    SearchFragment_MembersInjector.injectSearchListingsUsecase(instance, getSearchListingsUsecase());
    return instance;
  }

  private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
    lanviria.app.BaseFragment_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    lanviria.app.BaseFragment_MembersInjector.injectMErrorReporter(instance, provideErrorReporterProvider.get());
    lanviria.app.BaseFragment_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    // After the three base members, adds only the category repository singleton.
    FiltersFragment_MembersInjector.injectMCategoryRepository(instance, provideCategoryManagerProvider.get());
    return instance;
  }

  private BaseDialogFragment injectBaseDialogFragment(BaseDialogFragment instance) {
    // Only the bus. Subclasses need their own overload for anything more.
    BaseDialogFragment_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    return instance;
  }

  private RelatedListingsActivity injectRelatedListingsActivity(RelatedListingsActivity instance) {
    RelatedListingsActivity_MembersInjector.injectViewModelFactory(instance, lanviriaViewModelFactoryProvider.get());
    RelatedListingsActivity_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    return instance;
  }

  private RelatedListingsIntentService injectRelatedListingsIntentService(RelatedListingsIntentService instance) {
    // The api service goes in as a provider, so the service builds an ApiService on each get.
    RelatedListingsIntentService_MembersInjector.injectApiProvider(instance, provideApiServiceProvider);
    RelatedListingsIntentService_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    RelatedListingsIntentService_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  private NotificationBroadcastReceiver injectNotificationBroadcastReceiver(NotificationBroadcastReceiver instance) {
    // The receiver gets the compat manager singleton and two separate unread handlers: one inside
    // the push notification factory and one of its own.
    NotificationBroadcastReceiver_MembersInjector.injectNotificationManager(instance, provideNotificationManagerCompatProvider.get());
    NotificationBroadcastReceiver_MembersInjector.injectNotificationFactory(instance, getPushNotificationFactory());
    NotificationBroadcastReceiver_MembersInjector.injectUnreadNotificationsHandler(instance, getUnreadNotificationsHandler());
    // A new ReplyConversationUsecase with its own send chain.
    NotificationBroadcastReceiver_MembersInjector.injectReplyConversationUsecase(instance, getReplyConversationUsecase());
    NotificationBroadcastReceiver_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    return instance;
  }

  private ListingsPresenter injectListingsPresenter(ListingsPresenter instance) {
    // Seven BasePresenter members, set in this order by each presenter injector below except
    // ReviewPresenter and NotificationPresenter. Session and api service go in as providers; the
    // rest are resolved singletons.
    BasePresenter_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    BasePresenter_MembersInjector.injectSessionProvider(instance, provideSessionProvider);
    BasePresenter_MembersInjector.injectViewScheduler(instance, provideViewSchedulerProvider.get());
    BasePresenter_MembersInjector.injectDevice(instance, provideDeviceProvider.get());
    BasePresenter_MembersInjector.injectApiProvider(instance, provideApiServiceProvider);
    BasePresenter_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    // ListingsPresenter receives both the raw annonce DAO and the repository built over it.
    ListingsPresenter_MembersInjector.injectDao(instance, provideAnnonceDaoProvider.get());
    ListingsPresenter_MembersInjector.injectRepository(instance, provideAnnonceManagerProvider.get());
    return instance;
  }

  private NotificationsUnLoggedHeaderPresenter injectNotificationsUnLoggedHeaderPresenter(NotificationsUnLoggedHeaderPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    BasePresenter_MembersInjector.injectSessionProvider(instance, provideSessionProvider);
    BasePresenter_MembersInjector.injectViewScheduler(instance, provideViewSchedulerProvider.get());
    BasePresenter_MembersInjector.injectDevice(instance, provideDeviceProvider.get());
    BasePresenter_MembersInjector.injectApiProvider(instance, provideApiServiceProvider);
    BasePresenter_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  private NotificationsLoggedHeaderPresenter injectNotificationsLoggedHeaderPresenter(NotificationsLoggedHeaderPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    BasePresenter_MembersInjector.injectSessionProvider(instance, provideSessionProvider);
    BasePresenter_MembersInjector.injectViewScheduler(instance, provideViewSchedulerProvider.get());
    BasePresenter_MembersInjector.injectDevice(instance, provideDeviceProvider.get());
    BasePresenter_MembersInjector.injectApiProvider(instance, provideApiServiceProvider);
    BasePresenter_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    // Adds the session manager, then sets the view scheduler a second time through its own
    // injector, with the same singleton.
    NotificationsLoggedHeaderPresenter_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
    NotificationsLoggedHeaderPresenter_MembersInjector.injectViewScheduler(instance, provideViewSchedulerProvider.get());
    return instance;
  }

  private ComposerPresenter injectComposerPresenter(ComposerPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    BasePresenter_MembersInjector.injectSessionProvider(instance, provideSessionProvider);
    BasePresenter_MembersInjector.injectViewScheduler(instance, provideViewSchedulerProvider.get());
    BasePresenter_MembersInjector.injectDevice(instance, provideDeviceProvider.get());
    BasePresenter_MembersInjector.injectApiProvider(instance, provideApiServiceProvider);
    BasePresenter_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    // The device and error reporter singletons are set again through ComposerPresenter's own
    // injector. The user goes in as a provider, and a new GetAnnonceObservableFactory is built.
    ComposerPresenter_MembersInjector.injectCachedLocation(instance, cachedLocationProvider.get());
    ComposerPresenter_MembersInjector.injectRepository(instance, provideAnnonceManagerProvider.get());
    ComposerPresenter_MembersInjector.injectCategoryRepository(instance, provideCategoryManagerProvider.get());
    ComposerPresenter_MembersInjector.injectDevice(instance, provideDeviceProvider.get());
    ComposerPresenter_MembersInjector.injectUser(instance, provideUserProvider);
    ComposerPresenter_MembersInjector.injectGetAnnonceObservableFactory(instance, getGetAnnonceObservableFactory());
    ComposerPresenter_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    return instance;
  }

  private AnnonceDetailPresenter injectAnnonceDetailPresenter(AnnonceDetailPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    BasePresenter_MembersInjector.injectSessionProvider(instance, provideSessionProvider);
    BasePresenter_MembersInjector.injectViewScheduler(instance, provideViewSchedulerProvider.get());
    BasePresenter_MembersInjector.injectDevice(instance, provideDeviceProvider.get());
    BasePresenter_MembersInjector.injectApiProvider(instance, provideApiServiceProvider);
    BasePresenter_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    // Adds the annonce, category and favorites repositories, AppEvents, a new observable factory
    // and a new send chain.
    AnnonceDetailPresenter_MembersInjector.injectRepository(instance, provideAnnonceManagerProvider.get());
    AnnonceDetailPresenter_MembersInjector.injectCategoryRepository(instance, provideCategoryManagerProvider.get());
    AnnonceDetailPresenter_MembersInjector.injectFavorites(instance, provideFavoritesManagerProvider.get());
    AnnonceDetailPresenter_MembersInjector.injectAppEvents(instance, appEventsProvider.get());
    AnnonceDetailPresenter_MembersInjector.injectGetAnnonceObservableFactory(instance, getGetAnnonceObservableFactory());
    AnnonceDetailPresenter_MembersInjector.injectSendSingleMessageUsecase(instance, getSendSingleMessageUsecase());
    return instance;
  }

  private SimpleSearchPresenter injectSimpleSearchPresenter(SimpleSearchPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    BasePresenter_MembersInjector.injectSessionProvider(instance, provideSessionProvider);
    BasePresenter_MembersInjector.injectViewScheduler(instance, provideViewSchedulerProvider.get());
    BasePresenter_MembersInjector.injectDevice(instance, provideDeviceProvider.get());
    BasePresenter_MembersInjector.injectApiProvider(instance, provideApiServiceProvider);
    BasePresenter_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    // Adds the favorites repository and cached location singletons through the
    // AbstractSearchPresenter injector.
    AbstractSearchPresenter_MembersInjector.injectFavorites(instance, provideFavoritesManagerProvider.get());
    AbstractSearchPresenter_MembersInjector.injectCachedLocation(instance, cachedLocationProvider.get());
    return instance;
  }

  private UserProfilePresenter injectUserProfilePresenter(UserProfilePresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    BasePresenter_MembersInjector.injectSessionProvider(instance, provideSessionProvider);
    BasePresenter_MembersInjector.injectViewScheduler(instance, provideViewSchedulerProvider.get());
    BasePresenter_MembersInjector.injectDevice(instance, provideDeviceProvider.get());
    BasePresenter_MembersInjector.injectApiProvider(instance, provideApiServiceProvider);
    BasePresenter_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    // Adds the session manager, a new DeleteAccountUsecase and a new UpdateProfileImageUsecase.
    // The latter holds an ApiService built during this injection.
    UserProfilePresenter_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
    UserProfilePresenter_MembersInjector.injectDeleteAccountUsecase(instance, getDeleteAccountUsecase());
    UserProfilePresenter_MembersInjector.injectUpdateProfileImageUsecase(instance, getUpdateProfileImageUsecase());
    return instance;
  }

  private ReviewListPresenter injectReviewListPresenter(ReviewListPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    BasePresenter_MembersInjector.injectSessionProvider(instance, provideSessionProvider);
    BasePresenter_MembersInjector.injectViewScheduler(instance, provideViewSchedulerProvider.get());
    BasePresenter_MembersInjector.injectDevice(instance, provideDeviceProvider.get());
    BasePresenter_MembersInjector.injectApiProvider(instance, provideApiServiceProvider);
    BasePresenter_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  private ReviewPresenter injectReviewPresenter(ReviewPresenter instance) {
    // No BasePresenter members, only the profile image url factory singleton and the user
    // provider.
    ReviewPresenter_MembersInjector.injectImageUrlFactory(instance, profileImageUrlFactoryProvider.get());
    ReviewPresenter_MembersInjector.injectUser(instance, provideUserProvider);
    return instance;
  }

  private ReviewEditorPresenter injectReviewEditorPresenter(ReviewEditorPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    BasePresenter_MembersInjector.injectSessionProvider(instance, provideSessionProvider);
    BasePresenter_MembersInjector.injectViewScheduler(instance, provideViewSchedulerProvider.get());
    BasePresenter_MembersInjector.injectDevice(instance, provideDeviceProvider.get());
    BasePresenter_MembersInjector.injectApiProvider(instance, provideApiServiceProvider);
    BasePresenter_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  private ReviewReplyEditorPresenter injectReviewReplyEditorPresenter(
      ReviewReplyEditorPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    BasePresenter_MembersInjector.injectSessionProvider(instance, provideSessionProvider);
    BasePresenter_MembersInjector.injectViewScheduler(instance, provideViewSchedulerProvider.get());
    BasePresenter_MembersInjector.injectDevice(instance, provideDeviceProvider.get());
    BasePresenter_MembersInjector.injectApiProvider(instance, provideApiServiceProvider);
    BasePresenter_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  private UserUpdatePresenter injectUserUpdatePresenter(UserUpdatePresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    BasePresenter_MembersInjector.injectSessionProvider(instance, provideSessionProvider);
    BasePresenter_MembersInjector.injectViewScheduler(instance, provideViewSchedulerProvider.get());
    BasePresenter_MembersInjector.injectDevice(instance, provideDeviceProvider.get());
    BasePresenter_MembersInjector.injectApiProvider(instance, provideApiServiceProvider);
    BasePresenter_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    // A new UploadApi on the uploader client, built through getBuilder.
    UserUpdatePresenter_MembersInjector.injectUploadApi(instance, getUploadApi());
    return instance;
  }

  private NotificationPresenter injectNotificationPresenter(NotificationPresenter instance) {
    // Only the notification repository singleton, with no BasePresenter members.
    NotificationPresenter_MembersInjector.injectRepository(instance, provideNotificationManagerProvider.get());
    return instance;
  }

  private NotificationsPresenter injectNotificationsPresenter(NotificationsPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    BasePresenter_MembersInjector.injectSessionProvider(instance, provideSessionProvider);
    BasePresenter_MembersInjector.injectViewScheduler(instance, provideViewSchedulerProvider.get());
    BasePresenter_MembersInjector.injectDevice(instance, provideDeviceProvider.get());
    BasePresenter_MembersInjector.injectApiProvider(instance, provideApiServiceProvider);
    BasePresenter_MembersInjector.injectErrorReporter(instance, provideErrorReporterProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    // Adds the raw NotificationDao, the view scheduler a second time, and the notification
    // repository.
    NotificationsPresenter_MembersInjector.injectDao(instance, provideNotificationDaoProvider.get());
    NotificationsPresenter_MembersInjector.injectViewScheduler(instance, provideViewSchedulerProvider.get());
    NotificationsPresenter_MembersInjector.injectRepository(instance, provideNotificationManagerProvider.get());
    return instance;
  }

  private NearbyListingsFragment injectNearbyListingsFragment(NearbyListingsFragment instance) {
    NearbyListingsFragment_MembersInjector.injectViewModelFactory(instance, lanviriaViewModelFactoryProvider.get());
    // A new ListingItemController, so this fragment and the other list fragments each hold their
    // own.
    NearbyListingsFragment_MembersInjector.injectListingItemController(instance, getListingItemController());
    return instance;
  }

  /**
   * This is lanviria.app.BaseFragment, injected through the fully qualified lanviria.app injector. The
   * unqualified BaseFragment_MembersInjector in this file belongs to lanviria.base.BaseFragment.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    // These three calls match the first three of the GalleryFragment, CategoryPicker, Search and
    // Filters injectors.
    lanviria.app.BaseFragment_MembersInjector.injectMApplicationBus(instance, provideBusProvider.get());
    lanviria.app.BaseFragment_MembersInjector.injectMErrorReporter(instance, provideErrorReporterProvider.get());
    lanviria.app.BaseFragment_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  /**
   * The unqualified BaseFragment_MembersInjector used here, and in the home, inbox and favorites
   * fragments, is the lanviria.base one. That version only sets the logger.
   */
  private lanviria.base.BaseFragment injectBaseFragment2(lanviria.base.BaseFragment instance) {
    // HomeFragment, InboxFragment and FavoritesFragment start with this same logger call.
    BaseFragment_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  private InboxFragment injectInboxFragment(InboxFragment instance) {
    // The lanviria.base logger first, then the shared ViewModel factory.
    BaseFragment_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    InboxFragment_MembersInjector.injectViewModelFactory(instance, lanviriaViewModelFactoryProvider.get());
    return instance;
  }

  private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
    // Gets the lanviria.base logger, a new listing item controller and the shared ViewModel factory.
    BaseFragment_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    FavoritesFragment_MembersInjector.injectListingItemController(instance, getListingItemController());
    FavoritesFragment_MembersInjector.injectViewModelFactory(instance, lanviriaViewModelFactoryProvider.get());
    return instance;
  }

  private CategoryListFragment injectCategoryListFragment(CategoryListFragment instance) {
    // Only the ViewModel factory, with no base-class injector call.
    CategoryListFragment_MembersInjector.injectViewModelFactory(instance, lanviriaViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Only appModule has a setter. Every other module field is still null when build runs and
   * receives a new default module.
   */
  public static final class Builder {
    private DboModule dboModule;

    private DaoModule daoModule;

    private AndroidModule androidModule;

    private ApiModule apiModule;

    private OkHttpModule okHttpModule;

    private PlatformModule platformModule;

    private AppModule appModule;

    private PreferencesModule preferencesModule;

    private JacksonModule jacksonModule;

    private AnalyticsModule analyticsModule;

    private SessionModule sessionModule;

    private EventBusModule eventBusModule;

    private DatabaseModule databaseModule;

    private LanviriaVersionMigrationsModule lanviriaVersionMigrationsModule;

    private PushModule pushModule;

    private CameraModule cameraModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once through Preconditions.checkNotNull, which throws
      // NullPointerException, rather than waiting for build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Each call makes a new component with its own singletons. Two builds never share a
     * DoubleCheck instance.
     */
    public AppComponent build() {
      if (dboModule == null) {
        this.dboModule = new DboModule();
      }
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (androidModule == null) {
        this.androidModule = new AndroidModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (okHttpModule == null) {
        this.okHttpModule = new OkHttpModule();
      }
      if (platformModule == null) {
        this.platformModule = new PlatformModule();
      }
      // Throws IllegalStateException naming AppModule if appModule was never set. The six modules
      // defaulted above it are then discarded.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (jacksonModule == null) {
        this.jacksonModule = new JacksonModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (eventBusModule == null) {
        this.eventBusModule = new EventBusModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (lanviriaVersionMigrationsModule == null) {
        this.lanviriaVersionMigrationsModule = new LanviriaVersionMigrationsModule();
      }
      if (pushModule == null) {
        this.pushModule = new PushModule();
      }
      if (cameraModule == null) {
        this.cameraModule = new CameraModule();
      }
      // Module arguments follow the constructor's parameter order; a swap between same-typed slots
      // would not occur here since every module type is distinct.
      return new DaggerAppComponent(dboModule, daoModule, androidModule, apiModule, okHttpModule, platformModule, appModule, preferencesModule, jacksonModule, analyticsModule, sessionModule, eventBusModule, databaseModule, lanviriaVersionMigrationsModule, pushModule, cameraModule);
    }
  }
}
