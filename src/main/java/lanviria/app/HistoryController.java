/*
 * Stores each annonce the user starts viewing in the history repository, keyed by the current
 * user's key or null when nobody is logged in.
 */
package lanviria.app;

import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;

import lanviria.bus.Bus;
import lanviria.bus.OnAnnonceViewed;
import lanviria.database.HistoryRepository;
import lanviria.models.core.User;

public class HistoryController implements Service {

    HistoryRepository repository;

    Provider<User> user;

    /**
     * repository and user are assigned only after this constructor returns, so injection must
     * finish before the first event arrives.
     */
    HistoryController(Bus bus) {
        bus.register(this);
    }

    @Subscribe
    public void onEvent(OnAnnonceViewed event) {
        // Only START events are stored; other kinds of view event are ignored.
        if (event.kind == OnAnnonceViewed.Kind.START) {
            final User user = this.user.get();
            repository.add(
                    user == null ? null : user.key(),
                    event.annonce.key());
        }
    }
}
