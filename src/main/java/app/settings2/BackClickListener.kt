/*
 * Click listener that runs the settings activity's back handling, whatever view was clicked.
 */
package app.settings2

import android.view.View
import lanviria.settings.view.SettingsActivity

internal class BackClickListener(private val activity: SettingsActivity) : View.OnClickListener {
  override fun onClick(view: View) {
    activity.onBackPressed()
  }
}
