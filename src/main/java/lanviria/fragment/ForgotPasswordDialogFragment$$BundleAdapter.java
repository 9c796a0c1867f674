/*
 * Copies the required email argument from the fragment's Bundle into
 * ForgotPasswordDialogFragment.mEmail. It throws IllegalStateException when the bundle is null or
 * lacks arg_email; nothing is saved to or restored from instance state.
 */
package lanviria.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class ForgotPasswordDialogFragment$$BundleAdapter<T extends ForgotPasswordDialogFragment> implements BundleBinding<T> {
  @Override public void bindArguments(T target, Bundle bundle) {
    if (bundle == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    if (!bundle.containsKey("arg_email")) {
      throw new IllegalStateException("Required Bundle value with key 'arg_email' was not found for 'mEmail'. If this field is not required add '@NotRequired' annotation");
    }
    target.mEmail = bundle.getString("arg_email");
  }

  @Override public void restoreInstanceState(T target, Bundle bundle) {
  }

  @Override public void saveInstanceState(T target, Bundle bundle) {
  }
}
