/*
 * Lets the user edit the search filters held in the host SearchActivity's SearchQuery: location,
 * price, sort order, modification date and category. Each filter view writes its picked value
 * straight into that query through a listener. The fragment observes the query and redraws every
 * control in update whenever the query changes. A location comes from the Places picker activity
 * and becomes the query's position. Having a position unlocks the category picker, and a 3000
 * circle is drawn on the embedded map once both the map and a location with coordinates exist. A
 * child back stack decides when the scroll view collapses and the search button returns.
 */
package lanviria.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.mypopsy.android.R;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.Date;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import navigation.Intents;
import lanviria.SearchActivity;
import lanviria.app.App;
import lanviria.app.BaseFragment;
import lanviria.backend.SearchQuery;
import lanviria.database.CategoryRepository;
import lanviria.fragment.animated.AnimatedBackStackManager;
import lanviria.location.model.Address;
import lanviria.text.AddressFormat;
import lanviria.util.DateUtils;
import lanviria.util.OnBackPressedListener;
import lanviria.util.ViewUtils;
import lanviria.view.CategoryNavigatorFilterView;
import lanviria.view.ExpandableScrollView;
import lanviria.view.ModifiedDateFilterView;
import lanviria.view.PriceFilterView;
import lanviria.view.SortFilterView;
import lanviria.view.animation.ViewAnimatorFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FiltersFragment extends BaseFragment implements OnMapReadyCallback, Observer,  OnBackPressedListener {

    @BindView(R.id.filter_map_text) TextView mapText;
    @BindView(R.id.filter_price) PriceFilterView mPrice;

    @BindView(R.id.filter_sort) SortFilterView mSort;
    @BindView(R.id.filter_categories) CategoryNavigatorFilterView mCategoryPicker;
    @BindView(R.id.scrollview) ExpandableScrollView mScrollView;
    @BindView(R.id.filter_date) ModifiedDateFilterView mDateFilterView;

    @BindView(R.id.container_categories) FrameLayout mCategoriesContainer;
    @Inject CategoryRepository mCategoryRepository;
    /**
     * Taken from SearchActivity in onViewCreated and null before that; every filter listener below
     * mutates this object.
     */
    private SearchQuery mSearchQuery;

    @BindColor(R.color.primary) int primaryColor;
    @BindColor(R.color.primary_alpha) int primaryAlphaColor;

    /**
     * Obtained once when the class loads, so every instance matches picker results against the
     * same code.
     */
    private final static int REQUEST_PLACE_PICKER = Intents.nextRequestCode();
    @BindView(R.id.button_search) View mButton;
    /**
     * Wraps the child fragment manager; its entry count and back handling decide when the expanded
     * scroll view collapses.
     */
    private BackStackManager mBackStack;
    /**
     * Null until onMapReady. lastLocation stays null until a position with coordinates arrives,
     * and updateMapLocation draws only when both are set.
     */
    private GoogleMap googleMap;
    private LatLng lastLocation;

    @Override
    protected void inject() {
        App.get(getContext()).component().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_filters, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host activity to be a SearchActivity; any other host throws
        // ClassCastException here.
        mSearchQuery = ((SearchActivity) getActivity()).getQuery();
        final FragmentManager fm = getChildFragmentManager();
        mBackStack = new AnimatedBackStackManager(fm);
        // When the last child entry is popped while the scroll view is expanded, the view
        // collapses and the search button slides back to its resting place.
        fm.addOnBackStackChangedListener(() -> {
            if ( mBackStack.getEntryCount() == 0 && mScrollView.isExpanded() ) {
                mScrollView.collapse();
                showButton( true );
            }
        });

        // The map is a child fragment declared in the layout; getMapAsync calls onMapReady later,
        // on the main thread.
        SupportMapFragment mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.filter_map);
        mapFragment.getMapAsync(this);


        mSort.setOnItemSelectedListener( sort -> {
            // Reselecting the current sort does nothing.
            if ( mSearchQuery.sortBy() == sort ) {
                return;
            }
            // Distance sorting without coordinates runs the error animation on the location card
            // but does not return, so the sort is still stored.
            if ( sort == SearchQuery.Sort.DISTANCE && (!mSearchQuery.hasLatitude() || !mSearchQuery.hasLongitude() ) ) {
                showError(mapText);
            }

            // While no sort has been set, choosing the default leaves sortBy null instead of
            // storing it. Example: sortBy() null and sort == DEFAULT_SORT returns here; sortBy()
            // null with any other sort stores it.
            if ( mSearchQuery.sortBy() == null && sort == SearchQuery.DEFAULT_SORT ) {
                return;
            }
            mSearchQuery.sortBy(sort);
        });
        // Method references forward each picked price straight into the query.
        mPrice.setListener( mSearchQuery::price);
        mDateFilterView.setOnItemSelectedListener( modifiedSince -> {
            // The cutoff is now minus the span that DateUtils.add moves forward. Example: with
            // days 7 and add advancing seven days, diff is 604,800,000 ms and the cutoff falls
            // seven days before now. EVERYTHING clears the cutoff with null.
            if (modifiedSince != ModifiedDateFilterView.ModifiedSinceDate.EVERYTHING) {
                final Date now = new Date();
                final Date now2 = DateUtils.add( now, modifiedSince.days, TimeUnit.DAYS);
                long diff = now2.getTime() - now.getTime();
                mSearchQuery.modifiedAfter(new Date(now.getTime() - diff));
            } else {
                mSearchQuery.modifiedAfter(null);
            }
        });
        mCategoryPicker.setListener(mSearchQuery::category);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the place picker's request code is handled here, and a cancelled pick leaves the
        // query as it was; all other codes go to the superclass.
        if (requestCode == REQUEST_PLACE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                final Place place = PlacePicker.getPlace(getActivity(), data);
                setNewLocation( place );
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setNewLocation(Place place) {
        // Country is null when the place has no locale, and locality falls back to the place name
        // when the address is null.
        Address address = Address.builder()
                .country( place.getLocale() != null ? place.getLocale().getCountry() : null)
                .locality((place.getAddress() != null ? place.getAddress() : place.getName()).toString())
                .latitude( place.getLatLng().latitude)
                .longitude( place.getLatLng().longitude)
                .build();
        // Uses the same 3000 as the circle radius in updateMapLocation; update is called directly
        // so the controls show the new position at once.
        mSearchQuery.position( address, 3000 );
        update(mSearchQuery);
    }

    @OnClick(R.id.button_search)
    protected void onSearch() {
        // Searching only closes the filters, because the listeners have already edited the query
        // in place.
        finish();
    }

    @OnClick({R.id.container_location, R.id.filter_map_text})
    protected void openLocationPicker() {
        // Any exception while building or starting the picker intent is reported through
        // mErrorReporter and otherwise ignored, so the tap has no visible effect.
        try {
            startActivityForResult(new PlacePicker.IntentBuilder().build(getActivity()), REQUEST_PLACE_PICKER);
        } catch( Exception e) {
            mErrorReporter.handleSilentException(getFragmentName(), e );
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns whether the child back stack handled the press; popping an entry also fires the
        // collapse listener set in onViewCreated.
        return mBackStack.onBackPressed();
    }

    @Override
    protected String getFragmentName() {
        return "FiltersFragment";
    }


    @Override
    public void onPause() {
        // Hides the soft keyboard before the fragment leaves the foreground.
        ViewUtils.closeKeyboard(getActivity());
        super.onPause();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated has set mSearchQuery; the first update fills every control from
        // the query's current state.
        mSearchQuery.addObserver(this);
        update(mSearchQuery);
    }

    @Override
    public void onDestroyView() {
        // Removed before the superclass tears down the view, matching the observer added in
        // onActivityCreated.
        mSearchQuery.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void update(Observable observable, Object data) {
        // The cast holds because mSearchQuery is the only Observable this fragment registers with.
        update( (SearchQuery) observable);
    }

    private void update(SearchQuery searchQuery) {
        // Any position, even one without coordinates, enables the categories; no position disables
        // them and resets the location text.
        final Address position = searchQuery.position();
        if ( position != null ) {
            if ( position.hasLocation() ) {
                mapText.setText( AddressFormat.format(position, false) );
                lastLocation =  new LatLng(position.latitude(), position.longitude());
                updateMapLocation();
            }
            // Loads the categories once per update: take(1) ends after the first emission, the
            // load runs on the io scheduler, results arrive on the main thread, and the stream
            // stops when the view is destroyed. Each call to update adds a new subscription.
            addSubscription(mCategoryRepository.get()
                            .take(1)
                            .subscribeOn(Schedulers.io())
                            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe( categories -> {
                                mCategoryPicker.setCategories(categories);
                                // The selection is applied only after the category list has been
                                // filled.
                                mCategoryPicker.setSelection(mSearchQuery.category());
                            }, this::onError)
            );
            // Undoes the dimmed state and the error click handler set in the else branch.
            mCategoriesContainer.setAlpha(1F);
            mCategoriesContainer.setOnClickListener(null);

        } else {
            mCategoryPicker.setCategories(null);
            mapText.setText(R.string.button_select_location);
            // Half opacity marks the categories as unavailable, and tapping the container runs the
            // error animation on the location card instead.
            mCategoriesContainer.setAlpha(0.5F);
            mCategoriesContainer.setOnClickListener(view -> showError(mapText));
        }
        // Price, date and sort controls are synced on every update, with or without a position.
        mPrice.setMinimum(mSearchQuery.minimumPrice());
        mPrice.setMaximum(mSearchQuery.maximumPrice());
        mDateFilterView.setSelection(ModifiedDateFilterView.ModifiedSinceDate.get(mSearchQuery.modifiedAfter()));
        mSort.setSelection(searchQuery.sortBy());
    }

    private void updateMapLocation() {
        if (googleMap != null && lastLocation != null) {
            // Zoom 12 frames the area; clear removes the previous circle before the new one is
            // added, so only one is shown. CircleOptions radius is in meters.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLocation, 12.0f));
            googleMap.clear();
            googleMap.addCircle(new CircleOptions()
                    .center(lastLocation)
                    .radius(3000)
                    .strokeWidth(1)
                    .strokeColor(primaryColor)
                    .fillColor(primaryAlphaColor));
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Hides the map toolbar and routes map taps to the same picker as the location text.
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        this.googleMap.setOnMapClickListener( latLng -> openLocationPicker() );
        // Draws the location now if update set lastLocation before the map was ready.
        updateMapLocation();
    }

    private void showButton(boolean show) {
        // Showing resets the translation to zero; hiding moves the button down by its own height
        // from wherever it is.
        ViewPropertyAnimatorCompat animatorCompat = show ? ViewCompat.animate(mButton).translationY(0) : ViewCompat.animate(mButton).translationYBy(mButton.getHeight());
        animatorCompat.start();
    }


    private static void showError(View v) {
        // Animates the whole card that contains the view when there is one, otherwise just the
        // view.
        CardView cardView =getCardView(v);
        if ( cardView != null) {
            ViewAnimatorFactory.nope(cardView).start();
        } else {
            ViewAnimatorFactory.nope(v).start();
        }
    }

    // Walks up the view hierarchy to the nearest enclosing CardView
    private static CardView getCardView(View v) {
        View p = v;
        while(p != null) {
            if (p instanceof CardView) {
                return (CardView) p;
            }
            // The walk stops and returns null when a parent is not a View, as at the top of the
            // hierarchy.
            if (p.getParent() instanceof View) {
                p = (View) p.getParent();
            } else {
                p = null;
            }
        }
        return null;
    }

}
