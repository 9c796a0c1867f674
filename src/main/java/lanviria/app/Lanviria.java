package lanviria.app;

import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

import lanviria.bus.Bus;
import lanviria.preferences.LanviriaPreferences;
import lanviria.session.SessionManager;
import lanviria.sync.SyncScheduler;

public class Lanviria {

    Set<Service> services;

    SyncScheduler syncScheduler;

    LanviriaPreferences preferences;

    /**
     * Ensures the first sync is requested at most once per Lanviria instance.
     */
    private boolean shown;

    Lanviria(Bus bus) {
        bus.register(this);
    }

    public void onApplicationCreated() {
        // Fails at startup if no Service was bound at all.
        if (services.isEmpty()) {
            throw new IllegalStateException("no services");
        }
    }

    public void onApplicationShown() {
        if (!shown) {
            syncScheduler.requestSync(-1);
            shown = true;
        }
    }

    /**
     * Clears the push token on login so it gets registered again by the next sync.
     */
    @Subscribe
    public void busMessage(SessionManager.OnLogin event) {
        preferences.setPushToken(null);
        syncScheduler.requestSync(-1);
    }
}
