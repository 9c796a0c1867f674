/*
 * Creates the view binding for a PriceFilterView, connecting its annotated fields to views found
 * in the given source.
 */
package lanviria.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceFilterView_ViewBinder
    implements ViewBinder<PriceFilterView> {
    @Override
    public Unbinder bind(Finder finder, PriceFilterView target,
            Object source) {
        return new PriceFilterView_ViewBinding<>(target, finder, source);
    }
}
