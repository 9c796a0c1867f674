/*
 * Binds HomeFragment's content layout, scroll view and search placeholder, sends debounced
 * placeholder clicks to openSearch, and reads the animation duration from resources. unbind clears
 * the fields and the click listener and may run only once.
 */
package lanviria.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import better.widget.BetterScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mypopsy.android.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View view2131296526;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source, Resources res) {
    this.target = target;

    View view;
    target.mContent = finder.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", BetterScrollView.class);
    view = finder.findRequiredView(source, R.id.dummysearchview, "field 'mDummySearchView' and method 'openSearch'");
    target.mDummySearchView = view;
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSearch();
      }
    });

    target.SHORT_ANIM = res.getInteger(R.integer.shortAnimTime);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, because the last step below clears
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContent = null;
    target.mScrollView = null;
    target.mDummySearchView = null;

    // The placeholder is reached through the saved reference, since the target field was just
    // nulled.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;

    this.target = null;
  }
}
