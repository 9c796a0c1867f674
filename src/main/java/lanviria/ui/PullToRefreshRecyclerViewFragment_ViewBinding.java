/*
 * Extends the recycler fragment binding with one more field, the swipe-refresh layout. The lookup
 * is optional, so mSwipeRefreshLayout stays null when the layout has no R.id.refresh view.
 */
package lanviria.ui;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.internal.Finder;

import com.mypopsy.android.R;

public class PullToRefreshRecyclerViewFragment_ViewBinding<T extends PullToRefreshRecyclerViewFragment> extends RecyclerViewFragment_ViewBinding<T> {
  public PullToRefreshRecyclerViewFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mSwipeRefreshLayout = finder.findOptionalViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;

    // target is copied to a local before super.unbind(), so the field can still be nulled even if
    // the parent clears this.target.
    super.unbind();

    target.mSwipeRefreshLayout = null;
  }
}
