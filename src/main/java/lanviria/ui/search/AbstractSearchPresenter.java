/*
 * Turns search queries into an Annonce list that is paged on scroll, and builds row presenters
 * that handle favorites and detail clicks. Queries passed to search go into a serialized subject.
 * onCreate subscribes to that subject, skips a query equal to the previous one, and for each new
 * query clears the list, shows loading and hands searchObservable to the base class. Because a
 * PublishSubject does not replay, a query sent before onCreate subscribes is lost. Toggling a
 * favorite needs a session user; without one, the view is sent to login and the click is retried
 * after success.
 */
package lanviria.ui.search;

import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import lanviria.backend.RxResults;
import lanviria.backend.SearchQuery;
import lanviria.core.persistence.Bundle;
import lanviria.database.FavoritesRepository;
import lanviria.jobv2.SyncFavoritesJob;
import lanviria.location.CachedLocation;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.User;
import lanviria.ui.common.presenter.AbstractAnnonceItemPresenter;
import lanviria.ui.common.presenter.FetchOnScrollListPresenter;
import lanviria.ui.common.view.AnnonceListView;
import lanviria.ui.common.view.AnnonceView;
import lanviria.ui.common.view.LceView;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public abstract class AbstractSearchPresenter<V extends AnnonceListView>
        extends FetchOnScrollListPresenter<Annonce, V> {

    @Inject
    FavoritesRepository favorites;

    @Inject
    CachedLocation cachedLocation;

    /**
     * toSerialized keeps onNext calls ordered when search is called from several threads.
     */
    private final Subject<SearchQuery, SearchQuery> queries = PublishSubject.<SearchQuery>create()
            .toSerialized();

    public AbstractSearchPresenter(Class<V> viewClass) {
        super(viewClass);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        view.setContentStatus(LceView.Status.LOADING);
        // Repeat suppression depends on SearchQuery equality. Results are observed on
        // viewScheduler so the subscriber can touch the view.
        final Observable<SearchQuery> observable = queries.asObservable()
                .distinctUntilChanged()
                .observeOn(viewScheduler);
        view.notifyDataSetChanged();
        add(observable
                .subscribe((query -> {
                    // Clearing first keeps rows from the previous query out of the new results.
                    clear();
                    view.setContentStatus(LceView.Status.LOADING);
                    next(searchObservable(query));
                })));
    }

    protected Observable<RxResults<Annonce>> searchObservable(final SearchQuery query) {
        // Subclasses can override this to change the request; the default passes the query with 0
        // and 100.
        return api().search(query, 0, 100);
    }

    protected boolean isFavorite(final Key<Annonce> annonceKey) {
        // Returns false when no user is logged in, so the repository is only asked with a real
        // user key.
        return api().session().getUser() != null
                && favorites.isFavorite(api().session().getUser().key(), annonceKey);
    }

    @Override
    protected Observable.Transformer<RxResults<Annonce>, RxResults<Annonce>> composer() {
        // Each fetched page is subscribed on the io scheduler.
        return observable -> observable.subscribeOn(Schedulers.io());
    }

    @Override
    protected final int threshold() {
        // Fixed at 50 for the base class's fetch-on-scroll logic; it is final so subclasses keep
        // it.
        return 50;
    }

    public AbstractAnnonceItemPresenter<AnnonceView> onCreateItemPresenter() {
        return new AbstractAnnonceItemPresenter<AnnonceView>() {

            @Override
            public void onFavoriteClick() {
                final User user = AbstractSearchPresenter.this.api().session().getUser();
                // A missing user or annonce sends the view to login, and this::onFavoriteClick
                // runs again once login succeeds.
                if (user == null || annonce == null) {
                    AbstractSearchPresenter.this.view.navigateToLogin(this::onFavoriteClick);
                } else {
                    // Read before the change; the view is then shown the opposite value, for
                    // example true becomes false after removal.
                    final boolean favorite = isFavorite();
                    if (favorite) {
                        AbstractSearchPresenter.this.favorites.remove(user.key(), annonce.key());
                    } else {
                        AbstractSearchPresenter.this.favorites.add(user.key(), annonce);
                    }
                    // The sync job is scheduled after every add or remove.
                    SyncFavoritesJob.scheduleJob();
                    view.setFavorite(!favorite);
                }
            }

            @Override
            protected boolean isFavorite() {
                return AbstractSearchPresenter.this.isFavorite(annonce.key());
            }

            @Override
            protected LatLng currentLocation() {
                return AbstractSearchPresenter.this.cachedLocation.getCoordinates();
            }

            @Override
            public void onClick() {
                AbstractSearchPresenter.this.view.navigateToDetails(annonce);
            }
        };
    }

    public void search(final SearchQuery query) {
        // Ignored by the subscriber when the query equals the previous one.
        queries.onNext(query);
    }

}
