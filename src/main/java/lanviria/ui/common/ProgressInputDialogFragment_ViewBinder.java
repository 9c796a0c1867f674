/*
 * Butter Knife binder for ProgressInputDialogFragment: bind builds that fragment's ViewBinding and
 * returns it as the Unbinder.
 */
package lanviria.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProgressInputDialogFragment_ViewBinder implements ViewBinder<ProgressInputDialogFragment> {
  @Override public Unbinder bind(final Finder finder, final ProgressInputDialogFragment target, Object source) {
    return new ProgressInputDialogFragment_ViewBinding<>(target, finder, source);
  }
}
