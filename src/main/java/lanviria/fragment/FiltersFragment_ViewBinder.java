/*
 * Butter Knife binder for FiltersFragment: it returns a new binding object, needing no resources,
 * as the Unbinder.
 */
package lanviria.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FiltersFragment_ViewBinder implements ViewBinder<FiltersFragment> {
  @Override public Unbinder bind(Finder finder, FiltersFragment target, Object source) {
    return new FiltersFragment_ViewBinding<>(target, finder, source);
  }
}
