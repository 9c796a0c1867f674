/*
 * Click listener that opens the profile screen for a user. It passes that user's key name and user
 * name.
 */
package app.settings2

import android.view.View
import android.widget.ImageView
import lanviria.backend.model.User
import lanviria.profile.view.ProfileActivity
import lanviria.settings.view.SettingsActivity

internal class SettingsProfileClickListener(
  private val user: User,
  private val activity: SettingsActivity,
  view: ImageView
) : View.OnClickListener {

  /**
   * The user is the one captured at construction. A session change after this listener is built is
   * not reflected here.
   */
  override fun onClick(view: View) {
    ProfileActivity.start(activity, user.key.name(), user.userName)
  }
}
