/*
 * Dagger factory that builds GetNotificationsCountUsecase. Each get() resolves the DAO provider
 * but hands over the ApiService provider itself, unresolved, so the use case looks up the session
 * on every count request rather than once at construction.
 */
package lanviria.ui.dashboard.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.backend.ApiService;
import lanviria.database.NotificationDao;

public final class GetNotificationsCountUsecase_Factory
    implements Factory<GetNotificationsCountUsecase> {
  private final Provider<NotificationDao> daoProvider;

  private final Provider<ApiService> apiServiceProvider;

  public GetNotificationsCountUsecase_Factory(
      Provider<NotificationDao> daoProvider, Provider<ApiService> apiServiceProvider) {
    this.daoProvider = daoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GetNotificationsCountUsecase get() {
    return new GetNotificationsCountUsecase(daoProvider.get(), apiServiceProvider);
  }

  /**
   * Static entry used by the generated component; it only wraps the two providers and resolves
   * nothing until get().
   */
  public static GetNotificationsCountUsecase_Factory create(
      Provider<NotificationDao> daoProvider, Provider<ApiService> apiServiceProvider) {
    return new GetNotificationsCountUsecase_Factory(daoProvider, apiServiceProvider);
  }
}
