package lanviria.di;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.fasterxml.jackson.databind.ObjectMapper;

import app.account.LogoutUseCase;
import analytics.AnalyticsTracker;
import analytics.CrashReporter;
import app.auth.AuthRepository;
import app.auth.Session;
import app.config.remote.RemoteConfiguration;
import conversation.ConversationComponent;
import delivery.DeliveryComponent;
import dump.DumpDbUsecase;
import editlisting.EditListingComponent;
import app.events.EventBusApi;
import lanviria.sync.ConversationFavoriteStore;
import home.HomeComponent;
import app.identity.DeviceIdStore;
import app.initializers.UserActionsInitializer;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import app.location.CurrentLocationSource;
import app.location.PositionRepository;
import app.location.RemotePositionRepository;
import app.location.StoredPositionSource;
import app.auth2.GoogleLoginUsecase;
import app.conversation.sync.MessagesRepository;
import app.conversation.sync.PendingMessagesSender;
import messages.SyncRemoteMessagesUsecase;
import lanviria.network.ClockProvider;
import lanviria.network.ExecutorProvider;
import network.PopsyServiceUnauth;
import app.phone.SaveUserPhoneUsecase;
import phonedata.PhoneDataSource;
import lanviria.backend.dagger.ApiModule;
import lanviria.backend.model.User;
import lanviria.background.SyncDeviceWorker;
import lanviria.background.SyncFavoritesWorker;
import lanviria.background.di.WorkManagerModule;
import lanviria.database.LanviriaRoomDatabase;
import lanviria.listing.sync.SyncDeletedListingsWorker;
import lanviria.listing.sync.SyncNewListingWorker;
import lanviria.listing.sync.SyncRemoteListingsWorker;
import lanviria.listing.sync.SyncUpdatedListingWorker;
import lanviria.profile.data.remote.RemoteUserDataSource;
import lanviria.session.SessionModule;
import lanviria.splash.SplashActivity;
import app.listing.post.PostListingUsecase;
import app.preferences.UserSession;
import app.presence.UserPresenceManager;
import app.profile.UserRepository;
import app.rating.AppRatingRepository;
import app.sync2.SyncScheduler;
import app.selling.image.UploadImagesUsecase;
import app.session.SessionContext;
import app.upload.ImageUploadApi;
import app.upload.PredictionApi;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Provider fields stay null until first requested. Their getters fill them without a lock, so
     * two threads may each build a provider. The field is volatile, so later callers see whichever
     * one was written last.
     */
    private volatile fi.a_2<SyncDeviceWorker.DeviceWorkerMarker> factoryProvider;
    private volatile fi.a_2<SyncDeletedListingsWorker.SyncDeletedListingsWorkerFactory> factoryProvider10;
    private volatile fi.a_2<SyncFavoritesWorker.SyncWorkerComponent> factoryProvider2;
    private volatile fi.a_2<SyncRemoteListingsWorker.SyncRemoteWorkerFactory> factoryProvider4;
    private volatile fi.a_2<SyncUpdatedListingWorker.SyncWorkerEntryPoint> factoryProvider5;
    private volatile fi.a_2<SyncNewListingWorker.SyncNewWorkerFactory> factoryProvider6;
    private volatile fi.a_2<ConversationFavoriteStore> favoritesConversationsCacheProvider;
    private volatile fi.a_2<Session> provideSessionProvider;
    private volatile fi.a_2<User> provideUserProvider;
    private volatile fi.a_2<RemoteConfiguration> remoteConfigurationProvider;
    // Scoped instances start as a sentinel and are created on first access.
    private volatile Object application = new lg.b_2();
    private volatile Object lanviriaPreferences = new lg.b_2();
    private volatile Object bus = new lg.b_2();
    private volatile Object appEvents = new lg.b_2();
    private volatile Object userDevice = new lg.b_2();
    private volatile Object context = new lg.b_2();
    private volatile Object lanviriaRoomDatabase = new lg.b_2();
    private volatile Object firebaseDatabase = new lg.b_2();
    private volatile Object sessionManager = new lg.b_2();
    private volatile Object firebaseRemoteConfig = new lg.b_2();
    private volatile Object remoteConfiguration = new lg.b_2();
    private volatile Object workManager = new lg.b_2();
    private volatile Object lanviriaRemoteService = new lg.b_2();
    private volatile Object positionRepository = new lg.b_2();
    private volatile Object errorReporter = new lg.b_2();
    private volatile Object lanviriaRemoteServiceUnauth = new lg.b_2();
    private volatile Object uploadImagesUsecase = new lg.b_2();
    private volatile Object listingRepository = new lg.b_2();
    private volatile Object phoneNumberUtil = new lg.b_2();
    private volatile Object phoneDataSource = new lg.b_2();
    private volatile Object userRepository = new lg.b_2();
    private volatile Object favoritesConversationsCache = new lg.b_2();
    /**
     * The module is kept for the component's lifetime. ClockProvider.locale(appModule) is called
     * on every request, so the locale is never cached here.
     */
    public final AppModule appModule;
    private final WorkManagerModule workManagerModule;

    public final class EditListingComponentFactory implements EditListingComponent.Factory {
        public EditListingComponentFactory() {}
    }

    public final class HomeComponentFactory implements HomeComponent.Factory {
        public HomeComponentFactory() {}
    }

    public final class ConversationComponentImpl implements ConversationComponent {
        public ConversationComponentImpl() {}
    }

    public final class DeliveryComponentFactory implements DeliveryComponent.Factory {
        public DeliveryComponentFactory() {}

        /**
         * Every call builds a new DeliveryComponentImpl; nothing is shared between calls.
         */
        public DeliveryComponent create() {
            return new DeliveryComponentImpl();
        }
    }

    /**
     * Lazily creates and caches the provider without locking. A race can create a second one, and
     * the last write wins.
     */
    private fi.a_2<SyncDeletedListingsWorker.SyncDeletedListingsWorkerFactory> syncDeletedListingsWorkerFactoryProvider() {
        fi.a_2 factoryProvider10 = this.factoryProvider10;
        if (factoryProvider10 == null) {
            factoryProvider10 = new SwitchingProvider<>(38);
            this.factoryProvider10 = factoryProvider10;
        }
        return factoryProvider10;
    }

    /**
     * A new worker is built for every run WorkManager asks for. Only context and parameters differ
     * per run; the other arguments come from the component.
     */
    private SyncDeviceWorker syncDeviceWorker(Context context, WorkerParameters parameters) {
        return new SyncDeviceWorker(getCurrentSession(), lanviriaRemoteService(), getRemoteServiceUnauth(), userDevice(),
                ClockProvider.locale(appModule), getErrorReporter(), context, parameters);
    }

    private SyncDeviceWorker.DeviceWorkerMarker syncDeviceWorkerFactory() {
        // The anonymous factory captures this component, so every worker it creates draws on the
        // same scoped instances.
        return new SyncDeviceWorker.DeviceWorkerMarker() {
            @Override
            public ListenableWorker create(Context context, WorkerParameters parameters) {
                return DaggerAppComponent.this.syncDeviceWorker(context, parameters);
            }
        };
    }

    /**
     * Same lazy, unlocked caching as the other provider getters.
     */
    private fi.a_2<SyncDeviceWorker.DeviceWorkerMarker> syncDeviceWorkerFactoryProvider() {
        fi.a_2 factoryProvider = this.factoryProvider;
        if (factoryProvider == null) {
            factoryProvider = new SwitchingProvider<>(28);
            this.factoryProvider = factoryProvider;
        }
        return factoryProvider;
    }

    /**
     * favoritesConversationsCacheProvider() is passed as a provider, not an instance, so the
     * worker gets the cache only when it asks for it.
     */
    private SyncFavoritesWorker syncFavoritesWorker(Context context, WorkerParameters parameters) {
        return new SyncFavoritesWorker(favoritesConversationsCacheProvider(), getCurrentSession(), lanviriaRemoteService(),
                favoritesDao(), getAnalytics(), getErrorReporter(), context, parameters);
    }

    private SyncFavoritesWorker.SyncWorkerComponent syncFavoritesWorkerFactory() {
        return new SyncFavoritesWorker.SyncWorkerComponent() {
            @Override
            public ListenableWorker create(Context context, WorkerParameters parameters) {
                return DaggerAppComponent.this.syncFavoritesWorker(context, parameters);
            }
        };
    }

    private fi.a_2<SyncFavoritesWorker.SyncWorkerComponent> syncFavoritesWorkerFactoryProvider() {
        fi.a_2 factoryProvider2 = this.factoryProvider2;
        if (factoryProvider2 == null) {
            factoryProvider2 = new SwitchingProvider<>(29);
            this.factoryProvider2 = factoryProvider2;
        }
        return factoryProvider2;
    }

    private PendingMessagesSender syncLocalMessagesUsecase() {
        return new PendingMessagesSender(postRemoteMessageUsecase(), messagesDao());
    }

    /**
     * This takes parameters before context, the reverse of create(context, parameters).
     */
    private SyncNewListingWorker syncNewListingWorker(WorkerParameters parameters, Context context) {
        return new SyncNewListingWorker(listingRepository(), getCurrentSession(), bus(), parameters, context);
    }

    private SyncNewListingWorker.SyncNewWorkerFactory syncNewListingWorkerFactory() {
        return new SyncNewListingWorker.SyncNewWorkerFactory() {
            @Override
            public ListenableWorker create(Context context, WorkerParameters parameters) {
                // The arguments are swapped back here on purpose. Reordering them without changing
                // syncNewListingWorker would not compile.
                return DaggerAppComponent.this.syncNewListingWorker(parameters, context);
            }
        };
    }

    private fi.a_2<SyncNewListingWorker.SyncNewWorkerFactory> syncNewListingWorkerFactoryProvider() {
        fi.a_2 factoryProvider6 = this.factoryProvider6;
        if (factoryProvider6 == null) {
            factoryProvider6 = new SwitchingProvider<>(34);
            this.factoryProvider6 = factoryProvider6;
        }
        return factoryProvider6;
    }

    private SyncRemoteListingsWorker syncRemoteListingsWorker(Context context, WorkerParameters parameters) {
        return new SyncRemoteListingsWorker(listingRepository(), getCurrentSession(), context, parameters);
    }

    private SyncRemoteListingsWorker.SyncRemoteWorkerFactory syncRemoteListingsWorkerFactory() {
        return new SyncRemoteListingsWorker.SyncRemoteWorkerFactory() {
            @Override
            public ListenableWorker create(Context context, WorkerParameters parameters) {
                return DaggerAppComponent.this.syncRemoteListingsWorker(context, parameters);
            }
        };
    }

    private fi.a_2<SyncRemoteListingsWorker.SyncRemoteWorkerFactory> syncRemoteListingsWorkerFactoryProvider() {
        fi.a_2 factoryProvider4 = this.factoryProvider4;
        if (factoryProvider4 == null) {
            factoryProvider4 = new SwitchingProvider<>(32);
            this.factoryProvider4 = factoryProvider4;
        }
        return factoryProvider4;
    }

    private SyncRemoteMessagesUsecase syncRemoteMessagesUsecase() {
        return new SyncRemoteMessagesUsecase(conversationsDao(), getRemoteConversationsUsecase(),
                updateConversationMessagesUsecase(), getAnalytics());
    }

    /**
     * Like syncNewListingWorker, this takes parameters first.
     */
    private SyncUpdatedListingWorker syncUpdatedListingWorker(WorkerParameters parameters, Context context) {
        return new SyncUpdatedListingWorker(listingRepository(), getCurrentSession(), parameters, context);
    }

    private SyncUpdatedListingWorker.SyncWorkerEntryPoint syncUpdatedListingWorkerFactory() {
        return new SyncUpdatedListingWorker.SyncWorkerEntryPoint() {
            @Override
            public ListenableWorker create(Context context, WorkerParameters parameters) {
                // The swap matches syncUpdatedListingWorker's parameter order.
                return DaggerAppComponent.this.syncUpdatedListingWorker(parameters, context);
            }
        };
    }

    private fi.a_2<SyncUpdatedListingWorker.SyncWorkerEntryPoint> syncUpdatedListingWorkerFactoryProvider() {
        fi.a_2 factoryProvider5 = this.factoryProvider5;
        if (factoryProvider5 == null) {
            factoryProvider5 = new SwitchingProvider<>(33);
            this.factoryProvider5 = factoryProvider5;
        }
        return factoryProvider5;
    }

    private MessagesRepository updateConversationMessagesUsecase() {
        return new MessagesRepository(messagesDao(), getRemoteMessagesUsecase(), insertLocalMessageUsecase());
    }

    private SessionContext updateRemoteUserLocationUsecase() {
        return new SessionContext(getCurrentSession(), lanviriaRemoteService(), ClockProvider.locale(appModule));
    }

    /**
     * Builds a new service on every call. Only uploadImagesUsecase() keeps one, by caching the use
     * case that holds it.
     */
    private ImageUploadApi uploadApi() {
        // Upload uses client provider 4, while the vision and unauthenticated services share
        // provider 3. Keep the pairing if clients are renumbered.
        kg.a_2 okHttpClient = lg.a_2.a(namedOkHttpClientProvider4());
        bx.b0_2.b_2 builder = retrofitBuilder();
        ImageUploadApi api = ApiModule.INSTANCE.provideUploader(okHttpClient, builder);
        // A null from the module throws here instead of reaching the use case.
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    /**
     * Double-checked creation. The volatile field is read once, and while it still holds the
     * sentinel, the thread locks on that sentinel object. Every racing thread saw the same
     * sentinel, so they share one monitor and only the first builds the instance.
     */
    private UploadImagesUsecase uploadImagesUsecase() {
        Object uploadImagesUsecase = this.uploadImagesUsecase;
        if (uploadImagesUsecase instanceof lg.b_2) {
            synchronized (uploadImagesUsecase) {
                Object uploadImagesUsecase1 = this.uploadImagesUsecase;
                // Re-read under the lock. A thread that waited finds the built instance and skips
                // construction.
                if (uploadImagesUsecase1 instanceof lg.b_2) {
                    uploadImagesUsecase1 = new UploadImagesUsecase(uploadApi());
                    lg.a_2.b(this.uploadImagesUsecase, uploadImagesUsecase1);
                    // After this write, callers no longer see the sentinel and never take the lock
                    // again.
                    this.uploadImagesUsecase = uploadImagesUsecase1;
                }
                uploadImagesUsecase = uploadImagesUsecase1;
            }
        }
        return (UploadImagesUsecase) uploadImagesUsecase;
    }

    /**
     * Not cached. Each call asks SessionModule again with the current session().
     */
    private User user() {
        return SessionModule.provideUser(session());
    }

    private UserActionsInitializer userActionsInitializer() {
        return new UserActionsInitializer(favoritesConversationsCache());
    }

    /**
     * Scoped like uploadImagesUsecase. If the DeviceIdStore constructor throws, the field keeps
     * the sentinel and the next call tries again.
     */
    private DeviceIdStore userDevice() {
        Object userDevice = this.userDevice;
        if (userDevice instanceof lg.b_2) {
            synchronized (userDevice) {
                Object userDevice1 = this.userDevice;
                if (userDevice1 instanceof lg.b_2) {
                    userDevice1 = new DeviceIdStore(lanviriaPreferences());
                    lg.a_2.b(this.userDevice, userDevice1);
                    this.userDevice = userDevice1;
                }
                userDevice = userDevice1;
            }
        }
        return (DeviceIdStore) userDevice;
    }

    /**
     * Builds a new manager on every call. getSessionManager() keeps the one it received at
     * creation, so callers of this method get separate instances.
     */
    public final UserPresenceManager userPresenceManager() {
        return new UserPresenceManager(firebaseDatabase(), getRemoteConfiguration(), lanviriaPreferences(),
                getCurrentSession());
    }

    private fi.a_2<User> userProvider() {
        fi.a_2 provideUserProvider = this.provideUserProvider;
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
        if (userRepository instanceof lg.b_2) {
            synchronized (userRepository) {
                Object userRepository1 = this.userRepository;
                if (userRepository1 instanceof lg.b_2) {
                    RemoteUserDataSource source = remoteUserDataSource();
                    PhoneDataSource phoneSource = phoneDataSource();
                    EventBusApi eventBus = bus();
                    UserSession preferences = lanviriaPreferences();
                    ej.b0_2 dispatcher = ExecutorProvider.dispatcher();
                    userRepository1 = RepositoryModule.INSTANCE.provideUserRepository(source, phoneSource, eventBus,
                            preferences, dispatcher);
                    // A null result throws before it is stored, so the sentinel stays and a later
                    // call retries.
                    Objects.requireNonNull(userRepository1, "Cannot return null from a non-@Nullable @Provides method");
                    lg.a_2.b(this.userRepository, userRepository1);
                    this.userRepository = userRepository1;
                }
                userRepository = userRepository1;
            }
        }
        return (UserRepository) userRepository;
    }

    /**
     * Builds a new service on every call, on the same client provider as getRemoteServiceUnauth().
     */
    private PredictionApi visionApi() {
        kg.a_2 okHttpClient = lg.a_2.a(namedOkHttpClientProvider3());
        bx.b0_2.b_2 builder = retrofitBuilder();
        PredictionApi api = ApiModule.INSTANCE.provideVisionApiInterface(okHttpClient, builder);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public ConversationComponent conversationComponent() {
        // Every call returns a new subcomponent, so nothing is shared between conversation screens
        // through this object.
        return new ConversationComponentImpl();
    }

    @Override
    public DeliveryComponent.Factory deliveryComponent() {
        return new DeliveryComponentFactory();
    }

    @Override
    public EditListingComponent.Factory editListingComponent() {
        return new EditListingComponentFactory();
    }

    @Override
    public AnalyticsTracker getAnalytics() {
        // Builds a new tracker on every call. Remote configuration is passed through the cached
        // remoteConfigurationProvider, not fetched here.
        return new AnalyticsTracker(setOfAnalyticsProvider(), lg.a_2.a(remoteConfigurationProvider()));
    }

    /**
     * Returns the provider, not a Session. Every consumer receives the same provider once it is
     * cached.
     */
    @Override
    public fi.a_2<Session> getCurrentSession() {
        fi.a_2 provideSessionProvider = this.provideSessionProvider;
        if (provideSessionProvider == null) {
            provideSessionProvider = new SwitchingProvider<>(0);
            this.provideSessionProvider = provideSessionProvider;
        }
        return provideSessionProvider;
    }

    @Override
    public DumpDbUsecase getDumpDbUsecase() {
        // Storage is checked for null before the use case is built, so a missing provider fails
        // here and not inside DumpDbUsecase.
        LanviriaRoomDatabase database = lanviriaRoomDatabase();
        ce.b_2 firebaseStorage = appModule.provideFirebaseStorage();
        Objects.requireNonNull(firebaseStorage, "Cannot return null from a non-@Nullable @Provides method");
        fi.a_2<Session> currentSession = getCurrentSession();
        SyncScheduler syncScheduler = backgroundSyncScheduler();
        return new DumpDbUsecase(database, firebaseStorage, currentSession, syncScheduler);
    }

    @Override
    public CrashReporter getErrorReporter() {
        // Other scoped instances, such as getPositionRepository and getRemoteConfiguration, call
        // this inside their own locks. The reporter is built with the session provider and
        // userDevice().
        Object errorReporter = this.errorReporter;
        if (errorReporter instanceof lg.b_2) {
            synchronized (errorReporter) {
                Object errorReporter1 = this.errorReporter;
                if (errorReporter1 instanceof lg.b_2) {
                    errorReporter1 = new CrashReporter(application(), getCurrentSession(), userDevice());
                    lg.a_2.b(this.errorReporter, errorReporter1);
                    this.errorReporter = errorReporter1;
                }
                errorReporter = errorReporter1;
            }
        }
        return (CrashReporter) errorReporter;
    }

    @Override
    public ObjectMapper getJacksonMapper() {
        return ExecutorProvider.objectMapper();
    }

    @Override
    public Locale getLocale() {
        // Computed from the module on every call, so a changed locale shows up without rebuilding
        // the component.
        return ClockProvider.locale(appModule);
    }

    @Override
    public LogoutUseCase getLogoutUsecase() {
        // Each call gets a new GoogleLoginUsecase and use case, but the session manager and device
        // store are the shared scoped ones.
        return new LogoutUseCase(new GoogleLoginUsecase(), clearPaymentPrefsUsecase(), lanviriaRemoteService(),
                getSessionManager(), getCurrentSession(), userDevice(), backgroundSyncScheduler());
    }

    @Override
    public PhoneNumberUtil getPhoneUtils() {
        Object phoneNumberUtil = this.phoneNumberUtil;
        if (phoneNumberUtil instanceof lg.b_2) {
            synchronized (phoneNumberUtil) {
                Object phoneNumberUtil1 = this.phoneNumberUtil;
                if (phoneNumberUtil1 instanceof lg.b_2) {
                    // Built once from application(). A null result throws and leaves the sentinel
                    // in place.
                    phoneNumberUtil1 = appModule.providePhoneUtil(application());
                    Objects.requireNonNull(phoneNumberUtil1, "Cannot return null from a non-@Nullable @Provides method");
                    lg.a_2.b(this.phoneNumberUtil, phoneNumberUtil1);
                    this.phoneNumberUtil = phoneNumberUtil1;
                }
                phoneNumberUtil = phoneNumberUtil1;
            }
        }
        return (PhoneNumberUtil) phoneNumberUtil;
    }

    @Override
    public PositionRepository getPositionRepository() {
        Object positionRepository = this.positionRepository;
        if (positionRepository instanceof lg.b_2) {
            synchronized (positionRepository) {
                Object positionRepository1 = this.positionRepository;
                if (positionRepository1 instanceof lg.b_2) {
                    // The dependencies are fetched before the module call. The error reporter and
                    // analytics are resolved first, and the timezone is null-checked before the
                    // dispatcher is fetched.
                    CrashReporter errorReporter = getErrorReporter();
                    CurrentLocationSource deviceSource = devicePositionDataSource();
                    StoredPositionSource localSource = localPositionDataSource();
                    RemotePositionRepository remoteSource = remotePositionDataSource();
                    Locale locale = ClockProvider.locale(appModule);
                    AnalyticsTracker analytics = getAnalytics();
                    TimeZone zone = appModule.providesTimezone();
                    Objects.requireNonNull(zone, "Cannot return null from a non-@Nullable @Provides method");
                    ej.b0_2 dispatcher = ExecutorProvider.dispatcher();
                    positionRepository1 = RepositoryModule.INSTANCE.providePositionRepository(errorReporter,
                            deviceSource, localSource, remoteSource, locale, analytics, zone, dispatcher);
                    Objects.requireNonNull(positionRepository1,
                            "Cannot return null from a non-@Nullable @Provides method");
                    lg.a_2.b(this.positionRepository, positionRepository1);
                    this.positionRepository = positionRepository1;
                }
                positionRepository = positionRepository1;
            }
        }
        return (PositionRepository) positionRepository;
    }

    @Override
    public PostListingUsecase getPostListingUsecase() {
        return new PostListingUsecase(listingRepository(), getAnalytics(), backgroundSyncScheduler(),
                getCurrentSession());
    }

    @Override
    public AppRatingRepository getRatingRepository() {
        // A new repository on every call, so any state it holds is not shared between callers.
        return new AppRatingRepository(ClockProvider.clock(), ExecutorProvider.dispatcher());
    }

    @Override
    public RemoteConfiguration getRemoteConfiguration() {
        Object remoteConfiguration = this.remoteConfiguration;
        if (remoteConfiguration instanceof lg.b_2) {
            synchronized (remoteConfiguration) {
                Object remoteConfiguration1 = this.remoteConfiguration;
                if (remoteConfiguration1 instanceof lg.b_2) {
                    // The constructor arguments are resolved under this lock, including the scoped
                    // error reporter and bus.
                    remoteConfiguration1 = new RemoteConfiguration(firebaseRemoteConfig(), getErrorReporter(),
                            ExecutorProvider.objectMapper(), bus(), getCurrentSession(), ExecutorProvider.dispatcher());
                    lg.a_2.b(this.remoteConfiguration, remoteConfiguration1);
                    this.remoteConfiguration = remoteConfiguration1;
                }
                remoteConfiguration = remoteConfiguration1;
            }
        }
        return (RemoteConfiguration) remoteConfiguration;
    }

    @Override
    public PopsyServiceUnauth getRemoteServiceUnauth() {
        Object lanviriaRemoteServiceUnauth = this.lanviriaRemoteServiceUnauth;
        if (lanviriaRemoteServiceUnauth instanceof lg.b_2) {
            synchronized (lanviriaRemoteServiceUnauth) {
                Object lanviriaRemoteServiceUnauth1 = this.lanviriaRemoteServiceUnauth;
                if (lanviriaRemoteServiceUnauth1 instanceof lg.b_2) {
                    // Shares client provider 3 with visionApi(). Only the service object is
                    // cached, not the client.
                    kg.a_2 okHttpClient = lg.a_2.a(namedOkHttpClientProvider3());
                    bx.b0_2.b_2 builder = retrofitBuilder();
                    lanviriaRemoteServiceUnauth1 = ApiModule.INSTANCE.provideLanviriaServiceUnauth(okHttpClient, builder);
                    Objects.requireNonNull(lanviriaRemoteServiceUnauth1,
                            "Cannot return null from a non-@Nullable @Provides method");
                    lg.a_2.b(this.lanviriaRemoteServiceUnauth, lanviriaRemoteServiceUnauth1);
                    this.lanviriaRemoteServiceUnauth = lanviriaRemoteServiceUnauth1;
                }
                lanviriaRemoteServiceUnauth = lanviriaRemoteServiceUnauth1;
            }
        }
        return (PopsyServiceUnauth) lanviriaRemoteServiceUnauth;
    }

    @Override
    public SaveUserPhoneUsecase getSavePhoneUsecase() {
        return new SaveUserPhoneUsecase(ExecutorProvider.dispatcher(), lanviriaRemoteService(), ClockProvider.clock());
    }

    @Override
    public AuthRepository getSessionManager() {
        Object sessionManager = this.sessionManager;
        if (sessionManager instanceof lg.b_2) {
            synchronized (sessionManager) {
                Object sessionManager1 = this.sessionManager;
                if (sessionManager1 instanceof lg.b_2) {
                    // Twelve dependencies are resolved under this lock. If any of them throws, the
                    // field keeps the sentinel and the next call rebuilds the whole set.
                    sessionManager1 = SessionModule.provideSessionManager(preferencesFactory(), lanviriaPreferences(),
                            authApi(), appEvents(), bus(), getErrorReporter(), getAnalytics(), userDevice(),
                            getPriorityInfoUsecase(), clearDatabasesUsecase(), backgroundSyncScheduler(),
                            userPresenceManager());
                    // The module may not return null. Failing here keeps a null out of the cache.
                    Objects.requireNonNull(sessionManager1, "Cannot return null from a non-@Nullable @Provides method");
                    lg.a_2.b(this.sessionManager, sessionManager1);
                    this.sessionManager = sessionManager1;
                }
                sessionManager = sessionManager1;
            }
        }
        return (AuthRepository) sessionManager;
    }

    @Override
    public d2.k_2 getWorkManager() {
        Object workManager = this.workManager;
        if (workManager instanceof lg.b_2) {
            synchronized (workManager) {
                Object workManager1 = this.workManager;
                if (workManager1 instanceof lg.b_2) {
                    // The work manager comes from workManagerModule, not appModule, and is built
                    // once per component.
                    workManager1 = workManagerModule.provideWorkManager();
                    Objects.requireNonNull(workManager1, "Cannot return null from a non-@Nullable @Provides method");
                    lg.a_2.b(this.workManager, workManager1);
                    this.workManager = workManager1;
                }
                workManager = workManager1;
            }
        }
        return (d2.k_2) workManager;
    }

    @Override
    public HomeComponent.Factory homeComponent() {
        return new HomeComponentFactory();
    }

    @Override
    public void inject(SplashActivity activity) {
        // Field injection is delegated so that the activity and its members are set up in a single
        // place.
        injectSplashActivity(activity);
    }
}
