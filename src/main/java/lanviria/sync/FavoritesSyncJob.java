package lanviria.sync;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import lanviria.app.App;
import lanviria.backend.CachePolicy;
import lanviria.database.FavorisDBO;
import lanviria.database.FavoritesRepository;
import lanviria.models.Key;
import lanviria.models.activity.Activity;
import lanviria.models.core.Annonce;
import lanviria.models.core.Favoris;
import lanviria.models.core.User;
import lanviria.util.rxjava.OnHttpExceptionResume;

import rx.Observable;

import static lanviria.database.DBO.Status.DELETED;
import static lanviria.database.DBO.Status.ERROR;
import static lanviria.database.DBO.Status.NEW;
import static lanviria.database.DBO.Status.SYNCED;

/**
 * Syncs the user's favorites, each keyed by the annonce it points to.
 */
public class FavoritesSyncJob extends IncrementalSyncJob<Annonce> {
    @Inject FavoritesRepository mFavoritesRepository;

    FavoritesSyncJob() {
        super(Activity.Type.FAVORITE);
        App.get(App.getContext()).component().inject(this);
    }

    @Override protected void pushLocalChanges(@NonNull SyncResult syncResult) {
        @Nullable final User user = api.session().getUser();

        if (user != null) {
            // A 404 means the favorite is already gone remotely, so the local row is still
            // removed. Other errors leave the row DELETED for the next run.
            Observable.from(mFavoritesRepository.query(user.key(), DELETED))
                    .flatMap(dbo -> api.deleteFavorite(dbo.annonce())
                            .map(r -> dbo)
                            .compose(OnHttpExceptionResume.only(e -> Observable.just(dbo), 404))
                            .doOnNext(mFavoritesRepository::remove)
                            .doOnError(throwable -> onError(throwable, syncResult))
                            .onErrorResumeNext(Observable.empty())

                    ).subscribe(ignore -> syncResult.numDeletes++, throwable -> onError(throwable, syncResult));

            // Only NEW rows are pushed. Each one ends as SYNCED, DELETED or ERROR, so it leaves
            // this queue.
            Observable.from(mFavoritesRepository.query(user.key(), NEW))
                    .flatMap(dbo -> api.addFavorite(dbo.annonce())
                            .map(r -> dbo.sync(SYNCED))
                            .compose(OnHttpExceptionResume.client(e -> {
                                if (e.code() == 404)
                                    // WARN: For some reason, remote annonce has been removed. Mark
                                    // it as local deleted and, next time sync is run, item will be
                                    // removed from local db.
                                    return Observable.just(dbo.sync(DELETED));
                                else if (e.code() == 409)
                                    // WARN: A same item was added to the user favorite (by
                                    // unknown source.)
                                    return Observable.just(dbo.sync(SYNCED));

                                // Unexpected error: report it and mark the item as failed.
                                errorReporter.handleSilentException(e);
                                // Neither pass queries ERROR rows again.
                                return Observable.<FavorisDBO>just(dbo.sync(ERROR));
                            }))
                            .doOnNext(mFavoritesRepository::update)
                            .doOnError(throwable -> onError(throwable, syncResult))
                            .onErrorResumeNext(Observable.empty())

                    ).subscribe(ignore -> syncResult.numInserts++, throwable -> onError(throwable, syncResult));
        }
    }

    /**
     * getUser() is taken as non-null because performSync checks it before pulling.
     */
    @Override protected boolean onInsertOrUpdate(@NonNull Annonce favori) {
        // If reading annonces, importing them to the local db implies that they
        // are unchanged compared to the server's version.
        return mFavoritesRepository.add(api.session().getUser().key(), favori, SYNCED);
    }

    /**
     * performSync has checked getUser() before calling this, so it is taken as non-null here.
     */
    @Override protected boolean onDelete(@NonNull Key<Annonce> key) {
        // We remove regardless of the local status.
        return mFavoritesRepository.remove(api.session().getUser().key(), key);
    }

    @Override protected Observable<Annonce> fetch() {
        return api.favorites(CachePolicy.NETWORK_ONLY)
                .map(Favoris::annonce);
    }
}
