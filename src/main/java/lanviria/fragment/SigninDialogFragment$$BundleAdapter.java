/*
 * Copies the required email argument from a SigninDialogFragment's argument Bundle into mEmail. It
 * throws IllegalStateException when the bundle is null or the arg_email key is missing; instance
 * state is neither saved nor restored.
 */
package lanviria.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class SigninDialogFragment$$BundleAdapter<T extends SigninDialogFragment> implements BundleBinding<T> {
  @Override
  public void bindArguments(T target, Bundle bundle) {
    if (bundle == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    if (!bundle.containsKey("arg_email")) {
      throw new IllegalStateException("Required Bundle value with key 'arg_email' was not found for 'mEmail'. If this field is not required add '@NotRequired' annotation");
    }
    target.mEmail = bundle.getString("arg_email");
  }

  @Override
  public void saveInstanceState(T target, Bundle state) {
  }

  @Override
  public void restoreInstanceState(T target, Bundle state) {
  }
}
