/*
 * Wires the click on a row's notification container to the view holder's onContentClick, and
 * undoes that wiring on unbind.
 */
package lanviria.ui.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mypopsy.android.R;

public class NotificationsFragment$NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationsFragment.NotificationViewHolder target;

  private View view2131361968;

  public NotificationsFragment$NotificationViewHolder_ViewBinding(
      final NotificationsFragment.NotificationViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks container_notification; the debouncing listener
    // ignores a repeat click that arrives before the first has been handled.
    view = Finder.VIEW.findRequiredView(source, R.id.container_notification, "method 'onContentClick'");
    view2131361968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; clearing the listener stops the view from calling a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361968.setOnClickListener(null);
    view2131361968 = null;
  }
}
