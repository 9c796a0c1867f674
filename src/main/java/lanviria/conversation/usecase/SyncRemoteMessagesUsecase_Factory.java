/*
 * Supplies SyncRemoteMessagesUsecase instances, which have the widest dependency set in this
 * package: two DAOs, two remote-fetch use cases, a logger, a Bus and InsertLocalMessageUsecase.
 * The factory stores seven providers and resolves all of them each time get() is called, so
 * building the factory looks nothing up. GetRemoteConversationsUsecase and
 * GetRemoteMessagesUsecase each take the remote service in their constructors, and
 * InsertLocalMessageUsecase is also a dependency of SendSingleMessageUsecase.
 */
package lanviria.conversation.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.bus.Bus;
import lanviria.conversation.data.local.ConversationsDao;
import lanviria.database.MessagesDao;
import lanviria.logging.Logger;

public final class SyncRemoteMessagesUsecase_Factory implements Factory<SyncRemoteMessagesUsecase> {
  private final Provider<MessagesDao> messageDaoProvider;

  private final Provider<ConversationsDao> conversationsDaoProvider;

  /**
   * GetRemoteConversationsUsecase and GetRemoteMessagesUsecase are injected as finished use cases
   * rather than as the remote service itself.
   */
  private final Provider<GetRemoteConversationsUsecase> remoteConversationsUsecaseProvider;

  private final Provider<GetRemoteMessagesUsecase> remoteMessagesUsecaseProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<InsertLocalMessageUsecase> insertLocalMessagesUsecaseProvider;

  public SyncRemoteMessagesUsecase_Factory(
      Provider<MessagesDao> messageDaoProvider,
      Provider<ConversationsDao> conversationsDaoProvider,
      Provider<GetRemoteConversationsUsecase> remoteConversationsUsecaseProvider,
      Provider<GetRemoteMessagesUsecase> remoteMessagesUsecaseProvider,
      Provider<Logger> loggerProvider,
      Provider<Bus> busProvider,
      Provider<InsertLocalMessageUsecase> insertLocalMessagesUsecaseProvider) {
    this.messageDaoProvider = messageDaoProvider;
    this.conversationsDaoProvider = conversationsDaoProvider;
    this.remoteConversationsUsecaseProvider = remoteConversationsUsecaseProvider;
    this.remoteMessagesUsecaseProvider = remoteMessagesUsecaseProvider;
    this.loggerProvider = loggerProvider;
    this.busProvider = busProvider;
    this.insertLocalMessagesUsecaseProvider = insertLocalMessagesUsecaseProvider;
  }

  @Override
  public SyncRemoteMessagesUsecase get() {
    // Resolves the seven providers in constructor order and builds a new use case. If those
    // providers are unscoped factories, one call can therefore trigger the construction of several
    // nested use cases, each with its own resolved dependencies.
    return new SyncRemoteMessagesUsecase(
        messageDaoProvider.get(),
        conversationsDaoProvider.get(),
        remoteConversationsUsecaseProvider.get(),
        remoteMessagesUsecaseProvider.get(),
        loggerProvider.get(),
        busProvider.get(),
        insertLocalMessagesUsecaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same seven parameters in the same order.
   */
  public static SyncRemoteMessagesUsecase_Factory create(
      Provider<MessagesDao> messageDaoProvider,
      Provider<ConversationsDao> conversationsDaoProvider,
      Provider<GetRemoteConversationsUsecase> remoteConversationsUsecaseProvider,
      Provider<GetRemoteMessagesUsecase> remoteMessagesUsecaseProvider,
      Provider<Logger> loggerProvider,
      Provider<Bus> busProvider,
      Provider<InsertLocalMessageUsecase> insertLocalMessagesUsecaseProvider) {
    return new SyncRemoteMessagesUsecase_Factory(
        messageDaoProvider,
        conversationsDaoProvider,
        remoteConversationsUsecaseProvider,
        remoteMessagesUsecaseProvider,
        loggerProvider,
        busProvider,
        insertLocalMessagesUsecaseProvider);
  }
}
