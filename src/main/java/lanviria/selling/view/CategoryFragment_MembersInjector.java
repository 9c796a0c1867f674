/*
 * Sets CategoryFragment's view model factory and error reporter by direct field assignment.
 */
package lanviria.selling.view;

import androidx.lifecycle.ViewModelProvider;

import lanviria.analytics.ErrorReporter;

public final class CategoryFragment_MembersInjector {
  public static void injectViewModelFactory(
      CategoryFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorReporter(CategoryFragment instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
