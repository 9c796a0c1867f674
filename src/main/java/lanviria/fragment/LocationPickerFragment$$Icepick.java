/*
 * Saves and restores the fragment's map-state bundle under the key mMapState. It uses a helper
 * whose key prefix is this class's name and lets the superclass injector handle the rest of the
 * state.
 */
package lanviria.fragment;

import android.os.Bundle;

import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LocationPickerFragment$$Icepick<T extends LocationPickerFragment> extends Injector.Object<T> {
  private static final Map<String, java.lang.Object> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("lanviria.fragment.LocationPickerFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null state means there is nothing to restore, so mMapState keeps its current value.
    if (state == null) {
      return;
    }
    target.mMapState = H.getBundle(state, "mMapState");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBundle(state, "mMapState", target.mMapState);
  }
}
