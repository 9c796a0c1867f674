/*
 * Copies the optional "arg_email" argument into mEmail. Saving and restoring instance state are
 * no-ops.
 */
package lanviria.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

@SuppressWarnings("unchecked")
public class EmailInputDialogFragment$$BundleAdapter<T extends EmailInputDialogFragment> implements BundleBinding<T> {
  @Override public void restoreInstanceState(T target, Bundle savedInstanceState) {
  }

  @Override public void saveInstanceState(T target, Bundle outState) {
  }

  @Override public void bindArguments(T target, Bundle bundle) {
    // A null bundle is replaced so that the key check works. If the key is absent, mEmail keeps
    // its current value.
    if (bundle == null) {
      bundle = new Bundle();
    }
    if (bundle.containsKey("arg_email")) {
      target.mEmail = bundle.getString("arg_email");
    }
  }
}
