/*
 * Prebuilt lookup table that tells EventBus which methods on each subscriber class receive which
 * event types, so registration needn't scan those classes by reflection. A static block fills the
 * map once when the class loads, and getSubscriberInfo afterwards only reads it, keyed by the
 * exact subscriber class. Each entry pairs a method name with its event parameter type, and
 * EventBus resolves the real method from those two. Renaming a handler or changing its parameter
 * type therefore needs a matching change here.
 */
package lanviria.bus;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Written only during class initialisation. A second putIndex for the same class would replace
     * the earlier entry, so each subscriber class needs a single putIndex that lists all of its
     * handlers.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

    static {
        putIndex(new SimpleSubscriberInfo(lanviria.app.Lanviria.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("busMessage", lanviria.session.SessionManager.OnLogin.class),
        }));

        putIndex(new SimpleSubscriberInfo(lanviria.app.HistoryController.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onEvent", lanviria.bus.OnAnnonceViewed.class),
        }));

        putIndex(new SimpleSubscriberInfo(lanviria.indexing.AppIndexingManager.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onEvent", lanviria.bus.OnAnnonceViewed.class),
        }));

        putIndex(new SimpleSubscriberInfo(lanviria.analytics.AnalyticsController.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onMessageSent", lanviria.bus.OnMessageSent.class),
                new SubscriberMethodInfo("onSearch", lanviria.bus.OnSearch.class),
                new SubscriberMethodInfo("onUserFeedback", lanviria.bus.OnUserFeedback.class),
                new SubscriberMethodInfo("onAnnonceCreated", lanviria.bus.OnAnnonceInserted.class),
                new SubscriberMethodInfo("onAnnonceViewed", lanviria.bus.OnAnnonceViewed.class),
                new SubscriberMethodInfo("onAnnonceDeleted", lanviria.bus.OnAnnonceDeleted.class),
                new SubscriberMethodInfo("onAnnonceUpdated", lanviria.bus.OnAnnonceUpdated.class),
                new SubscriberMethodInfo("onFavoriteInserted", lanviria.bus.OnFavoriteInserted.class),
                new SubscriberMethodInfo("onFavoriteDeleted", lanviria.bus.OnFavoriteDeleted.class),
                new SubscriberMethodInfo("onLogin", lanviria.session.SessionManager.OnLogin.class),
                new SubscriberMethodInfo("onSignup", lanviria.session.SessionManager.OnSignup.class),
                new SubscriberMethodInfo("onReviewInserted", lanviria.bus.OnReviewInserted.class),
                new SubscriberMethodInfo("onReviewReplied", lanviria.bus.OnReviewReply.class),
        }));

        putIndex(new SimpleSubscriberInfo(lanviria.session.SessionManagerImpl.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onEvent", lanviria.bus.OnUserUpdated.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(lanviria.app.RateMeActivityController.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onFavoriteInserted", lanviria.bus.OnFavoriteInserted.class),
                new SubscriberMethodInfo("onAnnoncePosted", lanviria.bus.OnAnnonceInserted.class),
                new SubscriberMethodInfo("onMessageSent", lanviria.bus.OnMessageSent.class),
                new SubscriberMethodInfo("onAnnonceUpdated", lanviria.bus.OnAnnonceUpdated.class),
        }));

        putIndex(new SimpleSubscriberInfo(lanviria.job.JobService.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onEvent", lanviria.job.JobService.OnShutdownRequest.class),
        }));

        putIndex(new SimpleSubscriberInfo(lanviria.sync.SyncScheduler.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("busMessage", lanviria.sync.SyncScheduler.OnSyncStarted.class),
                new SubscriberMethodInfo("busMessage", lanviria.sync.SyncScheduler.OnSyncCompleted.class),
        }));

        // OnLogin reaches three subscribers: the app class, the analytics controller and this
        // activity, which alone receives it on the main thread.
        putIndex(new SimpleSubscriberInfo(lanviria.LoginActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onLogin", lanviria.session.SessionManager.OnLogin.class, ThreadMode.MAIN),
        }));
    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A null result for a class not listed here makes EventBus fall back to finding that
        // class's handlers by reflection.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
