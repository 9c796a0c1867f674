/*
 * Builds a non-cancellable dialog for network failures. A layout bound through EmptyStateBinding
 * shows a title, a description and an animation. Two buttons either close the dialog or lead to
 * network settings. The close button runs onClose through DismissCallbackListener and then
 * dismisses. The settings button runs onSettings, or starts the system network settings when no
 * callback is given.
 */
package app.view.util

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mypopsy.android.R
import app.ui.binding.EmptyStateBinding

object NetworkErrorDialog {

    fun createNetworkErrorDialog(
            context: Context,
            onClose: (() -> Unit)? = null,
            onSettings: (() -> Unit)? = null
    ): AlertDialog {
        val title = context.getString(R.string.txt_oops)
        val message = context.getString(R.string.message_status_network_error)

        // Inflated with no parent; EmptyStateBinding exposes the titleView, descriptionView and
        // animationView filled in below.
        val binding = context.inflaterFrom()
            .inflate(R.layout.view_animation_title_subtitle, null, false)
            .let(EmptyStateBinding::bind)

        // getString is a platform call, so each string is checked before its view is filled and
        // made visible.
        if (title != null) binding.titleView.apply {
            setText(title)
            visibility = View.VISIBLE
        }

        if (message != null) binding.descriptionView.apply {
            setText(message)
            visibility = View.VISIBLE
        }

        binding.animationView.setAnimation(R.raw.anim_no_internet)

        return MaterialAlertDialogBuilder(context, 0)
            .setView(binding.root)
            .setCancelable(false)
            .setPositiveButton(R.string.action_close, DismissCallbackListener(onClose))
            .setNegativeButton(R.string.action_network_settings, NetworkSettingsListener(onSettings, context))
            .create()

    }
}
