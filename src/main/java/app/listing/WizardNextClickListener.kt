/*
 * Forwards any click on the view it is attached to into the fragment view model's requestNext.
 */
package app.listing

import android.view.View

class WizardNextClickListener(private val fragment: PriceFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.requestNext()
    }
}
