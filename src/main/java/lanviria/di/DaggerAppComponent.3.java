package lanviria.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;
import java.util.Objects;

import app.places.picker.PlacePickerViewModel;

import app.events.EventBusApi;
import lanviria.backend.dagger.ApiModule;
import lanviria.backend.dagger.OkHttpModule;
import lanviria.database.DaoModule;
import lanviria.database.DatabaseModule;
import lanviria.database.LanviriaRoomDatabase;
import lanviria.location.geocoder.NativeGeocoderSource;
import lanviria.places.data.remote.PlacesApiService;
import lanviria.preferences.PreferencesModule;
import lanviria.push.notification.NotificationFactory;
import lanviria.udpates.LanviriaVersionMigrationsModule;
import lanviria.network.ClockProvider;
import lanviria.network.ExecutorProvider;
import lanviria.network.HeaderInterceptor;
import lanviria.network.LegacyLanviriaApi;
import lanviria.network.LoggingInterceptor;
import lanviria.network.LanviriaApi;
import lanviria.network.UserBanInterceptor;

import app.api.AuthApi;
import app.api.BasicAuthInterceptor;
import app.api.BearerTokenInterceptor;
import app.api.ReauthInterceptor;
import app.conversation.sync.ConversationDependencies;
import app.data.migration.ListingStore;
import app.dbo.PhonePreferencesDataSource;
import app.initializers.NotificationChannelsInitializer;
import app.initializers.LanviriaInternalUpdatesInitializer;
import app.initializers.PremiumUsersFetcherInitializer;
import app.initializers.VersionTracker;
import app.location.PositionRepository;
import app.notification.push.NotificationHandler;
import app.preferences.PreferencesProvider;
import app.preferences.UserSession;
import app.profile2.ProfileViewModel;
import app.selling.image.ImageProcessor;
import app.selling.image.ProcessAndUploadImageUsecase;
import app.sync2.SyncScheduler;
import app.worker.MapWorkerFactory;
import database.DatabaseHolder;
import delivery.data.DeliveryRemoteSource;
import location.geocoding.RemotePositionSource;
import places.usecase.PlacesUsecase;
import viewmodel.ViewModelFactory;
import http.RetryPolicy;
import tracing.TracerFactory;
import analytics.AnalyticsTracker;
import analytics.CrashReporter;
import app.auth.Session;
import migration.PopsyMigration;

/**
 * Fields that are first set to an lg.b_2 instance hold one shared object each, built on first use
 * and reused after that. Methods that read no such field build a new object on every call.
 */
public final class DaggerAppComponent implements AppComponent {
  // Scoped instances hold an uninitialized sentinel until they are first created.
  private volatile Object lanviriaPreferences = new lg.b_2();

  public final AppModule appModule;

  private volatile Object bus = new lg.b_2();

  private volatile Object context = new lg.b_2();

  private volatile Object lanviriaRoomDatabase = new lg.b_2();

  private volatile Object lanviriaRemoteService = new lg.b_2();

  private volatile Object uploadImagesUsecase = new lg.b_2();

  private volatile Object placesApiService = new lg.b_2();

  private volatile fi.a_2<sj.b0_2> provideLoginClientProvider;

  private volatile fi.a_2<sj.b0_2> provideLanviriaApiClientProvider;

  private volatile fi.a_2<sj.b0_2> provideRecognitionClientProvider;

  private volatile fi.a_2<sj.b0_2> provideUploaderClientProvider;

  private volatile Object phoneDataSource = new lg.b_2();

  private volatile Object userRepository = new lg.b_2();

  private volatile Object notificationPushHandler = new lg.b_2();

  private volatile fi.a_2<PlacePickerViewModel> placePickerViewModelProvider;

  private volatile fi.a_2<SharedPreferences> providePaymentPrefsProvider;

  private volatile fi.a_2<LegacyLanviriaApi> provideLanviriaServiceUnauthProvider;

  private volatile fi.a_2<LanviriaApi> provideLanviriaServiceProvider;

  private volatile fi.a_2<PositionRepository> providePositionRepositoryProvider;

  private Map<String, l1.a_2> mapOfStringAndMigration(
      ) {
    DatabaseModule module = DatabaseModule.INSTANCE;
    // Keys name the start and end schema versions joined by an underscore, so "1_2" holds the step
    // from version 1 to 2. The 11 passed first matches the eleven entries below; keep the two in
    // step when adding an entry.
    return com.google.common.collect.l_2.<String, l1.a_2>a(11)
        .b("1_2", Objects.requireNonNull(module.provideMigration1to2(), "Cannot return null from a non-@Nullable @Provides method"))
        .b("2_3", Objects.requireNonNull(module.provideMigration2to3(), "Cannot return null from a non-@Nullable @Provides method"))
        .b("4_5", Objects.requireNonNull(module.provideMigration4to5(), "Cannot return null from a non-@Nullable @Provides method"))
        .b("5_6", Objects.requireNonNull(module.provideMigration5to6(), "Cannot return null from a non-@Nullable @Provides method"))
        .b("6_7", Objects.requireNonNull(module.provideMigration6to7(), "Cannot return null from a non-@Nullable @Provides method"))
        .b("7_8", Objects.requireNonNull(module.provideMigration7to8(), "Cannot return null from a non-@Nullable @Provides method"))
        .b("8_9", Objects.requireNonNull(module.provideMigration8to9(), "Cannot return null from a non-@Nullable @Provides method"))
        .b("9_10", Objects.requireNonNull(module.provideMigration9to10(), "Cannot return null from a non-@Nullable @Provides method"))
        .b("11_12", Objects.requireNonNull(module.provideMigration11to12(), "Cannot return null from a non-@Nullable @Provides method"))
        .b("12_13", Objects.requireNonNull(module.provideMigration12to13(), "Cannot return null from a non-@Nullable @Provides method"))
        .b("13_14", Objects.requireNonNull(module.provideMigration13to14(), "Cannot return null from a non-@Nullable @Provides method"))
        .a();
  }

  private ListingStore messagesDao() {
    Object localInstance = lanviriaRoomDatabase();
    ListingStore dao = DaoModule.INSTANCE.provideRoomMessagesDao((LanviriaRoomDatabase) localInstance);
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  /**
   * okHttpClientBuilder() is not cached, so each client starts from its own fresh base builder.
   * Adding the basic auth interceptor here does not reach any other client.
   */
  private sj.b0_2 namedOkHttpClient() {
    Object localInstance = okHttpClientBuilder();
    BasicAuthInterceptor basicAuthInterceptor = OkHttpModule.INSTANCE.provideLanviriaBasicAuthInterceptor();
    Objects.requireNonNull(basicAuthInterceptor, "Cannot return null from a non-@Nullable @Provides method");
    sj.b0_2 client = OkHttpModule.INSTANCE.provideRecognitionClient((sj.b0_2.a_2) localInstance, basicAuthInterceptor);
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }

  private fi.a_2<sj.b0_2> namedOkHttpClientProvider() {
    // The provider is created on the first call and kept. The field is written without a lock, so
    // two threads calling at once may each create one and the last write stays. After that write,
    // every call returns the same object.
    Object localInstance = provideLoginClientProvider;
    if (localInstance == null) {
      localInstance = new SwitchingProvider<>(1);
      provideLoginClientProvider = (fi.a_2<sj.b0_2>) localInstance;
    }
    return (fi.a_2<sj.b0_2>) localInstance;
  }

  private fi.a_2<sj.b0_2> namedOkHttpClientProvider2() {
    Object localInstance = provideLanviriaApiClientProvider;
    if (localInstance == null) {
      localInstance = new SwitchingProvider<>(2);
      provideLanviriaApiClientProvider = (fi.a_2<sj.b0_2>) localInstance;
    }
    return (fi.a_2<sj.b0_2>) localInstance;
  }

  private fi.a_2<sj.b0_2> namedOkHttpClientProvider3() {
    Object localInstance = provideRecognitionClientProvider;
    if (localInstance == null) {
      localInstance = new SwitchingProvider<>(4);
      provideRecognitionClientProvider = (fi.a_2<sj.b0_2>) localInstance;
    }
    return (fi.a_2<sj.b0_2>) localInstance;
  }

  private fi.a_2<sj.b0_2> namedOkHttpClientProvider4() {
    Object localInstance = provideUploaderClientProvider;
    if (localInstance == null) {
      localInstance = new SwitchingProvider<>(5);
      provideUploaderClientProvider = (fi.a_2<sj.b0_2>) localInstance;
    }
    return (fi.a_2<sj.b0_2>) localInstance;
  }

  private SharedPreferences namedSharedPreferences() {
    Object localInstance = context();
    SharedPreferences preferences = PreferencesModule.INSTANCE.providePaymentPrefs((Context) localInstance);
    Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }

  private fi.a_2<SharedPreferences> namedSharedPreferencesProvider() {
    Object localInstance = providePaymentPrefsProvider;
    if (localInstance == null) {
      localInstance = new SwitchingProvider<>(3);
      providePaymentPrefsProvider = (fi.a_2<SharedPreferences>) localInstance;
    }
    return (fi.a_2<SharedPreferences>) localInstance;
  }

  private NativeGeocoderSource nativeGeocoderSource() {
    // Takes its clock from appModule. lanviriaUpdater() instead uses
    // ClockProvider.provideSystemClock(), so changing one clock source does not change the other.
    return new NativeGeocoderSource(context(), ClockProvider.provideClock(appModule));
  }

  private RemotePositionSource networkGeocoderSource() {
    return new RemotePositionSource(getRemoteServiceUnauth(), ClockProvider.provideClock(appModule));
  }

  private NotificationChannelsInitializer notificationChannelsInitializer() {
    Object localInstance = appModule.provideNotificationManager();
    Objects.requireNonNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
    return new NotificationChannelsInitializer((NotificationManager) localInstance);
  }

  private NotificationFactory notificationFactory() {
    return new NotificationFactory(getRemoteConfiguration(), getErrorReporter(), getAnalytics());
  }

  private NotificationHandler notificationPushHandler() {
    Object localInstance = notificationPushHandler;
    // Double-checked locking. The lock is the lg.b_2 object the field holds at this moment, so
    // each cached field locks on its own, and building one never blocks another. The field is read
    // again inside the lock so that only the first thread to get in builds the handler; later
    // threads find the built value. The field is volatile, so a thread that skips the lock still
    // sees the finished object.
    if (localInstance instanceof lg.b_2) {
      synchronized (localInstance) {
        localInstance = notificationPushHandler;
        if (localInstance instanceof lg.b_2) {
          // Every dependency is looked up while this lock is held. lanviriaPreferences() and bus()
          // may take their own locks here, so the order of nesting is notificationPushHandler
          // first, then those fields.
          Object localInstance2;
          localInstance2 = ExecutorProvider.provideObjectMapper();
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
          localInstance = new NotificationHandler((ObjectMapper) localInstance2, (b0.r_2) localInstance3, (NotificationFactory) localInstance4, (UserSession) localInstance5, (AnalyticsTracker) localInstance6, (SyncScheduler) localInstance7, (EventBusApi) localInstance8);
          lg.a_2.b(notificationPushHandler, localInstance);
          notificationPushHandler = localInstance;
        }
      }
    }
    return (NotificationHandler) localInstance;
  }

  /**
   * Each call creates a new LoggingInterceptor, RetryPolicy and tracer, so no two clients built
   * from this share those objects.
   */
  private sj.b0_2.a_2 okHttpClientBuilder() {
    Object localInstance1 = headersInterceptor();
    Object localInstance2 = TracerFactory.create();
    LoggingInterceptor localInstance3 = new LoggingInterceptor();
    RetryPolicy localInstance4 = new RetryPolicy();
    UserBanInterceptor localInstance = banWatcherInterceptor();
    sj.b0_2.a_2 builder = OkHttpModule.INSTANCE.provideBaseOkHttpBuilder((HeaderInterceptor) localInstance1, (fk.a_2) localInstance2, (LoggingInterceptor) localInstance3, (RetryPolicy) localInstance4, (UserBanInterceptor) localInstance);
    Objects.requireNonNull(builder, "Cannot return null from a non-@Nullable @Provides method");
    return builder;
  }

  private DeliveryRemoteSource phoneDataSource() {
    Object localInstance = phoneDataSource;
    // The cached value is built from preferencesPhoneDataSource() but returned as a
    // DeliveryRemoteSource.
    if (localInstance instanceof lg.b_2) {
      synchronized (localInstance) {
        localInstance = phoneDataSource;
        if (localInstance instanceof lg.b_2) {
          localInstance = preferencesPhoneDataSource();
          lg.a_2.b(phoneDataSource, localInstance);
          phoneDataSource = localInstance;
        }
      }
    }
    return (DeliveryRemoteSource) localInstance;
  }

  private PlacePickerViewModel placePickerViewModel() {
    return new PlacePickerViewModel(placesUsecase(), getPositionRepository(), getAnalytics());
  }

  public final fi.a_2<PlacePickerViewModel> placePickerViewModelProvider() {
    Object localInstance = placePickerViewModelProvider;
    if (localInstance == null) {
      localInstance = new SwitchingProvider<>(12);
      placePickerViewModelProvider = (fi.a_2<PlacePickerViewModel>) localInstance;
    }
    return (fi.a_2<PlacePickerViewModel>) localInstance;
  }

  private PlacesApiService placesApiService() {
    Object localInstance = placesApiService;
    if (localInstance instanceof lg.b_2) {
      synchronized (localInstance) {
        localInstance = placesApiService;
        if (localInstance instanceof lg.b_2) {
          Object localInstance2;
          localInstance2 = TracerFactory.create();
          Object localInstance3;
          localInstance3 = jacksonConverterFactory();
          // The tracer and converter factory are built only once, inside the lock, together with
          // the service. Later calls reuse them along with the cached service.
          localInstance = ApiModule.INSTANCE.providePlacesApiService((fk.a_2) localInstance2, (dx.a_2) localInstance3);
          Objects.requireNonNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
          lg.a_2.b(placesApiService, localInstance);
          placesApiService = localInstance;
        }
      }
    }
    return (PlacesApiService) localInstance;
  }

  private PlacesUsecase placesUsecase() {
    return new PlacesUsecase(placesApiService(), getRemoteConfiguration(), getErrorReporter(), getAnalytics(), context());
  }

  private BearerTokenInterceptor lanviriaBearerAuthInterceptor() {
    Object localInstance1 = getCurrentSession();
    BearerTokenInterceptor interceptor = OkHttpModule.INSTANCE.provideLanviriaBearerAuthInterceptor((fi.a_2<Session>) localInstance1);
    Objects.requireNonNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }

  private ReauthInterceptor lanviriaBearerAuthenticator() {
    Object localInstance1 = getCurrentSession();
    AuthApi localInstance2 = authApi();
    ReauthInterceptor authenticator = OkHttpModule.INSTANCE.provideLanviriaAuthenticator((fi.a_2<Session>) localInstance1, localInstance2);
    Objects.requireNonNull(authenticator, "Cannot return null from a non-@Nullable @Provides method");
    return authenticator;
  }

  private LanviriaInternalUpdatesInitializer lanviriaInternalUpdatesInitializer() {
    return new LanviriaInternalUpdatesInitializer(lanviriaUpdater());
  }

  private UserSession lanviriaPreferences() {
    Object localInstance = lanviriaPreferences;
    if (localInstance instanceof lg.b_2) {
      synchronized (localInstance) {
        localInstance = lanviriaPreferences;
        if (localInstance instanceof lg.b_2) {
          // Building this needs preferencesFactory(), and through that application(). Those must
          // not call back into lanviriaPreferences(), or the same thread takes this lock again while
          // the field still holds its lg.b_2 value.
          localInstance = new UserSession(preferencesFactory(), ExecutorProvider.provideObjectMapper());
          lg.a_2.b(lanviriaPreferences, localInstance);
          lanviriaPreferences = localInstance;
        }
      }
    }
    return (UserSession) localInstance;
  }

  private LanviriaApi lanviriaRemoteService() {
    Object localInstance = lanviriaRemoteService;
    if (localInstance instanceof lg.b_2) {
      synchronized (localInstance) {
        localInstance = lanviriaRemoteService;
        if (localInstance instanceof lg.b_2) {
          Object localInstance2;
          // The provider from namedOkHttpClientProvider2() is passed on in place of a built
          // client. Creating the service therefore does not need the client to exist yet.
          localInstance2 = namedOkHttpClientProvider2();
          localInstance2 = lg.a_2.a((fi.a_2<sj.b0_2>) localInstance2);
          localInstance = retrofitBuilder();
          // localInstance is reused. Before this call it holds the Retrofit builder, and after it
          // the service.
          localInstance = ApiModule.INSTANCE.provideLanviriaService((kg.a_2<sj.b0_2>) localInstance2, (bx.b0_2.b_2) localInstance);
          Objects.requireNonNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
          lg.a_2.b(lanviriaRemoteService, localInstance);
          lanviriaRemoteService = localInstance;
        }
      }
    }
    return (LanviriaApi) localInstance;
  }

  private fi.a_2<LanviriaApi> lanviriaRemoteServiceProvider() {
    Object localInstance = provideLanviriaServiceProvider;
    if (localInstance == null) {
      localInstance = new SwitchingProvider<>(55);
      provideLanviriaServiceProvider = (fi.a_2<LanviriaApi>) localInstance;
    }
    return (fi.a_2<LanviriaApi>) localInstance;
  }

  private fi.a_2<LegacyLanviriaApi> lanviriaRemoteServiceUnauthProvider() {
    Object localInstance = provideLanviriaServiceUnauthProvider;
    if (localInstance == null) {
      localInstance = new SwitchingProvider<>(54);
      provideLanviriaServiceUnauthProvider = (fi.a_2<LegacyLanviriaApi>) localInstance;
    }
    return (fi.a_2<LegacyLanviriaApi>) localInstance;
  }

  private LanviriaRoomDatabase lanviriaRoomDatabase() {
    Object localInstance = lanviriaRoomDatabase;
    if (localInstance instanceof lg.b_2) {
      synchronized (localInstance) {
        localInstance = lanviriaRoomDatabase;
        if (localInstance instanceof lg.b_2) {
          Object localInstance2;
          localInstance2 = context();
          Map<String, l1.a_2> localInstance3;
          // The migration map is built only here, once per component, on the thread that first
          // opens the database.
          localInstance3 = mapOfStringAndMigration();
          localInstance = DatabaseModule.INSTANCE.provideDb((Context) localInstance2, localInstance3);
          Objects.requireNonNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
          lg.a_2.b(lanviriaRoomDatabase, localInstance);
          lanviriaRoomDatabase = localInstance;
        }
      }
    }
    return (LanviriaRoomDatabase) localInstance;
  }

  private VersionTracker lanviriaUpdater() {
    // Not cached, so every call builds a new tracker. Each one receives a new version migration
    // map and the current session.
    VersionTracker updater = appModule.provideLanviriaUpdater(mapOfIntegerAndLanviriaVersionMigration(), ClockProvider.provideSystemClock(), getCurrentSession());
    Objects.requireNonNull(updater, "Cannot return null from a non-@Nullable @Provides method");
    return updater;
  }

  private ViewModelFactory lanviriaViewModelFactory() {
    return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  private MapWorkerFactory lanviriaWorkerFactory() {
    return new MapWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory(), getErrorReporter());
  }

  private fi.a_2<PositionRepository> positionRepositoryProvider() {
    Object localInstance = providePositionRepositoryProvider;
    if (localInstance == null) {
      localInstance = new SwitchingProvider<>(49);
      providePositionRepositoryProvider = (fi.a_2<PositionRepository>) localInstance;
    }
    return (fi.a_2<PositionRepository>) localInstance;
  }

  /**
   * The remote service and database inside this are shared across calls. Only the
   * ConversationDependencies wrapper is new each time.
   */
  private ConversationDependencies postRemoteMessageUsecase() {
    return new ConversationDependencies(lanviriaRemoteService(), messagesDao(), conversationsDao(), getAnalytics());
  }

  private PreferencesProvider preferencesFactory() {
    Object localInstance = application();
    PreferencesProvider provider = PreferencesModule.INSTANCE.providePreferencesFactory((Application) localInstance);
    Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  private PhonePreferencesDataSource preferencesPhoneDataSource() {
    return new PhonePreferencesDataSource(lanviriaPreferences());
  }

  private PremiumUsersFetcherInitializer premiumUsersFetcherInitializer() {
    return new PremiumUsersFetcherInitializer(getRemoteServiceUnauth());
  }

  private ProcessAndUploadImageUsecase processAndUploadImageUsecase() {
    return new ProcessAndUploadImageUsecase(processImageUsecase(), uploadImagesUsecase());
  }

  private ImageProcessor processImageUsecase() {
    return new ImageProcessor(context());
  }

  /**
   * Not cached. Each call returns a new view model bound to the given userId, which the component
   * passes through without checking it.
   */
  public final ProfileViewModel profileViewModel(String userId) {
    return new ProfileViewModel(getCurrentSession(), userRepository(), userPresenceManager(), backgroundObserver(), deleteAccountUsecase(), getRemoteConfiguration(), bus(), userId);
  }

  public final ProfileViewModel.ProfileComponent profileViewModelFactory() {
    // Each create call goes through profileViewModel(), so two calls with the same userId still
    // give two separate instances.
    return new ProfileViewModel.ProfileComponent() {
      @Override
      public ProfileViewModel create(String userId) {
        return profileViewModel(userId);
      }
    };
  }

  private PopsyMigration provideCleanDeliveryPreferencesMigration() {
    Object localInstance = context();
    PopsyMigration migration = LanviriaVersionMigrationsModule.INSTANCE.provideCleanDeliveryPreferencesMigration((Context) localInstance);
    Objects.requireNonNull(migration, "Cannot return null from a non-@Nullable @Provides method");
    return migration;
  }

  private PopsyMigration provideClearSavedAddressMigration() {
    Object localInstance = context();
    PopsyMigration migration = LanviriaVersionMigrationsModule.INSTANCE.provideClearSavedAddressMigration((Context) localInstance);
    Objects.requireNonNull(migration, "Cannot return null from a non-@Nullable @Provides method");
    return migration;
  }

  /**
   * This method, provideFullSyncMigration() and provideFullWorkManagerMigration() all pass the
   * same three dependencies in the same order. Only the module method they call differs.
   */
  private PopsyMigration provideConversationsDeliveriesSchemaChangeMigration(
      ) {
    Object localInstance1 = backgroundSyncScheduler();
    // clearDatabasesUsecase() is passed where a DatabaseHolder is expected.
    Object localInstance2 = clearDatabasesUsecase();
    Object localInstance3 = getErrorReporter();
    PopsyMigration migration = LanviriaVersionMigrationsModule.INSTANCE.provideConversationsDeliveriesSchemaChangeMigration((SyncScheduler) localInstance1, (DatabaseHolder) localInstance2, (CrashReporter) localInstance3);
    Objects.requireNonNull(migration, "Cannot return null from a non-@Nullable @Provides method");
    return migration;
  }

  private PopsyMigration provideDatabaseNameChangeMigration() {
    Object localInstance = context();
    Object localInstance2 = backgroundSyncScheduler();
    PopsyMigration migration = LanviriaVersionMigrationsModule.INSTANCE.provideDatabaseNameChangeMigration((Context) localInstance, (SyncScheduler) localInstance2);
    Objects.requireNonNull(migration, "Cannot return null from a non-@Nullable @Provides method");
    return migration;
  }

  private PopsyMigration provideFullSyncMigration() {
    Object localInstance1 = backgroundSyncScheduler();
    Object localInstance2 = clearDatabasesUsecase();
    Object localInstance3 = getErrorReporter();
    PopsyMigration migration = LanviriaVersionMigrationsModule.INSTANCE.provideFullSyncMigration((SyncScheduler) localInstance1, (DatabaseHolder) localInstance2, (CrashReporter) localInstance3);
    Objects.requireNonNull(migration, "Cannot return null from a non-@Nullable @Provides method");
    return migration;
  }

  private PopsyMigration provideFullWorkManagerMigration(
      ) {
    Object localInstance1 = backgroundSyncScheduler();
    Object localInstance2 = clearDatabasesUsecase();
    Object localInstance3 = getErrorReporter();
    PopsyMigration migration = LanviriaVersionMigrationsModule.INSTANCE.provideFullWorkManagerMigration((SyncScheduler) localInstance1, (DatabaseHolder) localInstance2, (CrashReporter) localInstance3);
    Objects.requireNonNull(migration, "Cannot return null from a non-@Nullable @Provides method");
    return migration;
  }

  private PopsyMigration provideNewListingDetailMigration() {
    Object localInstance = clearDatabasesUsecase();
    Object localInstance2 = backgroundSyncScheduler();
    // The argument order here is DatabaseHolder first, then SyncScheduler, which is the reverse of
    // the other migrations. The error reporter is passed without being stored in a local first.
    PopsyMigration migration = LanviriaVersionMigrationsModule.INSTANCE.provideNewListingDetailMigration((DatabaseHolder) localInstance, (SyncScheduler) localInstance2, getErrorReporter());
    Objects.requireNonNull(migration, "Cannot return null from a non-@Nullable @Provides method");
    return migration;
  }
}
