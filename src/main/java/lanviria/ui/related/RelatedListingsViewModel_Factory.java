/*
 * Dagger factory that builds a RelatedListingsViewModel from four providers. The providers are
 * stored unresolved and read only inside get(). Each get() call therefore creates a new view model
 * with whatever instances the providers return at that moment.
 */
package lanviria.ui.related;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.backend.ApiService;
import lanviria.bus.AppEvents;
import lanviria.conversation.usecase.SendSingleMessageUsecase;

public final class RelatedListingsViewModel_Factory implements Factory<RelatedListingsViewModel> {
  private final Provider<ApiService> apiProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<AppEvents> appEventsProvider;

  private final Provider<SendSingleMessageUsecase> sendSingleMessageUsecaseProvider;

  public RelatedListingsViewModel_Factory(Provider<ApiService> apiProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<AppEvents> appEventsProvider,
      Provider<SendSingleMessageUsecase> sendSingleMessageUsecaseProvider) {
    this.apiProvider = apiProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.appEventsProvider = appEventsProvider;
    this.sendSingleMessageUsecaseProvider = sendSingleMessageUsecaseProvider;
  }

  @Override
  public RelatedListingsViewModel get() {
    // The API provider is passed through as is, so the view model decides when to obtain an
    // ApiService. The other three providers are resolved here, once per call.
    return new RelatedListingsViewModel(
        apiProvider,
        errorReporterProvider.get(),
        appEventsProvider.get(),
        sendSingleMessageUsecaseProvider.get());
  }

  /**
   * Static shortcut for the constructor; each call returns a new factory and nothing is cached.
   */
  public static RelatedListingsViewModel_Factory create(Provider<ApiService> apiProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<AppEvents> appEventsProvider,
      Provider<SendSingleMessageUsecase> sendSingleMessageUsecaseProvider) {
    return new RelatedListingsViewModel_Factory(apiProvider, errorReporterProvider, appEventsProvider, sendSingleMessageUsecaseProvider);
  }
}
