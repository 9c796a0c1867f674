/*
 * Lets ButterKnife bind a WizardSellBaseFragment: bind wraps target, finder and source in a
 * WizardSellBaseFragment_ViewBinding and returns it as the Unbinder.
 */
package lanviria.ui.sell;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WizardSellBaseFragment_ViewBinder implements ViewBinder<WizardSellBaseFragment> {
  @Override public Unbinder bind(Finder finder, WizardSellBaseFragment target, Object source) {
    return new WizardSellBaseFragment_ViewBinding<>(target, finder, source);
  }
}
