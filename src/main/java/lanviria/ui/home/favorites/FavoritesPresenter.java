/*
 * Drives the favorites screen: while a view is attached it loads the signed-in user's favorites
 * from the repository on the IO thread, wraps each in a ListingInfoProvider and hands the list to
 * the view on the main thread. Reloads come from local changes to the favorites table, throttled
 * to one per 500 ms, and from login events on the event bus. onViewAttached and onViewDetached
 * must be paired: attach registers on the bus and opens subscriptions, detach drops the view,
 * unregisters and releases every subscription.
 */
package lanviria.ui.home.favorites;

import com.google.common.base.Optional;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lanviria.analytics.ErrorReporter;
import lanviria.app.App;
import lanviria.backend.ApiService;
import lanviria.bus.Bus;
import lanviria.bus.RxBus;
import lanviria.conversation.usecase.SendSingleMessageUsecase;
import lanviria.database.FavorisDao;
import lanviria.database.FavoritesRepository;
import lanviria.models.core.User;
import lanviria.session.SessionManager;
import lanviria.ui.listing.ListingInfoProvider;
import lanviria.util.rxjava.DaoObservable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FavoritesPresenter {
    @Inject FavoritesRepository favoritesRepository;
    @Inject Provider<ApiService> apiService;
    @Inject FavorisDao favoritesDao;
    @Inject ErrorReporter errorReporter;
    @Inject Bus bus;
    @Inject RxBus rxBus;
    @Inject SendSingleMessageUsecase sendSingleMessageUsecase;

    FavoritesView favoritesView;

    private final CompositeSubscription compositeSubscriptions = new CompositeSubscription();

    /**
     * Fields are filled by the app component during construction, so creating the presenter
     * requires App to be initialised.
     */
    public FavoritesPresenter() {
        App.get(App.getContext()).component().inject(this);
    }

    public void onViewAttached(FavoritesView view) {
        this.favoritesView = view;
        bus.register(this);
        subscribeFavoritesLocalChanges();
        // The empty state is shown first and only replaced once favorites arrive, so a signed-out
        // user keeps seeing it.
        view().get().showEmptyState();
        if (loggedUser().isPresent()) {
            loadFavorites();
        }
    }

    private void subscribeFavoritesLocalChanges() {
        // Every change reported by the favorites DAO can trigger a reload; throttleLast keeps only
        // the last change in each 500 ms window, so a burst of writes leads to one reload.
        compositeSubscriptions.add(DaoObservable.create(favoritesDao)
                        .subscribeOn(Schedulers.io())
                        .throttleLast(500, TimeUnit.MILLISECONDS)
                        .subscribe(b -> {
                            if (loggedUser().isPresent()) {
                                loadFavorites();
                            }
                        })
        );
    }

    /**
     * Each call adds one more subscription to the shared composite; they are released together
     * only on detach. An error just hides the loading indicator.
     */
    private void loadFavorites() {
        compositeSubscriptions.add(
                Observable.fromCallable(() -> favoritesRepository.get(loggedUser().get().key()))
                .flatMap(Observable::from)
                .map(ListingInfoProvider::new)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(this::bindFavorites, throwable -> {
                    if (view().isPresent()) {
                        view().get().hideLoading();
                    }
                }));
    }

    private void bindFavorites(List<ListingInfoProvider> data) {
        if (view().isPresent()) {
            FavoritesView view = view().get();
            view.setFavorites(data);
            // Loading is hidden in both branches; only the empty state depends on whether the list
            // has items.
            if (data.isEmpty()) {
                view.hideLoading();
                view.showEmptyState();
            } else {
                view.hideLoading();
                view.hideEmptyState();
            }
        }
    }

    public void onViewDetached() {
        this.favoritesView = null;
        bus.unregister(this);
        // clear() unsubscribes everything but leaves the composite usable, so a later
        // onViewAttached can add new subscriptions to it.
        compositeSubscriptions.clear();
    }

    private Optional<User> loggedUser() {
        return Optional.fromNullable(apiService.get().session().getUser());
    }

    /**
     * Runs on the main thread and is ignored without a view; with a session user it shows loading
     * and reloads, otherwise it hides loading and clears the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(SessionManager.OnLogin login) {
        if (! view().isPresent())
            return;

        FavoritesView view = view().get();

        if (loggedUser().isPresent()) {
            view.hideEmptyState();
            view.showLoading();
            loadFavorites();
        }
        else if (view().isPresent()) {
            view.hideLoading();
            view.clearFavorites();
        }
    }

    private Optional<FavoritesView> view() {
        return Optional.fromNullable(favoritesView);
    }
}
