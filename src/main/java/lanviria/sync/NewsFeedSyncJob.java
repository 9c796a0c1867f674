/*
 * Fetches feed items newer than the last stored feed timestamp and turns each into zero or more
 * notifications stored for the signed-in user. On completion it moves that timestamp forward in
 * the session preferences.
 */
package lanviria.sync;

import java.util.Date;

import javax.inject.Inject;

import lanviria.app.App;
import lanviria.backend.ApiService;
import lanviria.database.NotificationRepository;
import lanviria.models.core.User;
import lanviria.notifications.NotificationFactory;
import lanviria.preferences.Preferences;
import lanviria.session.Session;

public class NewsFeedSyncJob extends SyncJob {

    @Inject ApiService api;
    @Inject NotificationRepository repository;
    @Inject NotificationFactory factory;

    NewsFeedSyncJob() { App.get(App.getContext()).component().inject(this); }

    @Override public void performSync(SyncResult syncResult) {
        final Session session = api.session(); final User user = session.getUser();
        if(user == null) return;

        final Preferences pref = session.getPreference();
        // Defaults to now on the first run, so only later items are fetched. The +1 ms skips the
        // item already seen; for example, a stored 1000 asks from 1001.
        final Date from = new Date(pref.getLong(PREFS_LASTFEED_ITEM_TAG, System.currentTimeMillis()) + 1);
        // Held in a one-element array so the lambda below can update it.
        final long[] newest = { 0 };
        api.feed(from)
           .doOnNext(item -> newest[0] = Math.max(newest[0], item.when.getTime()))
           .flatMap(factory::from)
           .map(n -> repository.notify(user.key(), n))
           .subscribe(dbo -> syncResult.numInserts++, t -> onError(t, syncResult), () -> {
               // Runs only on successful completion. Saving from first means an empty first run
               // still records its start; for example, from 5001 with newest 0 stores 5001.
               maybeUpdate(pref, from);
               maybeUpdate(pref, new Date(newest[0]));
           });
    }

    /**
     * Only moves the stored time forward, so an older value never overwrites a newer one.
     */
    private static void maybeUpdate(final Preferences pref, final Date when) {
        final long time = when.getTime(), last = pref.getLong(PREFS_LASTFEED_ITEM_TAG, 0);
        if(last < time) pref.set(PREFS_LASTFEED_ITEM_TAG, time);
    }

    private static final String PREFS_LASTFEED_ITEM_TAG = "newsfeed_last_item";
}
