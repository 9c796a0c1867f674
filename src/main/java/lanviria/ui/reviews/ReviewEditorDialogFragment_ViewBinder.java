/*
 * Binder hook for ReviewEditorDialogFragment that returns a new
 * ReviewEditorDialogFragment_ViewBinding from target, finder and source, without reading
 * resources.
 */
package lanviria.ui.reviews;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReviewEditorDialogFragment_ViewBinder implements ViewBinder<ReviewEditorDialogFragment> {
  @Override public Unbinder bind(Finder finder, ReviewEditorDialogFragment target, Object source) {
    return new ReviewEditorDialogFragment_ViewBinding<>(target, finder, source);
  }
}
