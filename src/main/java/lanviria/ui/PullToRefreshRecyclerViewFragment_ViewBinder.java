/*
 * Butter Knife binder for PullToRefreshRecyclerViewFragment: bind builds the matching ViewBinding,
 * and the returned Unbinder later clears those bindings.
 */
package lanviria.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PullToRefreshRecyclerViewFragment_ViewBinder implements ViewBinder<PullToRefreshRecyclerViewFragment> {
  @Override public Unbinder bind(final Finder finder, final PullToRefreshRecyclerViewFragment target, Object source) {
    return new PullToRefreshRecyclerViewFragment_ViewBinding<>(target, finder, source);
  }
}
