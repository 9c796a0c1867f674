/*
 * Binds UserFragment's views and colours: it finds the user image and edit-image views, gives each
 * a debounced click listener that calls onProfileViewClick or onEditImgClick, and reads the two
 * colour fields from the source view's context. unbind can run once; it removes the listeners and
 * drops the references.
 */
package lanviria.ui.user;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mypopsy.android.R;

public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
  private T target;

  private View view2131362089;

  private View view2131361871;

  public UserFragment_ViewBinding(T target, Finder finder, Object source) {
    // Delegates to the View constructor, so source has to be a View.
    this(target, (View) source);
  }

  public UserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the bound method for the error raised when the layout lacks this id.
    view = Finder.VIEW.findRequiredView(source, R.id.img_user, "method 'onProfileViewClick'");
    view2131362089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileViewClick();
      }
    });
    view = Finder.VIEW.findRequiredView(source, R.id.btn_edit_img, "method 'onEditImgClick'");
    view2131361871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditImgClick();
      }
    });
    Context context = source.getContext();
    target.primaryColor = ContextCompat.getColor(context, R.color.primary);
    target.primaryAlphaColor = ContextCompat.getColor(context, R.color.primary_alpha);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of touching views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362089.setOnClickListener(null);
    view2131362089 = null;
    view2131361871.setOnClickListener(null);
    view2131361871 = null;
  }
}
