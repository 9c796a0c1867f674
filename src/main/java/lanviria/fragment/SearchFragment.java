/*
 * Shows listing search results for the SearchQuery held by the host SearchActivity, and keeps the
 * search box, filter chips and results list in step with that query. Changes to the query are
 * pushed into a PublishSubject by an observer. That stream both syncs the box text and, after a
 * debounce, clears the list and feeds SearchController, with results returning through onResult
 * and failures through onError. Actions that need a signed-in user go through doLoginAnd and
 * resume in onActivityResult. Location permission is requested once the activity exists, and
 * granting it schedules a location job.
 */
package lanviria.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mypopsy.android.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lanviria.LoginActivity;
import lanviria.SearchActivity;
import lanviria.app.App;
import lanviria.app.RecyclerViewFragment;
import lanviria.backend.SearchQuery;
import lanviria.bus.AppEvents;
import lanviria.database.CategoryRepository;
import lanviria.location.CachedLocation;
import lanviria.location.GetLocationJob;
import lanviria.models.core.User;
import lanviria.recyclerview.itemanimator.ItemAnimatorFactory;
import lanviria.search.SearchAdapter;
import lanviria.search.SearchBoxScrollCoordinator;
import lanviria.search.SearchController;
import lanviria.system.Device;
import lanviria.text.StringUtils;
import lanviria.ui.common.listings.ListingItemController;
import lanviria.ui.listing.ListingInfoProvider;
import lanviria.usecases.SearchListingsUsecase;
import lanviria.util.OnBackPressedListener;
import lanviria.utils.LoginActionDispatcher;
import lanviria.view.adapter.ChipsAdapter;
import lanviria.widget.BetterRecyclerView;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class SearchFragment extends RecyclerViewFragment implements OnBackPressedListener, LoginActionDispatcher,
        EasyPermissions.PermissionCallbacks {

    /**
     * Dependencies set by the app component in inject().
     */
    AppEvents mAppEvents;
    CategoryRepository mCategoryRepository;
    ListingItemController listingItemController;
    Provider<User> mUser;
    Device device;
    SearchListingsUsecase searchListingsUsecase;
    CachedLocation cachedLocation;

    @BindView(R.id.filters)
    BetterRecyclerView mChipsRecyclerView;

    @BindView(R.id.floatingsearchview)
    SearchView mSearch;

    public SearchAdapter mAdapter;

    private ChipsAdapter mChipsAdapter;

    private SearchController mSearchController;

    private SearchQuery mSearchQuery;
    private SearchBoxScrollCoordinator mSearchBoxScrollCoordinator;
    /**
     * Pending action to run with the signed-in user once login returns; null when nothing is
     * waiting.
     */
    private Function1<? super User, Unit> actionAfter;

    @Override
    protected void inject() {
        App.get(getContext()).component().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == LoginActivity.LOGIN_REQUEST_CODE) {
            // Only a successful login runs and clears the pending action. A cancelled login leaves
            // it stored until the next doLoginAnd replaces it.
            if (actionAfter != null && resultCode == Activity.RESULT_OK) {
                actionAfter.invoke(mUser.get());
                actionAfter = null;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        initListingItemController();

        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    private void initListingItemController() {
        // The controller follows this fragment's lifecycle and sends login-gated actions back
        // through doLoginAnd.
        getLifecycle().addObserver(listingItemController);
        listingItemController.addLoginActionDispatcher(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Get search query from activity
        mSearchQuery = ((SearchActivity)getActivity()).getQuery();
        getRecyclerView().setItemAnimator(ItemAnimatorFactory.slidein());
        mSearchBoxScrollCoordinator = new SearchBoxScrollCoordinator(view);
        mSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; searches run
                // from text changes instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke writes into the query, whose observer pushes it into the filter
                // stream.
                mSearchQuery.text(newText);
                return true;
            }
        });
        mAdapter = new SearchAdapter(listingItemController);
        setAdapter(mAdapter);
    }

    @Override
    public void doLoginAnd(Function1<? super User, Unit> action) {
        actionAfter = action;
        // The action runs later in onActivityResult if login succeeds.
        LoginActivity.start(this);
    }

    @OnClick(R.id.retry)
    void onRetry() {
        // Re-runs the current query through the controller directly, bypassing the debounce
        // pipeline.
        mSearchController.append(mSearchQuery);
    }

    @Override
    public void onDestroyView() {
        // Releases the chips adapter and the scroll listeners before the base class tears down the
        // view.
        mChipsAdapter.destroy();
        getRecyclerView().clearOnScrollListeners();
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final PublishSubject<SearchQuery> filters = PublishSubject.create();

        // Drops a query whose hashCode equals the previous one, so repeated notifications of an
        // unchanged query start no new search.
        final Observable<SearchQuery> debouncedFilters =
                filters.asObservable()
                        .distinctUntilChanged(SearchQuery::hashCode);

        mChipsAdapter = new ChipsAdapter(getActivity(), mCategoryRepository, mSearchQuery);
        mChipsAdapter.setOnClickListener(v -> ((SearchActivity) getActivity()).openFilters());

        // Hide chips recycler view when list is empty
        mChipsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // onChanged recomputes visibility from the item count; the range callbacks only
                // hide the list on reaching zero or show it on insert.
                mChipsRecyclerView.setVisibility(mChipsAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                if (mChipsAdapter.getItemCount() == 0) mChipsRecyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (mChipsRecyclerView.getVisibility() == View.VISIBLE) return;
                else mChipsRecyclerView.setVisibility(View.VISIBLE);
            }
        });
        // Sets the starting visibility, since the observer only reacts to later changes.
        mChipsRecyclerView.setVisibility(mChipsAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        mChipsRecyclerView.setAdapter(mChipsAdapter);

        // Listen for query changes
        mSearchQuery.addObserver((query, o) -> filters.onNext((SearchQuery) query));

        // Copies the query text into the box only when it differs ignoring spaces and case, so the
        // user's own typing is not overwritten; setQuery with false does not submit.
        addSubscription(
                debouncedFilters.map(SearchQuery::text)
                        // only update the search box when its text differs
                        .filter(p -> !StringUtils.equalsIgnoreSpaceAndCase(mSearch.getQuery().toString(), p))
                        .subscribe(p -> mSearch.setQuery(p, false)));

        // Each distinct query shows loading at once. While the search box is activated, a query
        // waits 750 ms and is dropped if another arrives first, so typing "ab" then "abc" within
        // that time searches only "abc"; otherwise it passes immediately. A query that passes
        // clears old results, resets the search box coordinator and is reported as a search event.
        final Observable<SearchQuery> applyFilters = debouncedFilters
                .doOnNext(f -> setListShown(Status.LOADING))
                .debounce(p -> {
                    if (!mSearch.isActivated()) return Observable.just(p);
                    else return Observable.just(p)
                            .delay(750, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread());
                }).doOnNext(p -> mAdapter.clear())
                .doOnNext(p -> mSearchBoxScrollCoordinator.reset())
                .doOnNext(mAppEvents::onSearch);

        // The controller is given the debounced stream and the listings usecase; onRetry and
        // restored state call its append directly.
        mSearchController = new SearchController(this, applyFilters, searchListingsUsecase);

        if (savedInstanceState == null) {
            // A fresh query with no position shows loading and takes the cached location instead
            // of being pushed now. A query that already has a position is pushed into filters to
            // start the first search.
            if (mSearchQuery.position() == null) {
                setListShown(Status.LOADING);
                mSearchQuery.position(cachedLocation.getLegacyAddress());
            } else filters.onNext(mSearchQuery);
        } else {
            // After recreation the saved query is appended directly instead of passing through the
            // debounce.
            mSearchController.append(mSearchQuery);
        }

        requestPermissionsIfNeeded();
    }

    private void requestPermissionsIfNeeded() {
        if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Request code 100 comes back through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, getString(R.string.permission_location_rationale),
                    100, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    public void onResult(List<ListingInfoProvider> categories) {
        // The empty state appears only when this batch and the list are both empty, so an empty
        // later page keeps earlier results: 0 new items with 20 already shown stays on the list.
        if (categories.size() == 0 && mAdapter.getItemCount() == 0) setListShown(Status.EMPTY);
        else setListShown(true);
        mAdapter.addAll(categories);
    }

    @Override
    public boolean onBackPressed() {
        // An activated search box is deactivated first, which consumes the back press; otherwise
        // the host handles it.
        if (mSearch.isActivated()) {
            mSearch.setActivated(false);
            return true;
        } else return false;
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        setListShown(Status.ERROR);
    }

    @Override
    protected void onScroll(int dx, int dy) {
        super.onScroll(dx, dy);
        mSearchBoxScrollCoordinator.onScroll(dy);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Once location is granted, GetLocationJob is scheduled; a denial does nothing.
        GetLocationJob.scheduleJob();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    protected String getFragmentName() {
        return "SearchFragment";
    }
}
