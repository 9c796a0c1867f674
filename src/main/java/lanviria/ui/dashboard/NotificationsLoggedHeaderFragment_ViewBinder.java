package lanviria.ui.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Delegates to NotificationsLoggedHeaderFragment_ViewBinding, which binds the target's views found
 * in source.
 */
public final class NotificationsLoggedHeaderFragment_ViewBinder implements ViewBinder<NotificationsLoggedHeaderFragment> {
  @Override
  public Unbinder bind(Finder finder, NotificationsLoggedHeaderFragment target, Object source) {
    return new NotificationsLoggedHeaderFragment_ViewBinding(target, (View) source);
  }
}
