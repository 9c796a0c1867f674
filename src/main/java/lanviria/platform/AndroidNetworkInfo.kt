/*
 * Wraps a possibly null platform NetworkInfo. A null value reads as no state and not connected,
 * and equality compares the hashes of state and connectivity, which distinctUntilChanged in
 * AndroidDevice relies on.
 */
package lanviria.platform

import android.net.NetworkInfo

import lanviria.system.Device
import lanviria.util.Objects

class AndroidNetworkInfo(private val networkInfo: NetworkInfo?) : Device.NetworkInfo {

    fun state(): NetworkInfo.State? {
        return networkInfo?.state
    }

    override fun isConnected(): Boolean {
        return networkInfo?.isConnected ?: false
    }

    override fun hashCode(): Int {
        return Objects.hash(state(), isConnected())
    }

    override fun equals(other: Any?): Boolean {
        return other is Device.NetworkInfo && other.hashCode() == hashCode()
    }
}
