/*
 * Copies fragment arguments into a UserFragment. The tab is optional and stays unset when absent,
 * while a null bundle or a missing user key throws IllegalStateException. Saving and restoring
 * instance state do nothing.
 */
package lanviria.ui.user;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

import lanviria.models.Key;

public class UserFragment$$BundleAdapter<T extends UserFragment> implements BundleBinding<T> {
  @Override public void bindArguments(T target, Bundle bundle) {
    if (bundle == null) { throw new IllegalStateException("Argument bundle is null"); }
    if (bundle.containsKey("arg_tab")) {
      target.mTab = (UserFragment.Tab) bundle.getSerializable("arg_tab");
    }
    if (bundle.containsKey("user_id")) {
      // The key must match the one written by UserFragment.newInstance.
      target.user = (Key<lanviria.models.core.User>) bundle.getSerializable("user_id");
    } else {
      throw new IllegalStateException("Required Bundle value with key 'user_id' was not found for 'user'. If this field is not required add '@NotRequired' annotation");
    }
  }

  @Override public void saveInstanceState(T target, Bundle bundle) {
  }

  @Override public void restoreInstanceState(T target, Bundle bundle) {
  }
}
