package lanviria.di;
import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import account.DeleteAccountUsecase;

import analytics.FirebaseAnalyticsProvider;

import categories.GetParentCategoriesUsecase;
import categories.GetSubCategoriesUsecase;
import categories.GetTopCategoriesUsecase;

import cep.GetCepAddressUsecase;

import cleanup.ClearDatabasesUsecase;

import app.config.remote.RemoteConfiguration;

import constraints.ConstraintProvider;

import conversations.ConversationsDao;

import conversationusecases.GetAllLocalConversationsUsecase;
import conversationusecases.GetRemoteConversationsUsecase;
import conversationusecases.GetRemoteMessagesUsecase;

import app.debug.DebugPushHandler;

import delivery.DeliveryLocalDataSource;
import delivery.DeliveryRemoteDataSource;
import delivery.data.DeliveryRepository;

import deliverydb.DeliveriesDao;

import deliveryusecases.GetDeliveryUsecase;
import deliveryusecases.GetLocalDeliveryUsecase;

import favoritecache.FavoritesConversationsCache;

import favorites.FavoritesRepository;

import favorite.data.InMemoryFavoritesDataSource;

import favoriteusecases.GetAllFavoritesUsecase;

import search.featured.support.FeaturedViewModel;

import geocoding.GeocoderManager;

import app.initializers.DeepLinkAnalyticReceiverInitializer;
import app.initializers.DeliveryRestrictionsInitializer;
import app.initializers.DependenciesWarmUpInitializer;
import initializers.FacebookEventMatchingInitializer;
import app.initializers.FavoritesInitializer;

import inject.Provider;
import java.util.Objects;

import location.GetLocationFromFusedUsecase;
import location.GetLocationFromLocationManagerUsecase;

import logging.CrashlyticsTree;

import login.FacebookLoginUsecase;
import app.auth2.GoogleOneTapLoginUsecase;

import lanviria.network.ClockProvider;
import lanviria.network.ExecutorProvider;
import lanviria.network.HeaderInterceptor;

import payment.ClearPaymentPrefsUsecase;
import lanviria.background.di.WorkManagerModule;
import lanviria.config.di.ConfigModule;
import lanviria.database.DaoModule;
import lanviria.database.LanviriaRoomDatabase;
import lanviria.delivery.usecase.GetRemoteDeliveryUsecase;
import lanviria.listing.data.local.FavoritesDao;
import lanviria.location.usecase.GetNetworkLocationUsecase;
import lanviria.presence.di.FirebaseDatabaseModule;
import lanviria.profile.background.ChangeUserBasicInfoWorker;
import lanviria.profile.background.ChangeUserProfileImageWorker;

import position.DevicePositionDataSource;

import priority.GetPriorityInfoUsecase;

import app.profile.edit.EditProfileViewModel;

import realtime.RealtimeDatabase;

import remoteconfig.RemoteConfigClient;

import scope.Scoping;
import scope.UninitializedValue;

import app.auth.Session;

import work.WorkManagerConfiguration;

/**
 * Holds the app-wide object graph. Bindings come in three kinds here: scoped ones cached in the
 * volatile Object fields below (one instance per component), Provider fields created on first
 * request, and plain methods that build a new object on every call.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Provider fields are filled on first request without a lock. Two threads racing may each
     * create a SwitchingProvider and the last write wins, so callers must not rely on getting the
     * same Provider instance.
     */
    private volatile Provider<EditProfileViewModel> editProfileViewModelProvider;
    private volatile Provider<ChangeUserProfileImageWorker.Factory> factoryProvider12;
    private volatile Provider<ChangeUserBasicInfoWorker.Factory> factoryProvider13;
    private volatile Provider<FavoritesConversationsCache> favoritesConversationsCacheProvider;
    private volatile Provider<FeaturedViewModel> featuredViewModelProvider;
    private volatile Provider<GetPriorityInfoUsecase> getPriorityInfoUsecaseProvider;
    private volatile Provider<GetTopCategoriesUsecase> getTopCategoriesUsecaseProvider;
    private volatile Provider<DeliveryRepository> provideDeliveryRepositoryProvider;
    private volatile Provider<FavoritesRepository> provideFavoritesRepositoryProvider;
    private volatile Provider<WorkManagerConfiguration> provideWorkManagerConfigurationProvider;
    private volatile Provider<RemoteConfiguration> remoteConfigurationProvider;
    // Scoped instances start out as a marker value and are replaced on first use.
    private volatile Object application = new UninitializedValue();
    /**
     * Each field gets its own marker instance, and the getters lock on that marker. Different
     * scoped bindings therefore never share a lock, but nested creation can hold several marker
     * locks at once.
     */
    private volatile Object bus = new UninitializedValue();
    private volatile Object userDevice = new UninitializedValue();
    private volatile Object context = new UninitializedValue();
    private volatile Object lanviriaRoomDatabase = new UninitializedValue();
    private volatile Object firebaseDatabase = new UninitializedValue();
    private volatile Object firebaseRemoteConfig = new UninitializedValue();
    private volatile Object remoteConfiguration = new UninitializedValue();
    private volatile Object lanviriaRemoteService = new UninitializedValue();
    private volatile Object firebaseAnalyticsProvider = new UninitializedValue();
    private volatile Object cepApiService = new UninitializedValue();
    private volatile Object userRepository = new UninitializedValue();
    private volatile Object constraintProvider = new UninitializedValue();
    private volatile Object favoritesConversationsCache = new UninitializedValue();
    private volatile Object inMemoryFavoritesDataSource = new UninitializedValue();
    private volatile Object favoritesRepository = new UninitializedValue();
    private volatile Object deliveryRepository = new UninitializedValue();
    public final AppModule appModule;
    private final FirebaseDatabaseModule firebaseDatabaseModule;
    private final WorkManagerModule workManagerModule;

    /**
     * The Session is passed as a Provider, so the current session is read when the worker uses it
     * rather than fixed at construction. The profile image worker below takes no session at all.
     */
    private ChangeUserBasicInfoWorker changeUserBasicInfoWorker(WorkerParameters parameters, Context context) {
        return new ChangeUserBasicInfoWorker(userRepository(), getCurrentSession(), parameters, context);
    }

    private ChangeUserBasicInfoWorker.Factory changeUserBasicInfoWorkerFactory() {
        return new ChangeUserBasicInfoWorker.Factory() {
            @Override
            public ListenableWorker create(Context context, WorkerParameters parameters) {
                // The factory's create receives (context, parameters), but the worker method takes
                // (parameters, context). Keep the argument swap when editing either signature.
                return DaggerAppComponent.this.changeUserBasicInfoWorker(parameters, context);
            }
        };
    }

    /**
     * The shared Provider fields are written after the null check, not under a lock; see the note
     * on the first one.
     */
    private Provider<ChangeUserBasicInfoWorker.Factory> changeUserBasicInfoWorkerFactoryProvider() {
        Provider factoryProvider13 = this.factoryProvider13;
        if (factoryProvider13 == null) {
            factoryProvider13 = new SwitchingProvider<>(41);
            this.factoryProvider13 = factoryProvider13;
        }
        return factoryProvider13;
    }

    private ChangeUserProfileImageWorker changeUserProfileImageWorker(WorkerParameters parameters, Context context) {
        return new ChangeUserProfileImageWorker(userRepository(), parameters, context);
    }

    private ChangeUserProfileImageWorker.Factory changeUserProfileImageWorkerFactory() {
        return new ChangeUserProfileImageWorker.Factory() {
            @Override
            public ListenableWorker create(Context context, WorkerParameters parameters) {
                return DaggerAppComponent.this.changeUserProfileImageWorker(parameters, context);
            }
        };
    }

    private Provider<ChangeUserProfileImageWorker.Factory> changeUserProfileImageWorkerFactoryProvider() {
        Provider factoryProvider12 = this.factoryProvider12;
        if (factoryProvider12 == null) {
            factoryProvider12 = new SwitchingProvider<>(40);
            this.factoryProvider12 = factoryProvider12;
        }
        return factoryProvider12;
    }

    /**
     * New usecase on every call; only the database it wraps is shared.
     */
    private ClearDatabasesUsecase clearDatabasesUsecase() {
        return new ClearDatabasesUsecase(lanviriaRoomDatabase());
    }

    private ClearPaymentPrefsUsecase clearPaymentPrefsUsecase() {
        return new ClearPaymentPrefsUsecase(namedSharedPreferencesProvider());
    }

    private WorkManagerConfiguration configuration() {
        // Not scoped: every call asks the module again and builds a fresh worker factory for it.
        WorkManagerConfiguration configuration = workManagerModule.provideWorkManagerConfiguration(lanviriaWorkerFactory());
        // A null from the module fails here with a NullPointerException rather than surfacing
        // later in an unrelated caller.
        Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable @Provides method");
        return configuration;
    }

    private Provider<WorkManagerConfiguration> configurationProvider() {
        Provider provideWorkManagerConfigurationProvider = this.provideWorkManagerConfigurationProvider;
        if (provideWorkManagerConfigurationProvider == null) {
            provideWorkManagerConfigurationProvider = new SwitchingProvider<>(27);
            this.provideWorkManagerConfigurationProvider = provideWorkManagerConfigurationProvider;
        }
        return provideWorkManagerConfigurationProvider;
    }

    /**
     * Double-checked creation. The unlocked volatile read serves every call after the first; the
     * second read under the lock stops two threads from both building the instance.
     */
    private ConstraintProvider constraintProvider() {
        Object constraintProvider = this.constraintProvider;
        if (constraintProvider instanceof UninitializedValue) {
            synchronized (constraintProvider) {
                Object constraintProvider1 = this.constraintProvider;
                // If the constructor throws, the field keeps its marker and the next call tries
                // again.
                if (constraintProvider1 instanceof UninitializedValue) {
                    constraintProvider1 = new ConstraintProvider(application());
                    // Called with the field's current value before publishing, so a value stored
                    // while the constructor was running, through a call back into this getter, can
                    // be detected instead of silently replaced.
                    Scoping.reentrantCheck(this.constraintProvider, constraintProvider1);
                    this.constraintProvider = constraintProvider1;
                }
                constraintProvider = constraintProvider1;
            }
        }
        return (ConstraintProvider) constraintProvider;
    }

    private Context context() {
        Object context = this.context;
        if (context instanceof UninitializedValue) {
            synchronized (context) {
                Object context1 = this.context;
                if (context1 instanceof UninitializedValue) {
                    // The null check runs before anything is stored, so a null from the module
                    // never gets cached; the marker stays and a later call retries.
                    context1 = appModule.provideContext();
                    Objects.requireNonNull(context1, "Cannot return null from a non-@Nullable @Provides method");
                    Scoping.reentrantCheck(this.context, context1);
                    this.context = context1;
                }
                context = context1;
            }
        }
        return (Context) context;
    }

    /**
     * Not scoped: the DAO is fetched from the module on each call, while the database behind it is
     * the single scoped instance.
     */
    private ConversationsDao conversationsDao() {
        LanviriaRoomDatabase database = lanviriaRoomDatabase();
        ConversationsDao dao = DaoModule.INSTANCE.provideRoomConversationDao(database);
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    private CrashlyticsTree crashlyticsTree() {
        return new CrashlyticsTree(getErrorReporter());
    }

    private DebugPushHandler debugPushHandler() {
        // Resolves the logout, dump and error-reporting dependencies each time a handler is built;
        // nothing here is cached.
        return new DebugPushHandler(ExecutorProvider.main(), getLogoutUsecase(), getDumpDbUsecase(), getErrorReporter());
    }

    private DeepLinkAnalyticReceiverInitializer deepLinkAnalyticReceiverInitializer() {
        return new DeepLinkAnalyticReceiverInitializer(getAnalytics());
    }

    private DeleteAccountUsecase deleteAccountUsecase() {
        return new DeleteAccountUsecase(lanviriaRemoteService(), getLogoutUsecase(), getCurrentSession(), getAnalytics());
    }

    /**
     * Public so callers outside the component can reach the DAO; like the other DAOs it is not
     * cached.
     */
    public final DeliveriesDao deliveriesDao() {
        LanviriaRoomDatabase database = lanviriaRoomDatabase();
        DeliveriesDao dao = DaoModule.INSTANCE.provideRoomDeliveryDao(database);
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    private DeliveryLocalDataSource deliveryLocalDataSource() {
        return new DeliveryLocalDataSource(deliveriesDao());
    }

    private DeliveryRemoteDataSource deliveryRemoteDataSource() {
        return new DeliveryRemoteDataSource(getRemoteServiceUnauth(), lanviriaRemoteService(), getCurrentSession(), getErrorReporter());
    }

    public final DeliveryRepository deliveryRepository() {
        Object deliveryRepository = this.deliveryRepository;
        if (deliveryRepository instanceof UninitializedValue) {
            synchronized (deliveryRepository) {
                Object deliveryRepository1 = this.deliveryRepository;
                if (deliveryRepository1 instanceof UninitializedValue) {
                    // All four dependencies are resolved while this field's lock is held. The DAO
                    // path takes the database's own lock, so creating either of them must not call
                    // back into this getter.
                    DeliveryRemoteDataSource remoteDataSource = deliveryRemoteDataSource();
                    DeliveryLocalDataSource localDataSource = deliveryLocalDataSource();
                    RemoteConfiguration remoteConfiguration = getRemoteConfiguration();
                    // The repository is handed a Provider of the session, not a session value, so
                    // it can see later logins and logouts.
                    Provider<Session> currentSession = getCurrentSession();
                    deliveryRepository1 = RepositoryModule.INSTANCE.provideDeliveryRepository(remoteDataSource, localDataSource,
                            remoteConfiguration, currentSession);
                    // A null repository leaves the marker in place, so the next call runs the
                    // module again.
                    Objects.requireNonNull(deliveryRepository1,
                            "Cannot return null from a non-@Nullable @Provides method");
                    Scoping.reentrantCheck(this.deliveryRepository, deliveryRepository1);
                    this.deliveryRepository = deliveryRepository1;
                }
                deliveryRepository = deliveryRepository1;
            }
        }
        return (DeliveryRepository) deliveryRepository;
    }

    /**
     * The Provider hands out the scoped repository, so every consumer of the Provider shares one
     * instance with direct callers of deliveryRepository().
     */
    private Provider<DeliveryRepository> deliveryRepositoryProvider() {
        Provider provideDeliveryRepositoryProvider = this.provideDeliveryRepositoryProvider;
        if (provideDeliveryRepositoryProvider == null) {
            provideDeliveryRepositoryProvider = new SwitchingProvider<>(53);
            this.provideDeliveryRepositoryProvider = provideDeliveryRepositoryProvider;
        }
        return provideDeliveryRepositoryProvider;
    }

    private DeliveryRestrictionsInitializer deliveryRestrictionsInitializer() {
        // Gets the scoped repository, so restrictions applied at startup affect the instance every
        // other consumer uses.
        return new DeliveryRestrictionsInitializer(ClockProvider.provide(appModule), deliveryRepository());
    }

    private DependenciesWarmUpInitializer dependenciesWarmUpInitializer() {
        return new DependenciesWarmUpInitializer(lanviriaRemoteService(), getRemoteServiceUnauth(), getPositionRepository());
    }

    private DevicePositionDataSource devicePositionDataSource() {
        // Each call builds a new geocoder manager and new location usecases; only the context and
        // the bus are shared.
        return new DevicePositionDataSource(context(), getLocationFromLocationManagerUsecase(), getLocationFromFusedUsecase(),
                getAnalytics(), geocoderManager(), getErrorReporter(), bus());
    }

    /**
     * New view model per call; the Provider below is what screens request.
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

    private FacebookEventMatchingInitializer facebookEventMatchingInitializer() {
        return new FacebookEventMatchingInitializer(userProvider());
    }

    private FacebookLoginUsecase facebookLoginUsecase() {
        return new FacebookLoginUsecase(application());
    }

    /**
     * Scoped so every caller sees one cache over the scoped database.
     */
    private FavoritesConversationsCache favoritesConversationsCache() {
        Object favoritesConversationsCache = this.favoritesConversationsCache;
        if (favoritesConversationsCache instanceof UninitializedValue) {
            synchronized (favoritesConversationsCache) {
                Object favoritesConversationsCache1 = this.favoritesConversationsCache;
                if (favoritesConversationsCache1 instanceof UninitializedValue) {
                    favoritesConversationsCache1 = new FavoritesConversationsCache(lanviriaRoomDatabase());
                    Scoping.reentrantCheck(this.favoritesConversationsCache, favoritesConversationsCache1);
                    this.favoritesConversationsCache = favoritesConversationsCache1;
                }
                favoritesConversationsCache = favoritesConversationsCache1;
            }
        }
        return (FavoritesConversationsCache) favoritesConversationsCache;
    }

    public final Provider<FavoritesConversationsCache> favoritesConversationsCacheProvider() {
        Provider favoritesConversationsCacheProvider = this.favoritesConversationsCacheProvider;
        if (favoritesConversationsCacheProvider == null) {
            favoritesConversationsCacheProvider = new SwitchingProvider<>(30);
            this.favoritesConversationsCacheProvider = favoritesConversationsCacheProvider;
        }
        return favoritesConversationsCacheProvider;
    }

    /**
     * Each call returns whatever the module gives for the shared database; the DAO itself is not
     * cached here.
     */
    public final FavoritesDao favoritesDao() {
        LanviriaRoomDatabase database = lanviriaRoomDatabase();
        FavoritesDao dao = DaoModule.INSTANCE.provideFavoritesDao(database);
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    private FavoritesInitializer favoritesInitializer() {
        return new FavoritesInitializer(favoritesRepository());
    }

    private FavoritesRepository favoritesRepository() {
        Object favoritesRepository = this.favoritesRepository;
        if (favoritesRepository instanceof UninitializedValue) {
            synchronized (favoritesRepository) {
                Object favoritesRepository1 = this.favoritesRepository;
                if (favoritesRepository1 instanceof UninitializedValue) {
                    // The in-memory source passed here is itself scoped, so any other user of
                    // inMemoryFavoritesDataSource() sees the same data as this repository. The
                    // Room source and sync scheduler are resolved at this point, while the lock is
                    // held.
                    favoritesRepository1 = appModule.provideFavoritesRepository(ExecutorProvider.io(),
                            inMemoryFavoritesDataSource(), roomFavoritesDataSource(), backgroundSyncScheduler());
                    Objects.requireNonNull(favoritesRepository1,
                            "Cannot return null from a non-@Nullable @Provides method");
                    Scoping.reentrantCheck(this.favoritesRepository, favoritesRepository1);
                    this.favoritesRepository = favoritesRepository1;
                }
                favoritesRepository = favoritesRepository1;
            }
        }
        return (FavoritesRepository) favoritesRepository;
    }

    private Provider<FavoritesRepository> favoritesRepositoryProvider() {
        Provider provideFavoritesRepositoryProvider = this.provideFavoritesRepositoryProvider;
        if (provideFavoritesRepositoryProvider == null) {
            provideFavoritesRepositoryProvider = new SwitchingProvider<>(56);
            this.provideFavoritesRepositoryProvider = provideFavoritesRepositoryProvider;
        }
        return provideFavoritesRepositoryProvider;
    }

    /**
     * New view model per call, built from the scoped remote configuration.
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

    private FirebaseAnalyticsProvider firebaseAnalyticsProvider() {
        Object firebaseAnalyticsProvider = this.firebaseAnalyticsProvider;
        if (firebaseAnalyticsProvider instanceof UninitializedValue) {
            synchronized (firebaseAnalyticsProvider) {
                Object firebaseAnalyticsProvider1 = this.firebaseAnalyticsProvider;
                if (firebaseAnalyticsProvider1 instanceof UninitializedValue) {
                    // The error reporter is resolved while this lock is held, so creating it must
                    // not call back into this getter.
                    firebaseAnalyticsProvider1 = new FirebaseAnalyticsProvider(application(), getErrorReporter());
                    Scoping.reentrantCheck(this.firebaseAnalyticsProvider, firebaseAnalyticsProvider1);
                    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider1;
                }
                firebaseAnalyticsProvider = firebaseAnalyticsProvider1;
            }
        }
        return (FirebaseAnalyticsProvider) firebaseAnalyticsProvider;
    }

    private RealtimeDatabase firebaseDatabase() {
        Object firebaseDatabase = this.firebaseDatabase;
        if (firebaseDatabase instanceof UninitializedValue) {
            synchronized (firebaseDatabase) {
                Object firebaseDatabase1 = this.firebaseDatabase;
                if (firebaseDatabase1 instanceof UninitializedValue) {
                    // A module exception or a null result leaves the marker in place, so the
                    // database is requested again on the next call.
                    firebaseDatabase1 = firebaseDatabaseModule.provideFirebaseDatabase();
                    Objects.requireNonNull(firebaseDatabase1,
                            "Cannot return null from a non-@Nullable @Provides method");
                    Scoping.reentrantCheck(this.firebaseDatabase, firebaseDatabase1);
                    this.firebaseDatabase = firebaseDatabase1;
                }
                firebaseDatabase = firebaseDatabase1;
            }
        }
        return (RealtimeDatabase) firebaseDatabase;
    }

    private RemoteConfigClient firebaseRemoteConfig() {
        Object firebaseRemoteConfig = this.firebaseRemoteConfig;
        if (firebaseRemoteConfig instanceof UninitializedValue) {
            synchronized (firebaseRemoteConfig) {
                Object firebaseRemoteConfig1 = this.firebaseRemoteConfig;
                if (firebaseRemoteConfig1 instanceof UninitializedValue) {
                    // Static module call; the result is cached in this field only, so this getter
                    // is the one place it should be read from.
                    firebaseRemoteConfig1 = ConfigModule.provideRemoteConfig();
                    Objects.requireNonNull(firebaseRemoteConfig1,
                            "Cannot return null from a non-@Nullable @Provides method");
                    Scoping.reentrantCheck(this.firebaseRemoteConfig, firebaseRemoteConfig1);
                    this.firebaseRemoteConfig = firebaseRemoteConfig1;
                }
                firebaseRemoteConfig = firebaseRemoteConfig1;
            }
        }
        return (RemoteConfigClient) firebaseRemoteConfig;
    }

    private GeocoderManager geocoderManager() {
        // Not scoped: both geocoder sources and the manager are rebuilt on each call, including
        // each time a position source or network-location usecase is created.
        GeocoderManager geocoderManager = appModule.provideGeocoderManager(nativeGeocoderSource(), networkGeocoderSource(),
                getErrorReporter());
        Objects.requireNonNull(geocoderManager, "Cannot return null from a non-@Nullable @Provides method");
        return geocoderManager;
    }

    private GetAllFavoritesUsecase getAllFavoritesUsecase() {
        return new GetAllFavoritesUsecase(favoritesDao());
    }

    private GetAllLocalConversationsUsecase getAllLocalConversationsUsecase() {
        return new GetAllLocalConversationsUsecase(conversationsDao());
    }

    private GetCepAddressUsecase getCepAddressUsecase() {
        return new GetCepAddressUsecase(cepApiService());
    }

    /**
     * Local, remote and insert usecases are each new per call, so a GetDeliveryUsecase shares only
     * the database and remote service with others.
     */
    public final GetDeliveryUsecase getDeliveryUsecase() {
        return new GetDeliveryUsecase(getLocalDeliveryUsecase(), getRemoteDeliveryUsecase(), insertLocalDeliveryUsecase());
    }

    private GetLocalDeliveryUsecase getLocalDeliveryUsecase() {
        return new GetLocalDeliveryUsecase(deliveriesDao());
    }

    private GetLocationFromFusedUsecase getLocationFromFusedUsecase() {
        return new GetLocationFromFusedUsecase(context(), getAnalytics());
    }

    private GetLocationFromLocationManagerUsecase getLocationFromLocationManagerUsecase() {
        return new GetLocationFromLocationManagerUsecase(context());
    }

    private GetNetworkLocationUsecase getNetworkLocationUsecase() {
        return new GetNetworkLocationUsecase(getCurrentSession(), getRemoteServiceUnauth(), lanviriaRemoteService(),
                geocoderManager(), getAnalytics(), ClockProvider.provide(appModule));
    }

    private GetParentCategoriesUsecase getParentCategoriesUsecase() {
        // Takes a Provider of the remote configuration rather than a value, so the configuration
        // is resolved when the usecase needs it.
        return new GetParentCategoriesUsecase(categoriesDao(), remoteConfigurationProvider(), ExecutorProvider.io());
    }

    private GetPriorityInfoUsecase getPriorityInfoUsecase() {
        // Reads the remote configuration now, once, as a value; the session still comes through a
        // Provider.
        return new GetPriorityInfoUsecase(deliveriesDao(), getRemoteConfiguration(), getCurrentSession());
    }

    private Provider<GetPriorityInfoUsecase> getPriorityInfoUsecaseProvider() {
        Provider getPriorityInfoUsecaseProvider = this.getPriorityInfoUsecaseProvider;
        if (getPriorityInfoUsecaseProvider == null) {
            getPriorityInfoUsecaseProvider = new SwitchingProvider<>(43);
            this.getPriorityInfoUsecaseProvider = getPriorityInfoUsecaseProvider;
        }
        return getPriorityInfoUsecaseProvider;
    }

    private GetRemoteConversationsUsecase getRemoteConversationsUsecase() {
        return new GetRemoteConversationsUsecase(lanviriaRemoteService());
    }

    private GetRemoteDeliveryUsecase getRemoteDeliveryUsecase() {
        return new GetRemoteDeliveryUsecase(lanviriaRemoteService());
    }

    private GetRemoteMessagesUsecase getRemoteMessagesUsecase() {
        return new GetRemoteMessagesUsecase(lanviriaRemoteService());
    }

    private GetSubCategoriesUsecase getSubCategoriesUsecase() {
        return new GetSubCategoriesUsecase(categoriesDao());
    }

    private GetTopCategoriesUsecase getTopCategoriesUsecase() {
        // Like the parent-categories usecase, it gets the configuration through a Provider, not a
        // value fixed at build time.
        return new GetTopCategoriesUsecase(categoriesDao(), remoteConfigurationProvider());
    }

    private Provider<GetTopCategoriesUsecase> getTopCategoriesUsecaseProvider() {
        Provider getTopCategoriesUsecaseProvider = this.getTopCategoriesUsecaseProvider;
        if (getTopCategoriesUsecaseProvider == null) {
            getTopCategoriesUsecaseProvider = new SwitchingProvider<>(44);
            this.getTopCategoriesUsecaseProvider = getTopCategoriesUsecaseProvider;
        }
        return getTopCategoriesUsecaseProvider;
    }

    private GoogleOneTapLoginUsecase googleOneTapLoginUsecase() {
        // The session manager is handed over wrapped by Scoping.lazy around its Provider rather
        // than resolved here, so building this usecase does not build the session manager.
        return new GoogleOneTapLoginUsecase(context(), Scoping.lazy(sessionManagerProvider()), getErrorReporter(), getAnalytics());
    }

    private HeaderInterceptor headersInterceptor() {
        // A new interceptor per call, all reading from the one scoped device value.
        return new HeaderInterceptor(userDevice());
    }

    private InMemoryFavoritesDataSource inMemoryFavoritesDataSource() {
        Object inMemoryFavoritesDataSource = this.inMemoryFavoritesDataSource;
        if (inMemoryFavoritesDataSource instanceof UninitializedValue) {
            synchronized (inMemoryFavoritesDataSource) {
                Object inMemoryFavoritesDataSource1 = this.inMemoryFavoritesDataSource;
                if (inMemoryFavoritesDataSource1 instanceof UninitializedValue) {
                    // The io executor is fetched when this source is first built and stays with
                    // the cached instance afterwards.
                    inMemoryFavoritesDataSource1 = new InMemoryFavoritesDataSource(ExecutorProvider.io());
                    Scoping.reentrantCheck(this.inMemoryFavoritesDataSource, inMemoryFavoritesDataSource1);
                    this.inMemoryFavoritesDataSource = inMemoryFavoritesDataSource1;
                }
                inMemoryFavoritesDataSource = inMemoryFavoritesDataSource1;
            }
        }
        return (InMemoryFavoritesDataSource) inMemoryFavoritesDataSource;
    }
}
