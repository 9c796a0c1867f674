package lanviria.ui.dashboard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Delegates to NotificationsLoggedHeaderFragment_ViewBinding, which binds the target's views found
 * through finder.
 */
public final class NotificationsLoggedHeaderFragment_ViewBinder implements ViewBinder<NotificationsLoggedHeaderFragment> {
  @Override
  public Unbinder bind(Finder finder, NotificationsLoggedHeaderFragment target, Object source) {
    return new NotificationsLoggedHeaderFragment_ViewBinding<>(target, finder, source);
  }
}
