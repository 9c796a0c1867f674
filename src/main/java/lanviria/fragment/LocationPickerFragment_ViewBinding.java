/*
 * Assigns the required mapview view, typed as ReactiveMapView, to the fragment's mMapView and sets
 * it to null on unbind. A second unbind throws because target is already cleared.
 */
package lanviria.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mypopsy.android.R;

import lanviria.view.ReactiveMapView;

public class LocationPickerFragment_ViewBinding<T extends LocationPickerFragment> implements Unbinder {
  protected T target;

  public LocationPickerFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mMapView = finder.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", ReactiveMapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;

    this.target = null;
  }
}
