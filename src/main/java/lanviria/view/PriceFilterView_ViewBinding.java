package lanviria.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mypopsy.android.R;

public class PriceFilterView_ViewBinding implements Unbinder {
  public PriceFilterView target;

  public PriceFilterView_ViewBinding(PriceFilterView target, View source) {
    this.target = target;

    // Both views must exist in source as EditText. A missing or mistyped view throws here instead
    // of leaving the field null.
    target.mMin = Utils.findRequiredViewAsType(source, R.ViewIds.min, "field 'mMin'", EditText.class);
    target.mMax = Utils.findRequiredViewAsType(source, R.ViewIds.max, "field 'mMax'", EditText.class);
  }

  @Override
  public void unbind() {
    PriceFilterView target = this.target;
    // Unbinding is allowed only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMin = null;
    target.mMax = null;
  }
}
