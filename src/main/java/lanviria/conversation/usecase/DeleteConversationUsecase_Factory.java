/*
 * Builds DeleteConversationUsecase instances by holding one provider per dependency (remote
 * service, conversations DAO, messages DAO) and resolving all three only when get() is called, so
 * nothing is looked up at construction.
 */
package lanviria.conversation.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.backend.LanviriaRemoteService;
import lanviria.conversation.data.local.ConversationsDao;
import lanviria.database.MessagesDao;

public final class DeleteConversationUsecase_Factory implements Factory<DeleteConversationUsecase> {
  private final Provider<LanviriaRemoteService> remoteServiceProvider;

  private final Provider<ConversationsDao> conversationsDaoProvider;

  private final Provider<MessagesDao> messagesDaoProvider;

  public DeleteConversationUsecase_Factory(
      Provider<LanviriaRemoteService> remoteServiceProvider,
      Provider<ConversationsDao> conversationsDaoProvider,
      Provider<MessagesDao> messagesDaoProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
    this.conversationsDaoProvider = conversationsDaoProvider;
    this.messagesDaoProvider = messagesDaoProvider;
  }

  @Override
  public DeleteConversationUsecase get() {
    // Each call resolves every provider anew and constructs a new use case. The arguments follow
    // the use case constructor: remote service, then conversations DAO, then messages DAO. Whether
    // the dependencies are shared between calls depends on how the injected providers are scoped.
    return new DeleteConversationUsecase(
        remoteServiceProvider.get(),
        conversationsDaoProvider.get(),
        messagesDaoProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same three providers in the same order.
   */
  public static DeleteConversationUsecase_Factory create(
      Provider<LanviriaRemoteService> remoteServiceProvider,
      Provider<ConversationsDao> conversationsDaoProvider,
      Provider<MessagesDao> messagesDaoProvider) {
    return new DeleteConversationUsecase_Factory(
        remoteServiceProvider, conversationsDaoProvider, messagesDaoProvider);
  }
}
