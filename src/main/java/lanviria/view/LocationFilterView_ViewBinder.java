/*
 * Creates the view binding for a LocationFilterView, connecting its annotated fields to views
 * found in the given source.
 */
package lanviria.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocationFilterView_ViewBinder
    implements ViewBinder<LocationFilterView> {
    @Override
    public Unbinder bind(Finder finder, LocationFilterView target,
            Object source) {
        return new LocationFilterView_ViewBinding<>(target, finder, source);
    }
}
