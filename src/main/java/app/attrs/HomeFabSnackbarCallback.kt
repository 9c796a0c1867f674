package app.attrs

import com.google.android.material.snackbar.Snackbar
import lanviria.HomeActivity

class HomeFabSnackbarCallback(
    private val snackbar: Snackbar,
    private val this_: HomeActivity,
) : Snackbar.Callback() {
    /**
     * Sets the btnSell offset back to 0 once the snackbar is gone.
     */
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        m0.q_2.b(this_.binding.btnSell)
            .run {
                m(0f)
                l()
            }
    }

    override fun onShown(sb: Snackbar?) {
        m0.q_2.b(this_.binding.btnSell)
            .run {
                // The offset is the negative snackbar height, so 144 px gives -144f.
                m(-snackbar.view.height.toFloat())
                l()
            }
    }
}
