package app.listing

import android.view.View
import lanviria.selling.view.CameraFragment

/**
 * The pictures are done: the wizard goes on to its next step.
 */
class ConfirmButtonClickListener(private val fragment: CameraFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.requestNext()
    }
}
