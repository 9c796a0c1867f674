package lanviria.di;

import detail.support.ListingDetailViewModel;

/**
 * Holds the listing-detail subcomponent and implements ListingDetailViewModel.Marker.
 */
public class ScopedComponentHolder implements ListingDetailViewModel.Marker {
    public final DaggerAppComponent.ListingDetailSubcomponent component;

    public ScopedComponentHolder(DaggerAppComponent.ListingDetailSubcomponent component) {
        this.component = component;
    }
}
