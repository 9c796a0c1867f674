/*
 * Static helpers that write the view-model factory and the error reporter straight into a
 * RelatedListingsActivity's fields; each call sets one field and nothing else.
 */
package lanviria.ui.related;

import androidx.lifecycle.ViewModelProvider;

import lanviria.analytics.ErrorReporter;

public final class RelatedListingsActivity_MembersInjector {
  public static void injectViewModelFactory(RelatedListingsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorReporter(RelatedListingsActivity instance,
      ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
