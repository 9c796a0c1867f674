/*
 * Sets SummaryFragment's view model factory field.
 */
package lanviria.selling.view;

import androidx.lifecycle.ViewModelProvider;

public final class SummaryFragment_MembersInjector {
  public static void injectViewModelFactory(
      SummaryFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
