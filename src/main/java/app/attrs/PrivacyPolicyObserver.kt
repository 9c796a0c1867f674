/*
 * On a Unit emission, builds a non-cancelable dialog from a generic inflated layout and fills it
 * with a one-shot animation and the privacy policy texts. Its button is routed to
 * ReviewPrivacyPolicyAction, and the dialog is stored on the activity. Null emissions are ignored.
 */
package app.attrs

import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.mypopsy.android.R
import lanviria.HomeActivity
import app.privacy.PrivacyPolicyDialog
import app.ui.binding.ListingBinding
import app.view.util.obtainInflater
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PrivacyPolicyObserver(
    val activity: HomeActivity,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        (it as Unit?)
            ?.let {
                val onConfirmClick = ReviewPrivacyPolicyAction(activity)
                val simpleViewBinding = ListingBinding.inflateSimpleAnimation(activity.obtainInflater(), null, false)
                // Theme id 0 keeps the builder's default theme, and setCancelable(false) stops
                // back presses and outside taps from dismissing the dialog.
                val dialog = MaterialAlertDialogBuilder(activity, 0).setView(simpleViewBinding.root).setCancelable(false).create()
                dialog.show()
                // The generic layout's views are cast to concrete widget types, so a layout whose
                // views differ throws ClassCastException here.
                val animation = simpleViewBinding.container as LottieAnimationView
                val title = simpleViewBinding.quaternaryView as TextView
                val message = simpleViewBinding.tertiaryView as TextView
                val button = simpleViewBinding.primaryView as Button
                // The animation is square because the width copies the height that was just
                // assigned.
                animation.layoutParams.apply {
                    height = PrivacyPolicyDialog.animationSize
                    width = height
                }
                animation.setAnimationFromUrl(activity.getString(R.string.anim_shield2))
                // A repeat count of 0 plays the animation only once.
                animation.setRepeatCount(0)
                animation.playAnimation()
                title.setText(R.string.title_privacy_policy)
                message.setText(R.string.txt_review_privacy_policy)
                button.setText(R.string.action_review_privacy_policy)
                button.setOnClickListener { onConfirmClick() }
                activity.dialog = dialog
                dialog.show()
            }
    }
}
