/*
 * Writes a ViewModelProvider.Factory straight into the viewModelFactory field of an
 * already-constructed InboxFragment.
 */
package lanviria.conversation.view;

import androidx.lifecycle.ViewModelProvider;

public final class InboxFragment_MembersInjector {
  public static void injectViewModelFactory(InboxFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
