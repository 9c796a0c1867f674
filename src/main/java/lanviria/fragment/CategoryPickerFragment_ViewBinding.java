package lanviria.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mypopsy.android.R;

import lanviria.widget.BetterImageView;

public class CategoryPickerFragment_ViewBinding implements Unbinder {
  private CategoryPickerFragment target;

  @UiThread
  public CategoryPickerFragment_ViewBinding(CategoryPickerFragment target, View source) {
    this.target = target;

    // Required views throw if they are missing from the layout. The optional image is left null
    // when the layout lacks it.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
    target.mImage = Utils.findOptionalViewAsType(source, androidx.appcompat.R.id.image, "field 'mImage'", BetterImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The animation durations are read once at bind time and are not reset by unbind.
    target.shortAnim = res.getInteger(R.integer.shortAnimTime);
    target.mediumAnim = res.getInteger(R.integer.mediumAnimTime);
    target.longAnim = res.getInteger(R.integer.longAnimTime);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryPickerFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
    target.mImage = null;
    target.mRecyclerView = null;
  }
}
