package connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.fragment.app.Fragment

/**
 * Receives the connectivity broadcasts and hands the callback whether the device is connected now.
 */
class ConnectivityObserver(
    private val context: Context,
    private val callback: (Boolean) -> Unit
) : BroadcastReceiver() {

    @Suppress("DEPRECATION")
    val isConnected: Boolean
        get() = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .activeNetworkInfo?.isConnected == true

    val isAvailable: Boolean
        get() = isConnected

    override fun onReceive(context: Context, intent: Intent) {
        callback(isConnected)
    }

    interface Listener : (Boolean) -> Unit {

        fun onResult(value: Boolean)

        override fun invoke(value: Boolean) = onResult(value)
    }

    companion object {

        /**
         * Registers the observer until the fragment's view, or the fragment when it has no view
         * yet, is destroyed.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun register(fragment: Fragment, observer: ConnectivityObserver) {
            observer.context.registerReceiver(observer, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            val owner = if (fragment.view != null) fragment.viewLifecycleOwner else fragment
            owner.lifecycle.addObserver(ConnectivityLifecycleObserver(observer.context, observer))
        }

        @JvmStatic
        fun observe(fragment: Fragment, observer: ConnectivityObserver) = register(fragment, observer)
    }
}
