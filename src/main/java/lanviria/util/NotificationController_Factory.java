/*
 * Supplies NotificationController instances to the dependency graph, reading the application, bus
 * and error reporter from their providers at each get() call. It sits in the same package because
 * the controller's constructor is package-private.
 */
package lanviria.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.bus.RxBus;

public final class NotificationController_Factory implements Factory<NotificationController> {

  private final Provider<Application> appProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<ErrorReporter> errorReporterProvider;

  public NotificationController_Factory(Provider<Application> appProvider,
                                        Provider<RxBus> busProvider,
                                        Provider<ErrorReporter> errorReporterProvider) {
    this.appProvider = appProvider;
    this.busProvider = busProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public NotificationController get() {
    return new NotificationController(appProvider.get(), busProvider.get(),
					errorReporterProvider.get());
  }

  public static Factory<NotificationController> create(Provider<Application> appProvider,
                                                       Provider<RxBus> busProvider,
                                                       Provider<ErrorReporter> errorReporterProvider) {
    return new NotificationController_Factory(appProvider, busProvider, errorReporterProvider);
  }
}
