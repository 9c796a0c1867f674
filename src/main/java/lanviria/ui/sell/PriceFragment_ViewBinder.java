/*
 * Lets ButterKnife bind a PriceFragment: bind builds a PriceFragment_ViewBinding, which attaches
 * the keypad listeners, and returns it as the Unbinder.
 */
package lanviria.ui.sell;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceFragment_ViewBinder implements ViewBinder<PriceFragment> {
  @Override public Unbinder bind(Finder finder, PriceFragment target, Object source) {
    return new PriceFragment_ViewBinding<>(target, finder, source);
  }
}
