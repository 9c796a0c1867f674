/*
 * Builds PushDispatcher instances for injection. It keeps providers for the error reporter, the
 * JSON mapper and the bus, and create() wraps them in a new factory.
 */
package lanviria.push;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.bus.RxBus;

public final class PushDispatcher_Factory implements Factory<PushDispatcher> {
  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<RxBus> busProvider;

  public PushDispatcher_Factory(
      Provider<ErrorReporter> errorReporterProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<RxBus> busProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.busProvider = busProvider;
  }

  @Override
  public PushDispatcher get() {
    // Dependencies are fetched from the providers on each get(), so whether dispatchers share them
    // depends on how those providers are scoped.
    return new PushDispatcher(
        errorReporterProvider.get(), objectMapperProvider.get(), busProvider.get());
  }

  public static Factory<PushDispatcher> create(
      Provider<ErrorReporter> errorReporterProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<RxBus> busProvider) {
    return new PushDispatcher_Factory(errorReporterProvider, objectMapperProvider, busProvider);
  }
}
