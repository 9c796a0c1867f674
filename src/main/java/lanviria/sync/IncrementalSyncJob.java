/*
 * Base for sync jobs that keep one kind of item in step with the server through an activity log.
 * For a signed-in user, performSync first lets the subclass push local changes, then reads a
 * change cursor stored in the session preferences. With no cursor it runs a full fetch. Otherwise
 * it replays the activities since the cursor, handing each one to onDelete or onInsertOrUpdate.
 * Both paths advance the cursor, so later runs stay incremental.
 */
package lanviria.sync;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.inject.Inject;

import lanviria.backend.ApiService;
import lanviria.models.Key;
import lanviria.models.activity.Activity;
import lanviria.models.activity.UnknownActivity;
import lanviria.models.core.User;

import rx.Observable;
import rx.functions.Action1;

abstract class IncrementalSyncJob<C> extends SyncJob {
    @Inject ApiService api;

    private final Activity.Type type;
    private final String KEY_LAST_CHANGE_ID;
    private final Logger LOGGER = LoggerFactory.getLogger(getClass());

    IncrementalSyncJob(final Activity.Type type) {
        this.type = type;
        // The key includes the activity type, so each subclass keeps its own cursor.
        KEY_LAST_CHANGE_ID = "lastchangeid.v2."+ type;
    }

    @Override public void performSync(@NonNull SyncResult syncResult) {
        @Nullable final User user = api.session().getUser();

        if (user != null) {
            // Local changes go out before server changes are applied.
            pushLocalChanges(syncResult);

            final Long lastChangeID = getLatestChangeID();

            if (lastChangeID == null) {
                performFullSync(syncResult);
            } else {
                performIncrementalSync(lastChangeID, syncResult);
            }
        }
    }

    protected abstract void pushLocalChanges(@NonNull SyncResult syncResult);
    protected abstract boolean onInsertOrUpdate(@NonNull C item);
    protected abstract boolean onDelete(@NonNull Key<C> key);
    protected abstract Observable<C> fetch();

    private void performIncrementalSync(long lastChangeID, final SyncResult syncResult) {
        api.activities(lastChangeID, type)
                .doOnNext((Activity activity) -> {
                    // Unknown activities are skipped.
                    if (!(activity instanceof UnknownActivity)) {
                        switch (activity.action) {
                            case DELETE:
                                if (onDelete(activity.key()))
                                    syncResult.numDeletes++;
                                break;
                            case CREATE:
                            case UPDATE:
                                if (activity.deleted()) {
                                    // Deleted object: nothing to insert locally.
                                    break;
                                }

                                // The cast is unchecked, so the activity type this job requests
                                // must yield objects of type C.
                                if (onInsertOrUpdate((C) activity.object()))
                                    syncResult.numInserts++;
                                break;

                            default:
                                break;
                        }
                    }
                }).subscribe(new Action1<Activity>() {
                                 @Override public void call(Activity activity) {
                                     // The cursor moves past each activity as it is handled: after
                                     // activity 41 the stored value is 42, so an error midway
                                     // resumes from the first unhandled activity.
                                     setLatestChangeId(activity.id + 1);
                                 }
                             }, new Action1<Throwable>() {
                                 @Override public void call(Throwable throwable) {
                                     onError(throwable, syncResult);
                                 }
                             });
    }

    private void performFullSync(final SyncResult syncResult) {
        // The latest activity id is read before fetching, and it is stored plus one only once the
        // whole fetch completes, so a failed full sync leaves no cursor and runs as a full sync
        // again. numInserts counts every fetched item, whatever onInsertOrUpdate returned.
        api.getLatestActivityID()
                .flatMap(id -> fetch()
                        .doOnNext(this::onInsertOrUpdate)
                        .doOnCompleted(() -> setLatestChangeId(id + 1L))
                ).subscribe(ignore -> syncResult.numInserts++, throwable -> onError(throwable, syncResult));
    }

    private Long getLatestChangeID() {
        final String value = api.session().getPreference().getString(KEY_LAST_CHANGE_ID, null);
        // Values are stored as decimal strings, and an absent key yields null, which selects a
        // full sync.
        return value != null ? Long.parseLong(value) : null;
    }

    private void setLatestChangeId(long id) {
        api.session().getPreference().set(KEY_LAST_CHANGE_ID, String.valueOf(id));
    }
}
