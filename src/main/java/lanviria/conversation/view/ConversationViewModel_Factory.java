/*
 * Builds ConversationViewModel instances for Dagger. The constructor, or the static create, stores
 * twelve providers, and each get() call constructs a new view model from them. Eleven of those
 * providers are resolved with get() at that moment, in constructor-argument order. The ApiService
 * provider is passed on unresolved, so ConversationViewModel decides when an ApiService is
 * obtained. Nothing here caches the result, and whether dependencies are shared between view
 * models depends on how each provider was bound.
 */
package lanviria.conversation.view;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.backend.ApiService;
import lanviria.bus.Bus;
import lanviria.conversation.usecase.DeleteConversationUsecase;
import lanviria.conversation.usecase.GetConversationItemDataSource;
import lanviria.conversation.usecase.GetConversationUsecase;
import lanviria.conversation.usecase.GetQuickReplyUseCase;
import lanviria.conversation.usecase.SendSingleMessageUsecase;
import lanviria.logging.Logger;
import lanviria.push.notification.UnreadNotificationsHandler;
import lanviria.usecases.GetUserReviewsUsecase;
import lanviria.usecases.GetUserUsecase;

/**
 * Callers see only get(). The fields are final and set once, so one factory instance can be reused
 * for any number of view models.
 */
public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
  /**
   * Kept as a provider and never resolved in this class; get() hands it to ConversationViewModel
   * as is.
   */
  private final Provider<ApiService> apiProvider;

  private final Provider<GetQuickReplyUseCase> quickReplyUseCaseProvider;

  private final Provider<DeleteConversationUsecase> deleteConversationUsecaseProvider;

  private final Provider<GetConversationUsecase> getConversationUsecaseProvider;

  private final Provider<GetConversationItemDataSource> getConversationItemDataSourceProvider;

  private final Provider<UnreadNotificationsHandler> unreadNotificationsHandlerProvider;

  private final Provider<GetUserUsecase> getUserUsecaseProvider;

  private final Provider<GetUserReviewsUsecase> getUserReviewsUsecaseProvider;

  private final Provider<SendSingleMessageUsecase> sendSingleMessageUsecaseProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Bus> busProvider;

  /**
   * No argument is checked for null. A null provider other than apiProvider fails with
   * NullPointerException only when get() runs, and a null apiProvider is passed on to the view
   * model unchanged.
   */
  public ConversationViewModel_Factory(Provider<ApiService> apiProvider,
      Provider<GetQuickReplyUseCase> quickReplyUseCaseProvider,
      Provider<DeleteConversationUsecase> deleteConversationUsecaseProvider,
      Provider<GetConversationUsecase> getConversationUsecaseProvider,
      Provider<GetConversationItemDataSource> getConversationItemDataSourceProvider,
      Provider<UnreadNotificationsHandler> unreadNotificationsHandlerProvider,
      Provider<GetUserUsecase> getUserUsecaseProvider,
      Provider<GetUserReviewsUsecase> getUserReviewsUsecaseProvider,
      Provider<SendSingleMessageUsecase> sendSingleMessageUsecaseProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<Logger> loggerProvider,
      Provider<Bus> busProvider) {
    this.apiProvider = apiProvider;
    this.quickReplyUseCaseProvider = quickReplyUseCaseProvider;
    this.deleteConversationUsecaseProvider = deleteConversationUsecaseProvider;
    this.getConversationUsecaseProvider = getConversationUsecaseProvider;
    this.getConversationItemDataSourceProvider = getConversationItemDataSourceProvider;
    this.unreadNotificationsHandlerProvider = unreadNotificationsHandlerProvider;
    this.getUserUsecaseProvider = getUserUsecaseProvider;
    this.getUserReviewsUsecaseProvider = getUserReviewsUsecaseProvider;
    this.sendSingleMessageUsecaseProvider = sendSingleMessageUsecaseProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.loggerProvider = loggerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ConversationViewModel get() {
    // Arguments are evaluated left to right, so quickReplyUseCaseProvider is queried first and
    // busProvider last. If any provider throws, no view model is built. Calling get() twice yields
    // two distinct ConversationViewModel objects.
    return new ConversationViewModel(apiProvider, quickReplyUseCaseProvider.get(), deleteConversationUsecaseProvider.get(), getConversationUsecaseProvider.get(), getConversationItemDataSourceProvider.get(), unreadNotificationsHandlerProvider.get(), getUserUsecaseProvider.get(), getUserReviewsUsecaseProvider.get(), sendSingleMessageUsecaseProvider.get(), errorReporterProvider.get(), loggerProvider.get(), busProvider.get());
  }

  /**
   * Forwards its twelve providers unchanged to the constructor and adds no checks or caching, so
   * create(...).get() behaves exactly like new ConversationViewModel_Factory(...).get().
   */
  public static ConversationViewModel_Factory create(Provider<ApiService> apiProvider,
      Provider<GetQuickReplyUseCase> quickReplyUseCaseProvider,
      Provider<DeleteConversationUsecase> deleteConversationUsecaseProvider,
      Provider<GetConversationUsecase> getConversationUsecaseProvider,
      Provider<GetConversationItemDataSource> getConversationItemDataSourceProvider,
      Provider<UnreadNotificationsHandler> unreadNotificationsHandlerProvider,
      Provider<GetUserUsecase> getUserUsecaseProvider,
      Provider<GetUserReviewsUsecase> getUserReviewsUsecaseProvider,
      Provider<SendSingleMessageUsecase> sendSingleMessageUsecaseProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<Logger> loggerProvider,
      Provider<Bus> busProvider) {
    return new ConversationViewModel_Factory(apiProvider, quickReplyUseCaseProvider, deleteConversationUsecaseProvider, getConversationUsecaseProvider, getConversationItemDataSourceProvider, unreadNotificationsHandlerProvider, getUserUsecaseProvider, getUserReviewsUsecaseProvider, sendSingleMessageUsecaseProvider, errorReporterProvider, loggerProvider, busProvider);
  }
}
