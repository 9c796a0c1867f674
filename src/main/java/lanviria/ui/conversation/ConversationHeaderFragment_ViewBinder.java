/*
 * Butter Knife binder for ConversationHeaderFragment: bind builds its ViewBinding, which wires the
 * header click and later removes it.
 */
package lanviria.ui.conversation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConversationHeaderFragment_ViewBinder implements ViewBinder<ConversationHeaderFragment> {
  @Override public Unbinder bind(final Finder finder, final ConversationHeaderFragment target, Object source) {
    return new ConversationHeaderFragment_ViewBinding<>(target, finder, source);
  }
}
