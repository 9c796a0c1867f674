/*
 * Forwards a click on the add thumbnail to the adapter's onAddClick callback.
 */
package app.wizard

import android.view.View

class AddClickListener(
    private val adapter: ImageAdapter,
    viewType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onAddClick()
    }

}
