/*
 * Switches light status bar mode on or off and sets the status bar color only on API levels that
 * support them, otherwise doing nothing.
 */
package lanviria.utils

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt

object WindowExtensions {
    fun Window.clearLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.apply {
                // ANDing with the flag's inverse clears only the light-status-bar bit and keeps
                // the other system UI flags.
                systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    fun Window.setSafeStatusBarColor(@ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarColor = color
        }
    }

    fun Window.setLightStatusBar() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                decorView.apply {
                    systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
            // Before API 23 dark status bar icons are unavailable, so a black bar keeps the
            // default light icons readable.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                statusBarColor = Color.BLACK
            }
        }
    }
}
