/*
 * Supplies PostRemoteMessageUsecase instances. Within this package,
 * SyncLocalMessagesUsecase_Factory takes this use case through a provider. The factory holds five
 * providers (remote service, messages DAO, conversations DAO, logger and Bus) and resolves every
 * one of them each time get() is called, so nothing is looked up when the factory is built.
 */
package lanviria.conversation.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.backend.LanviriaRemoteService;
import lanviria.bus.Bus;
import lanviria.conversation.data.local.ConversationsDao;
import lanviria.database.MessagesDao;
import lanviria.logging.Logger;

public final class PostRemoteMessageUsecase_Factory implements Factory<PostRemoteMessageUsecase> {
  private final Provider<LanviriaRemoteService> remoteServiceProvider;

  private final Provider<MessagesDao> messageDaoProvider;

  private final Provider<ConversationsDao> conversationsDaoProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Bus> busProvider;

  public PostRemoteMessageUsecase_Factory(
      Provider<LanviriaRemoteService> remoteServiceProvider,
      Provider<MessagesDao> messageDaoProvider,
      Provider<ConversationsDao> conversationsDaoProvider,
      Provider<Logger> loggerProvider,
      Provider<Bus> busProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.conversationsDaoProvider = conversationsDaoProvider;
    this.loggerProvider = loggerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public PostRemoteMessageUsecase get() {
    // Returns a new use case per call, with the arguments in constructor order. Each argument has
    // a distinct type, so a reordering of the constructor parameters would surface here as a
    // compile error.
    return new PostRemoteMessageUsecase(
        remoteServiceProvider.get(),
        messageDaoProvider.get(),
        conversationsDaoProvider.get(),
        loggerProvider.get(),
        busProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the five providers in the same order.
   */
  public static PostRemoteMessageUsecase_Factory create(
      Provider<LanviriaRemoteService> remoteServiceProvider,
      Provider<MessagesDao> messageDaoProvider,
      Provider<ConversationsDao> conversationsDaoProvider,
      Provider<Logger> loggerProvider,
      Provider<Bus> busProvider) {
    return new PostRemoteMessageUsecase_Factory(
        remoteServiceProvider,
        messageDaoProvider,
        conversationsDaoProvider,
        loggerProvider,
        busProvider);
  }
}
