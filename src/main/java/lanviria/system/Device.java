/*
 * Gives a device ID and an Rx stream of network connectivity states.
 */
package lanviria.system;

import rx.Observable;

public interface Device {
    Observable<NetworkInfo> network();

    String uuid();

    interface NetworkInfo {
        boolean isConnected();
    }
}
