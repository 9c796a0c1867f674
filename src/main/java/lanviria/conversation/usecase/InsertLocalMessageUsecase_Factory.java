/*
 * Supplies InsertLocalMessageUsecase instances from providers of the messages DAO, the
 * conversations DAO and the logger. All three are resolved on each get(), not when the factory is
 * built. Within this package the same use case is also requested, through a Provider, by
 * SendSingleMessageUsecase_Factory and SyncRemoteMessagesUsecase_Factory.
 */
package lanviria.conversation.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.conversation.data.local.ConversationsDao;
import lanviria.database.MessagesDao;
import lanviria.logging.Logger;

public final class InsertLocalMessageUsecase_Factory implements Factory<InsertLocalMessageUsecase> {
  private final Provider<MessagesDao> messageDaoProvider;

  private final Provider<ConversationsDao> conversationsDaoProvider;

  private final Provider<Logger> loggerProvider;

  public InsertLocalMessageUsecase_Factory(
      Provider<MessagesDao> messageDaoProvider,
      Provider<ConversationsDao> conversationsDaoProvider,
      Provider<Logger> loggerProvider) {
    this.messageDaoProvider = messageDaoProvider;
    this.conversationsDaoProvider = conversationsDaoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InsertLocalMessageUsecase get() {
    // Constructs a new use case per call. The argument order (messages DAO, conversations DAO,
    // logger) must match the use case constructor.
    return new InsertLocalMessageUsecase(
        messageDaoProvider.get(), conversationsDaoProvider.get(), loggerProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static InsertLocalMessageUsecase_Factory create(
      Provider<MessagesDao> messageDaoProvider,
      Provider<ConversationsDao> conversationsDaoProvider,
      Provider<Logger> loggerProvider) {
    return new InsertLocalMessageUsecase_Factory(
        messageDaoProvider, conversationsDaoProvider, loggerProvider);
  }
}
