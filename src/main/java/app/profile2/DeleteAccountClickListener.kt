/*
 * Dialog button listener that asks the profile view model to delete the account, whichever button
 * index it receives.
 */
package app.profile2

import android.content.DialogInterface
import lanviria.profile.view.ProfileActivity

class DeleteAccountClickListener(private val activity: ProfileActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.viewModel.deleteAccount()
    }
}
