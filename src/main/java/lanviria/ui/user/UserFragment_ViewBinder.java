/*
 * Butter Knife binder for UserFragment: each bind call creates a new UserFragment_ViewBinding for
 * the given target and source.
 */
package lanviria.ui.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserFragment_ViewBinder implements ViewBinder<UserFragment> {
  @Override
  public Unbinder bind(Finder finder, UserFragment target, Object source) {
    return new UserFragment_ViewBinding<>(target, finder, source);
  }
}
