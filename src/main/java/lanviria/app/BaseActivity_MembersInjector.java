/*
 * Sets the bus and logger fields of a BaseActivity, with one static method for each field.
 */
package lanviria.app;

import lanviria.bus.Bus;
import lanviria.logging.Logger;

public final class BaseActivity_MembersInjector {
  public static void injectMApplicationBus(BaseActivity instance, Bus mApplicationBus) {
    instance.mApplicationBus = mApplicationBus;
  }

  public static void injectLogger(BaseActivity instance, Logger logger) {
    instance.logger = logger;
  }
}
