/*
 * Butter Knife binder that builds a NotificationsUnLoggedHeaderFragment_ViewBinding from the
 * target, finder and source and returns it as the Unbinder.
 */
package lanviria.ui.dashboard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotificationsUnLoggedHeaderFragment_ViewBinder implements ViewBinder<NotificationsUnLoggedHeaderFragment> {
  @Override
  public Unbinder bind(Finder finder, NotificationsUnLoggedHeaderFragment target, Object source) {
    return new NotificationsUnLoggedHeaderFragment_ViewBinding<>(target, finder, source);
  }
}
