/*
 * Binds the list, empty, loading and error views of a RecyclerViewFragment from a root view, and
 * clears them again on unbind.
 */
package lanviria.app;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mypopsy.android.R;

public class RecyclerViewFragment_ViewBinding<T extends RecyclerViewFragment> implements Unbinder {
  private T target;

  public RecyclerViewFragment_ViewBinding(T target, Finder finder, Object source) {
    this(target, (View) source);
  }

  @UiThread
  public RecyclerViewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The list view is required, so a layout without android.R.id.list fails here. The other three
    // views are looked up with findViewById and may be null.
    target.mRecyclerView = Finder.VIEW.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = source.findViewById(android.R.id.empty);
    target.mLoadingView = source.findViewById(R.id.loading);
    target.mErrorView = source.findViewById(R.id.error);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mLoadingView = null;
    target.mErrorView = null;
  }
}
