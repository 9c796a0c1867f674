/*
 * Supplies GetPagedConversationsUsecase instances, resolving its one ConversationsDao provider
 * only when get() is called.
 */
package lanviria.conversation.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.conversation.data.local.ConversationsDao;

public final class GetPagedConversationsUsecase_Factory implements Factory<GetPagedConversationsUsecase> {
  private final Provider<ConversationsDao> conversationsDaoProvider;

  public GetPagedConversationsUsecase_Factory(Provider<ConversationsDao> conversationsDaoProvider) {
    this.conversationsDaoProvider = conversationsDaoProvider;
  }

  @Override
  public GetPagedConversationsUsecase get() {
    // Returns a fresh use case on every call, so a caller that needs one shared instance must keep
    // the result itself.
    return new GetPagedConversationsUsecase(conversationsDaoProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static GetPagedConversationsUsecase_Factory create(Provider<ConversationsDao> conversationsDaoProvider) {
    return new GetPagedConversationsUsecase_Factory(conversationsDaoProvider);
  }
}
