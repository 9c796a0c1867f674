/*
 * Supplies GetRemoteMessagesUsecase instances, resolving the LanviriaRemoteService provider on
 * each get() rather than when the factory is constructed.
 */
package lanviria.conversation.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.backend.LanviriaRemoteService;

public final class GetRemoteMessagesUsecase_Factory implements Factory<GetRemoteMessagesUsecase> {
  private final Provider<LanviriaRemoteService> remoteServiceProvider;

  public GetRemoteMessagesUsecase_Factory(Provider<LanviriaRemoteService> remoteServiceProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public GetRemoteMessagesUsecase get() {
    // Every call yields a new use case around whatever service instance the provider returns at
    // that moment.
    return new GetRemoteMessagesUsecase(remoteServiceProvider.get());
  }

  public static GetRemoteMessagesUsecase_Factory create(
      Provider<LanviriaRemoteService> remoteServiceProvider) {
    return new GetRemoteMessagesUsecase_Factory(remoteServiceProvider);
  }
}
