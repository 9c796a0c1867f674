@file:JvmName("AnimatedDialogs")

package app.view.util

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.binding.EmptyStateBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mypopsy.android.R

fun buildTitleSubtitleDialog(context: Context, title: String?, description: String?, animationRes: Int): MaterialAlertDialogBuilder {
    // Inflated without a parent because the dialog builder hosts the view through setView.
    val layout = context.inflaterFrom().inflate(R.layout.view_animation_title_subtitle, null, false)
    val binding = EmptyStateBinding.bind(layout)
    // A null title or description keeps the layout's default visibility, so only non-null text is
    // shown.
    if (title != null) {
        binding.titleView.setText(title)
        binding.titleView.visibility = View.VISIBLE
    }
    if (description != null) {
        binding.descriptionView.setText(description)
        binding.descriptionView.visibility = View.VISIBLE
    }
    binding.animationView.setAnimation(animationRes)
    return MaterialAlertDialogBuilder(context, 0)
        .setView(binding.root)
        .setCancelable(false)
}

fun createTitleSubtitleDialog(context: Context, animationRes: Int, title: String?, description: String?, style: Int): AlertDialog {
    return buildTitleSubtitleDialog(context, title, description, animationRes)
        .create()
}
