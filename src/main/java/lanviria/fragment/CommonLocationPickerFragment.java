/*
 * Map-based location picker: the user pans the map or types a query, and resolved addresses appear
 * in an address line and in a sliding list, from which one is picked. Each camera move puts the
 * screen into a loading state, with the OK button disabled and the list cleared. setAddresses,
 * called through the LocationPickerView interface, fills the list and ends loading. Typed text is
 * debounced and sent to the presenter, while the keyboard action geocodes the query and animates
 * the camera to the first result. The list adapter chosen in setUpOptions from Options.radius
 * decides whether rows read as an area or as plain addresses.
 */
package lanviria.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.android.gms.maps.GoogleMap;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.mypopsy.android.R;
import com.mypopsy.widget.SlidingUpPaneLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lanviria.app.App;
import lanviria.fragment.animated.AnimatedFragment;
import lanviria.fragment.animated.AnimatedFragmentDelegate;
import lanviria.fragment.animated.Callback;
import com.neovisionaries.i18n.CountryCode;
import lanviria.location.Address;
import lanviria.location.GeoCoder;
import lanviria.models.core.Position;
import lanviria.text.AddressFormat;
import lanviria.text.DistanceFormat;
import lanviria.ui.common.LocationPickerView;
import lanviria.util.LocationUtils;
import lanviria.util.OnBackPressedListener;
import lanviria.util.ViewUtils;
import lanviria.view.adapter.SimpleTextAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class CommonLocationPickerFragment extends LocationPickerFragment implements AnimatedFragment, LocationPickerView, OnBackPressedListener {

    @BindView(R.id.slidinglayout)
    SlidingUpPaneLayout mSlidingLayout;

    @BindView(R.id.address)
    TextView mAddress;

    @BindView(R.id.list)
    ListView mListView;

    @BindView(R.id.button_ok)
    View mButtonOk;

    @BindView(R.id.search_input)
    AutoCompleteTextView mSearchInput;

    @BindView(R.id.search_input_container)
    View mSearchInputContainer;

    /**
     * Duration in milliseconds for the search bar slide animations, taken from the shortAnimTime
     * integer resource when views are bound.
     */
    @BindInt(R.integer.shortAnimTime)
    int SHORT_ANIM;

    /**
     * Taken from the application component in onCreateView and used only by the keyboard-action
     * search, which resolves a query to addresses.
     */
    GeoCoder mGeoCoder;

    /**
     * Recreated in each onCreateView before the view exists, then handed the new view in
     * onViewCreated.
     */
    private AnimatedFragmentDelegate mAnimatedDelegate;

    /**
     * The options travel as a serializable fragment argument under the "options" key, so they
     * survive fragment recreation; mOptions used below is inherited.
     */
    public static CommonLocationPickerFragment newInstance(Options options) {

        Bundle args = new Bundle();
        args.putSerializable("options", options);

        CommonLocationPickerFragment f = new CommonLocationPickerFragment();
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mAnimatedDelegate = new AnimatedFragmentDelegate(this);
        // The application context must be an App instance, or this cast fails.
        mGeoCoder = ((App) getContext().getApplicationContext()).component().geoCoder();

        return inflater.inflate(R.layout.fragment_location_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAnimatedDelegate.onViewCreated(view, savedInstanceState);

        // Installs the list adapter that later handlers cast to ArrayAdapter or AddressAdapter, so
        // those handlers depend on this step having run.
        setUpOptions(mOptions);

        // Picking a suggestion writes its full formatted address into the box, moves the map there
        // and dismisses the keyboard.
        mSearchInput.setOnItemClickListener((parent, v, position, id) -> {
            Address adr = (Address) parent.getAdapter().getItem(position);
            mSearchInput.setText(AddressFormat.format(adr, true));
            animateCamera(adr.latitude(), adr.longitude());
            // Hide keyboard
            ViewUtils.closeKeyboard(mSearchInput);
            mSearchInput.clearFocus();
        });
        // The popup opens only from three characters on, the same minimum the text-change stream
        // in registerObservables applies before calling the presenter.
        mSearchInput.setThreshold(3);

        // The coordinator registers itself as a pane listener in its constructor, so no reference
        // to it needs to be kept.
        new LocateButtonCoordinator(mSlidingLayout, view.findViewById(R.id.button_locate));
    }

    @OnClick(R.id.button_locate)
    protected void onButtonLocate() {
        // mMapOverlay is inherited and may be null; locate requests are dropped in that case.
        if (mMapOverlay != null) presenter.onLocateRequest();
    }

    @Override
    public void onDestroyView() {
        // The my-location layer is turned off before the overlay is destroyed, so the map stops
        // tracking location for a view that is going away.
        if (mMapOverlay != null) {
            GoogleMap googleMap = mMapOverlay.getMap();
            if (googleMap != null) googleMap.setMyLocationEnabled(false);
            mMapOverlay.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The map view is kept until onDestroy rather than onDestroyView; here it is destroyed and
        // the reference dropped.
        if (mMapView != null) mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Back first collapses an expanded panel and reports the press as consumed. In any other
        // panel state it returns false, so the default back handling runs.
        boolean isExpanded = mSlidingLayout.getState() == SlidingUpPaneLayout.State.EXPANDED;
        if (isExpanded) mSlidingLayout.setState(SlidingUpPaneLayout.State.COLLAPSED);
        return isExpanded;
    }

    @Override
    public void animateFragmentEnter(View view) {
        // The bar starts shifted up by the input's bottom coordinate and then slides back to its
        // laid-out position.
        mSearchInputContainer.setTranslationY(-mSearchInput.getBottom());
        mSearchInputContainer.animate().translationY(0).setDuration(SHORT_ANIM).start();
    }

    @Override
    public void animateExit(final Callback callback) {
        // No exit animation, finish right away
        callback.onAnimationEnd(this);
    }

    @Override
    protected void registerObservables() {
        super.registerObservables();

        // Set loading on each camera movement
        // may be set to false in setAddresses
        add(mMapView.getCameraObservable().filter(cameraPosition -> !isLoading()).doOnNext(cameraPosition -> setLoading(true)).subscribe(cameraPosition -> {
            ((ArrayAdapter) mListView.getAdapter()).clear();
            // The isLoading filter lets only the first camera event after loading has ended pass
            // through. The list is emptied so stale addresses can't be picked until setAddresses
            // refills it.
            setLoading(true);
        }));

        // Text is sent only after a 300 ms pause and only if it has at least three characters. For
        // example, pausing after "Par" sends "Par", while pausing after "Pa" sends nothing.
        add(RxTextView.afterTextChangeEvents(mSearchInput)
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .map(TextViewAfterTextChangeEvent::editable)
                        .filter(s -> s.length() >= 3)
                        .map(Object::toString)
                        .subscribe(presenter::onSearchTextChanged)
        );

        // Keyboard actions are pushed into a subject so they can be switch-mapped; the listener
        // returns true to consume the action once the keyboard is hidden.
        final PublishSubject<String> editorActionObservable = PublishSubject.create();
        mSearchInput.setOnEditorActionListener((parent, actionId, event) -> {
            editorActionObservable.onNext(parent.getText().toString());
            ViewUtils.closeKeyboard(mSearchInput);
            mSearchInput.clearFocus();
            return true;
        });

        // switchMap drops an older query's geocode when a new query is submitted. Only the first
        // result is used, lookups run on the io scheduler, and errors become an empty stream, so
        // the subscription survives and the camera simply stays put.
        add(editorActionObservable.asObservable()
                        .switchMap(query -> mGeoCoder.get(query, 1).first().onErrorResumeNext(Observable.empty()).subscribeOn(Schedulers.io()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(address -> animateCamera(address.latitude(), address.longitude()))
        );

    }

    /**
     * While the map is touched, the search bar slides away and the panel collapses. On release the
     * bar returns and the panel state is worked out again.
     */
    @Override
    public void onTouchStart() {
        showUi(false);
    }

    @Override
    public void onTouchEnd() {
        showUi(true);
        updatePanelPosition();
    }

    @OnClick(R.id.button_ok)
    protected void onValidate() {
        // OK picks the first list entry; with an empty list, onAddressClick does nothing.
        onAddressClick(0);
    }

    @OnItemClick(R.id.list)
    protected void onAddressClick(int position) {
        // The adapter is empty while loading after a camera move, so clicks then are ignored.
        if (mListView.getAdapter().getCount() != 0) {
            final Address adr = (Address) mListView.getAdapter().getItem(position);
            onLocationPicked(adr);
        }
    }

    /**
     * Loading is held only in the OK button's disabled state (see isLoading), so nothing happens
     * when the state already matches. Entering loading shows a placeholder in the address line.
     * Leaving loading does not restore text; setAddresses writes the line before calling this.
     */
    public void setLoading(boolean loading) {
        if (loading != isLoading()) {
            if (loading)
                mAddress.setText(R.string.button_loading_address);
            mButtonOk.setEnabled(!loading);
        }
    }

    @Override
    public void setAddresses(List<Address> addresses) {
        // Each address rewrites the address line and empties the adapter before adding its rows,
        // so afterwards only the last address in the list is shown. An empty list changes nothing
        // and leaves loading on.
        for (Address adr : addresses) {
            String humanAddress = AddressFormat.format(adr, false);

            // This cast holds for both adapters that setUpOptions installs, since
            // SelectAreaAdapter extends AddressAdapter.
            final AddressAdapter adapter = (AddressAdapter) mListView.getAdapter();

            // Fall back to coordinates when the address has no readable form
            if (TextUtils.isEmpty(humanAddress))
                humanAddress = LocationUtils.toString(adr.latitude(), adr.longitude());

            // In area mode the line reads as a distance around the address, using the overlay's
            // current radius.
            if (mOptions.radius) {
                humanAddress = getString(R.string.listitem_distance_around_area, DistanceFormat.format(mMapOverlay.getRadius()), humanAddress);
            }

            mAddress.setText(humanAddress);

            adapter.clear();

            // Addresses without a country are not listed, although the address line still shows
            // them. With the country option, a country-only entry follows the address. The list
            // then has two items, so updatePanelPosition anchors the panel.
            if (adr.country() != null)
                adapter.add(adr);

            if (mOptions.country && adr.country() != null)
                adapter.add(Address.builder().country(adr.country()).build());

            setLoading(false);

            updatePanelPosition();
        }
    }

    @Override
    public void setcurrentPosition(Position position) {
        animateCamera(position.latitude(), position.longitude());
    }

    @Override
    public void setSearchSuggestions(List<Address> adressses) {
        // Each result set gets a new adapter, which fully replaces the previous suggestions.
        mSearchInput.setAdapter(new NoFilterAddressAdapter(getActivity(), android.R.layout.simple_list_item_1, adressses));
    }

    private boolean isLoading() {
        // Loading has no separate flag; the OK button's enabled state is the only record of it.
        return !mButtonOk.isEnabled();
    }

    /**
     * The list is cleared after the move, so updatePanelPosition sees zero items and collapses the
     * panel.
     */
    @Override
    protected void moveCamera(double latitude, double longitude) {
        super.moveCamera(latitude, longitude);
        ((ArrayAdapter) mListView.getAdapter()).clear();
        updatePanelPosition();
    }

    /**
     * Unlike moveCamera, the list is cleared and the panel collapsed before the animation starts.
     */
    @Override
    protected void animateCamera(double latitude, double longitude) {
        ((ArrayAdapter) mListView.getAdapter()).clear();
        updatePanelPosition();
        super.animateCamera(latitude, longitude);
    }

    private void setUpOptions(Options options) {
        // getView must be non-null, so this is valid only from onViewCreated on. When options.text
        // is set, it overrides the default title in either mode.
        TextView title = (TextView) getView().findViewById(R.id.button_title);

        Context context = getContext();

        if (options.radius) {
            mListView.setAdapter(new SelectAreaAdapter(context, android.R.layout.simple_list_item_2));
            title.setText(R.string.button_select_area);
        } else {
            mListView.setAdapter(new AddressAdapter(context, android.R.layout.simple_list_item_1));
            title.setText(R.string.button_select_location);
        }

        if (options.text != null)
            title.setText(options.text);
    }

    private void updatePanelPosition() {
        ListAdapter adapter = mListView.getAdapter();
        // The panel anchors only with two or more rows and only when the overlay is not being
        // dragged. With one row or none, it collapses.
        if (adapter.getCount() > 1 && !mMapOverlay.isDragging()) {
            mSlidingLayout.setEnabled(true);
            mSlidingLayout.setState(SlidingUpPaneLayout.State.ANCHORED);
        } else {
            mSlidingLayout.setState(SlidingUpPaneLayout.State.COLLAPSED);
        }

    }

    public void showUi(boolean visible) {
        if (visible) {
            mSearchInputContainer.animate().translationY(0).setDuration(SHORT_ANIM).start();
        } else {
            // Shifting the bar up by its own bottom coordinate puts its bottom edge at the
            // parent's top, hiding it.
            mSearchInputContainer.animate().translationY(-mSearchInputContainer.getBottom()).setDuration(SHORT_ANIM).start();
            mSlidingLayout.setState(SlidingUpPaneLayout.State.COLLAPSED);
        }

        mSearchInput.clearFocus();
    }

    /**
     * Rows show each Address fully formatted (format flag true). The two-argument constructor
     * starts from a new ArrayList, so clear and add can change it.
     */
    private static class AddressAdapter extends SimpleTextAdapter<Address> {

        AddressAdapter(Context context, int resource) {
            this(context, resource, new ArrayList<>());
        }

        AddressAdapter(Context context, int resource, List<Address> items) {
            super(context, resource, items);
        }

        @Override
        public CharSequence getText(int position) {
            return AddressFormat.format(getItem(position), true);
        }
    }

    /**
     * Non-static so it can read the fragment's overlay radius and strings. With the rows
     * setAddresses adds in area mode, row 0 reads as the highlighted area, with its address and
     * radius as the subtitle. Row 1, the country-only entry, shows its formatted text with the
     * two-letter country code, or no subtitle when the country is missing.
     */
    private class SelectAreaAdapter extends AddressAdapter {

        SelectAreaAdapter(Context context, int resource) {
            this(context, resource, new ArrayList<>());
        }

        SelectAreaAdapter(Context context, int resource, List<Address> items) {
            super(context, resource, items);
        }

        @Override
        public CharSequence getText(int position) {
            if (position == 0)
                return getContext().getString(R.string.listitem_highlighted_area);
            else
                return super.getText(position);
        }

        @Override
        public CharSequence getSecondaryText(int position) {

            Address adr = getItem(position);

            if (position == 0) {
                String text = AddressFormat.format(adr, false);
                if (TextUtils.isEmpty(text))
                    text = getString(R.string.unnamed_position);
                return getString(R.string.listitem_distance_around_area, DistanceFormat.format(mMapOverlay.getRadius()), text);
            } else {
                CountryCode cc = adr.country();
                return cc == null ? null : cc.getAlpha2();
            }
        }
    }

    /**
     * Keeps the list it was built with and returns it from every filter pass, so typed text never
     * narrows the suggestions; publishResults only refreshes the view.
     */
    private static class NoFilterAddressAdapter extends AddressAdapter {

        private Filter filter = new KNoFilter();
        private final List<Address> mAddresses;

        NoFilterAddressAdapter(Context context, int resource, List<Address> items) {
            super(context, resource, items);
            mAddresses = items;
        }

        @Override
        public Filter getFilter() {
            return filter;
        }

        private class KNoFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence arg0) {
                FilterResults result = new FilterResults();
                result.values = mAddresses;
                result.count = mAddresses.size();
                return result;
            }

            @Override
            protected void publishResults(CharSequence arg0, FilterResults arg1) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * While the slide offset is below the anchor point, the locate button moves up with the panel
     * by its pixel offset. For example, with the anchor at 0.5 and a slide of 0.3 that is 240 px,
     * the button sits 240 px up. Above the anchor, the button keeps its last position.
     */
    private static class LocateButtonCoordinator extends SlidingUpPaneLayout.SimplePanelSlideListener {

        private final SlidingUpPaneLayout slidingLayout;
        private final View button;

        LocateButtonCoordinator(SlidingUpPaneLayout slidingLayout, View button) {
            this.button = button;
            this.slidingLayout = slidingLayout;
            slidingLayout.addPaneListener(this);
        }

        @Override
        public void onPanelSlide(View panel, float slideOffset, int pixelsOffset) {
            if (slideOffset < slidingLayout.getAnchorPoint()) {
                button.setTranslationY(-pixelsOffset);
            }
        }
    }
}
