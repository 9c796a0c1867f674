/*
 * Finds a category row's title, image and content views and assigns the first two to the holder's
 * fields. Clicks on the content view reach onContentClick through a debouncing listener. unbind
 * reverses this once by clearing the fields and the listener; a second call throws
 * IllegalStateException.
 */
package lanviria.ui.home.category;

import android.view.View;
import android.widget.TextView;

import better.widget.BetterImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.R;

public class HomeCategoryViewHolder_ViewBinding<T extends HomeCategoryViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View contentView;

  public HomeCategoryViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", BetterImageView.class);
    View view;
    view = finder.findRequiredView(source, com.mypopsy.android.R.id.content, "method 'onContentClick'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.image = null;

    contentView.setOnClickListener(null);
    contentView = null;

    this.target = null;
  }
}
