/*
 * Service that reacts to a refreshed Firebase instance ID token. It saves the token in
 * preferences, requests a sync and registers the token with Appboy.
 */
package lanviria.push;

import com.appboy.Appboy;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import javax.inject.Inject;

import lanviria.app.App;
import lanviria.preferences.LanviriaPreferences;
import lanviria.sync.SyncScheduler;

public class InstanceIDListenerService extends FirebaseInstanceIdService {

    @Inject
    LanviriaPreferences mPreferences;

    @Inject
    SyncScheduler mSyncScheduler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, before onTokenRefresh runs, because that method uses both
        // injected fields.
        App.get(App.getContext()).component().inject(this);
    }

    @Override
    public void onTokenRefresh() {

        // The callback supplies no token, so it is read fresh from Firebase here.
        String token = FirebaseInstanceId.getInstance().getToken();

        mPreferences.setPushToken(token);
        mSyncScheduler.requestSync(65536);

        // Register with Appboy
        Appboy.getInstance(getApplicationContext()).registerAppboyPushMessages(token);
    }
}
