/*
 * Sets PriceFragment's view model factory field.
 */
package lanviria.selling.view;

import androidx.lifecycle.ViewModelProvider;

public final class PriceFragment_MembersInjector {
  public static void injectViewModelFactory(
      PriceFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
