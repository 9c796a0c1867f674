/*
 * Presents listings near the last known location. Each location update stores the position and
 * starts a new distance-sorted search, replacing the previous refresh subscription. The search
 * asks the API for network-only results and drops deleted listings. It hands the rest, with the
 * original next-page observable, to the inherited result handling.
 */
package lanviria.ui.home.nearby;

import java.util.List;

import lanviria.app.App;
import lanviria.backend.CachePolicy;
import lanviria.backend.RxResults;
import lanviria.backend.SearchQuery;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Location;
import lanviria.ui.common.view.AnnonceListView;
import lanviria.ui.common.view.LceView;
import lanviria.ui.search.AbstractSearchPresenter;

import rx.Observable;
import rx.Subscription;

public final class NearbyListingsPresenter extends AbstractSearchPresenter<AnnonceListView> {

    private Location location;
    private Subscription refreshedSubscription;

    public NearbyListingsPresenter() {
        super(AnnonceListView.class);
        App.get(App.getContext()).component().inject(this);
    }

    @Override
    protected boolean isFavorite(Key<Annonce> annonceKey) {
        // Nearby results never mark a listing as favorite.
        return false;
    }

    @Override
    protected void onLocation(final Location location) {
        super.onLocation(location);
        this.location = location;
        refresh();
    }

    public void refresh() {
        if (location != null) {
            // The previous refresh is removed before the new one is stored, so only the latest
            // refresh is tracked.
            if (refreshedSubscription != null) {
                remove(refreshedSubscription);
            }
            // The query is wrapped in a single-item stream and mapped to its search observable, so
            // next receives that observable rather than finished results.
            refreshedSubscription = Observable.just(createSearchQuery(location))
                    .observeOn(viewScheduler)
                    .doOnSubscribe(() -> {
                        // The list is cleared and the view shows the loading state on
                        // subscription, before any result arrives.
                        clear();
                        view.setContentStatus(LceView.Status.LOADING);
                    })
                    .map(this::searchObservable)
                    .subscribe(this::next);

            add(refreshedSubscription);
        }
    }

    @Override
    protected Observable<RxResults<Annonce>> searchObservable(final SearchQuery q) {
        // Each page is flattened, listings with DELETED status are filtered out, and the rest are
        // collected into a new RxResults. That result keeps the page's own next observable, so
        // paging still follows the unfiltered pages. For example, a page of 100 with 3 deleted
        // yields 97 listings.
        return api().search(q, 0, 100, CachePolicy.NETWORK_ONLY)
                .flatMap(annonceRxResults -> Observable.from(annonceRxResults.results)
                        .filter(annonce -> annonce.status() != Annonce.Status.DELETED)
                        .toList()
                        .map(annonceList -> createRxResults(annonceList, annonceRxResults.next)));
    }

    private RxResults<Annonce> createRxResults(final List<Annonce> annonceList, final Observable<RxResults<Annonce>> next) {
        return new RxResults<>(annonceList.toArray(new Annonce[annonceList.size()]), next);
    }

    private SearchQuery createSearchQuery(final Location location) {
        final SearchQuery query = new SearchQuery();
        query.sortBy(SearchQuery.Sort.DISTANCE);
        if (location != null) query.position(location, 5000000);
        return query;
    }

}
