/*
 * Click listener that dismisses the filters fragment on any click.
 */
package filters.view

import android.view.View

class DismissClickListener(
    private val fragment: FiltersFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.dismiss()
    }
}
