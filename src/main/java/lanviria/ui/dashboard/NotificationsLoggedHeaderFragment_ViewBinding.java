/*
 * Routes clicks on the header container and on the user image to the same onUserImagesClick, each
 * through its own listener, and removes both listeners in unbind.
 */
package lanviria.ui.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mypopsy.android.R;

public class NotificationsLoggedHeaderFragment_ViewBinding implements Unbinder {
  private NotificationsLoggedHeaderFragment target;

  private View view2131361958;

  private View view2131362089;

  public NotificationsLoggedHeaderFragment_ViewBinding(
      final NotificationsLoggedHeaderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the view is missing from the layout; debouncing ignores a repeat
    // click that arrives before the first has been handled.
    view = Finder.VIEW.findRequiredView(source, R.id.container_header, "method 'onUserImagesClick'");
    view2131361958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserImagesClick();
      }
    });
    // Second view, same handler.
    view = Finder.VIEW.findRequiredView(source, R.id.img_user, "method 'onUserImagesClick'");
    view2131362089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserImagesClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws; clearing both listeners stops the views from calling a released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361958.setOnClickListener(null);
    view2131361958 = null;
    view2131362089.setOnClickListener(null);
    view2131362089 = null;
  }
}
