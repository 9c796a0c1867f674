/*
 * Binds a CategoryFragment by creating a CategoryFragment_ViewBinding, which also serves as the
 * returned Unbinder.
 */
package lanviria.ui.sell;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryFragment_ViewBinder implements ViewBinder<CategoryFragment> {
  @Override public Unbinder bind(final Finder finder, final CategoryFragment target,
      Object source) {
    return new CategoryFragment_ViewBinding<>(target, finder, source);
  }
}
