/*
 * Wires a CategoryViewHolder's R.id.content view to its onClick method through a debouncing
 * listener, and keeps that view so unbind can detach it. unbind must run at most once, because a
 * second call finds target already null and throws.
 */
package lanviria.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mypopsy.android.R;

public class CategoryPickerFragment$CategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryPickerFragment.CategoryViewHolder target;

  private View view2131361978;

  public CategoryPickerFragment$CategoryViewHolder_ViewBinding(final CategoryPickerFragment.CategoryViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Finder.VIEW.findRequiredView(source, R.id.content, "method 'onClick'");
    view2131361978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener and dropping the view reference stops later clicks from reaching the
    // released holder.
    view2131361978.setOnClickListener(null);
    view2131361978 = null;
  }
}
