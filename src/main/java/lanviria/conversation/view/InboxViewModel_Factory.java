/*
 * Creates InboxViewModel instances from four stored providers, building a new view model on each
 * get(). The Bus, paged-conversations and delete-conversation providers are resolved immediately.
 * The ApiService provider is passed through unresolved, so the view model decides when to fetch an
 * ApiService. The static create only forwards to the constructor.
 */
package lanviria.conversation.view;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.backend.ApiService;
import lanviria.bus.Bus;
import lanviria.conversation.usecase.DeleteConversationUsecase;
import lanviria.conversation.usecase.GetPagedConversationsUsecase;

public final class InboxViewModel_Factory implements Factory<InboxViewModel> {
  private final Provider<Bus> busProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<GetPagedConversationsUsecase> pagedConversationsUsecaseProvider;

  private final Provider<DeleteConversationUsecase> deleteConversationUsecaseProvider;

  public InboxViewModel_Factory(Provider<Bus> busProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<GetPagedConversationsUsecase> pagedConversationsUsecaseProvider,
      Provider<DeleteConversationUsecase> deleteConversationUsecaseProvider) {
    this.busProvider = busProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.pagedConversationsUsecaseProvider = pagedConversationsUsecaseProvider;
    this.deleteConversationUsecaseProvider = deleteConversationUsecaseProvider;
  }

  @Override
  public InboxViewModel get() {
    // Providers are queried left to right, busProvider before pagedConversationsUsecaseProvider.
    // apiServiceProvider keeps its argument slot but is not called here, and a null one would be
    // handed on as is.
    return new InboxViewModel(busProvider.get(), apiServiceProvider, pagedConversationsUsecaseProvider.get(), deleteConversationUsecaseProvider.get());
  }

  public static InboxViewModel_Factory create(Provider<Bus> busProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<GetPagedConversationsUsecase> pagedConversationsUsecaseProvider,
      Provider<DeleteConversationUsecase> deleteConversationUsecaseProvider) {
    return new InboxViewModel_Factory(busProvider, apiServiceProvider, pagedConversationsUsecaseProvider, deleteConversationUsecaseProvider);
  }
}
