/*
 * Supplies GetConversationUsecase instances from a single ConversationsDao provider, which is
 * resolved on each get() rather than at construction.
 */
package lanviria.conversation.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.conversation.data.local.ConversationsDao;

public final class GetConversationUsecase_Factory implements Factory<GetConversationUsecase> {
  private final Provider<ConversationsDao> conversationsDaoProvider;

  public GetConversationUsecase_Factory(Provider<ConversationsDao> conversationsDaoProvider) {
    this.conversationsDaoProvider = conversationsDaoProvider;
  }

  @Override
  public GetConversationUsecase get() {
    // A new use case is built per call. Whether the DAO instance is shared across calls depends on
    // how the injected provider is scoped.
    return new GetConversationUsecase(conversationsDaoProvider.get());
  }

  public static GetConversationUsecase_Factory create(
      Provider<ConversationsDao> conversationsDaoProvider) {
    return new GetConversationUsecase_Factory(conversationsDaoProvider);
  }
}
