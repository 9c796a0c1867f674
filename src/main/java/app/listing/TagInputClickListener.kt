/*
 * Dialog button listener that reads the edit text at click time and passes its content to the
 * callback as a string, an empty one if nothing was typed. It does not dismiss the dialog itself.
 */
package app.listing

import android.content.DialogInterface
import com.google.android.material.textfield.TextInputEditText

class TagInputClickListener(
        private val callback: (String) -> Unit,
        private val input: TextInputEditText
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        callback(input.text.toString())
    }

}
