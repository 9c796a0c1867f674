/*
 * Supplies the device identity and network state: a UUID generated once and kept in preferences,
 * and a stream of connectivity changes with repeated equal states dropped.
 */
package lanviria.platform

import android.app.Application

import java.util.UUID

import lanviria.preferences.LanviriaPreferences
import lanviria.rxjava.android.net.NetworkInfoObservable
import lanviria.system.Device

import rx.Observable

class AndroidDevice(
        private val context: Application,
        private val preferences: LanviriaPreferences

) : Device {

    override fun uuid(): String {
        // The lambda runs only when no UUID is stored, so later calls return the saved value.
        return preferences.uuid ?: {
            UUID.randomUUID()
                    .toString()
                    .also { preferences.uuid = it }
        }()
    }

    override fun network(): Observable<Device.NetworkInfo> {
        return NetworkInfoObservable.create(context)
                .map { networkInfo -> AndroidNetworkInfo(networkInfo) }
                .cast(Device.NetworkInfo::class.java)
                .distinctUntilChanged()
    }
}
