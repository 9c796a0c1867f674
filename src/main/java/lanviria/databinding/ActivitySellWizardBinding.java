package lanviria.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import lanviria.view.LockableViewPager;

/**
 * Holds the sell wizard's pager. It is set once, by the subclass, from the mapped bindings array.
 */
public abstract class ActivitySellWizardBinding extends ViewDataBinding {
  public final LockableViewPager viewpager;

  protected ActivitySellWizardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LockableViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewpager = viewpager;
  }

  public static ActivitySellWizardBinding bind(View view, DataBindingComponent component) {
    return new ActivitySellWizardBindingImpl(component, view);
  }
}
