/*
 * Runs version migrations once after an app upgrade, then records the current version in
 * preferences. Each migration keyed by a version above the last recorded one, up to the current
 * one, runs. A fresh install with no saved version and no logged-in user runs none.
 */
package lanviria.udpates;

import android.content.SharedPreferences;

import com.google.common.base.Optional;
import com.google.common.collect.Maps;

import java.util.Map;

import lanviria.backend.ApiService;
import lanviria.logging.Logger;
import lanviria.models.core.User;

public class LanviriaUpdater {

    private final ApiService apiService;
    private final SharedPreferences preferences;
    private final int newVersion;
    private final Map<Integer, LanviriaVersionMigration> updates;
    private final Logger logger;

    public LanviriaUpdater(Map<Integer, LanviriaVersionMigration> updates,
                        SharedPreferences preferences,
                        ApiService apiService,
                        int newVersion,
                        Logger logger) {

        this.updates = updates;
        this.apiService = apiService;
        this.preferences = preferences;
        this.newVersion = newVersion;
        this.logger = logger;
    }

    public void run() {
        logger.info("LanviriaUpdater", "run() called");

        // A migration that throws stops the loop before the version is saved, so all eligible ones
        // run again next time.
        if(getLastAppVersion() != -1 && comingFromAnOlderVersion()) {
            for(Map.Entry<Integer,LanviriaVersionMigration> e : getEligibleUpdates().entrySet()) {
                logger.info("LanviriaUpdater", "running update " + e.getKey());
                e.getValue().run();
            }
        }

        // The version is saved even when no migrations ran, so first launches set the baseline.
        saveLastAppVersion();
    }

    private boolean comingFromAnOlderVersion() {
        return getLastAppVersion() != newVersion;
    }

    private Map<Integer, LanviriaVersionMigration> getEligibleUpdates() {
        final int lastVersion = getLastAppVersion();

        final Map<Integer, LanviriaVersionMigration> eligibleUpdates =
                Maps.filterKeys(updates, version -> version > lastVersion && version <= newVersion);
        logger.info("LanviriaUpdater", "eligible updates: " + eligibleUpdates.size() + " from " + getLastAppVersion());
        return eligibleUpdates;
    }

    private void saveLastAppVersion() {
        preferences.edit().putInt(PREF_LAST_VERSION, newVersion).apply();
    }

    private int getLastAppVersion() {
        final int savedVersion = preferences.getInt(PREF_LAST_VERSION, -1);

        // With a session but no saved version, 1360000 is used as the last version, so migrations
        // above it apply.
        if(loggedUser().isPresent() && savedVersion == -1) {
            return 1360000;
        }

        return savedVersion;
    }

    private Optional<User> loggedUser() {
        return Optional.fromNullable(apiService.session().getUser());
    }

    private static final String PREF_LAST_VERSION = "key_last_version";
}
