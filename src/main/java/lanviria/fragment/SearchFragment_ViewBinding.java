/*
 * Binds a SearchFragment's chips list and search view to its fields by id and sends clicks on the
 * retry button to onRetry. The parent binding handles the views it covers. unbind clears these
 * fields and the click listener, then calls the parent's unbind, and it may run only once per
 * binding.
 */
package lanviria.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mypopsy.android.R;

import lanviria.app.RecyclerViewFragment_ViewBinding;
import lanviria.widget.BetterRecyclerView;

public class SearchFragment_ViewBinding<T extends SearchFragment> extends RecyclerViewFragment_ViewBinding<T> {
  private T target;

  private View viewButtonRetry;

  public SearchFragment_ViewBinding(T target, Finder finder, Object source) {
    this(target, (View) source);
  }

  @UiThread
  public SearchFragment_ViewBinding(final T target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw if the id is missing from the layout or the view has the wrong type,
    // so the layout must contain each of these views.
    target.mChipsRecyclerView = Finder.VIEW.findRequiredViewAsType(source, R.id.filters, "field 'mChipsRecyclerView'", BetterRecyclerView.class);
    target.mSearch = Finder.VIEW.findRequiredViewAsType(source, R.id.floatingsearchview, "field 'mSearch'", SearchView.class);
    viewButtonRetry = Finder.VIEW.findRequiredView(source, R.id.button_retry, "method 'onRetry'");
    // The debouncing listener ignores clicks that arrive too close together, so a quick double tap
    // calls onRetry once.
    viewButtonRetry.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared on the next line, so a second unbind fails fast here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChipsRecyclerView = null;
    target.mSearch = null;

    viewButtonRetry.setOnClickListener(null);
    viewButtonRetry = null;

    // The parent's own bindings are released last, after this class has cleared its fields.
    super.unbind();
  }
}
