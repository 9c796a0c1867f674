/*
 * Binds CategoryPickerFragment fields with ButterKnife. The constructor finds the views in the
 * source view and reads three animation durations from integer resources. unbind clears the view
 * fields, and it may run only once.
 */
package lanviria.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mypopsy.android.R;

import lanviria.widget.BetterImageView;

public class CategoryPickerFragment_ViewBinding<T extends CategoryPickerFragment> implements Unbinder {
  private T target;

  /**
   * Ignores the finder and resources and treats the source as a View.
   */
  public CategoryPickerFragment_ViewBinding(T target, Finder finder, Object source, Resources res) {
    this(target, (View) source);
  }

  @UiThread
  public CategoryPickerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups throw if the view is missing. The image lookup is optional, so mImage may
    // be null.
    target.mLoadingView = Finder.VIEW.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
    target.mImage = Finder.VIEW.findOptionalViewAsType(source, androidx.appcompat.R.id.image, "field 'mImage'", BetterImageView.class);
    target.mRecyclerView = Finder.VIEW.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // These ints are not cleared by unbind.
    target.shortAnim = res.getInteger(R.integer.shortAnimTime);
    target.mediumAnim = res.getInteger(R.integer.mediumAnimTime);
    target.longAnim = res.getInteger(R.integer.longAnimTime);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
    target.mImage = null;
    target.mRecyclerView = null;
  }
}
