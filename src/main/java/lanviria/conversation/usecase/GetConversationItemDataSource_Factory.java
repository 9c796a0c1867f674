/*
 * Supplies GetConversationItemDataSource instances, resolving the messages DAO when get() runs but
 * handing the ApiService provider through unresolved.
 */
package lanviria.conversation.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.backend.ApiService;
import lanviria.database.MessagesDao;

public final class GetConversationItemDataSource_Factory implements Factory<GetConversationItemDataSource> {
  private final Provider<MessagesDao> messageDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  public GetConversationItemDataSource_Factory(
      Provider<MessagesDao> messageDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    this.messageDaoProvider = messageDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GetConversationItemDataSource get() {
    // The DAO is fetched here, while apiServiceProvider is passed on as a Provider. The ApiService
    // lookup therefore happens only when, and if, the data source itself calls get() on it.
    return new GetConversationItemDataSource(messageDaoProvider.get(), apiServiceProvider);
  }

  public static GetConversationItemDataSource_Factory create(
      Provider<MessagesDao> messageDaoProvider, Provider<ApiService> apiServiceProvider) {
    return new GetConversationItemDataSource_Factory(messageDaoProvider, apiServiceProvider);
  }
}
