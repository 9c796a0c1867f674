/*
 * Binds a MapOverlayCoordinator's views by creating a binding that looks them up in the given
 * source and can clear them later.
 */
package lanviria.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocationPickerFragment$MapOverlayCoordinator_ViewBinder implements ViewBinder<LocationPickerFragment.MapOverlayCoordinator> {
  @Override
  public Unbinder bind(Finder finder, LocationPickerFragment.MapOverlayCoordinator target,
      Object source) {
    return new LocationPickerFragment$MapOverlayCoordinator_ViewBinding<>(target, finder, source);
  }
}
