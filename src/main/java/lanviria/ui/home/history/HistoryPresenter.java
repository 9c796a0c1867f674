/*
 * Drives the history list. On create it shows loading and combines a best-effort location with a
 * cursor over the user's history rows, storing the location and passing each cursor to a
 * CursorManager that forwards it to the view. Each row's HistoryItemPresenter fetches the full
 * listing from the API and deletes the history row when the server answers 404 or 410. It also
 * toggles favourites for the signed-in user, or asks for login when there is none. Row
 * subscriptions are registered with this presenter and cleared when the row detaches or is
 * destroyed.
 */
package lanviria.ui.home.history;

import java.sql.SQLException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import lanviria.app.App;
import lanviria.backend.CachePolicy;
import lanviria.core.persistence.Bundle;
import lanviria.database.Cursor;
import lanviria.database.FavoritesRepository;
import lanviria.database.HistoryItemDao;
import lanviria.database.HistoryRepository;
import lanviria.database.HistoryRepository.HistoryDBO;
import lanviria.location.LocationManager;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Location;
import lanviria.models.core.User;
import lanviria.ui.common.CursorManager;
import lanviria.ui.common.presenter.AbstractAnnonceItemPresenter;
import lanviria.ui.common.presenter.BasePresenter;
import lanviria.ui.common.view.CursorView;
import lanviria.ui.common.view.LceView;
import lanviria.ui.home.history.usecase.GetHistoryUseCase;

import retrofit2.HttpException;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class HistoryPresenter extends BasePresenter<HistoryView> {

    /**
     * Passed with every listing request made by the item presenters.
     */
    private static final CachePolicy CACHE_POLICY = CachePolicy.cacheElseNetwork(365, TimeUnit.DAYS);

    @Inject HistoryItemDao dao;
    @Inject LocationManager locationManager;
    @Inject FavoritesRepository favorites;
    @Inject Provider<User> user;

    /**
     * Set from the combined stream, so it stays null until that first value or when no location
     * was found. Item presenters read it through currentLocation.
     */
    private Location location;
    private final CursorManager<HistoryRepository.HistoryDBO> cursorManager;

    public HistoryPresenter() {
        super(HistoryView.class);
        App.get(App.getContext()).component().inject(this);
        // The cast holds because HistoryView extends CursorView, so the view proxy is one.
        cursorManager = new CursorManager<>(this, (CursorView<HistoryDBO>) view);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        view.setContentStatus(LceView.Status.LOADING);

        // combineLatest waits for a value from both sources. The location stream emits exactly one
        // value, possibly null, so later cursors pass through with the stored location unchanged.
        Observable<Cursor<HistoryRepository.HistoryDBO>> source = Observable.combineLatest(getLocationObservable(),
                getListingsCursorObservable(), (location1, cursor) -> {
                    HistoryPresenter.this.location = location1;
                    return cursor;
                })
                .observeOn(viewScheduler);

        add(source.subscribe(cursorManager::setCursor));
    }

    private Observable<Cursor<HistoryDBO>> getListingsCursorObservable() {
        return new GetHistoryUseCase(dao).get(getUserKey(), 1, TimeUnit.SECONDS);
    }

    /**
     * First tries a fix at most a day old within three seconds. An error or no result falls back
     * to the last known location, and if that also fails or is empty, null is emitted. take(1)
     * ends the stream after that one value.
     */
    private Observable<Location> getLocationObservable() {
        return locationManager.location()
                .maxAge(1, TimeUnit.DAYS)
                .timeout(3, TimeUnit.SECONDS)
                .get()
                .onErrorResumeNext(Observable.empty())
                .switchIfEmpty(locationManager.lastKnownLocation())
                .onErrorResumeNext(Observable.empty())
                .defaultIfEmpty(null)
                .take(1);
    }

    private Observable<Key<User>> getUserKey() {
        // A signed-out user maps to a null key.
        return user().map(u -> u == null ? null : u.key());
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

    public HistoryItemPresenter onCreateItemPresenter() {
        return new HistoryItemPresenter();
    }

    public class HistoryItemPresenter extends AbstractAnnonceItemPresenter<HistoryView.Item> {

        private HistoryDBO historyDBO;
        private CompositeSubscription subscriptions = new CompositeSubscription();

        private HistoryItemPresenter() {
            // Registering the composite here ties row requests to this presenter's lifetime as
            // well as the row's.
            HistoryPresenter.this.add(subscriptions);
        }

        public void present(final HistoryDBO item) {
            // Identity check: rebinding the same row object skips the reload, while a new row
            // cancels the previous request before starting its own.
            if (historyDBO != item) {
                subscriptions.clear();
                historyDBO = item;
                view.setContentStatus(LceView.Status.LOADING);
                subscriptions.add(HistoryPresenter.this.api().annonce(item.annonce(), CACHE_POLICY)
                        .subscribeOn(Schedulers.io())
                        .compose(HistoryPresenter.this.retryOnNetworkException())
                        .observeOn(HistoryPresenter.this.viewScheduler)
                        .subscribe(this::present, t -> {
                            // Non-HTTP errors change nothing here, so the row keeps its LOADING
                            // status.
                            if (t instanceof HttpException) {
                                final int status = ((HttpException) t).code();
                                // listing no longer exists (not found / gone): drop it from the history
                                if (status == 404 || status == 410) {
                                    delete(item);
                                } else {
                                    view.setContentStatus(LceView.Status.ERROR);
                                }
                            }
                        }));
            }
        }

        private void delete(HistoryDBO item) {
            try {
                dao.delete(item);
            } catch (SQLException e) {
                // The SQLException is rethrown unchecked from inside the error callback.
                throw new RuntimeException(e);
            }
        }

        @Override
        public void present(Annonce annonce) {
            // Marks the row visible before the base presenter fills it.
            view.setContentStatus(LceView.Status.VISIBLE);
            super.present(annonce);
        }

        @Override
        public void onClick() {
            // historyDBO is null after a detach, so a click on a detached row is ignored.
            if (historyDBO != null) {
                HistoryPresenter.this.view.navigateToDetails(historyDBO.annonce());
            }
        }

        @Override
        protected Location currentLocation() {
            return HistoryPresenter.this.location;
        }

        @Override
        protected boolean isFavorite() {
            final User who = user.get();
            // Reads historyDBO, which is null after onViewDetached.
            return who != null && favorites.isFavorite(who.key(), historyDBO.annonce());
        }

        @Override
        public void onFavoriteClick() {
            final User who = user.get();
            // Needs both a signed-in user and a loaded listing; otherwise the outer view is asked
            // to navigate to login.
            if (who != null && annonce != null) {
                final boolean isFavorite = isFavorite();
                if (isFavorite) {
                    // Removal uses the history row's key, while adding uses the loaded listing.
                    favorites.remove(who.key(), historyDBO.annonce());
                } else {
                    favorites.add(who.key(), annonce);
                }
                // Flips the view from the state read before the change, without waiting for the
                // repository.
                view.setFavorite(!isFavorite);

            } else {
                HistoryPresenter.this.view.navigateToLogin();
            }
        }

        @Override
        public void onViewDetached() {
            // Cleared before the base detach so nothing writes to the view afterwards. The row is
            // forgotten too, so presenting it again after a rebind loads it again.
            subscriptions.clear();
            historyDBO = null;
            super.onViewDetached();
        }

        @Override
        public void onDestroy() {
            // Covers destruction while the row is still attached, when onViewDetached has not yet
            // cleared the subscriptions.
            subscriptions.clear();
            super.onDestroy();
        }
    }
}
