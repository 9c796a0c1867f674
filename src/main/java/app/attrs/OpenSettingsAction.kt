/*
 * Action that starts the settings screen; it fits wherever a () -> Unit is expected.
 */
package app.attrs

import android.content.Intent
import lanviria.HomeActivity
import lanviria.settings.view.SettingsActivity

class OpenSettingsAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, SettingsActivity::class.java))
    }
}
