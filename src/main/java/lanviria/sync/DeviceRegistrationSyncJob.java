/*
 * Registers this device's push token with the server for the signed-in user. A token cached in
 * preferences is reused. Otherwise one is requested from the push provider and cached, and a
 * failed request counts a network error and ends the sync. Registration is sent only when a user
 * is signed in, a token exists and the device has a serial.
 */
package lanviria.sync;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.util.UUID;

import javax.inject.Inject;

import lanviria.app.App;
import lanviria.backend.ApiService;
import lanviria.preferences.LanviriaPreferences;
import lanviria.push.PushTokenProvider;
import lanviria.system.Device;

public class DeviceRegistrationSyncJob extends SyncJob {
    @Inject Device device;
    @Inject ApiService mApi;
    @Inject LanviriaPreferences mPreferences;
    @Inject PushTokenProvider mPushService;

    DeviceRegistrationSyncJob() {
        App.get(App.getContext()).component().inject(this);
    }

    @Override public void performSync(@NonNull SyncResult syncResult) {
        String token = mPreferences.getPushToken();
        if (token == null) {
            try {
                token = mPushService.token();

                mPreferences.setPushToken(token);
            } catch (IOException e) {
                syncResult.numNetworkErrors++;
                return;
            }
        }

        if (mApi.session().getUser() != null && token != null) {
            final UUID uuid = device.getSerial();

            if (uuid != null) {
                // Each successful registration emission counts as an insert, and errors go to
                // onError.
                mApi.registerDevice(uuid, token, mPushService.type())
                        .subscribe(ignore -> { syncResult.numInserts++; }, throwable -> onError(throwable, syncResult));
            }
        }
    }
}
