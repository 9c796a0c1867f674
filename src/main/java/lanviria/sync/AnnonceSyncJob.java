/*
 * Keeps the signed-in user's annonces in step between the local repository and the server, as the
 * CLASSIFIED activity type of the incremental sync base. pushLocalChanges first sends locally
 * deleted rows to the server and removes them locally. It then uploads the local image files of
 * new or edited rows, inserts or updates those rows remotely and stores the server's copy with its
 * resulting status. onInsertOrUpdate and onDelete apply incoming server changes to the repository
 * while keeping rows edited locally, and fetch supplies the full list for a first sync. The status
 * stored on each row carries work from one round to the next.
 */
package lanviria.sync;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import autovalue.shaded.com.google.common.common.collect.ImmutableList;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import lanviria.app.App;
import lanviria.backend.ApiService;
import lanviria.backend.MultiPart;
import lanviria.database.AnnonceDBO;
import lanviria.database.AnnonceRepository;
import lanviria.database.DBO;
import lanviria.models.Key;
import lanviria.models.activity.Activity;
import lanviria.models.core.Annonce;
import lanviria.models.core.Image;
import lanviria.models.core.User;
import lanviria.system.ContentResolver;
import lanviria.util.IOUtils;
import lanviria.util.rxjava.OnHttpExceptionResume;

import rx.Observable;
import rx.functions.Func1;

import static lanviria.database.DBO.Status.DELETED;
import static lanviria.database.DBO.Status.ERROR;
import static lanviria.database.DBO.Status.NEW;
import static lanviria.database.DBO.Status.SYNCED;
import static lanviria.database.DBO.Status.UPDATED;

public class AnnonceSyncJob extends IncrementalSyncJob<Annonce> {
    @Inject AnnonceRepository mAnnonceManager;
    @Inject ContentResolver mResolver;

    AnnonceSyncJob() {
        super(Activity.Type.CLASSIFIED);
        // Injection happens here, so mAnnonceManager and mResolver are set before any sync method
        // runs.
        App.get(App.getContext()).component().inject(this);
    }

    @Override protected void pushLocalChanges(@NonNull SyncResult syncResult) {
        @Nullable final User user = api.session().getUser();

        if (user != null) {
            // Pass one: each DELETED row is removed on the server, then locally. A failure on one
            // row is reported through onError and swallowed, so the other rows still proceed, and
            // numDeletes counts only rows that got through.
            Observable.from(mAnnonceManager.query(user.key(), DELETED))
                    .flatMap(dbo -> deleteRemoteAnnonceSafely(api, dbo)
                            .doOnNext(mAnnonceManager::delete)
                            .doOnError(throwable -> onError(throwable, syncResult))
                            .onErrorResumeNext(Observable.empty()))
                    // Only increment numDeletes when the delete call emits
                    .subscribe(ignore -> syncResult.numDeletes++, throwable -> onError(throwable, syncResult));

            // Pass two: each NEW or UPDATED row has its images uploaded first. It is then sent
            // with update when it already has a server key, and with insert otherwise, and the
            // server's copy is merged back as SYNCED. numInserts counts every row that reaches the
            // repository, whatever status it ends with.
            Observable.from(mAnnonceManager.query(user.key(), NEW, UPDATED))
                    .flatMap(dbo -> uploadImages(dbo)
                            .filter(new Func1<AnnonceDBO, Boolean>() {
                                @Override public Boolean call(AnnonceDBO dbo) {
                                    // We get null in case of error when resolving the images. Filter it!
                                    return dbo != null;
                                }
                            })
                            .flatMap(new Func1<AnnonceDBO, Observable<Annonce>>() {
                                @Override public Observable<Annonce> call(AnnonceDBO dbo) {
                                    final Key<Annonce> k = dbo.key();
                                    return (k != null) ? api.update(k, dbo.toFuture()) : api.insert(dbo.toFuture());
                                }
                            })
                            .map(annonce -> dbo.update(annonce).sync(SYNCED))
                            .compose(OnHttpExceptionResume.<AnnonceDBO>client(e -> {
                                // A 404 means the server no longer has the annonce, so the row
                                // becomes DELETED. The next delete pass also treats a 404 as
                                // success, so it then removes the row locally.
                                if (e.code() == 404) {
                                    return Observable.<AnnonceDBO>just(dbo.sync(DELETED));
                                }
                                // Any other client error is reported and the row is parked as
                                // ERROR, so the NEW or UPDATED query does not pick it up again.
                                errorReporter.handleSilentException(e);
                                return Observable.<AnnonceDBO>just(dbo.sync(ERROR));
                            }))
                            .doOnNext(mAnnonceManager::update)
                            .doOnError(throwable -> onError(throwable, syncResult))
                            .onErrorResumeNext(Observable.empty())

                    ).subscribe(ignore -> syncResult.numInserts++, throwable -> onError(throwable, syncResult));
        }
    }

    @Override protected boolean onInsertOrUpdate(@NonNull Annonce annonce) {
        final AnnonceDBO annonceDBO = mAnnonceManager.query(annonce.key());

        if (annonceDBO == null) { // no annonce currently
            // If reading annonces from server, importing them to the local db implies that they
            // are unchanged compared to the server's version.
            return mAnnonceManager.createOrUpdate(annonce) != null;
        } else {
            if (annonceDBO.sync() == UPDATED) {
                // Locally updated but also remotely updated: keep the local changes, they will
                // be pushed to the server during the next round.
                return false;
            }

            // Any status other than UPDATED is overwritten by the server data and set to SYNCED.
            // The change counts as applied only when update returns a non-zero value.
            return mAnnonceManager.update(annonceDBO.update(annonce).sync(SYNCED)) != 0L;
        }
    }

    @Override protected boolean onDelete(@NonNull Key<Annonce> key) {
        return mAnnonceManager.delete(key, true);
    }

    @Override protected Observable<Annonce> fetch() {
        return api.annonces();
    }

    private static Observable<AnnonceDBO> deleteRemoteAnnonceSafely(@NonNull ApiService api, @NonNull AnnonceDBO dbo) {
        final Key<Annonce> k = dbo.key();

        if (k == null) { // We can't be remote if we don't have a key
            // Emitting the row lets the caller delete it locally without any network call.
            return Observable.just(dbo);
        }

        // A 404 is taken as already deleted and emits the row as if the call had succeeded. Other
        // errors propagate to the caller's error handling.
        return api.deleteAnnonce(k)
                .map(r -> dbo)
                .compose(OnHttpExceptionResume.only(e -> Observable.just(dbo), 404))
                ;
    }

    /**
     * Builds the image list an annonce should have on the server. Remote http or https images keep
     * their slot in output. Each other image is read through the resolver into a JPEG part named
     * by its index, so the server's reply can be mapped back to the right slot. The method emits
     * the row after persisting the new list, or null when nothing was uploaded because a local
     * image was unreadable.
     */
    private Observable<AnnonceDBO> uploadImages(AnnonceDBO dbo) {
        final ImmutableList<Image> images = dbo.images();
        final List<MultiPart> toUpload = new ArrayList<>();
        final Image[] output = new Image[images.size()];
        boolean error = false;

        for (int i = 0; i < images.size(); i++) {
            final Image image = images.get(i);
            // The URI scheme decides the case: http and https are kept as they are, and any other
            // scheme is read as a local file and uploaded.
            switch ((URI.create(image.filename())).getScheme()) {
                case "http":
                case "https":
                    output[i] = image;
                    break;
                default:
                    final URI uri = URI.create(image.filename());
                    InputStream is = null;
                    try {
                        is = mResolver.openInputStream(uri);
                        final RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), IOUtils.toByteArray(is));
                        // For example, with a remote image at index 0 and a local one at index 1,
                        // slot 0 is kept, and slot 1 becomes part upload-1 with file name 1.jpg.
                        toUpload.add(new MultiPart("upload-" + i, i + ".jpg", body));
                    } catch (IOException e) {
                        // The local image could not be read (e.g. it was removed from the device).
                        error = true;
                    } finally {
                        // Closing in finally releases the stream whether reading succeeded or
                        // failed.
                        if (is != null) {
                            IOUtils.closeQuietly(is);
                        }
                    }
                    break;
            }
        }

        // A read failure only takes effect here when nothing else is to be uploaded. Alongside
        // successful uploads, the unreadable image just leaves a null slot that is dropped below.
        if (toUpload.isEmpty()) {
            // If we didn't attempt to upload and had an error, report failure by emitting null.
            if (error) {
                dbo.sync(DBO.Status.ERROR);
                mAnnonceManager.update(dbo);
                // The caller filters out the null, so this row skips the insert or update call.
                return Observable.just(null);
            }

            // Nothing to upload, just return the input set of images.
            return Observable.just(dbo);
        } else {
            // Each reply entry key is a part name: upload-1 yields index 1 from the text after the
            // dash, and output[1] becomes the original image with its filename replaced by the
            // returned value. toList waits for every entry before the non-null slots are collected
            // in order and written to the row and repository.
            return api.upload(toUpload)
                    .flatMap(m -> Observable.from(m.entrySet()))
                    .flatMap(e -> Observable.just(e.getKey()) // First, extract index from item key
                            .map(s -> Integer.valueOf(s.substring(s.indexOf('-') + 1)))
                            .map(i -> output[i] = images.get(i).toBuilder() // Create image with new url
                                    .filename(e.getValue().toString())
                                    .build()))
                    .toList()
                            // Merge our input images with the new images, dropping the empty ones.
                    .flatMap(m -> Observable.from(output).filter(i -> i != null).toList())
                    .doOnNext(dbo::images) // Update annonce with result
                    .map(m -> dbo)
                    .doOnNext(mAnnonceManager::update)
                    ;
        }
    }
}
