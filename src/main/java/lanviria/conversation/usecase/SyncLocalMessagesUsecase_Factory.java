/*
 * Supplies SyncLocalMessagesUsecase instances from a PostRemoteMessageUsecase provider, a messages
 * DAO provider and a logger provider, resolving all three on each get().
 * SendSingleMessageUsecase_Factory asks for this use case. The use case itself depends on
 * PostRemoteMessageUsecase.
 */
package lanviria.conversation.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.database.MessagesDao;
import lanviria.logging.Logger;

public final class SyncLocalMessagesUsecase_Factory implements Factory<SyncLocalMessagesUsecase> {
  private final Provider<PostRemoteMessageUsecase> postRemoteMessageUsecaseProvider;

  private final Provider<MessagesDao> messagesDaoProvider;

  private final Provider<Logger> loggerProvider;

  public SyncLocalMessagesUsecase_Factory(
      Provider<PostRemoteMessageUsecase> postRemoteMessageUsecaseProvider,
      Provider<MessagesDao> messagesDaoProvider,
      Provider<Logger> loggerProvider) {
    this.postRemoteMessageUsecaseProvider = postRemoteMessageUsecaseProvider;
    this.messagesDaoProvider = messagesDaoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SyncLocalMessagesUsecase get() {
    // A new use case per call. The PostRemoteMessageUsecase passed in is whatever its provider
    // returns at this moment, fresh or shared depending on how that provider is scoped.
    return new SyncLocalMessagesUsecase(
        postRemoteMessageUsecaseProvider.get(), messagesDaoProvider.get(), loggerProvider.get());
  }

  public static SyncLocalMessagesUsecase_Factory create(
      Provider<PostRemoteMessageUsecase> postRemoteMessageUsecaseProvider,
      Provider<MessagesDao> messagesDaoProvider,
      Provider<Logger> loggerProvider) {
    return new SyncLocalMessagesUsecase_Factory(
        postRemoteMessageUsecaseProvider, messagesDaoProvider, loggerProvider);
  }
}
