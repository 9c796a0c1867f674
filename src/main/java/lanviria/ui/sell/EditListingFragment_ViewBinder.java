/*
 * Binds an EditListingFragment by returning a new EditListingFragment_ViewBinding, which is also
 * the Unbinder that later undoes the binding.
 */
package lanviria.ui.sell;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditListingFragment_ViewBinder implements ViewBinder<EditListingFragment> {
  @Override public Unbinder bind(final Finder finder, final EditListingFragment target,
      Object source) {
    return new EditListingFragment_ViewBinding<EditListingFragment>(target, finder, source);
  }
}
