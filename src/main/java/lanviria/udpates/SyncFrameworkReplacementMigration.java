/*
 * Migration that schedules a full sync through the job creator, only when the session holds a
 * user.
 */
package lanviria.udpates;

import com.google.common.base.Optional;

import lanviria.backend.ApiService;
import lanviria.jobv2.LanviriaJobCreator;
import lanviria.models.core.User;

public class SyncFrameworkReplacementMigration implements LanviriaVersionMigration {
    private final ApiService apiService;

    public SyncFrameworkReplacementMigration(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void run() {
        if(loggedUser().isPresent()) {
            LanviriaJobCreator.scheduleFullSync();
        }
    }

    /**
     * Wraps the session's possibly-null user, so a missing user becomes an empty Optional.
     */
    public Optional<User> loggedUser() {
        return Optional.fromNullable(apiService.session().getUser());
    }
}
