/*
 * Shows a non-cancelable dialog with an animation, title and message asking for the user's
 * position, closed only through its OK button.
 */
package app.location.picker

import android.content.DialogInterface
import app.ui.binding.OnboardingItemBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mypopsy.android.R
import lanviria.location.view.picker.LocationPickerActivity

internal class NeedPositionDialogRunnable(private val activity: LocationPickerActivity) : Runnable {

    override fun run() {
        // Skipped while the activity is finishing, so no dialog is shown for an activity that is
        // closing.
        if (!activity.isFinishing) {
            // Inflated with a null parent because the view becomes the dialog's content.
            val binding = OnboardingItemBinding.inflate(activity.layoutInflater, null, false)

            // Show a dialog asking for the user's position
            binding.animation.setAnimationFromUrl(activity.getString(R.string.anim_position))
            binding.title.setText(R.string.txt_title_need_your_position)
            binding.message.setText(R.string.msg_need_your_position)
            binding.animation.playAnimation()

            MaterialAlertDialogBuilder(activity, 0)
                .setView(binding.root)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, DismissClickListener)
                .show()
        }
    }

    /**
     * Single shared stateless listener; it only dismisses the dialog it is attached to.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
