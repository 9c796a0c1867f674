/*
 * Dagger factory that builds a new GetUserReviewsUsecase on each get(), pulling a
 * LanviriaRemoteService from its provider at that moment; create() is the static way to obtain the
 * factory.
 */
package lanviria.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.backend.LanviriaRemoteService;

public final class GetUserReviewsUsecase_Factory implements Factory<GetUserReviewsUsecase> {
  private final Provider<LanviriaRemoteService> remoteServiceProvider;

  public GetUserReviewsUsecase_Factory(Provider<LanviriaRemoteService> remoteServiceProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public GetUserReviewsUsecase get() {
    return new GetUserReviewsUsecase(remoteServiceProvider.get());
  }

  public static GetUserReviewsUsecase_Factory create(
      Provider<LanviriaRemoteService> remoteServiceProvider) {
    return new GetUserReviewsUsecase_Factory(remoteServiceProvider);
  }
}
