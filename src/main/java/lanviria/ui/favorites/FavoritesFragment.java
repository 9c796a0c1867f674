/*
 * Fragment that shows the favorites list with pull-to-refresh and passes user actions to a
 * FavoritesPresenter. The presenter pushes a cursor, which this fragment hands to the adapter, and
 * toggles the refresh indicator. The adapter reads the presenter from this fragment to create
 * per-row presenters.
 */
package lanviria.ui.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mypopsy.android.R;

import lanviria.database.Cursor;
import lanviria.database.FavorisDBO;
import lanviria.recyclerview.itemanimator.ItemAnimatorFactory;
import lanviria.ui.PullToRefreshRecyclerViewFragment;

public class FavoritesFragment extends PullToRefreshRecyclerViewFragment<FavoritesView, FavoritesPresenter> implements FavoritesView {

    private HomeFavoritesAdapter favoritesAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Returns the fragment_favoris layout, not any view the superclass built.
        return inflater.inflate(R.layout.fragment_favoris, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created once the view exists and keeps this fragment so it can reach the
        // presenter when it creates view holders.
        favoritesAdapter = new HomeFavoritesAdapter(this, R.layout.listitem_annonce_preview);
        setAdapter(favoritesAdapter);
        getRecyclerView().setItemAnimator(ItemAnimatorFactory.slidein());
    }

    @Override
    public void onRefresh() {
        presenter.onRefreshRequested();
    }

    @Override
    public FavoritesPresenter onCreatePresenter() {
        return new FavoritesPresenter();
    }

    @Override
    public void showRefreshIndicator(boolean shown) {
        showRefresh(shown);
    }

    @Override
    public void setCursor(Cursor<FavorisDBO> cursor) {
        // The adapter takes the new cursor and refreshes its rows from it.
        favoritesAdapter.changeCursor(cursor);
    }
}
