package lanviria.util

import android.content.Context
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
                // Drops all pending callbacks and messages so none runs after the owner is
                // destroyed.
                handler.removeCallbacksAndMessages(null)
                super.onDestroy(owner)
            }
        })
    }
}
