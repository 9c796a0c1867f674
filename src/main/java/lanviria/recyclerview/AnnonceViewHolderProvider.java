/*
 * Creates AnnonceViewHolder rows for a fragment's list and acts as both their favorite callback
 * and their location callback. Favorites go through the repository for the current user. The
 * latest location from the given stream is cached, and each new one triggers a full list refresh.
 */
package lanviria.recyclerview;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.trello.rxlifecycle.FragmentEvent;

import javax.inject.Provider;

import lanviria.LoginActivity;
import lanviria.app.RecyclerViewFragment;
import lanviria.database.FavoritesRepository;
import lanviria.models.core.Annonce;
import lanviria.models.core.Location;
import lanviria.models.core.User;
import lanviria.recyclerview.adapter.BindingArrayRecyclerAdapter;
import lanviria.recyclerview.viewholder.BindViewHolder;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

public class AnnonceViewHolderProvider implements
        AnnonceViewHolder.FavoriteCallback,
        AnnonceViewHolder.LocationCallback,
        BindingArrayRecyclerAdapter.ViewHolderProvider<Annonce> {

    public AnnonceViewHolderProvider(RecyclerViewFragment fragment, @Nullable FavoritesRepository favoritesRepository, @Nullable Provider<User> userProvider, Observable<Location> locationObservable, Func4<ViewGroup, Integer, FavoriteCallback, LocationCallback, AnnonceViewHolder> factory) {
        this.fragment = fragment;
        this.favoritesRepository = favoritesRepository;
        this.userProvider = userProvider;
        this.factory = factory;

        // A null stream leaves the location null, so rows show no distance.
        if (locationObservable != null) {
            // Locations are read on an io thread and delivered on the main thread. Errors end the
            // stream quietly, and the subscription ends when the fragment's view is destroyed.
            // Each location is stored before the whole adapter is refreshed, so rebinding rows
            // read it through getCurrentLocation.
            fragment.addSubscription(
                    locationObservable
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorResumeNext(Observable.empty())
                            .compose(fragment.<Location>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                            .doOnNext(this::setLocation)
                            .subscribe(t -> fragment.getRecyclerView().getAdapter().notifyDataSetChanged())
            );
        }
    }

    @Override
    public BindViewHolder<Annonce> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The provider passes itself as both callbacks, and the view type goes to the factory as
        // its integer argument.
        return factory.call(parent, viewType, this, this);
    }

    @Override
    public int getItemViewType(int position, Annonce annonce) {
        // Every item uses the same view type, 0.
        return 0;
    }

    @Override
    public boolean onFavoriteToggle(Annonce annonce, boolean isFavorite) {
        // Without a repository or a user provider the toggle changes nothing and reports false.
        if (userProvider == null || favoritesRepository == null)
            return false;
        User user = userProvider.get();
        if (user == null) {
            // With no user, LoginActivity is started and false is returned.
            LoginActivity.start(fragment.getActivity());
        } else {
            if (isFavorite)
                favoritesRepository.add(user.key(), annonce);
            else
                favoritesRepository.remove(user.key(), annonce.key());

            // The state is read back from the repository rather than assumed from the request.
            return isFavorite(annonce);
        }

        return false;
    }

    @Override
    public boolean isFavorite(Annonce annonce) {
        if (userProvider != null && favoritesRepository != null) {
            User user = userProvider.get();
            if (user != null) {
                return favoritesRepository.isFavorite(user.key(), annonce.key());
            }
        }

        return false;
    }

    private void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public Location getCurrentLocation() {
        return this.location;
    }

    private final Provider<User> userProvider;
    private final FavoritesRepository favoritesRepository;
    private final RecyclerViewFragment fragment;
    private final Func4<ViewGroup, Integer, FavoriteCallback, LocationCallback, AnnonceViewHolder> factory;
    private Location location;
}
