/*
 * Observer that switches the "settings_sync_data" preference between its idle and synchronizing
 * states. It toggles whether the preference is enabled, whether its progress bar shows, and which
 * title and summary it displays.
 */
package app.settings2

import android.view.View
import androidx.lifecycle.Observer
import com.mypopsy.android.R
import lanviria.settings.view.LoadingPreference
import lanviria.settings.view.SettingsPreferencesFragment

internal class SyncLoadingObserver<T>(
  private val fragment: SettingsPreferencesFragment
) : Observer<Any> {
  override fun onChanged(value: Any?) {
    // Each emitted value must be a non-null Boolean; anything else makes this cast throw.
    val loading = value as Boolean
    val preference = fragment.findPreference<LoadingPreference>("settings_sync_data")
    // If the preference is not in the fragment's hierarchy, the change is ignored.
    if (preference != null) {
      preference.isEnabled = !loading
      preference.progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
      preference.setTitle(
          if (loading) fragment.getString(R.string.title_synchronizing) else fragment.getString(R.string.action_sync_data))
      preference.setSummary(
          if (loading) fragment.getString(R.string.msg_sync_data_loading) else fragment.getString(R.string.summary_sync))
    }
  }
}
