/*
 * Finds the min and max EditText fields in a source view and assigns them to a PriceFilterView
 * target. unbind then nulls both fields, and it may run only once for each binding.
 */
package lanviria.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mypopsy.android.R;

public class PriceFilterView_ViewBinding<T extends PriceFilterView> implements Unbinder {
  public T target;

  public PriceFilterView_ViewBinding(T target, Finder finder, Object source) {
    this(target, (View) source);
  }

  public PriceFilterView_ViewBinding(T target, View source) {
    this.target = target;

    // The required lookup fails if the id is missing or is not an EditText, and the description
    // string names the field in that error.
    target.mMin = Finder.VIEW.findRequiredViewAsType(source, R.id.min, "field 'mMin'", EditText.class);
    target.mMax = Finder.VIEW.findRequiredViewAsType(source, R.id.max, "field 'mMax'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMin = null;
    target.mMax = null;
  }
}
