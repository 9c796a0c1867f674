/*
 * Assigns the injected ViewModelProvider.Factory to HomeFragment's viewModelFactory field.
 */
package lanviria.fragment;

import androidx.lifecycle.ViewModelProvider;

public final class HomeFragment_MembersInjector {
  public static void injectViewModelFactory(HomeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
