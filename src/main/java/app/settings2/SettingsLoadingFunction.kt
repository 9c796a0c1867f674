/*
 * A Boolean-to-Unit function object that forwards each loading flag to the settings activity's
 * loading indicator.
 */
package app.settings2

import lanviria.settings.view.SettingsActivity

internal class SettingsLoadingFunction(private val activity: SettingsActivity) : (Boolean) -> Unit {
  override fun invoke(loading: Boolean) {
    activity.showLoading(loading)
  }
}
