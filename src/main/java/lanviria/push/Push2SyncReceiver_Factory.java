/*
 * Builds Push2SyncReceiver instances for injection from providers of the bus and the sync
 * scheduler. Both are looked up on each get() call rather than when the factory is built.
 */
package lanviria.push;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.bus.RxBus;
import lanviria.sync.SyncScheduler;

public final class Push2SyncReceiver_Factory implements Factory<Push2SyncReceiver> {
  private final Provider<RxBus> busProvider;

  private final Provider<SyncScheduler> syncSchedulerProvider;

  public Push2SyncReceiver_Factory(
      Provider<RxBus> busProvider, Provider<SyncScheduler> syncSchedulerProvider) {
    this.busProvider = busProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
  }

  @Override
  public Push2SyncReceiver get() {
    // Each call yields a new receiver, which subscribes to the bus again.
    return new Push2SyncReceiver(busProvider.get(), syncSchedulerProvider.get());
  }

  public static Factory<Push2SyncReceiver> create(
      Provider<RxBus> busProvider, Provider<SyncScheduler> syncSchedulerProvider) {
    return new Push2SyncReceiver_Factory(busProvider, syncSchedulerProvider);
  }
}
