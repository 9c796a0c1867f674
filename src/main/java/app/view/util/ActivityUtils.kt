package app.view.util

import android.graphics.drawable.Drawable
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

fun AppCompatActivity.requireDrawable(id: Int): Drawable {
    // Throws IllegalStateException when the drawable lookup returns null.
    return checkNotNull(getDrawable(id))
}

fun FragmentActivity.addBackPressCallback(lifecycleOwner: LifecycleOwner, onBackPressed: () -> Unit) {
    // Enabled from the start and tied to lifecycleOwner, so it only fires while that owner is
    // started.
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }
    onBackPressedDispatcher.addCallback(lifecycleOwner, callback)
}
