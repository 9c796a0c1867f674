/*
 * Fills a CategoryPickerFragment's mCountryCode from its argument Bundle under the key
 * "countrycode", which is the key newInstance writes. A null bundle or a missing key throws
 * IllegalStateException rather than leaving the field null. Saving and restoring instance state do
 * nothing.
 */
package lanviria.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

import com.neovisionaries.i18n.CountryCode;

public class CategoryPickerFragment$$BundleAdapter<T extends CategoryPickerFragment> implements BundleBinding<T> {
  @Override public void bindArguments(T target, Bundle bundle) {
    if (bundle == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    if (!bundle.containsKey("countrycode")) {
      throw new IllegalStateException("Required Bundle value with key 'countrycode' was not found for 'mCountryCode'. If this field is not required add '@NotRequired' annotation");
    }
    target.mCountryCode = (CountryCode) bundle.getSerializable("countrycode");
  }

  @Override public void restoreInstanceState(T target, Bundle bundle) {
  }

  @Override public void saveInstanceState(T target, Bundle bundle) {
  }
}
