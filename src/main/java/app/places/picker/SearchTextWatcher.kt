/*
 * Reacts to every edit of the search field. Text without the number label goes to the search
 * channel. Text that also has no digit clears the filter flag and restores a text keyboard. The
 * clear button and the current-location row swap visibility on empty text.
 */
package app.places.picker

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.mypopsy.android.R
import lanviria.places.view.PlacePickerActivity
import java.util.regex.Pattern

class SearchTextWatcher(
    val activity: PlacePickerActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null) {
            if (!s.contains(activity.getString(R.string.label_number))) {
                activity.viewModel.searchChannel.trySend(
                    s.toString()
                )
            }

            if (!s.contains(activity.getString(R.string.label_number))) {
                // One digit anywhere is enough to leave the filter flag and keyboard type
                // unchanged.
                val digitsRegex = Pattern.compile("\\d")
                val matcher = digitsRegex.matcher(s)

                if (!matcher.find()) {
                    activity.viewModel.filterEnabled = false
                    // Only a numeric keyboard is switched, back to text with capitalised
                    // sentences.
                    if (activity.binding.searchText.inputType == InputType.TYPE_CLASS_NUMBER) {
                        activity.binding.searchText.inputType =
                            (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                    }
                }
            }

            activity.binding.searchRemove.isVisible = s.isNotEmpty()
            activity.binding.txtCurrentLocation.isVisible = s.isEmpty()
        }
        // Also stored when the text is null, as "null"
        activity.userInput = s.toString()
    }
}
