/*
 * Binds UsernameEditorDialogFragment views by building a UsernameEditorDialogFragment_ViewBinding
 * from target, finder and source, returned as its Unbinder.
 */
package lanviria.ui.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UsernameEditorDialogFragment_ViewBinder implements ViewBinder<UsernameEditorDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, UsernameEditorDialogFragment target, Object source) {
    return new UsernameEditorDialogFragment_ViewBinding<>(target, finder, source);
  }
}
