/*
 * Sets SellingActivity's view model factory and logger by direct field writes.
 */
package lanviria.selling.view;

import androidx.lifecycle.ViewModelProvider;

import lanviria.logging.Logger;

public final class SellingActivity_MembersInjector {
  public static void injectViewModelFactory(
      SellingActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLogger(SellingActivity instance, Logger logger) {
    instance.logger = logger;
  }
}
