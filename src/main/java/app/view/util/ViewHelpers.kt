/*
 * Small View helpers: re-showing a snackbar, toolbar back navigation, showing and hiding the soft
 * keyboard, partial padding updates, and slide animations that move a view vertically by its own
 * height.
 */
package app.view.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.mypopsy.android.R

inline fun Snackbar.dismissSnackbarDelayed() {
    // Already on screen: dismiss it and show it again a second later
    if (isShown){
        dismiss()
        view.postDelayed({ show() }, 1000L)
    } else show()
}

/**
 * The back action finishes the given activity directly.
 */
inline fun MaterialToolbar.setBackNavigation(activity: Activity){
    // A null theme resolves the icon without theme attributes.
    navigationIcon = resources.getDrawable(R.drawable.ic_back, null)
    setNavigationOnClickListener { activity.finish() }
}

fun View.showKeyboard() {
    // Focus is requested first because the input method attaches to the focused view; SHOW_FORCED
    // keeps the keyboard up until it is hidden explicitly.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_FORCED)
}

/**
 * The JvmName gives this wrapper a separate name for Java callers, where it and the extension
 * would otherwise both compile to a static showKeyboard(View) and clash.
 */
@JvmName("showKeyboardOf")
fun showKeyboard(view: View) = view.showKeyboard()

/**
 * Uses the view's window token, so any view in the window works; with flags 0 a keyboard opened
 * with SHOW_FORCED is hidden as well.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Each default reads the current padding, so callers change only the sides they name; for example,
 * setPaddingOrKeep(top = 16) keeps the other three sides. start and end are passed to setPadding
 * as left and right.
 */
fun View.setPaddingOrKeep(
    start: Int = paddingStart,
    top: Int = paddingTop,
    end: Int = paddingEnd,
    bottom: Int = paddingBottom
){
    setPadding(start, top, end, bottom)
}

fun View.slideDownIn(
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null,
        interpolator: Interpolator = DecelerateInterpolator()
) {
    // Starts one height above the resting place and slides to 0; height is read now, so a view not
    // yet laid out starts at 0 and does not move.
    translationY = -height.toFloat()
    visibility = View.VISIBLE
    ViewCompat.animate(this).apply {
        setInterpolator(interpolator)
        translationY(0f)
        // CallbackRunnable turns a null callback into an action that does nothing.
        withStartAction(CallbackRunnable(onStart))
        withEndAction(CallbackRunnable(onEnd))
        start()
    }
}

/**
 * Slides the view up by its full height, out of sight; its visibility is left as it is.
 */
fun View.hideByTranslation(interpolator: Interpolator = AccelerateInterpolator()) {
    // translationY is absolute, so repeated calls do not move the view any further.
    ViewCompat.animate(this).apply {
        setInterpolator(interpolator)
        translationY(-height.toFloat())
        start()
    }
}
