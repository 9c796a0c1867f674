/*
 * Asks for a second back press before a screen may leave. The first press sets a flag, shows a
 * toast and posts a ResetDoubleBackRunnable on a Handler to run two seconds later. Any callbacks
 * still pending are cleared when the lifecycle owner is destroyed.
 */
package lanviria.util

import android.content.Context
import app.view.util.ResetDoubleBackRunnable
import android.os.Handler
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.mypopsy.android.R

class OnDoubleBackHelper(context: Context, lifecycleOwner: LifecycleOwner) {

    private val handler = Handler()
    val toast = Toast.makeText(context, context.getString(R.string.selling_pressback), Toast.LENGTH_SHORT)

    var backPressed = false

    init {

        lifecycleOwner.lifecycle.addObserver(object: DefaultLifecycleObserver{
            override fun onDestroy(owner: LifecycleOwner) {
                // Passing null removes every pending callback and message, so the delayed runnable
                // never runs after destruction.
                handler.removeCallbacksAndMessages(null)
                super.onDestroy(owner)
            }
        })
    }

    /**
     * The first press only warns; a second one within two seconds may leave.
     */
    fun canLeave(): Boolean {
        if (backPressed) return true
        backPressed = true
        toast.show()
        handler.postDelayed(ResetDoubleBackRunnable(this), 2000L)
        return false
    }
}
