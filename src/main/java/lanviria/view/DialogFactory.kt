/*
 * Builds an alert-dialog builder whose view is a single text field wrapped in a Material input
 * layout. The caller shows the dialog itself, and the typed text reaches the listener only when OK
 * is pressed.
 */
package lanviria.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mypopsy.android.R

object DialogFactory {

    fun createEditTextDialog(context: Context, titleText: String?,
                             hintText: String?, maxLength: Int?,
                             listener: (String)->Unit): AlertDialog.Builder {

        val editText = TextInputEditText(context)
        // A non-null maxLength sets both this input filter and the counter below, so typing stops
        // at the limit and the counter reads, for example, 12/20.
        maxLength?.let { editText.filters = arrayOf(InputFilter.LengthFilter(maxLength)) }
        editText.inputType = InputType.TYPE_CLASS_TEXT

        val layout = TextInputLayout(context)
        val margin = context.resources.getDimensionPixelSize(R.dimen.spacing_large)
        val batchParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Large spacing is applied on three sides, and bottom padding stays zero.
        layout.setPadding(margin, margin, margin, 0)
        layout.layoutParams = batchParams
        maxLength?.let {
            layout.counterMaxLength = it
            layout.isCounterEnabled = true
        }
        hintText?.let { layout.hint = it }
        layout.addView(editText)

        // OK reads the field's text at click time; Cancel only cancels the dialog and never calls
        // the listener.
        val builder = AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok) { _, _ -> listener(editText.text.toString()) }
                .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }

        // A null title leaves the dialog without a title.
        titleText?.let { builder.setTitle(titleText) }
        return builder
    }
}
