/*
 * Supplies SendSingleMessageUsecase instances. These compose two other use cases from this
 * package, InsertLocalMessageUsecase and SyncLocalMessagesUsecase, plus a logger. Each dependency
 * is resolved from its provider only when get() runs.
 */
package lanviria.conversation.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.logging.Logger;

public final class SendSingleMessageUsecase_Factory implements Factory<SendSingleMessageUsecase> {
  private final Provider<InsertLocalMessageUsecase> insertLocalMessageUsecaseProvider;

  private final Provider<SyncLocalMessagesUsecase> syncLocalMessagesUsecaseProvider;

  private final Provider<Logger> loggerProvider;

  public SendSingleMessageUsecase_Factory(
      Provider<InsertLocalMessageUsecase> insertLocalMessageUsecaseProvider,
      Provider<SyncLocalMessagesUsecase> syncLocalMessagesUsecaseProvider,
      Provider<Logger> loggerProvider) {
    this.insertLocalMessageUsecaseProvider = insertLocalMessageUsecaseProvider;
    this.syncLocalMessagesUsecaseProvider = syncLocalMessagesUsecaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SendSingleMessageUsecase get() {
    // Resolving syncLocalMessagesUsecaseProvider may in turn build a PostRemoteMessageUsecase, if
    // that provider is backed by SyncLocalMessagesUsecase_Factory. In that case one call can
    // resolve the remote service, both DAOs, the logger and the Bus underneath.
    return new SendSingleMessageUsecase(
        insertLocalMessageUsecaseProvider.get(),
        syncLocalMessagesUsecaseProvider.get(),
        loggerProvider.get());
  }

  public static SendSingleMessageUsecase_Factory create(
      Provider<InsertLocalMessageUsecase> insertLocalMessageUsecaseProvider,
      Provider<SyncLocalMessagesUsecase> syncLocalMessagesUsecaseProvider,
      Provider<Logger> loggerProvider) {
    return new SendSingleMessageUsecase_Factory(
        insertLocalMessageUsecaseProvider, syncLocalMessagesUsecaseProvider, loggerProvider);
  }
}
