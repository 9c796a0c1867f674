/*
 * Sets the bus, error reporter and logger fields of a BaseFragment, one static method per field.
 * Each assigns its field as given, with no checks.
 */
package lanviria.app;

import lanviria.analytics.ErrorReporter;
import lanviria.bus.Bus;
import lanviria.logging.Logger;

public final class BaseFragment_MembersInjector {
  public static void injectMApplicationBus(BaseFragment instance, Bus mApplicationBus) {
    instance.mApplicationBus = mApplicationBus;
  }

  public static void injectMErrorReporter(BaseFragment instance, ErrorReporter mErrorReporter) {
    instance.mErrorReporter = mErrorReporter;
  }

  public static void injectLogger(BaseFragment instance, Logger logger) {
    instance.logger = logger;
  }
}
