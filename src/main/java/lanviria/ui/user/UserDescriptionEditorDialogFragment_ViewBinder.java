/*
 * Binds the views of a UserDescriptionEditorDialogFragment by creating its ViewBinding from the
 * target, finder and source; the returned Unbinder releases them.
 */
package lanviria.ui.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserDescriptionEditorDialogFragment_ViewBinder implements ViewBinder<UserDescriptionEditorDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, UserDescriptionEditorDialogFragment target, Object source) {
    return new UserDescriptionEditorDialogFragment_ViewBinding<>(target, finder, source);
  }
}
