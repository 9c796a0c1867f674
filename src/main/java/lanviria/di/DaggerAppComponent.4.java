package lanviria.di;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import account.ResetPasswordUsecase;
import analytics.AnalyticsProvider;
import app.cart.alarm.RemoveFromCartUsecase;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.SingletonImmutableSet;
import app.config.remote.RemoteConfiguration;
import conversation.ReplyConversationUsecase;
import app.debug.DebugPushHandler;
import delivery.SavedDeliveryInfoRepository;
import app.dbo.LocalSavedPositionDataSource;
import deliveryinfo.PreferencesPhoneDataSource;
import deliveryinfo.SavedPositionsDao;
import favorite.data.RoomFavoritesDataSource;
import filters.SearchFiltersFactory;
import http.RestClient;
import app.initializers.AnrCheckerInitializer;
import app.initializers.AppInitializer;
import initializers.AsyncInitializer;
import app.initializers.BackgroundWorkInitializer;
import app.initializers.DebugToolsInitializer;
import app.initializers.GooglePlayServicesInitializer;
import initializers.LoggingInitializer;
import app.initializers.NotificationChannelsInitializer;
import app.initializers.PlacesInitializer;
import app.initializers.LanviriaInternalUpdatesInitializer;
import app.initializers.RxInitializer;
import app.initializers.UserActionsInitializer;
import inject.Provider;
import java.util.Objects;
import java.util.Set;

import json.JacksonConverter;
import lazy.ScopeChecks;
import lazy.UninitializedMarker;
import messaging.SendSingleMessageUsecase;
import migrations.PopsyMigration;
import lanviria.network.ClockProvider;
import lanviria.network.ExecutorProvider;
import notifications.NotificationPushHandler;
import onboarding.StorageOnboardingUsecase;
import payment.data.LocalPaymentDataSource;
import app.phone.SaveUserPhoneUsecase;
import lanviria.backend.dagger.ApiModule;
import lanviria.backend.dagger.EndpointModule;
import lanviria.background.SyncCategoriesWorker;
import lanviria.background.SyncConversationsWorker;
import lanviria.database.DaoModule;
import lanviria.database.LanviriaRoomDatabase;
import lanviria.listing.data.remote.RemoteListingDataSource;
import lanviria.listing.sync.SyncDeletedListingWorker;
import lanviria.listing.sync.SyncDeletedListingsWorker;
import lanviria.profile.data.remote.RemoteUserDataSource;
import lanviria.session.SessionModule;
import lanviria.udpates.LanviriaVersionMigrationsModule;
import position.RemotePositionDataSource;
import push.PushHandler;
import fennetec.FenneTecViewModel;
import app.report.listeners.ReportViewModel;
import reporting.SendReportUsecase;
import resetpassword.ResetPasswordViewModel;
import search.suggestions.data.RemoteSearchDataSource;
import search.suggestions.data.RoomSearchHistoryDataSource;
import search.SearchRepository;
import search.suggestions.data.SearchSuggestionsRepository;
import searchhistory.SearchHistoryDao;
import session.Session;
import session.SessionManager;
import app.settings2.SettingsViewModel;
import search.suggestions.ui.SearchSuggestionsViewModel;
import app.sync2.SyncScheduler;
import analytics2.FirebaseTracker;
import analytics2.LoggingTracker;
import util.Preconditions;

/**
 * Object graph for the app. Bindings held in marker fields are built once per component and
 * shared. Bindings behind Provider fields get their provider on first request. Every other private
 * method builds a new object on each call.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Filled in lazily by the matching accessor and never reset. The null check there runs without
     * a lock, so concurrent first calls may each create a provider, and the last write wins.
     */
    private volatile Provider<SyncConversationsWorker.Factory> factoryProvider3;
    private volatile Provider<SyncDeletedListingWorker.Factory> factoryProvider7;
    private volatile Provider<SyncCategoriesWorker.Factory> factoryProvider8;
    private volatile Provider<SessionManager> provideSessionManagerProvider;
    private volatile Provider<SharedPreferences> provideSharedPreferencesProvider;
    private volatile Provider<RemoteConfiguration> remoteConfigurationProvider;
    private volatile Provider<ReportViewModel> reportViewModelProvider;
    private volatile Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;
    private volatile Provider<SaveUserPhoneUsecase> saveUserPhoneUsecaseProvider;
    private volatile Provider<SearchSuggestionsViewModel> searchSuggestionsViewModelProvider;
    private volatile Provider<SendSingleMessageUsecase> sendSingleMessageUsecaseProvider;
    private volatile Provider<Set<AppInitializer>> setOfAppInitializerProvider;
    private volatile Provider<Set<AsyncInitializer>> setOfAsyncInitializerProvider;
    private volatile Provider<SettingsViewModel> settingsViewModelProvider;
    private volatile Provider<StorageOnboardingUsecase> storageOnboardingUsecaseProvider;
    // Scoped instances hold a marker until they are first created
    private volatile Object bus = new UninitializedMarker();
    private volatile Object userDevice = new UninitializedMarker();
    private volatile Object context = new UninitializedMarker();
    private volatile Object lanviriaRoomDatabase = new UninitializedMarker();
    private volatile Object lanviriaRemoteService = new UninitializedMarker();
    private volatile Object uploadImagesUsecase = new UninitializedMarker();
    private volatile Object searchFiltersFactory = new UninitializedMarker();
    private volatile Object searchRepository = new UninitializedMarker();
    private volatile Object listingRepository = new UninitializedMarker();
    private volatile Object firebaseAnalyticsProvider = new UninitializedMarker();
    private volatile Object cartRepository = new UninitializedMarker();
    private volatile Object savedDeliveryInfoRepository = new UninitializedMarker();
    private volatile Object notificationPushHandler = new UninitializedMarker();
    private volatile Object deliveryRepository = new UninitializedMarker();
    /**
     * Instance module, used for the bindings that are not reached through a module's INSTANCE.
     */
    public final AppModule appModule;

    private PopsyMigration provideSyncDeviceMigration() {
        SyncScheduler scheduler = backgroundSyncScheduler();
        PopsyMigration migration = LanviriaVersionMigrationsModule.INSTANCE.provideSyncDeviceMigration(scheduler);
        // A @Provides method may not return null here. Failing at this point names the faulty
        // binding instead of letting a null reach the migration runner.
        Objects.requireNonNull(migration, "Cannot return null from a non-@Nullable @Provides method");
        return migration;
    }

    private PopsyMigration provideSyncFrameworkReplacementMigration() {
        // The migration gets a provider, not a Session, so the session is looked up when the
        // migration asks for it rather than when it is built.
        Provider<Session> currentSession = getCurrentSession();
        SyncScheduler scheduler = backgroundSyncScheduler();
        PopsyMigration migration = LanviriaVersionMigrationsModule.INSTANCE.provideSyncFrameworkReplacementMigration(currentSession, scheduler);
        Objects.requireNonNull(migration, "Cannot return null from a non-@Nullable @Provides method");
        return migration;
    }

    /**
     * The delivery id is a runtime argument, so this model cannot be a plain binding; a new
     * instance is built on each call.
     */
    public final FenneTecViewModel fenneTecViewModel(String deliveryId) {
        return new FenneTecViewModel(getAnalytics(), getDeliveryUsecase(), deliveryId);
    }

    public final FenneTecViewModel.Factory fenneTecViewModelFactory() {
        return new FenneTecViewModel.Factory() {};
    }

    /**
     * The provider is created on the first call and reused after that; the binding itself is
     * resolved only when get is called.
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

    private RemotePositionDataSource remotePositionDataSource() {
        return new RemotePositionDataSource(getNetworkLocationUsecase(), updateRemoteUserLocationUsecase());
    }

    private RemoteSearchDataSource remoteSearchDataSource() {
        return new RemoteSearchDataSource(getCurrentSession(), getRemoteServiceUnauth(), lanviriaRemoteService());
    }

    private RemoteUserDataSource remoteUserDataSource() {
        return new RemoteUserDataSource(getCurrentSession(), lanviriaRemoteService(), getRemoteServiceUnauth(),
                processAndUploadImageUsecase());
    }

    private RemoveFromCartUsecase removeFromCartUsecase() {
        return new RemoveFromCartUsecase(cartRepository(), getAnalytics(), context());
    }

    private ReplyConversationUsecase replyConversationUsecase() {
        return new ReplyConversationUsecase(conversationsDao(), sendSingleMessageUsecase());
    }

    private ReportViewModel reportViewModel() {
        return new ReportViewModel(sendReportUsecase(), getCurrentSession(), getAnalytics());
    }

    public final Provider<ReportViewModel> reportViewModelProvider() {
        Provider reportViewModelProvider = this.reportViewModelProvider;
        if (reportViewModelProvider == null) {
            reportViewModelProvider = new SwitchingProvider<>(9);
            this.reportViewModelProvider = reportViewModelProvider;
        }
        return reportViewModelProvider;
    }

    private ResetPasswordUsecase resetPasswordUsecase() {
        return new ResetPasswordUsecase(getAnalytics(), getSessionManager(), getCurrentSession(), getLogoutUsecase(), ExecutorProvider.get());
    }

    private ResetPasswordViewModel resetPasswordViewModel() {
        return new ResetPasswordViewModel(authApi(), getSessionManager());
    }

    public final Provider<ResetPasswordViewModel> resetPasswordViewModelProvider() {
        Provider resetPasswordViewModelProvider = this.resetPasswordViewModelProvider;
        if (resetPasswordViewModelProvider == null) {
            resetPasswordViewModelProvider = new SwitchingProvider<>(17);
            this.resetPasswordViewModelProvider = resetPasswordViewModelProvider;
        }
        return resetPasswordViewModelProvider;
    }

    /**
     * Each settings model gets its own resync use case, while the database it clears and resyncs
     * is the shared scoped instance.
     */
    private ResyncUsecase resyncUsecase() {
        return new ResyncUsecase(lanviriaRoomDatabase(), backgroundSyncScheduler(), ExecutorProvider.get());
    }

    private RestClient.Builder retrofitBuilder() {
        JacksonConverter converter = jacksonConverterFactory();
        String endpoint = EndpointModule.INSTANCE.provideEndpoint();
        // Both the endpoint and the builder come from @Provides methods and must be non-null. A
        // null endpoint is reported here rather than when the REST client is built.
        Objects.requireNonNull(endpoint, "Cannot return null from a non-@Nullable @Provides method");
        RestClient.Builder builder = ApiModule.INSTANCE.providesBaseRetrofitBuilder$popsy_6_1_7_1076ea910_prod(converter, endpoint);
        Objects.requireNonNull(builder, "Cannot return null from a non-@Nullable @Provides method");
        return builder;
    }

    private RoomFavoritesDataSource roomFavoritesDataSource() {
        return new RoomFavoritesDataSource(ExecutorProvider.get(), favoritesDao());
    }

    private RoomSearchHistoryDataSource roomSearchHistoryDataSource() {
        return new RoomSearchHistoryDataSource(searchHistoryDao());
    }

    private RxInitializer rxInitializer() {
        return new RxInitializer(getErrorReporter());
    }

    /**
     * The DAO comes from the shared scoped database, so every DAO returned here is backed by the
     * same LanviriaRoomDatabase instance.
     */
    private SavedPositionsDao saveDeliveryPositionsDao() {
        LanviriaRoomDatabase database = lanviriaRoomDatabase();
        SavedPositionsDao dao = DaoModule.INSTANCE.provideSavedPositionsDao(database);
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    private Provider<SaveUserPhoneUsecase> saveUserPhoneUsecaseProvider() {
        Provider saveUserPhoneUsecaseProvider = this.saveUserPhoneUsecaseProvider;
        if (saveUserPhoneUsecaseProvider == null) {
            saveUserPhoneUsecaseProvider = new SwitchingProvider<>(46);
            this.saveUserPhoneUsecaseProvider = saveUserPhoneUsecaseProvider;
        }
        return saveUserPhoneUsecaseProvider;
    }

    private SavedDeliveryInfoRepository savedDeliveryInfoRepository() {
        Object savedDeliveryInfoRepository = this.savedDeliveryInfoRepository;
        if (savedDeliveryInfoRepository instanceof UninitializedMarker) {
            // Each scoped field starts with its own marker instance, and that marker is the lock,
            // so unrelated scoped bindings never block one another. Once the real instance is
            // stored, later callers fail the instanceof test and skip the lock entirely.
            synchronized (savedDeliveryInfoRepository) {
                // The field is read again under the lock because another thread may have finished
                // building while this one waited. Without the second read the repository could be
                // built twice and the first copy replaced.
                Object current = this.savedDeliveryInfoRepository;
                if (current instanceof UninitializedMarker) {
                    PreferencesPhoneDataSource phoneDataSource = preferencesPhoneDataSource();
                    LocalSavedPositionDataSource positionDataSource = localSavedPositionDataSource();
                    LocalPaymentDataSource paymentDataSource = localPaymentDataSource();
                    current = RepositoryModule.INSTANCE.provideSavedDeliveryInfoRepository(phoneDataSource, positionDataSource,
                            paymentDataSource);
                    Objects.requireNonNull(current,
                            "Cannot return null from a non-@Nullable @Provides method");
                    // Java monitors are re-entrant, so a dependency built above that calls back
                    // into this method on the same thread gets past the lock. The check receives
                    // whatever the field holds now, plus the new instance, before it is
                    // overwritten.
                    ScopeChecks.checkReentrant(this.savedDeliveryInfoRepository, current);
                    this.savedDeliveryInfoRepository = current;
                }
                Object lock = savedDeliveryInfoRepository;
                savedDeliveryInfoRepository = current;
            }
        }
        // Only after the branch above can this cast be made. The local has been replaced by the
        // stored instance, never the marker.
        return (SavedDeliveryInfoRepository) savedDeliveryInfoRepository;
    }

    public final SearchFiltersFactory searchFiltersFactory() {
        Object searchFiltersFactory = this.searchFiltersFactory;
        if (searchFiltersFactory instanceof UninitializedMarker) {
            // Same double-checked pattern as savedDeliveryInfoRepository: the lock is the marker
            // held in this field, and a second read is done under it.
            synchronized (searchFiltersFactory) {
                Object current = this.searchFiltersFactory;
                if (current instanceof UninitializedMarker) {
                    current = new SearchFiltersFactory(getPositionRepository());
                    ScopeChecks.checkReentrant(this.searchFiltersFactory, current);
                    this.searchFiltersFactory = current;
                }
                Object lock = searchFiltersFactory;
                searchFiltersFactory = current;
            }
        }
        return (SearchFiltersFactory) searchFiltersFactory;
    }

    private SearchHistoryDao searchHistoryDao() {
        LanviriaRoomDatabase database = lanviriaRoomDatabase();
        SearchHistoryDao dao = DaoModule.INSTANCE.provideSearchHistoryDao(database);
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    public final SearchRepository searchRepository() {
        Object searchRepository = this.searchRepository;
        if (searchRepository instanceof UninitializedMarker) {
            // Same double-checked pattern. The remote data source is built inside the lock, so it
            // is only built on the call that creates the repository.
            synchronized (searchRepository) {
                Object current = this.searchRepository;
                if (current instanceof UninitializedMarker) {
                    RemoteSearchDataSource remoteDataSource = remoteSearchDataSource();
                    current = RepositoryModule.INSTANCE.provideSearchRepository(remoteDataSource);
                    Objects.requireNonNull(current,
                            "Cannot return null from a non-@Nullable @Provides method");
                    ScopeChecks.checkReentrant(this.searchRepository, current);
                    this.searchRepository = current;
                }
                Object lock = searchRepository;
                searchRepository = current;
            }
        }
        return (SearchRepository) searchRepository;
    }

    private SearchSuggestionsRepository searchSuggestionsRepository() {
        // Built through the instance module, not a singleton module. A new repository and history
        // data source are created on each call.
        SearchSuggestionsRepository repository = appModule.provideSearchRepository(roomSearchHistoryDataSource());
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    private SearchSuggestionsViewModel searchSuggestionsViewModel() {
        return new SearchSuggestionsViewModel(searchSuggestionsRepository(), getAnalytics());
    }

    public final Provider<SearchSuggestionsViewModel> searchSuggestionsViewModelProvider() {
        Provider searchSuggestionsViewModelProvider = this.searchSuggestionsViewModelProvider;
        if (searchSuggestionsViewModelProvider == null) {
            searchSuggestionsViewModelProvider = new SwitchingProvider<>(11);
            this.searchSuggestionsViewModelProvider = searchSuggestionsViewModelProvider;
        }
        return searchSuggestionsViewModelProvider;
    }

    private SendReportUsecase sendReportUsecase() {
        return new SendReportUsecase(sessionManagerProvider(), lanviriaRemoteService(), getRemoteServiceUnauth(), getCurrentSession(),
                userDevice());
    }

    private SendSingleMessageUsecase sendSingleMessageUsecase() {
        return new SendSingleMessageUsecase(insertLocalMessageUsecase(), syncLocalMessagesUsecase(), conversationsDao(),
                backgroundSyncScheduler());
    }

    private Provider<SendSingleMessageUsecase> sendSingleMessageUsecaseProvider() {
        Provider sendSingleMessageUsecaseProvider = this.sendSingleMessageUsecaseProvider;
        if (sendSingleMessageUsecaseProvider == null) {
            sendSingleMessageUsecaseProvider = new SwitchingProvider<>(50);
            this.sendSingleMessageUsecaseProvider = sendSingleMessageUsecaseProvider;
        }
        return sendSingleMessageUsecaseProvider;
    }

    private Session session() {
        // Read from the SessionManager on every call and never cached here, so callers see the
        // manager's current session.
        Session session = SessionModule.provideSession(getSessionManager());
        Objects.requireNonNull(session, "Cannot return null from a non-@Nullable @Provides method");
        return session;
    }

    private Provider<SessionManager> sessionManagerProvider() {
        Provider provideSessionManagerProvider = this.provideSessionManagerProvider;
        if (provideSessionManagerProvider == null) {
            provideSessionManagerProvider = new SwitchingProvider<>(10);
            this.provideSessionManagerProvider = provideSessionManagerProvider;
        }
        return provideSessionManagerProvider;
    }

    private Set<AnalyticsProvider> setOfAnalyticsProvider() {
        // firebaseAnalyticsProvider is scoped, so this set and any other user of the tracker share
        // one instance. The logging tracker has no marker field and is built fresh on each call.
        FirebaseTracker firebaseTracker = firebaseAnalyticsProvider();
        LoggingTracker loggingTracker = logAnalyticsProvider();
        int unusedFlags = ImmutableSet.c;
        // Two entries in insertion order: Firebase first, then logging.
        return ImmutableSet.construct(2, firebaseTracker, loggingTracker);
    }

    private Set<AppInitializer> setOfAppInitializer() {
        LoggingInitializer loggingInitializer = logginInitializer();
        int unusedFlags = ImmutableSet.c;
        // The set holds just the logging initializer.
        return new SingletonImmutableSet<>(loggingInitializer);
    }

    private Provider<Set<AppInitializer>> setOfAppInitializerProvider() {
        Provider setOfAppInitializerProvider = this.setOfAppInitializerProvider;
        if (setOfAppInitializerProvider == null) {
            setOfAppInitializerProvider = new SwitchingProvider<>(24);
            this.setOfAppInitializerProvider = setOfAppInitializerProvider;
        }
        return setOfAppInitializerProvider;
    }

    private Set<AsyncInitializer> setOfAsyncInitializer() {
        RxInitializer rxInitializer = rxInitializer();
        NotificationChannelsInitializer notificationChannelsInitializer = notificationChannelsInitializer();
        // These initializers take no dependencies, so they are constructed directly, not through
        // an accessor.
        GooglePlayServicesInitializer googlePlayServicesInitializer = new GooglePlayServicesInitializer();
        LanviriaInternalUpdatesInitializer internalUpdatesInitializer = lanviriaInternalUpdatesInitializer();
        UserActionsInitializer userActionsInitializer = userActionsInitializer();
        BackgroundWorkInitializer backgroundWorkInitializer = backgroundWorkInitializer();
        AsyncInitializer[] remaining = {new PlacesInitializer(), favoritesInitializer(), dependenciesWarmUpInitializer(),
                deliveryRestrictionsInitializer(), deepLinkAnalyticReceiverInitializer(), new AnrCheckerInitializer(), new DebugToolsInitializer(),
                facebookEventMatchingInitializer(), premiumUsersFetcherInitializer()};
        int unusedFlags = ImmutableSet.c;
        Preconditions.checkArgument(true, "the total number of elements must fit in an int");
        // First six initializers go in directly, the remaining nine are copied after them
        Object[] elements = new Object[15];
        elements[0] = rxInitializer;
        elements[1] = notificationChannelsInitializer;
        elements[2] = googlePlayServicesInitializer;
        elements[3] = internalUpdatesInitializer;
        elements[4] = userActionsInitializer;
        elements[5] = backgroundWorkInitializer;
        System.arraycopy(remaining, 0, elements, 6, 9);
        // ImmutableSet keeps insertion order, so iteration runs rxInitializer first and
        // premiumUsersFetcherInitializer last. Equal elements are collapsed, so the set can hold
        // fewer than 15 entries.
        return ImmutableSet.construct(15, elements);
    }

    private Provider<Set<AsyncInitializer>> setOfAsyncInitializerProvider() {
        Provider setOfAsyncInitializerProvider = this.setOfAsyncInitializerProvider;
        if (setOfAsyncInitializerProvider == null) {
            setOfAsyncInitializerProvider = new SwitchingProvider<>(25);
            this.setOfAsyncInitializerProvider = setOfAsyncInitializerProvider;
        }
        return setOfAsyncInitializerProvider;
    }

    private Set<PushHandler> setOfPushHandler() {
        // notificationPushHandler is scoped and shared. The debug handler is built per call.
        // Handlers iterate in this order.
        NotificationPushHandler notificationHandler = notificationPushHandler();
        DebugPushHandler debugHandler = debugPushHandler();
        int unusedFlags = ImmutableSet.c;
        return ImmutableSet.construct(2, notificationHandler, debugHandler);
    }

    private SettingsViewModel settingsViewModel() {
        return new SettingsViewModel(getCurrentSession(), resyncUsecase(), getWorkManager(), getRemoteConfiguration());
    }

    public final Provider<SettingsViewModel> settingsViewModelProvider() {
        Provider settingsViewModelProvider = this.settingsViewModelProvider;
        if (settingsViewModelProvider == null) {
            settingsViewModelProvider = new SwitchingProvider<>(14);
            this.settingsViewModelProvider = settingsViewModelProvider;
        }
        return settingsViewModelProvider;
    }

    private Provider<SharedPreferences> sharedPreferencesProvider() {
        Provider provideSharedPreferencesProvider = this.provideSharedPreferencesProvider;
        if (provideSharedPreferencesProvider == null) {
            provideSharedPreferencesProvider = new SwitchingProvider<>(47);
            this.provideSharedPreferencesProvider = provideSharedPreferencesProvider;
        }
        return provideSharedPreferencesProvider;
    }

    private StorageOnboardingUsecase storageOnboardingUsecase() {
        return new StorageOnboardingUsecase(ClockProvider.get(), getAnalytics());
    }

    private Provider<StorageOnboardingUsecase> storageOnboardingUsecaseProvider() {
        Provider storageOnboardingUsecaseProvider = this.storageOnboardingUsecaseProvider;
        if (storageOnboardingUsecaseProvider == null) {
            storageOnboardingUsecaseProvider = new SwitchingProvider<>(22);
            this.storageOnboardingUsecaseProvider = storageOnboardingUsecaseProvider;
        }
        return storageOnboardingUsecaseProvider;
    }

    /**
     * Context and WorkerParameters come from WorkManager at run time; the other arguments come
     * from this component.
     */
    private SyncCategoriesWorker syncCategoriesWorker(Context context, WorkerParameters parameters) {
        return new SyncCategoriesWorker(insertCategoriesUsecase(), getErrorReporter(), context, parameters);
    }

    private SyncCategoriesWorker.Factory syncCategoriesWorkerFactory() {
        // Adapts WorkManager's create call to this component, so each create call builds a new
        // worker with freshly resolved dependencies.
        return new SyncCategoriesWorker.Factory() {
            @Override
            public ListenableWorker create(Context context, WorkerParameters parameters) {
                return DaggerAppComponent.this.syncCategoriesWorker(context, parameters);
            }
        };
    }

    private Provider<SyncCategoriesWorker.Factory> syncCategoriesWorkerFactoryProvider() {
        Provider factoryProvider8 = this.factoryProvider8;
        if (factoryProvider8 == null) {
            factoryProvider8 = new SwitchingProvider<>(36);
            this.factoryProvider8 = factoryProvider8;
        }
        return factoryProvider8;
    }

    private SyncConversationsWorker syncConversationsWorker(Context context, WorkerParameters parameters) {
        // bus and deliveryRepository are scoped, so every conversation sync worker shares them
        // with the rest of the app.
        return new SyncConversationsWorker(getCurrentSession(), syncRemoteMessagesUsecase(), syncLocalMessagesUsecase(),
                deliveryRepository(), bus(), context, parameters);
    }

    private SyncConversationsWorker.Factory syncConversationsWorkerFactory() {
        return new SyncConversationsWorker.Factory() {
            @Override
            public ListenableWorker create(Context context, WorkerParameters parameters) {
                return DaggerAppComponent.this.syncConversationsWorker(context, parameters);
            }
        };
    }

    private Provider<SyncConversationsWorker.Factory> syncConversationsWorkerFactoryProvider() {
        Provider factoryProvider3 = this.factoryProvider3;
        if (factoryProvider3 == null) {
            factoryProvider3 = new SwitchingProvider<>(31);
            this.factoryProvider3 = factoryProvider3;
        }
        return factoryProvider3;
    }

    /**
     * This method takes WorkerParameters before Context, the reverse of Factory.create, so the
     * factory below swaps them. Keep both orders in step when either signature changes.
     */
    private SyncDeletedListingWorker syncDeletedListingWorker(WorkerParameters parameters, Context context) {
        return new SyncDeletedListingWorker(listingRepository(), getCurrentSession(), parameters, context);
    }

    private SyncDeletedListingWorker.Factory syncDeletedListingWorkerFactory() {
        return new SyncDeletedListingWorker.Factory() {
            @Override
            public ListenableWorker create(Context context, WorkerParameters parameters) {
                // The arguments are swapped on purpose to match the parameter order of
                // syncDeletedListingWorker.
                return DaggerAppComponent.this.syncDeletedListingWorker(parameters, context);
            }
        };
    }

    private Provider<SyncDeletedListingWorker.Factory> syncDeletedListingWorkerFactoryProvider() {
        Provider factoryProvider7 = this.factoryProvider7;
        if (factoryProvider7 == null) {
            factoryProvider7 = new SwitchingProvider<>(35);
            this.factoryProvider7 = factoryProvider7;
        }
        return factoryProvider7;
    }

    /**
     * Same parameter order as syncDeletedListingWorker: parameters first, then context.
     */
    private SyncDeletedListingsWorker syncDeletedListingsWorker(WorkerParameters parameters, Context context) {
        return new SyncDeletedListingsWorker(getCurrentSession(), listingRepository(), parameters, context);
    }

    private SyncDeletedListingsWorker.Factory syncDeletedListingsWorkerFactory() {
        return new SyncDeletedListingsWorker.Factory() {
            @Override
            public ListenableWorker create(Context context, WorkerParameters parameters) {
                // Arguments are swapped to match syncDeletedListingsWorker, which takes parameters
                // before context.
                return DaggerAppComponent.this.syncDeletedListingsWorker(parameters, context);
            }
        };
    }
}
