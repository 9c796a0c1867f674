/*
 * Writes dependencies straight into the fields of an already-constructed ConversationActivity.
 * Each static method sets one field and does not depend on the other.
 */
package lanviria.conversation.view;

import androidx.lifecycle.ViewModelProvider;

import lanviria.analytics.ErrorReporter;

public final class ConversationActivity_MembersInjector {
  public static void injectViewModelFactory(ConversationActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorReporter(ConversationActivity instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
