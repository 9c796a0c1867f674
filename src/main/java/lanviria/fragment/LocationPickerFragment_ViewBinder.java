/*
 * Binds a LocationPickerFragment's map view by creating a binding that finds it in the source and
 * can clear it later.
 */
package lanviria.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocationPickerFragment_ViewBinder implements ViewBinder<LocationPickerFragment> {
  @Override
  public Unbinder bind(Finder finder, LocationPickerFragment target, Object source) {
    return new LocationPickerFragment_ViewBinding<>(target, finder, source);
  }
}
