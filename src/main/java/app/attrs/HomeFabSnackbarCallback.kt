/*
 * Keeps the sell button clear of the snackbar. When the snackbar shows, the button animates up by
 * the snackbar's height, and when it is dismissed the button returns to zero offset.
 */
package app.attrs

import com.google.android.material.snackbar.Snackbar
import lanviria.HomeActivity
import androidx.core.view.ViewCompat

class HomeFabSnackbarCallback(
    private val snackbar: Snackbar,
    private val activity: HomeActivity,
) : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        ViewCompat.animate(activity.binding.btnSell)
            .run {
                translationY(0f)
                start()
            }
    }

    override fun onShown(sb: Snackbar?) {
        ViewCompat.animate(activity.binding.btnSell)
            .run {
                // The value is negative because upward movement is a negative Y translation.
                translationY(-snackbar.view.height.toFloat())
                start()
            }
    }
}
