/*
 * Binds the clear-all button to onClearButtonClick on top of the bindings of
 * RecyclerViewFragment_ViewBinding, and releases both in unbind.
 */
package lanviria.ui.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mypopsy.android.R;

import lanviria.ui.RecyclerViewFragment_ViewBinding;

public class NotificationsFragment_ViewBinding<T extends NotificationsFragment> extends RecyclerViewFragment_ViewBinding<T> {
  private T target;

  private View view2131361869;

  public NotificationsFragment_ViewBinding(T target, Finder finder, Object source) {
    // Finder-based constructor that casts the source to a View and delegates.
    this(target, (View) source);
  }

  public NotificationsFragment_ViewBinding(final T target, View source) {
    // The parent's bindings are made first, and unbind releases them last.
    super(target, source);

    this.target = target;

    View view;
    view = Finder.VIEW.findRequiredView(source, R.id.btn_clear_all, "method 'onClearButtonClick'");
    view2131361869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws before anything is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361869.setOnClickListener(null);
    view2131361869 = null;

    super.unbind();
  }
}
