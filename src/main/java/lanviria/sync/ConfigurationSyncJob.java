/*
 * Checks the server configuration and marks the local categories dirty when categories or
 * translations have changed since the last recorded sync. performSync blocks on the first emitted
 * configuration and compares its two timestamps with those kept in a dedicated preferences store.
 * On any newer value it flags the repository, counts one update and records both timestamps.
 */
package lanviria.sync;

import android.support.annotation.NonNull;

import java.util.Date;

import javax.inject.Inject;

import lanviria.app.App;
import lanviria.backend.ApiService;
import lanviria.database.CategoryRepository;
import lanviria.models.core.Configuration;
import lanviria.preferences.Preferences;
import lanviria.preferences.PreferencesFactory;

public class ConfigurationSyncJob extends SyncJob {
    @Inject CategoryRepository categoryRepository;
    @Inject ApiService api;
    @Inject PreferencesFactory factory;

    private final Preferences preferences;

    public ConfigurationSyncJob() {
        App.get(App.getContext()).component().inject(this);
        // Injection above must come first, because factory is unset until then.
        preferences = factory.get("lanviria.sync.configuration");
    }

    @Override
    public void performSync(final @NonNull SyncResult syncResult) {
        Configuration configuration = api.configuration().toBlocking().first();
        if (categoriesAreOutdated(configuration)) {
            categoryRepository.setDirty();
            syncResult.numUpdates++;
            save(configuration);
        }
    }

    private boolean categoriesAreOutdated(Configuration configuration) {
        // Missing values default to Long.MIN_VALUE, a date before any real one, so the first run
        // always reports outdated categories.
        Date categoriesUpdatedAt = new Date(preferences.getLong("categoriesUpdatedAt", Long.MIN_VALUE));
        Date translationsUpdatedAt = new Date(preferences.getLong("translationsUpdatedAt", Long.MIN_VALUE));
        return categoriesUpdatedAt.before(configuration.categoriesUpdatedAt) || translationsUpdatedAt.before(configuration.translationsUpdatedAt);
    }

    private void save(Configuration configuration) {
        preferences.edit()
                .set("categoriesUpdatedAt", configuration.categoriesUpdatedAt.getTime())
                .set("translationsUpdatedAt", configuration.translationsUpdatedAt.getTime())
                .commit();
    }
}
