/*
 * Reports item views to Firebase user-action indexing. The manager registers itself on the bus
 * when it is built. Each OnAnnonceViewed event for an annonce with a key then starts or ends a
 * view action, whose object is the annonce title and its web deep link.
 */
package lanviria.indexing;

import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;

import org.greenrobot.eventbus.Subscribe;

import lanviria.app.Service;
import lanviria.bus.Bus;
import lanviria.bus.OnAnnonceViewed;
import lanviria.models.core.Annonce;
import lanviria.navigation.DeepLinkFactory;

public class AppIndexingManager implements Service {

    public AppIndexingManager(Bus bus) {
        bus.register(this);
    }

    @Subscribe
    public void onEvent(OnAnnonceViewed event) {

        // Annonces without a key have no deep link, so their events are ignored.
        if (event.annonce.key() != null) {

            final Action action = getAction(event.annonce);

            // Any kind other than START ends the action.
            if (event.kind == OnAnnonceViewed.Kind.START) {
                FirebaseUserActions.getInstance().start(action);
            } else {
                FirebaseUserActions.getInstance().end(action);
            }
        }

    }

    private static Action getAction(Annonce annonce) {
        final String url = DeepLinkFactory.item(annonce.key()).build(DeepLinkFactory.Builder.Scheme.WEB).toString();
        return new Action.Builder(Action.Builder.VIEW_ACTION)
                .setObject(annonce.title(), url)
                .build();
    }

}
