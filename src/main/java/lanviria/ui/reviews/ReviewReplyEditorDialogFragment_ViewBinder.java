/*
 * Binder hook for ReviewReplyEditorDialogFragment that returns a new
 * ReviewReplyEditorDialogFragment_ViewBinding from target, finder and source, without reading
 * resources.
 */
package lanviria.ui.reviews;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReviewReplyEditorDialogFragment_ViewBinder implements ViewBinder<ReviewReplyEditorDialogFragment> {
  @Override public Unbinder bind(Finder finder, ReviewReplyEditorDialogFragment target, Object source) {
    return new ReviewReplyEditorDialogFragment_ViewBinding<>(target, finder, source);
  }
}
