/*
 * Assembles a MessageRepository from three inputs: on each get it pulls a RuntimeMessageDao, a
 * SyncScheduler and an ErrorReporter from their providers, in that left-to-right argument order,
 * and hands them to DboModule.provideMessageManager. No instance is kept here, so repeated get
 * calls run the module method again. A null result is rejected with a NullPointerException
 * carrying the non-Nullable message.
 */
package lanviria.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.sync.SyncScheduler;

public final class DboModule_ProvideMessageManagerFactory implements Factory<MessageRepository> {
  private final DboModule module;
  private final Provider<RuntimeMessageDao> daoProvider;
  private final Provider<SyncScheduler> syncSchedulerProvider;
  private final Provider<ErrorReporter> errorReporterProvider;

  public DboModule_ProvideMessageManagerFactory(
      DboModule module,
      Provider<RuntimeMessageDao> daoProvider,
      Provider<SyncScheduler> syncSchedulerProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public MessageRepository get() {
    return Preconditions.checkNotNull(
        module.provideMessageManager(
            daoProvider.get(), syncSchedulerProvider.get(), errorReporterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageRepository> create(
      DboModule module,
      Provider<RuntimeMessageDao> daoProvider,
      Provider<SyncScheduler> syncSchedulerProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new DboModule_ProvideMessageManagerFactory(
        module, daoProvider, syncSchedulerProvider, errorReporterProvider);
  }
}
