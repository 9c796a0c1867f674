/*
 * Drives the favorites screen. It joins a one-shot location lookup with a stream of the user's
 * favorites, then pushes each new cursor to the view through a CursorManager. It also maps sync
 * start and end events to the refresh indicator, and a pull-to-refresh asks the SyncScheduler for
 * a sync. onCreate sets up both streams; onViewAttached and onDestroy pass through to the cursor
 * manager.
 */
package lanviria.ui.favorites;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import lanviria.app.App;
import lanviria.backend.ProfileImageUrlFactory;
import lanviria.core.persistence.Bundle;
import lanviria.database.Cursor;
import lanviria.database.FavorisDBO;
import lanviria.database.FavorisDao;
import lanviria.database.FavoritesRepository;
import lanviria.location.LocationManager;
import lanviria.models.core.Location;
import lanviria.sync.SyncScheduler;
import lanviria.ui.common.CursorManager;
import lanviria.ui.common.presenter.BasePresenter;
import lanviria.ui.common.view.LceView;
import lanviria.ui.favorites.usecase.GetFavoritesUseCase;

import rx.Observable;

public final class FavoritesPresenter extends BasePresenter<FavoritesView> {

    private final CursorManager<FavorisDBO> cursorManager;
    private Location location;

    @Inject
    FavoritesRepository repository;

    @Inject
    FavorisDao dao;

    @Inject
    SyncScheduler syncScheduler;

    @Inject
    LocationManager locationManager;

    @Inject
    ProfileImageUrlFactory profileImageUrlFactory;

    public FavoritesPresenter() {
        super(FavoritesView.class);
        App.get(App.getContext()).component().inject(this);
        // Injection runs before this line, so the cursor manager gets the same view reference as
        // the base presenter.
        cursorManager = new CursorManager<>(this, view);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        view.setContentStatus(LceView.Status.LOADING);

        // get a location, falling back to the last known one
        Observable<Location> gps = locationManager.location().maxAge(1L, TimeUnit.DAYS).timeout(3L, TimeUnit.SECONDS).get()
                .onErrorResumeNext(Observable.empty())
                .switchIfEmpty(locationManager.lastKnownLocation())
                .onErrorResumeNext(Observable.empty())
                .defaultIfEmpty(null).take(1);

        // A logged-out user maps to a null key; DAO changes are throttled to one second.
        Observable<Cursor<FavorisDBO>> listings = new GetFavoritesUseCase(dao)
                .get(user().map(user -> user == null ? null : user.key()), 1, TimeUnit.SECONDS);

        // combineLatest emits nothing until a location arrives. The gps stream yields exactly one
        // value, possibly null, so after that only cursor changes drive emissions, each storing
        // the same location.
        add(Observable.combineLatest(gps, listings, (loc, cursor) -> {
            this.location = loc;
            return cursor;
        }).observeOn(viewScheduler).subscribe(cursorManager::setCursor));

        Observable<Boolean> syncStarted = bus(SyncScheduler.OnSyncStarted.class).map(event -> true);
        // A completed event becomes false only when no other sync is still running, so overlapping
        // syncs keep the indicator on.
        Observable<Boolean> syncCompleted = bus(SyncScheduler.OnSyncCompleted.class).filter(event -> !syncScheduler.isSyncing()).map(event -> false);

        // distinctUntilChanged drops repeated states; startWith seeds the current syncing state so
        // the indicator is right from the moment the view subscribes.
        add(Observable.merge(syncStarted, syncCompleted).distinctUntilChanged().observeOn(viewScheduler)
                .startWith(syncScheduler.isSyncing())
                .subscribe(view::showRefreshIndicator));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        cursorManager.onViewAttached();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cursorManager.onDestroy();
    }

    public void onRefreshRequested() {
        syncScheduler.requestSync(16);
    }

    /**
     * Each row gets its own presenter, which injects its own dependencies.
     */
    public FavoriteItemPresenter onCreateItemPresenter() {
        return new FavoriteItemPresenter();
    }
}
