/*
 * Builds a non-cancellable dialog whose whole content is the dialog_loading layout.
 */
package app.view.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mypopsy.android.R
import com.mypopsy.android.databinding.DialogLoadingBinding

fun createLoadingDialog(context: Context, title: String? = null, message: String? = null): AlertDialog{
    // Inflated with a null parent because setView attaches the view to the dialog's own container.
    val view = context.inflaterFrom().inflate(R.layout.dialog_loading, null, false)

    val binding = DialogLoadingBinding.bind(view)

    // Theme override 0 keeps the theme taken from the context; with setCancelable(false), back
    // press and outside touch do not close it, so the caller must dismiss it.
    return MaterialAlertDialogBuilder(context, 0)
        .setView(binding.root)
        .setCancelable(false)
        .create()
}
