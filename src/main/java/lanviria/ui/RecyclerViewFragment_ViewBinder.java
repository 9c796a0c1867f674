/*
 * Butter Knife binder for RecyclerViewFragment: bind builds a RecyclerViewFragment_ViewBinding,
 * which serves as the Unbinder for those views.
 */
package lanviria.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecyclerViewFragment_ViewBinder implements ViewBinder<RecyclerViewFragment> {
  @Override public Unbinder bind(final Finder finder, final RecyclerViewFragment target, Object source) {
    return new RecyclerViewFragment_ViewBinding<>(target, finder, source);
  }
}
