/*
 * Copies the required picker options from a fragment's argument bundle into its mOptions field,
 * and fails fast when the bundle or the options entry is missing. Saving and restoring instance
 * state do nothing here.
 */
package lanviria.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class LocationPickerFragment$$BundleAdapter<T extends LocationPickerFragment> implements BundleBinding<T> {
  @Override public void saveInstanceState(T target, Bundle state) {
  }

  @Override public void restoreInstanceState(T target, Bundle state) {
  }

  @Override public void bindArguments(T target, Bundle args) {
    if (args == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    if (!args.containsKey("options")) {
      throw new IllegalStateException("Required Bundle value with key 'options' was not found for 'mOptions'. If this field is not required add '@NotRequired' annotation");
    }
    // The cast succeeds only if the stored value is an Options instance or null.
    target.mOptions = (lanviria.fragment.LocationPickerFragment.Options) args.getSerializable("options");
  }
}
