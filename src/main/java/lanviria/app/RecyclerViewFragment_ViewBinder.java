/*
 * Butter Knife binder for RecyclerViewFragment: bind creates a RecyclerViewFragment_ViewBinding
 * for the target, and the returned Unbinder releases those bindings.
 */
package lanviria.app;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecyclerViewFragment_ViewBinder implements ViewBinder<RecyclerViewFragment> {
  @Override public Unbinder bind(Finder finder, RecyclerViewFragment target, Object source) {
    return new RecyclerViewFragment_ViewBinding<>(target, finder, source);
  }
}
