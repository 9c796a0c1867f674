package app.view.util

import android.view.View
import app.extensions.finishFragmentActivity
import lanviria.util.SimpleTitleDescriptionFragment

class DismissOnClickListener(private val fragment: SimpleTitleDescriptionFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Runs finishFragmentActivity on the fragment, whichever view was clicked.
        fragment.finishFragmentActivity()
    }
}
