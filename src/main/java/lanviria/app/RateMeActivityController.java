/*
 * Decides when to show the rating screen. If the user hasn't voted, the constructor installs
 * activity lifecycle callbacks and subscribes to the bus. Favourites, new or updated annonces and
 * sent messages each mark the "rating_todo" task through Once. The next MainActivity creation
 * checks that mark and shows the rating screen. If the user has already voted at construction,
 * neither hook is installed.
 */
package lanviria.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import jonathanfinerty.once.Once;

import org.greenrobot.eventbus.Subscribe;

import lanviria.MainActivity;
import lanviria.RateMeActivity;
import lanviria.bus.Bus;
import lanviria.bus.OnAnnonceInserted;
import lanviria.bus.OnAnnonceUpdated;
import lanviria.bus.OnFavoriteInserted;
import lanviria.bus.OnMessageSent;
import lanviria.util.SimpleActivityLifecycleCallbacks;

public class RateMeActivityController implements Service {

    RateMeActivityController(Application application, Bus bus) {

        if (!RateMeActivity.hasVoted()) {

            application.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    if (activity instanceof MainActivity) {
                        // needToDo only checks whether the task is pending; this callback doesn't
                        // mark it done itself.
                        if (Once.needToDo("rating_todo")) {
                            // After a first showing, maybeShow is used instead of show, leaving
                            // RateMeActivity to decide whether to display.
                            if (RateMeActivity.hasBeenShown()) {
                                RateMeActivity.maybeShow(activity);
                            } else {
                                RateMeActivity.show(activity);
                            }
                        }
                    }
                }
            });

            bus.register(this);
        }
    }

    /**
     * Each of the four handlers only marks the task; the rating screen appears at the next
     * MainActivity creation, not when the event happens.
     */
    @Subscribe
    public void onFavoriteInserted(OnFavoriteInserted event) {
        Once.toDo("rating_todo");
    }

    @Subscribe
    public void onAnnoncePosted(OnAnnonceInserted event) {
        Once.toDo("rating_todo");
    }

    @Subscribe
    public void onMessageSent(OnMessageSent event) {
        Once.toDo("rating_todo");
    }

    @Subscribe
    public void onAnnonceUpdated(OnAnnonceUpdated event) {
        Once.toDo("rating_todo");
    }

}
