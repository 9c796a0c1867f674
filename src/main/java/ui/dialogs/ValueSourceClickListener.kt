/*
 * A dialog click handler that shows a long toast with the clicked entry's key and its source.
 */
package ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast

class ValueSourceClickListener(
        private val entries: Map<String, String>,
        private val sources: Map<String, String>,
        private val context: Context
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // which indexes the map in iteration order, so the entries must be ordered like the dialog
        // items, and an out-of-range index throws.
        val key = entries.toList()[which].first
        val message = "Value: ${key} \nSource: ${sources[key]}"
        Toast.makeText(
                context,
                message,
                Toast.LENGTH_LONG
        )
                .show()
    }
}
