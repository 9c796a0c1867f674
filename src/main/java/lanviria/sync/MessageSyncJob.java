/*
 * Pushes the signed-in user's local message changes to the server and merges fetched server
 * messages into the local repository. pushLocalChanges makes three passes over rows picked by
 * status: it sends new messages, deletes removed ones remotely and then locally, and reports read
 * state. Each pass tallies its outcomes into the shared SyncResult. onInsertOrUpdate and onDelete
 * apply incoming server items, and fetch supplies up to 1000 of them.
 */
package lanviria.sync;

import static rx.Observable.empty;
import static rx.Observable.from;
import static rx.Observable.just;

import javax.inject.Inject;

import lanviria.app.App;
import lanviria.backend.ApiService;
import lanviria.database.DBO;
import lanviria.database.MessageDBO;
import lanviria.database.MessageRepository;
import lanviria.models.Key;
import lanviria.models.activity.Activity;
import lanviria.models.core.Message;
import lanviria.models.core.User;
import lanviria.util.rxjava.OnHttpExceptionResume;

import rx.Observable;

public class MessageSyncJob extends IncrementalSyncJob<Message> {

    @Inject ApiService api;
    @Inject MessageRepository mMessageManager;

    /**
     * Injection happens inside the constructor, so api and mMessageManager are set before any sync
     * method can run.
     */
    public MessageSyncJob() { super(Activity.Type.MESSAGE); App.get(App.getContext()).component().inject(this); }

    @Override protected void pushLocalChanges(SyncResult syncResult) {
        // Without a signed-in user, no pass runs and the result is left untouched.
        final User session = api.session().getUser(); if(session == null) return;
        {   // send new messages, client errors mark the message as ERROR
            // Only NEW rows without a server key are sent. A success stores the server's copy as
            // SYNCED, and a client HTTP error is reported and stores the row as ERROR; either
            // stored row adds one insert. Other failures go to onError and are swallowed per row,
            // so one failed send does not stop the rest.
            from(mMessageManager.query(session.key(), DBO.Status.NEW))
                .filter(dbo -> dbo.key() == null)
                .flatMap(dbo -> api.send(dbo.recipient(), dbo.annonce(), dbo.message())
                    .map(msg -> dbo.update(msg).sync(DBO.Status.SYNCED))
                    .compose(OnHttpExceptionResume.client(err -> {
                        errorReporter.handleSilentException(err);
                        return just(dbo.sync(DBO.Status.ERROR));
                    }))
                    .doOnNext(mMessageManager::update)
                    .doOnError(t -> onError(t, syncResult))
                    .onErrorResumeNext(empty())
                )
                .subscribe(r -> syncResult.numInserts++, t -> onError(t, syncResult));
        }
        {   // remote deletions
            // A row is deleted locally only after the remote delete succeeds or counts as done. A
            // failed row keeps its DELETED status.
            from(mMessageManager.query(session.key(), DBO.Status.DELETED))
                .flatMap(dbo -> deleteRemoteMessageSafely(api, dbo)
                    .doOnNext(mMessageManager::delete)
                    .doOnError(t -> onError(t, syncResult))
                    .onErrorResumeNext(empty())
                )
                .subscribe(r -> syncResult.numDeletes++, t -> onError(t, syncResult));
        }
        {   // push read state of updated messages
            // Only read rows that already have a server key are reported. A 404 or 410 still marks
            // the row SYNCED rather than leaving it for another try.
            from(mMessageManager.query(session.key(), DBO.Status.UPDATED))
                .filter(MessageDBO::isRead)
                .filter(dbo -> dbo.key() != null)
                .flatMap(dbo -> api.ping(dbo.key(), dbo.read())
                    .map(r -> dbo.sync(DBO.Status.SYNCED))
                    .compose(OnHttpExceptionResume.only(err -> {
                        return just(dbo.sync(DBO.Status.SYNCED));
                    }, 404, 410))
                    .doOnNext(mMessageManager::update)
                    .doOnError(t -> onError(t, syncResult))
                    .onErrorResumeNext(empty())
                )
                .subscribe(r -> syncResult.numUpdates++, t -> onError(t, syncResult));
        }
    }

    /**
     * Rows never sent have no key and pass straight through to local deletion. A 404 or 410 from
     * the server counts as already deleted.
     */
    private static Observable<MessageDBO> deleteRemoteMessageSafely(final ApiService api, final MessageDBO dbo) {
        final Key<Message> remoteKey = dbo.key();
        if(remoteKey == null) return just(dbo);

        return api.deleteMessage(remoteKey).map(r -> dbo)
                  .compose(OnHttpExceptionResume.only(e -> just(dbo), 404, 410));
    }

    @Override protected boolean onInsertOrUpdate(Message item) {
        final MessageDBO dbo  = mMessageManager.query(item.key());
        final User session = api.session().getUser();
        if(dbo == null) return mMessageManager.createOrUpdate(session.key(), item) != null;
        // An existing row is replaced only while it is still NEW, or when the server says read and
        // the local copy is unread. For example, a SYNCED unread row receiving a read item is
        // updated, while a SYNCED read row is left alone and false is returned.
        if(dbo.sync() != DBO.Status.NEW && (!item.isRead() || dbo.isRead())) return false;
        mMessageManager.update(dbo.update(item).sync(DBO.Status.SYNCED));
        return true;
    }

    @Override protected boolean onDelete(Key<Message> key) { return mMessageManager.delete(key, true); }

    @Override protected Observable<Message> fetch() { return api.messages().limit(1000); }
}
