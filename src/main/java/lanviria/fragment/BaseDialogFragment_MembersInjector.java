/*
 * Assigns the application bus to a BaseDialogFragment's field.
 */
package lanviria.fragment;

import lanviria.bus.Bus;

public final class BaseDialogFragment_MembersInjector {
  public static void injectMApplicationBus(BaseDialogFragment instance, Bus mApplicationBus) {
    instance.mApplicationBus = mApplicationBus;
  }
}
