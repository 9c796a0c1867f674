package app.profile.edit

import android.content.Intent
import android.view.View
import lanviria.profile.edit.view.EditProfileActivity

/**
 * The change is verified through the link sent to the new address, so this opens the mail app.
 */
class VerifyEmailClickListener(private val activity: EditProfileActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.startActivity(Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_APP_EMAIL)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }
}
