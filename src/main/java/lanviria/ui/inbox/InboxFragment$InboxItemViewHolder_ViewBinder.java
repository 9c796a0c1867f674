/*
 * Butter Knife binder for the inbox row holder: it creates the matching binding, which looks up
 * the holder's views from the source at once.
 */
package lanviria.ui.inbox;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InboxFragment$InboxItemViewHolder_ViewBinder implements ViewBinder<InboxFragment.InboxItemViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final InboxFragment.InboxItemViewHolder target, final Object source) {
    return new InboxFragment$InboxItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
