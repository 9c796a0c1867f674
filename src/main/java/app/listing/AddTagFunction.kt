/*
 * Builds and shows a dialog with one text field for a new tag. The OK button goes through
 * TagInputClickListener, which hands the typed text to an AddListingTagFunction built from the
 * fragment's view model. Cancel uses the shared CancelClickListener.
 */
package app.listing

import android.text.InputFilter
import android.text.InputType
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mypopsy.android.R

class AddTagFunction(private val fragment: SummaryFragment) : Function0<Unit> {

    override fun invoke() {
        val context = fragment.requireContext()
        // The fragment's view model is read here on each call, so the callback targets the view
        // model current when the dialog opens.
        val action = AddListingTagFunction(fragment.viewModel)
        val title: String = context.getString(R.string.action_add_tag)

        val input = TextInputEditText(context).apply {
            // This 12-character limit and counterMaxLength below must stay equal, or the counter
            // will disagree with what the field accepts.
            filters = arrayOf(InputFilter.LengthFilter(12))
            inputType = InputType.TYPE_CLASS_TEXT
        }

        val hint = input.context.getString(R.string.hint_tags)

        val layout = TextInputLayout(input.context).apply {
            val px = this.context.resources.getDimensionPixelSize(R.dimen.spacing_large)
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // Padding is the large spacing on the sides and top and zero at the bottom.
            setPadding(px, px, px, 0)
            counterMaxLength = 12
            isCounterEnabled = true
            this.hint = hint
            addView(input)
        }

        MaterialAlertDialogBuilder(context, R.style.LanviriaTheme_Dialog)
                .setView(layout)
                .setTitle(title)
                .setPositiveButton(
                        android.R.string.ok,
                        TagInputClickListener(action, input)
                )
                .setNegativeButton(android.R.string.cancel, CancelClickListener)
                .show()
    }

}
