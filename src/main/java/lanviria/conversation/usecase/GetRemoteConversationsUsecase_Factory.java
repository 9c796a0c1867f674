package lanviria.conversation.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.backend.LanviriaRemoteService;

/**
 * Keeps just the provider. LanviriaRemoteService is looked up on every get(), never at construction,
 * and a new use case comes back each time.
 */
public final class GetRemoteConversationsUsecase_Factory implements Factory<GetRemoteConversationsUsecase> {
  private final Provider<LanviriaRemoteService> remoteServiceProvider;

  public GetRemoteConversationsUsecase_Factory(
      Provider<LanviriaRemoteService> remoteServiceProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public GetRemoteConversationsUsecase get() {
    return new GetRemoteConversationsUsecase(remoteServiceProvider.get());
  }

  public static GetRemoteConversationsUsecase_Factory create(
      Provider<LanviriaRemoteService> remoteServiceProvider) {
    return new GetRemoteConversationsUsecase_Factory(remoteServiceProvider);
  }
}
