/*
 * Serves as the screen for creating or editing a listing, acting as the view half of a
 * ComposerPresenter. The presenter is created from the fragment arguments, with an "id" for an
 * existing listing and none for a new one. User edits to title, description and price flow to the
 * presenter as Rx streams, and the presenter pushes state back through the ComposerView setters,
 * which skip writes that would not change a field. Photo, place and login flows return through
 * onActivityResult keyed by request code. Category picking expands the scroll view over the
 * category card and stacks a child fragment, and emptying that back stack collapses the view
 * again.
 */
package lanviria.ui.sell;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindColor;
import butterknife.OnClick;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding.support.v4.widget.RxNestedScrollView;
import com.jakewharton.rxbinding.view.ViewScrollChangeEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.mypopsy.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import lanviria.ImageProcessorActivity;
import navigation.Intents;
import lanviria.auth.view.login.LoginActivity;
import lanviria.PhotoPickerActivity;
import lanviria.core.MvpFragment;
import lanviria.core.data.validation.RangeValidator;
import lanviria.core.data.validation.Validator;
import lanviria.databinding.FragmentSellBinding;
import lanviria.fragment.BackStackManager;
import lanviria.fragment.CategoryPickerFragment;
import lanviria.fragment.animated.AnimatedBackStackManager;
import com.neovisionaries.i18n.CountryCode;
import com.neovisionaries.i18n.CurrencyCode;
import lanviria.models.core.Annonce;
import lanviria.models.core.Category;
import lanviria.models.core.Image;
import lanviria.models.core.Position;
import lanviria.models.core.Price;
import lanviria.text.PositionFormat;
import lanviria.text.TextUtils;
import lanviria.ui.common.view.LceView;
import lanviria.util.Collections;
import lanviria.util.OnBackPressedListener;
import lanviria.util.ToastUtils;
import lanviria.util.TranslucentToolbarHelper;
import lanviria.view.Chips;
import lanviria.view.CurrencySpinner;
import lanviria.view.ExpandableScrollView;
import lanviria.view.PriceEditText;
import lanviria.view.animation.ViewAnimatorFactory;
import lanviria.widget.ToolbarShadowLayout;

import rx.Observable;
import rx.functions.Func1;

/**
 * Besides the composer view, the fragment is its own map callback, category picker listener,
 * gallery listener and back-press handler, so each of those flows ends in a method of this class.
 */
public class EditListingFragment extends MvpFragment<ComposerView, ComposerPresenter>
        implements OnMapReadyCallback, CategoryPickerFragment.CategoryPickedListener, ComposerView, GalleryAdapter.Listener, OnBackPressedListener {

    /**
     * The request codes are drawn once from Intents.nextRequestCode when the class loads. They let
     * onActivityResult tell the main-image picker (replaces the header image) from the plain
     * picker (appends images) and the place picker.
     */
    private static final int REQUEST_PHOTO_PICKER_MAIN_IMAGE = Intents.nextRequestCode();
    private static final int REQUEST_PHOTO_PICKER = Intents.nextRequestCode();
    private static final int REQUEST_PLACE_PICKER = Intents.nextRequestCode();

    /**
     * Assigned in onCreateView; every view access in this class goes through it, so it must not be
     * used before that callback.
     */
    private FragmentSellBinding mBinding;
    private GalleryAdapter mGalleryAdapter;
    /**
     * Stays null until onMapReady; updateMapLocation checks it so that positions arriving earlier
     * are drawn once the map is ready.
     */
    private GoogleMap googleMap;

    /**
     * Built in onActivityCreated over the child fragment manager; it holds the category picker
     * entry shown while the scroll view is expanded.
     */
    private BackStackManager mBackStackManager;

    /**
     * Stroke colour of the location circle drawn in updateMapLocation.
     */
    @BindColor(R.color.primary)
    int primaryColor;

    /**
     * Fill colour of the same circle.
     */
    @BindColor(R.color.primary_alpha)
    int primaryAlphaColor;

    /**
     * Last coordinates received from the presenter, kept so a map that becomes ready later can
     * still centre on them.
     */
    private LatLng lastLocation;

    /**
     * Uris passed to newInstance, read only on first creation and consumed once by setList, which
     * then nulls the field so the image processor is not launched again.
     */
    private ArrayList<Uri> mImagesUri;

    /**
     * Country of the current position. Until the presenter supplies one, onCategoryClick refuses
     * to open the picker and flags the location field instead.
     */
    private CountryCode mCountryCode;

    /**
     * Action waiting on the login screen; run only on RESULT_OK and cleared on any login result.
     */
    private Runnable mOnLoginSuccess;

    public EditListingFragment() {}

    /**
     * A null id leaves the "id" key out, so onCreatePresenter builds a presenter for a new
     * listing.
     */
    public static EditListingFragment newInstance(Long id) {
        EditListingFragment fragment = new EditListingFragment();

        Bundle args = new Bundle();
        if (id != null) {
            args.putLong("id", id);
        }
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * A null or empty array stores no "images" key; getParcelableArrayList then yields null and
     * setList launches nothing.
     */
    public static EditListingFragment newInstance(Uri... uris) {
        EditListingFragment fragment = new EditListingFragment();

        Bundle args = new Bundle();
        if (!Collections.isEmpty(uris)) {
            args.putParcelableArrayList("images", new ArrayList<>(Arrays.asList(uris)));
        }
        fragment.setArguments(args);

        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // root itself.
        mBinding = FragmentSellBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mGalleryAdapter = new GalleryAdapter(this);

        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The map fragment comes from the layout's child fragments; drawing waits for onMapReady.
        mapFragment.getMapAsync(this);

        mBinding.header.recyclerGallery.setAdapter(mGalleryAdapter);
        // Tapping the header picks a photo under the main-image code, so the result replaces the
        // main image instead of being appended.
        mBinding.header.getRoot().setOnClickListener(v -> PhotoPickerActivity.with(this)
                .requestCode(REQUEST_PHOTO_PICKER_MAIN_IMAGE)
                .start());

        // Setup toolbar translucency
        final ToolbarShadowLayout toolbarLayout =
                (ToolbarShadowLayout) view.findViewById(R.id.toolbarLayout);
        // Translucency is only wired when the layout contains the shadow toolbar container.
        if (toolbarLayout != null) {
            final TranslucentToolbarHelper toolbarHelper = new TranslucentToolbarHelper(toolbarLayout);
            toolbarHelper.setAlpha(0);
            // Each scroll event becomes "has scrollY passed the description card's on-screen
            // top?"; distinctUntilChanged lets only changes through. For example, with loc[1] at
            // 400, scrollY 350 gives false and 420 gives true, so show(true) runs once when
            // crossing. The loc array is reused across events.
            RxNestedScrollView.scrollChangeEvents(mBinding.scrollview)
                              .map(new Func1<ViewScrollChangeEvent, Boolean>() {

                                  final int[] loc = new int[2];

                                  @Override
                                  public Boolean call(ViewScrollChangeEvent event) {
                                      mBinding.content.containerDescription.getRoot().getLocationOnScreen(loc);
                                      return event.scrollY() > loc[1];
                                  }
                              })
                              .distinctUntilChanged()
                              .subscribe(b -> toolbarHelper.show(b).start());
        }

        // Setup toolbar
        mBinding.toolbar.setNavigationOnClickListener((v) -> getActivity().finish());
        // Toolbar menu clicks go through onOptionsItemSelected, where the delete item is handled.
        mBinding.toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
        mBinding.btnSell.setText(R.string.menu_publish);

        // Only a fresh creation reads the arguments; after recreation the field stays null, so the
        // initial images are not processed twice.
        if (savedInstanceState == null) {
            mImagesUri = getArguments().getParcelableArrayList("images");
        }
    }

    @Override
    protected void onPresenterAttached(ComposerPresenter presenter) {
        super.onPresenterAttached(presenter);

        // skip(1) drops the value RxTextView emits on subscription, so the presenter only hears
        // real edits; distinctUntilChanged drops repeats of the same text.
        RxTextView.textChanges(mBinding.content.containerDescription.title)
                .skip(1)
                .map(CharSequence::toString)
                .distinctUntilChanged()
                .subscribe(presenter::onTitleChanged);

        RxTextView.textChanges(mBinding.content.containerDescription.description)
                .skip(1)
                .map(CharSequence::toString)
                .distinctUntilChanged()
                .subscribe(presenter::onDescriptionChanged);

        // combineLatest emits only after both streams have emitted, and because the price stream
        // skips its first value, the price text must change at least once. The combiner yields
        // null when getFloat gives null or no currency is selected, and that null reaches
        // onPriceChanged. For example, "12.5" with EUR selected gives a Price of 12.5 EUR; an
        // identical rebuilt price is dropped by the last distinctUntilChanged.
        Observable.combineLatest(
                RxTextView.textChanges(mBinding.content.containerPrice.price)
                        .skip(1)
                        .map(charSequence -> mBinding.content.containerPrice.price.getFloat())
                        .distinctUntilChanged(),
                RxAdapterView.itemSelections(mBinding.content.containerPrice.currencies)
                        .map(position -> (CurrencyCode) mBinding.content.containerPrice
                                .currencies.getSelectedItem())
                        .distinctUntilChanged(),
                (price, currencyCode) -> {
                    if (price == null || currencyCode == null) {
                        return null;
                    }
                    return Price.builder().amount(price).currency(currencyCode).build();
                })
                .distinctUntilChanged()
                .subscribe(presenter::onPriceChanged);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentManager fragmentManager = getChildFragmentManager();
        mBackStackManager = new AnimatedBackStackManager(fragmentManager);
        // When the last child entry (the category picker) is popped while expanded, collapse
        // restores the toolbar and the scroll view.
        fragmentManager.addOnBackStackChangedListener(() -> {
            if (mBackStackManager.getEntryCount() == 0 && mBinding.scrollview.isExpanded()) {
                collapse();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-hides the toolbar when the screen comes back while still expanded over the category
        // card.
        if (mBinding.scrollview.isExpanded()) {
            showToolbar(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_PHOTO_PICKER) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            final ArrayList<Image> images = PhotoPickerActivity.getResult(intent);
            mGalleryAdapter.addAll(images);
        } else if (requestCode == REQUEST_PHOTO_PICKER_MAIN_IMAGE) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            final ArrayList<Image> images = PhotoPickerActivity.getResult(intent);
            if (images != null && !images.isEmpty()) {
                mGalleryAdapter.replaceOrSetMainImage(images.get(0));
            }
        } else if (requestCode == LoginActivity.LOGIN_REQUEST_CODE) {
            // The pending action runs only on success, and it is cleared either way so a later
            // login cannot replay it.
            if (mOnLoginSuccess != null && resultCode == Activity.RESULT_OK) {
                mOnLoginSuccess.run();
            }
            mOnLoginSuccess = null;
        } else if (requestCode == REQUEST_PLACE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = PlacePicker.getPlace(getActivity(), intent);
                setNewLocation(place);
            }
        } else {
            // Codes not owned by this fragment go to the superclass.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Exactly one entry means the picker is about to be popped, so the chips fade back in
        // first. The manager's result tells the host whether back was consumed.
        if (mBinding.scrollview.isExpanded() && mBackStackManager.getEntryCount() == 1) {
            showCategoryChips(true);
        }
        return mBackStackManager.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The dialog's positive button deactivates the listing and can fail validation, so each
        // field error is shown. The negative button, labelled with the menu item's own title,
        // deletes. Other items fall through to the superclass.
        if (item.getItemId() == R.id.menu_delete) {
            new AlertDialog.Builder(getActivity()).setTitle(item.getTitle())
                    .setMessage(R.string.dialog_message_confirmation_delete_annonce)
                    .setPositiveButton(R.string.menu_unpublish, (dialog, which) -> {
                        try {
                            presenter.onDeactivateClicked();
                        } catch (MultiComposerValidationException e) {
                            for (ComposerValidationException ex : e.getExceptions()) {
                                handleValidationError(ex.getField(), ex.getResult());
                            }
                        }
                    })
                    .setNegativeButton(item.getTitle(), (dialog, which) -> presenter.onDeleteClicked())
                    .create()
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Presenter implementation
     */

    @Override
    public ComposerPresenter onCreatePresenter() {
        Bundle bundle = getArguments();
        // An "id" argument means an existing listing is being edited.
        if (bundle != null && bundle.containsKey("id")) {
            return new ComposerPresenter(bundle.getLong("id"));
        }
        return new ComposerPresenter();
    }

    /**
     * View implementation
     */

    @Override
    public void setContentStatus(LceView.Status status) {
    }

    @Override
    public void setTitle(String title) {
        TextView textView = mBinding.content.containerDescription.title;
        // Writing only when the text differs keeps the field from being rewritten while the user
        // types and avoids a needless text-change event.
        if (!TextUtils.equals(textView.getText(), title)) {
            textView.setText(title);
        }
    }

    @Override
    public void setDescription(String description) {
        TextView textView = mBinding.content.containerDescription.description;
        // Same guard as setTitle, applied to the description field.
        if (!TextUtils.equals(textView.getText(), description)) {
            textView.setText(description);
        }
    }

    @Override
    public void setPrice(Price price) {
        // A null price leaves both price fields untouched.
        if (price == null) {
            return;
        }

        PriceEditText editText = mBinding.content.containerPrice.price;
        CurrencySpinner currencySpinner = mBinding.content.containerPrice.currencies;

        Float p = editText.getFloat();
        // The amount is rewritten when the field is unparsed or holds a different float;
        // currencies are compared by reference, which works for enum constants.
        if (p == null || p.floatValue() != price.amount()) {
            editText.setText(price.amount());
        }

        if (price.currency() != currencySpinner.getSelectedItem()) {
            mBinding.content.containerPrice.currencies.setSelection(price.currency());
        }
    }

    @Override
    public void setStatus(Annonce.Status status) {
        // A status is only pushed for a listing that has one, so the delete menu appears from this
        // point on. The button label changes from the default publish to save for a published
        // listing, and to republish otherwise.
        mBinding.toolbar.inflateMenu(R.menu.menu_sell_delete);
        if (status == Annonce.Status.PUBLISHED) {
            mBinding.btnSell.setText(R.string.menu_save);
        } else {
            mBinding.btnSell.setText(R.string.menu_republish);
        }
    }

    @Override
    public void setCategory(Category[] path) {
        // Restores chip opacity, which onCategoryClick faded to zero.
        showCategoryChips(true);

        FlowLayout containerChips = mBinding.content.containerCategory.containerChips;

        // Old chips are removed first, so a null path leaves the row empty.
        containerChips.removeAllViews();

        if (path == null) {
            return;
        }

        // Chips alternate with separators and no separator follows the last chip: a path of three
        // categories A, B, C gives five views (A, separator, B, separator, C).
        for (int i = 0; i < path.length; i++) {
            Category category = path[i];
            Chips chips = (Chips) getLayoutInflater(null)
                    .inflate(R.layout.layout_sell_chips, containerChips, false);
            chips.setText(category.title());
            containerChips.addView(chips);
            if (i != path.length - 1) {
                View v = getLayoutInflater(null)
                        .inflate(R.layout.view_category_separator, containerChips, false);
                containerChips.addView(v);
            }
        }
    }

    @Override
    public void setPosition(Position position) {
        // Without coordinates the text and map keep their previous location, but the country is
        // still taken.
        if (position.hasCoordinates()) {
            mBinding.content.containerLocation.mapText
                    .setText(PositionFormat.format(position, false));
            lastLocation = new LatLng(position.latitude(), position.longitude());
            updateMapLocation();
        }

        mCountryCode = position.country();
        // A null country leaves the currency spinner as it is, and mCountryCode stays null, which
        // blocks the category picker.
        if (mCountryCode != null) {
            mBinding.content.containerPrice.currencies.setCountry(position.country());
        }
    }

    @Override
    public void navigateToLogin(Runnable onLoginSuccess) {
        Activity activity = getActivity();
        if (activity != null) {
            // The pending action is stored only when an activity exists to start the login screen.
            activity.startActivityForResult(LoginActivity.getIntent(activity),
                    LoginActivity.LOGIN_REQUEST_CODE);
            mOnLoginSuccess = onLoginSuccess;
        }
    }

    @Override
    public void terminate(boolean isNewAd) {
        if (isNewAd) {
            // Only a new listing shows the uploading toast before the host activity closes.
            ToastUtils.quickToast(getActivity(), R.string.toast_uploading);
        }
        getActivity().finish();
    }

    @Override
    public void setList(List<Image> images) {
        // After the gallery is filled, the initial Uris are processed once under the photo-picker
        // code, so the processed images are appended the same way as picked photos.
        mGalleryAdapter.swap(images);
        if (!Collections.isEmpty(mImagesUri)) {
            ImageProcessorActivity.with(this)
                    .requestCode(REQUEST_PHOTO_PICKER)
                    .add(mImagesUri)
                    .start();
            mImagesUri = null;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        mGalleryAdapter.notifyDataSetChanged();
    }

    /**
     * Click handlers
     */

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_sell_validate)
    void onValidateClick() {
        // Saving can fail validation on several fields at once, and each field is highlighted in
        // turn.
        try {
            presenter.onSaveClicked();
        } catch (MultiComposerValidationException e) {
            for (ComposerValidationException ex : e.getExceptions()) {
                handleValidationError(ex.getField(), ex.getResult());
            }
        }
    }

    @OnClick({R.id.map_layout, R.id.map})
    public void onLocationClicked() {
        // Any failure while building or starting the place picker shakes the location text.
        try {
            Intent intent = new PlacePicker.IntentBuilder().build(getActivity());
            startActivityForResult(intent, REQUEST_PLACE_PICKER);
        } catch (Exception e) {
            showError(mBinding.content.containerLocation.mapText);
            e.printStackTrace();
        }
    }

    private void setNewLocation(Place place) {
        // The country comes from the place locale's country code, or is null without a locale. The
        // locality uses the address, falling back to the place name. The presenter receives the
        // assembled position.
        Position position = Position.builder()
                .country(place.getLocale() != null
                        ? CountryCode.getByCode(place.getLocale().getCountry())
                        : null)
                .locality(place.getAddress() != null ? place.getAddress().toString() :
                        place.getName().toString())
                .location(place.getLatLng().latitude, place.getLatLng().longitude)
                .build();

        presenter.onLocationPicked(position);
    }

    @SuppressWarnings("unused")
    @OnClick({ R.id.category_chips, R.id.category_label })
    public void onCategoryClick(View v) {
        // A category list depends on the country, so the location must be set first.
        if (mCountryCode == null) {
            showError(mBinding.content.containerLocation.mapText);
            return;
        }

        // The chips fade out, and the picker is added only after the category card has expanded,
        // as a back stack entry tagged "input".
        showCategoryChips(false);
        CategoryPickerFragment pickerFragment = CategoryPickerFragment.newInstance(mCountryCode);
        final View view = mBinding.content.containerCategory.getRoot();
        expand(view, new AddFragmentRunnable(view.getId(), pickerFragment, "input"));
    }

    @Override
    public void onCategoryPicked(Category selected, List<Category> categories) {
        // A pick is forwarded only with both values present, but the picker is popped in every
        // case, which fires the back stack listener and collapses the view.
        if (selected != null && categories != null) {
            presenter.onCategoryPicked(selected.key());
        }
        mBackStackManager.popBackStack();
    }

    /**
     * Animations
     */

    private void showToolbar(boolean show) {
        // GONE is used only when hiding a toolbar of zero height, where translating by 0 would
        // hide nothing.
        mBinding.toolbar.setVisibility(
                (mBinding.toolbar.getHeight() == 0 && !show) ? View.GONE : View.VISIBLE);

        // A 56 px toolbar gives y = -56 when hiding and 0 when showing. When the toolbar sits in a
        // ToolbarShadowLayout, the parent moves so the shadow goes with it.
        int y = show ? 0 : -(mBinding.toolbar.getHeight());
        BaseInterpolator interpolator =
                show ? new AccelerateInterpolator(3) : new DecelerateInterpolator(3);

        Object p = mBinding.toolbar.getParent();
        final View v = (p instanceof ToolbarShadowLayout) ? (View) p : mBinding.toolbar;
        ViewCompat.animate(v).translationY(y)
                .setInterpolator(interpolator)
                .setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime))
                .start();
    }

    private void expand(View view, Runnable onComplete) {
        // The toolbar hides before the scroll view expands the given card; onComplete runs after
        // the expansion.
        showToolbar(false);
        mBinding.scrollview.expand(view, onComplete);
    }

    private void collapse() {
        // Reverses expand: the toolbar shows again and the scroll view collapses.
        showToolbar(true);
        mBinding.scrollview.collapse();
    }

    private void showCategoryChips(boolean show) {
        FlowLayout containerChips = mBinding.content.containerCategory.containerChips;
        if (show) {
            // Only alpha is animated, so the chips keep their place in the layout.
            ViewCompat.animate(containerChips).alpha(1f).start();
        } else {
            ViewCompat.animate(containerChips).alpha(0f).start();

        }
    }

    /**
     * Error handling
     */

    private void handleValidationError(ComposerValidationException.Field field,
                                       Validator.Result reason) {
        // Only title and description get a text message. The other fields just scroll and shake,
        // and the gallery case shakes its first child and scrolls to the top.
        final String errorMsg = toMessage(reason);
        switch (field) {
            case TITLE:
                showError(mBinding.content.containerDescription.title, errorMsg);
                break;
            case DESCRIPTION:
                showError(mBinding.content.containerDescription.description, errorMsg);
                break;
            case PRICE:
                showError(mBinding.content.containerPrice.price, null);
                break;
            case CATEGORY:
                showError(mBinding.content.containerCategory.cardContainerCategories, null);
                break;
            case POSITION:
                showError(mBinding.content.containerLocation.mapText, null);
                break;
            case IMAGES:
                showError(mBinding.header.recyclerGallery.getLayoutManager().getChildAt(0));
                mBinding.scrollview.smoothScrollTo(0, 0);
                break;
        }
    }

    @SuppressLint("StringFormatInvalid")
    private String toMessage(Validator.Result result) {
        // Range failures give a length message: ABOVE_RANGE with max 50 formats error_max_length
        // with 50. Any other reason returns null, leaving a shake without text. The cast expects
        // range reasons to come with a RangeValidator.Result.
        Enum reason = result.getReason();
        if (reason == RangeValidator.Reason.ABOVE_RANGE) {
            final int max = ((RangeValidator.Result) result).max().intValue();
            return getResources().getString(R.string.error_max_length, max);
        } else if (reason == RangeValidator.Reason.BELOW_RANGE) {
            final int min = ((RangeValidator.Result) result).min().intValue();
            return getResources().getString(R.string.error_minimum_length, min);
        }
        return null;
    }

    private static CardView getCardView(View view) {
        // Walks up the parents until it finds a CardView or reaches a non-View parent, so the
        // shake can move the whole card.
        while (view != null) {
            if (view instanceof CardView) {
                return (CardView) view;
            }

            if (view.getParent() instanceof View) {
                view = (View) view.getParent();
            } else {
                view = null;
            }
        }
        return null;
    }


    private void showError(View view) {
        showError(view, null);
    }

    private void showError(View errorView, String errorMsg) {

        CardView cardView = getCardView(errorView);

        // Scrolls the error view if not completely visible
        ExpandableScrollView scrollView = mBinding.scrollview;
        // Scrolls to a partly hidden field, with 16 passed as the extra offset.
        if (!scrollView.isCompletelyVisible(errorView)) {
            scrollView.smoothScrollTo(errorView, 16);
        }

        // Sets the error string if needed
        if (errorMsg != null && errorView instanceof EditText) {
            // The message appears only when the EditText's direct parent is a TextInputLayout.
            ViewParent parent = errorView.getParent();
            if (parent instanceof TextInputLayout) {
                ((TextInputLayout) parent).setError(errorMsg);
            }
        }

        // Finally shake the view
        if (cardView != null) {
            // The enclosing card shakes when there is one; otherwise the field itself shakes.
            ViewAnimatorFactory.nope(cardView).start();
        } else {
            ViewAnimatorFactory.nope(errorView).start();
        }

    }

    /**
     * GalleryAdapter.Listener implementation
     */

    @Override
    public void onNewHeaderImage(Image image) {
        // The header follows the gallery's main image; null clears it.
        if (image == null) {
            mBinding.header.image.setImageDrawable(null);
        } else {
            mBinding.header.image.setImageURI(image.getImagePath(), image.color());
        }
    }

    @Override
    public void onTakePictureClick() {
        // The plain picker code makes onActivityResult append the chosen images.
        PhotoPickerActivity.with(this).requestCode(REQUEST_PHOTO_PICKER).start();
    }

    /**
     * Map
     */

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // The map toolbar is turned off, and a tap on the map opens the place picker like the
        // location card. Then any location received earlier is drawn.
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        this.googleMap.setOnMapClickListener(lng -> onLocationClicked());
        updateMapLocation();
    }

    private void updateMapLocation() {
        if (googleMap != null && lastLocation != null) {
            // The camera moves to zoom 12 and clear removes the previous circle before a new
            // circle of radius 3000 is drawn around the location.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLocation, 12f));
            googleMap.clear();
            googleMap.addCircle(new CircleOptions()
                    .center(lastLocation)
                    .radius(3000)
                    .strokeWidth(1)
                    .strokeColor(primaryColor)
                    .fillColor(primaryAlphaColor));
        }
    }

    /**
     * Helper classes
     */

    private class AddFragmentRunnable implements Runnable {

        /**
         * Container id for the added fragment; onCategoryClick passes the category card's id.
         */
        private final int id;
        private final String tag;
        /**
         * Not final because run releases it after the commit.
         */
        private Fragment fragment;

        AddFragmentRunnable(int id, Fragment fragment, String tag) {
            this.id = id;
            this.fragment = fragment;
            this.tag = tag;
        }

        @Override
        public void run() {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // Fade animations apply to enter, exit, pop-enter and pop-exit.
            ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out);
            mBackStackManager.addToBackStack(ft, id, fragment, tag).commit();
            // The reference is dropped after the commit so the runnable does not keep the fragment
            // alive.
            fragment = null;
        }
    }
}
