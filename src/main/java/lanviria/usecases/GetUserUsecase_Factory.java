/*
 * Dagger factory that builds a new GetUserUsecase on each get(), resolving the
 * LanviriaRemoteServiceUnauth dependency from its provider at each call rather than once at
 * construction.
 */
package lanviria.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.backend.LanviriaRemoteServiceUnauth;

public final class GetUserUsecase_Factory implements Factory<GetUserUsecase> {
  private final Provider<LanviriaRemoteServiceUnauth> remoteServiceProvider;

  public GetUserUsecase_Factory(Provider<LanviriaRemoteServiceUnauth> remoteServiceProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public GetUserUsecase get() {
    return new GetUserUsecase(remoteServiceProvider.get());
  }

  public static GetUserUsecase_Factory create(
      Provider<LanviriaRemoteServiceUnauth> remoteServiceProvider) {
    return new GetUserUsecase_Factory(remoteServiceProvider);
  }
}
