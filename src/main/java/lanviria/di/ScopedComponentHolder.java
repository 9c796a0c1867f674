/*
 * Carries a ListingDetailComponentImpl in a public final field, set once at construction, and
 * serves as a ListingDetailViewModel.Marker.
 */
package lanviria.di;

import detail.support.ListingDetailViewModel;

public class ScopedComponentHolder implements ListingDetailViewModel.Marker {
    public final DaggerAppComponent.ListingDetailComponentImpl component;

    public ScopedComponentHolder(DaggerAppComponent.ListingDetailComponentImpl component) {
        this.component = component;
    }
}
