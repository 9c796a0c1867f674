/*
 * Creates the binding that wires HomeCategoryViewHolder's fields and click listener for a given
 * Finder and source.
 */
package lanviria.ui.home.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeCategoryViewHolder_ViewBinder implements ViewBinder<HomeCategoryViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeCategoryViewHolder target, Object source) {
    return new HomeCategoryViewHolder_ViewBinding<>(target, finder, source);
  }
}
