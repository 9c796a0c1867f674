package lanviria.jobv2;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.analytics.FirebaseAnalytics;
import lanviria.backend.ApiService;
import lanviria.backend.LanviriaRemoteService;
import lanviria.backend.LanviriaRemoteServiceUnauth;
import lanviria.bus.Bus;
import lanviria.conversation.data.local.ConversationsDao;
import lanviria.conversation.usecase.GetRemoteConversationsUsecase;
import lanviria.conversation.usecase.GetRemoteMessagesUsecase;
import lanviria.conversation.usecase.SyncLocalMessagesUsecase;
import lanviria.conversation.usecase.SyncRemoteMessagesUsecase;
import lanviria.database.AnnonceRepository;
import lanviria.database.CategoryRepository;
import lanviria.database.FavoritesRepository;
import lanviria.database.MessagesDao;
import lanviria.database.NotificationRepository;
import lanviria.location.CachedLocation;
import lanviria.logging.Logger;
import lanviria.notifications.NotificationFactory;
import lanviria.preferences.PreferencesFactory;
import lanviria.selling.usecase.UploadImagesUsecase;
import lanviria.session.SessionManager;
import lanviria.system.Device;

/**
 * Builds a new LanviriaJobCreator on every get(); the providers are handed over as they are.
 */
public final class LanviriaJobCreator_Factory implements Factory<LanviriaJobCreator> {
  private final Provider<AnnonceRepository> annonceRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<NotificationFactory> notificationFactoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<UploadImagesUsecase> uploadImagesUsecaseProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PreferencesFactory> preferencesFactoryProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<CachedLocation> cachedLocationProvider;

  private final Provider<LanviriaRemoteService> remoteServiceProvider;

  private final Provider<LanviriaRemoteServiceUnauth> remoteServiceUnauthProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ConversationsDao> conversationsDaoProvider;

  private final Provider<MessagesDao> messagesDaoProvider;

  private final Provider<GetRemoteConversationsUsecase> getRemoteConversationsUsecaseProvider;

  private final Provider<SyncRemoteMessagesUsecase> syncRemoteMessagesUsecaseProvider;

  private final Provider<SyncLocalMessagesUsecase> syncLocalMessagesUsecaseProvider;

  private final Provider<GetRemoteMessagesUsecase> getRemoteMessagesUsecaseProvider;

  public LanviriaJobCreator_Factory(
      Provider<AnnonceRepository> annonceRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<NotificationFactory> notificationFactoryProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<UploadImagesUsecase> uploadImagesUsecaseProvider,
      Provider<Logger> loggerProvider,
      Provider<PreferencesFactory> preferencesFactoryProvider,
      Provider<Bus> busProvider,
      Provider<Device> deviceProvider,
      Provider<CachedLocation> cachedLocationProvider,
      Provider<LanviriaRemoteService> remoteServiceProvider,
      Provider<LanviriaRemoteServiceUnauth> remoteServiceUnauthProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ConversationsDao> conversationsDaoProvider,
      Provider<MessagesDao> messagesDaoProvider,
      Provider<GetRemoteConversationsUsecase> getRemoteConversationsUsecaseProvider,
      Provider<SyncRemoteMessagesUsecase> syncRemoteMessagesUsecaseProvider,
      Provider<SyncLocalMessagesUsecase> syncLocalMessagesUsecaseProvider,
      Provider<GetRemoteMessagesUsecase> getRemoteMessagesUsecaseProvider) {
    this.annonceRepositoryProvider = annonceRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.uploadImagesUsecaseProvider = uploadImagesUsecaseProvider;
    this.loggerProvider = loggerProvider;
    this.preferencesFactoryProvider = preferencesFactoryProvider;
    this.busProvider = busProvider;
    this.deviceProvider = deviceProvider;
    this.cachedLocationProvider = cachedLocationProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.remoteServiceUnauthProvider = remoteServiceUnauthProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.conversationsDaoProvider = conversationsDaoProvider;
    this.messagesDaoProvider = messagesDaoProvider;
    this.getRemoteConversationsUsecaseProvider = getRemoteConversationsUsecaseProvider;
    this.syncRemoteMessagesUsecaseProvider = syncRemoteMessagesUsecaseProvider;
    this.syncLocalMessagesUsecaseProvider = syncLocalMessagesUsecaseProvider;
    this.getRemoteMessagesUsecaseProvider = getRemoteMessagesUsecaseProvider;
  }

  @Override
  public LanviriaJobCreator get() {
    return new LanviriaJobCreator(
        annonceRepositoryProvider,
        notificationRepositoryProvider,
        categoryRepositoryProvider,
        favoritesRepositoryProvider,
        notificationFactoryProvider,
        apiServiceProvider,
        errorReporterProvider,
        uploadImagesUsecaseProvider,
        loggerProvider,
        preferencesFactoryProvider,
        busProvider,
        deviceProvider,
        cachedLocationProvider,
        remoteServiceProvider,
        remoteServiceUnauthProvider,
        sessionManagerProvider,
        firebaseAnalyticsProvider,
        conversationsDaoProvider,
        messagesDaoProvider,
        getRemoteConversationsUsecaseProvider,
        syncRemoteMessagesUsecaseProvider,
        syncLocalMessagesUsecaseProvider,
        getRemoteMessagesUsecaseProvider);
  }

  public static LanviriaJobCreator_Factory create(
      Provider<AnnonceRepository> annonceRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<NotificationFactory> notificationFactoryProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<UploadImagesUsecase> uploadImagesUsecaseProvider,
      Provider<Logger> loggerProvider,
      Provider<PreferencesFactory> preferencesFactoryProvider,
      Provider<Bus> busProvider,
      Provider<Device> deviceProvider,
      Provider<CachedLocation> cachedLocationProvider,
      Provider<LanviriaRemoteService> remoteServiceProvider,
      Provider<LanviriaRemoteServiceUnauth> remoteServiceUnauthProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ConversationsDao> conversationsDaoProvider,
      Provider<MessagesDao> messagesDaoProvider,
      Provider<GetRemoteConversationsUsecase> getRemoteConversationsUsecaseProvider,
      Provider<SyncRemoteMessagesUsecase> syncRemoteMessagesUsecaseProvider,
      Provider<SyncLocalMessagesUsecase> syncLocalMessagesUsecaseProvider,
      Provider<GetRemoteMessagesUsecase> getRemoteMessagesUsecaseProvider) {
    return new LanviriaJobCreator_Factory(
        annonceRepositoryProvider,
        notificationRepositoryProvider,
        categoryRepositoryProvider,
        favoritesRepositoryProvider,
        notificationFactoryProvider,
        apiServiceProvider,
        errorReporterProvider,
        uploadImagesUsecaseProvider,
        loggerProvider,
        preferencesFactoryProvider,
        busProvider,
        deviceProvider,
        cachedLocationProvider,
        remoteServiceProvider,
        remoteServiceUnauthProvider,
        sessionManagerProvider,
        firebaseAnalyticsProvider,
        conversationsDaoProvider,
        messagesDaoProvider,
        getRemoteConversationsUsecaseProvider,
        syncRemoteMessagesUsecaseProvider,
        syncLocalMessagesUsecaseProvider,
        getRemoteMessagesUsecaseProvider);
  }
}
