/*
 * Notifies the dialog's activity, which must implement ResultCallback or the cast throws, then
 * dismisses the dialog.
 */
package filters.view

import android.view.View
import app.callbacks.ResultCallback

class ApplyFiltersClickListener(private val dialog: FiltersFragment): View.OnClickListener {

    override fun onClick(view: View) {
        (dialog.activity as ResultCallback).onFinished()
        dialog.dismiss()
    }
}
