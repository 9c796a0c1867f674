/*
 * Dagger member injection for CategoryListFragment: writes the given ViewModelProvider.Factory
 * straight into the fragment's field.
 */
package lanviria.ui.home.category;

import androidx.lifecycle.ViewModelProvider;

public final class CategoryListFragment_MembersInjector {
  public static void injectViewModelFactory(CategoryListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
