package connectivity

import android.content.BroadcastReceiver
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Unregisters a registered receiver when its lifecycle owner is destroyed.
 */
class ConnectivityLifecycleObserver(
    private val context: Context,
    private val receiver: BroadcastReceiver
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        context.unregisterReceiver(receiver)
    }
}
