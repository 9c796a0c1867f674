/*
 * Butter Knife binder that passes the target, finder and source to a new
 * NotificationsFragment_ViewBinding and returns it as the Unbinder.
 */
package lanviria.ui.dashboard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotificationsFragment_ViewBinder implements ViewBinder<NotificationsFragment> {
  @Override
  public Unbinder bind(Finder finder, NotificationsFragment target, Object source) {
    return new NotificationsFragment_ViewBinding<>(target, finder, source);
  }
}
