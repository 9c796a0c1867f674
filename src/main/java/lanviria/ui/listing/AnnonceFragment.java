/*
 * Shows one marketplace listing in a Model View Presenter setup: the fragment renders whatever
 * AnnonceDetailPresenter pushes through the AnnonceDetailView setters and forwards user actions
 * (messages, favorites, reports, owner actions) back to it. On each resume it binds the presenter
 * to the listing key or object stored in its arguments. In portrait a sliding pane holds the
 * details, and its collapsed height is rebuilt from measured views whenever ownership or content
 * visibility changes. The map and the quick-action chips depend on state that arrives in any order
 * (map readiness and location; owner flag and status), so each redraw waits until both halves are
 * known.
 */
package lanviria.ui.listing;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.collect.Lists;
import com.mypopsy.android.R;
import com.mypopsy.simpleratingbar.StarRatingBar;
import com.mypopsy.widget.SlidingUpPaneLayout;

import java.net.URI;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import lanviria.auth.view.login.LoginActivity;
import lanviria.backend.SearchQuery;
import lanviria.conversation.view.ConversationActivity;
import lanviria.core.MvpFragment;
import lanviria.databinding.FragmentAnnonceBinding;
import lanviria.location.LocationUtils;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Category;
import lanviria.models.core.Image;
import lanviria.models.core.Position;
import lanviria.models.core.Price;
import lanviria.models.core.Searchable;
import lanviria.models.core.User;
import lanviria.navigation.AnnonceEditorNavigator;
import lanviria.navigation.SearchNavigator;
import lanviria.navigation.UserProfileNavigator;
import lanviria.text.CurrencyFormat;
import lanviria.text.ListingRelativeTime;
import lanviria.text.PositionFormat;
import lanviria.text.TextUtils;
import lanviria.ui.common.view.LceView;
import lanviria.ui.related.RelatedListingsIntentService;
import lanviria.util.ErrorMessageFactory;
import lanviria.util.OnBackPressedListener;
import lanviria.util.PackageUtils;
import lanviria.util.PreDrawObserver;
import lanviria.util.ToastUtils;
import lanviria.util.ViewUtils;
import lanviria.view.SocialBar;
import lanviria.view.adapter.ImagePagerAdapter;

import rx.subscriptions.CompositeSubscription;

/**
 * View part of the Model View Presenter design pattern
 * Displaying details of the annonce including title, category, images, etc...
 * Communication with the {@link AnnonceDetailPresenter}
 */
public class AnnonceFragment extends MvpFragment<AnnonceDetailView, AnnonceDetailPresenter> implements
        OnMapReadyCallback, AnnonceDetailView, OnBackPressedListener {

    /**
     * Shared by hideUI: accelerate when sliding bars out of view, decelerate when bringing them
     * back, both with factor 1.5.
     */
    final private static Interpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator(1.5f);
    final private static Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator(1.5f);

    /**
     * Cleared in onDestroyView so no subscription outlives the view.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private FragmentAnnonceBinding mBinding;

    @BindView(R.id.slidinglayout) SlidingUpPaneLayout mSlidingLayout;
    /**
     * Quick reply sentences offered to non-owners; their order is rebuilt from scores saved in
     * shared preferences.
     */
    @BindArray(R.array.quick_annonce_messages) String[] mQuickAnnonceMessages;

    @BindDimen(R.dimen.spacing_large) int mSpacingLarge;
    @BindDimen(R.dimen.spacing_medium) int mSpacingMedium;
    @BindDimen(R.dimen.spacing_small) int mSpacingSmall;
    @BindDimen(R.dimen.spacing_micro) int mSpacingMicro;

    @BindColor(R.color.primary_alpha) int primaryAlphaColor;
    @BindColor(R.color.primary) int primaryColor;

    private SharedPreferences mPreferences;

    /**
     * Boxed so null means the presenter has not reported yet; updateFastActions and
     * getSlidingVisibleHeight check for null before using it.
     */
    private Boolean mIsOwner;
    private Boolean mIsLogged;

    /**
     * Score string read once in onViewCreated from the "key_quick_messages_order" preference and
     * used to sort the quick replies.
     */
    private String mSavedMessagesOrder;
    private RepliesOrderingHelper mRepliesOrderingHelper;

    private GoogleMap googleMap;
    /**
     * Last listing location; with googleMap it decides whether updateMapLocation can draw, and
     * onMapClick needs it to open an external map.
     */
    private LatLng lastLocation;

    private Annonce.Status mStatus;
    /**
     * Held while the login screen is open and run by onActivityResult only if login returns
     * RESULT_OK.
     */
    private Runnable mOnLoginSuccess;

    /**
     * Stores only the key under "annonce_id", so onResume binds the presenter by key and the
     * presenter fetches the listing.
     */
    public static AnnonceFragment newInstance(Key<Annonce> id) {
        final Bundle args = new Bundle();
        final AnnonceFragment fragment = new AnnonceFragment();

        args.putSerializable("annonce_id", id);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Stores the whole listing under "annonce", so onResume binds it directly; only one of the two
     * argument keys is ever written.
     */
    public static AnnonceFragment newInstance(Annonce annonce) {
        final Bundle args = new Bundle();
        final AnnonceFragment fragment = new AnnonceFragment();

        args.putSerializable("annonce", annonce);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // Needed so the toolbar menu (share, favorite, report) is routed through
        // onOptionsItemSelected.
        setHasOptionsMenu(true);

        mBinding = FragmentAnnonceBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Only the portrait layout slides; the listener toggles inner scrolling as the pane opens
        // and closes.
        if (!ViewUtils.isLandScape(getContext()))
            mSlidingLayout.addPaneListener(mPanelSlideListener);

        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(this);

        mBinding.getRoot().setActivated(true);
        mBinding.viewpager.setAdapter(new ImagePagerAdapter(v.getContext(), R.layout.page_annonce_gallery));
        mBinding.viewpagerIndicator.setViewPager(mBinding.viewpager);
        // Navigation icon finishes the host activity through terminate with no error, so no toast
        // appears.
        mBinding.toolbar.setNavigationOnClickListener(v1 -> AnnonceFragment.this.terminate(null));
        mBinding.toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);

        // Sent text goes straight to the presenter; returning true reports the message as handled
        // to the composer.
        mBinding.layoutDetails.composer.onMessageSent(m -> {
            presenter.onSendMessage(m);
            return true;
        });

        mBinding.layoutUserInfo.btnMoreInfo.setVisibility(ViewUtils.isLandScape(getContext()) ? View.GONE : View.VISIBLE);
        // Landscape scrolls freely; in portrait scrolling stays off until the pane is expanded,
        // see mPanelSlideListener.
        mBinding.scrollview.setScrollingEnabled(ViewUtils.isLandScape(getContext()));

        mBinding.layoutDetails.socialbar.attach(this);

        mPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // When nothing was saved yet, the default score string is built from the current quick
        // messages so the helper always gets a valid order.
        mSavedMessagesOrder = mPreferences.getString("key_quick_messages_order",
                RepliesOrderingHelper.createDefaultScore(mQuickAnnonceMessages));
        mRepliesOrderingHelper = new RepliesOrderingHelper(mSavedMessagesOrder, mQuickAnnonceMessages);

        // Starts as PUBLISHED so mStatus is non-null before the presenter reports the real status;
        // the quick actions then only wait for the owner flag.
        setStatus(Annonce.Status.PUBLISHED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The social bar gets the first chance to consume results from its share flows; if it
        // handles one nothing else runs.
        if (mBinding.layoutDetails.socialbar.onActivityResult_2(requestCode, resultCode, data))
            return;

        if (requestCode == LoginActivity.LOGIN_REQUEST_CODE) {
            // The stored action is cleared whatever the result, so a cancelled login can never
            // trigger it on a later login.
            if (mOnLoginSuccess != null && resultCode == Activity.RESULT_OK) mOnLoginSuccess.run();
            mOnLoginSuccess = null;
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_share: {
                mBinding.layoutDetails.socialbar.share(SocialBar.Social.DEFAULT);
                return true;
            }
            case R.id.menu_favorite: {
                presenter.onFavoriteClick();
                return true;
            }
            case R.id.menu_report: {
                presenter.onReportClick();
                return true;
            }
        }
        return false;
    }

    @Override public boolean onBackPressed() {
        // In portrait with the pane expanded, Back scrolls to top and collapses the pane and is
        // consumed; otherwise the host handles it.
        if (!ViewUtils.isLandScape(getContext()) && mSlidingLayout.getState() == SlidingUpPaneLayout.State.EXPANDED) {
            scrollAndCollapse();
            return true;
        }
        return false;
    }

    @Override public AnnonceDetailPresenter onCreatePresenter()
    {
        return new AnnonceDetailPresenter();
    }

    @Override public void onResume() {
        super.onResume();

        // Binding happens on every resume, so the presenter is re-attached after returning from
        // login, conversation or editor screens. "annonce_id" wins if both keys are present;
        // arguments with neither key are a programming error and throw.
        final Bundle args = getArguments();

        if (args.containsKey("annonce_id")) {
            @SuppressWarnings("unchecked")
            final Key<Annonce> id = (Key<Annonce>) args.getSerializable("annonce_id");

            presenter.bindAnnonce(id);
        }
        else if (args.containsKey("annonce")) {
            final Annonce annonce = (Annonce) args.getSerializable("annonce");
            presenter.bindAnnonce(annonce);
        }
        else throw new IllegalStateException();
    }

    @Optional @OnClick(R.id.btn_fab) public void onFabClick() {
        presenter.onUserClicked();
    }

    @Optional @OnClick(R.id.btn_more) public void onBtnMoreClick() {
        // The pane may be missing from the bound layout, hence the null check on this optional
        // click.
        if (mSlidingLayout != null) {
            mSlidingLayout.setState(SlidingUpPaneLayout.State.EXPANDED);
        }
    }

    @OnClick(R.id.map) public void onMapClick() {
        // Ignored until setPosition has provided a location; the listing title is used as the
        // marker label.
        if (lastLocation != null) {
            String label = mBinding.layoutUserInfo.title.getText().toString();
            LocationUtils.startGoogleMapAppWithMarker(getActivity(), lastLocation.latitude, lastLocation.longitude, label);
        }
    }

    @Override public void setTitle(String title) {
        mBinding.layoutUserInfo.title.setText(title);
        // Selecting the title lets a marquee-style text view scroll it; the title is also reused
        // as the share content title.
        mBinding.layoutUserInfo.title.setSelected(true);
        mBinding.layoutDetails.socialbar.setContentTitle(title);
    }

    @Override public void setDescription(String desc) {
        // Empty or null descriptions hide the view instead of leaving a blank block.
        mBinding.layoutDetails.description.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        mBinding.layoutDetails.description.setText(desc);
    }

    /**
     * Replaces the pager content rather than appending, so repeated calls show only the latest
     * images. The indicator is kept invisible, not gone, for a single image, and the first image
     * becomes the share picture.
     */
    @Override public void setImages(Image[] images) {
        final ImagePagerAdapter adapter = (ImagePagerAdapter) mBinding.viewpager.getAdapter();
        adapter.clear();
        adapter.addAll(images);
        adapter.notifyDataSetChanged();
        mBinding.viewpagerIndicator.setVisibility(images.length > 1 ? View.VISIBLE : View.INVISIBLE);
        mBinding.layoutDetails.socialbar.setContentImage(Uri.parse(images[0].url()));
    }

    @Override public void setDate(Date date) {
        mBinding.layoutDetails.txtCreated.setText(ListingRelativeTime.format(getResources(), date));
    }

    @Override public void setPosition(Address address) {
        // Both overloads format with the same PositionFormat flag and then share one private path,
        // so Address and Position inputs render identically.
        setPosition(PositionFormat.format(address, true), new LatLng(address.getLatitude(), address.getLongitude()));
    }

    @Override public void setPosition(Position position) {
        setPosition(PositionFormat.format(position, true), new LatLng(position.latitude(), position.longitude()));
    }

    private void setPosition(String formattedPosition, LatLng latLng) {
        mBinding.layoutUserInfo.txtLocationDistance.setText(formattedPosition);
        mBinding.layoutDetails.txtLocation.setText(formattedPosition);
        mBinding.layoutDetails.txtLocation.setVisibility(View.VISIBLE);

        // A fresh copy of the coordinates is kept for the map and for onMapClick.
        lastLocation = new LatLng(latLng.latitude, latLng.longitude);
        // If the map is not ready yet, onMapReady draws this location later.
        updateMapLocation();
    }

    @Override public void setPrice(Price price) {
        mBinding.price.setText(CurrencyFormat.format(price.amount(), price.currency()));
    }

    /**
     * Sharing controls are shown only for PUBLISHED listings, and the root's activated state
     * mirrors publication so styling can depend on it.
     */
    @Override public void setStatus(Annonce.Status status) {
        final boolean bPublished = status == Annonce.Status.PUBLISHED;

        mStatus = status;

        mBinding.layoutDetails.socialbar.setVisibility(bPublished ? View.VISIBLE : View.GONE);
        mBinding.layoutDetails.txtLabelShare.setVisibility(bPublished ? View.VISIBLE : View.GONE);

        // Owner chips depend on status (unpublish, republish or delete), so they are rebuilt on
        // every status change.
        updateFastActions();

        mBinding.getRoot().setActivated(bPublished);
        if (mBinding.getRoot().isActivated() != bPublished) {
            mBinding.viewpager.invalidate();
        }
    }

    @Override public void setUser(User user, Image userProfImage) {
        mBinding.layoutDetails.txtMoreAnnoncesLabel.setText(
                getString(R.string.header_more_annonces, user.username()));
        mBinding.layoutDetails.composer.setHint(
                getString(R.string.hint_message_to, user.username()));
        // The user's avatar is shown in the header; the optional second image, when given, is
        // shown in the message composer.
        mBinding.layoutUserInfo.imgProfile.setImageURI(user.image().url());

        if (userProfImage != null) {
            mBinding.layoutDetails.composer.setImageURI(userProfImage.url());
        }

        // Tag combines the child fragment class with the seller key, so the "more listings"
        // section is added once per seller even if setUser runs again or the child was restored.
        final String SELLER_TAG = ListingsForUserAnnonceFragment.class.getName()
                + ":" + user.key().toString();

        final FragmentManager manager = getChildFragmentManager();

        if (manager.findFragmentByTag(SELLER_TAG) == null) {
            // The current listing's key comes from whichever argument the fragment was created
            // with and is passed along with the seller's key.
            @SuppressWarnings("unchecked")
            final Key<Annonce> thisAnnonce = getArguments().containsKey("annonce_id") ?
                    (Key<Annonce>) getArguments().getSerializable("annonce_id") :
                    ((Annonce) getArguments().getSerializable("annonce")).key();
            manager.beginTransaction()
                    .add(R.id.container_details, ListingsForUserAnnonceFragment.newInstance(user.key(), thisAnnonce), SELLER_TAG)
                    .commit();
        }
    }

    @Override public void setTags(List<Searchable> tags) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final FlowLayout container = mBinding.layoutDetails.containerCategories;
        // Cleared first so repeated calls replace the chips instead of adding duplicates.
        container.removeAllViews();

        for (Searchable tag : tags){

            final TextView chip = (TextView) inflater.inflate(
                    R.layout.layout_chips_annonce_category, container, false);

            // Categories become category searches and get a tag icon; any other Searchable becomes
            // a plain text search on its text.
            final boolean isCategory = tag instanceof Category;

            final SearchQuery searchQuery = isCategory ? new SearchQuery().category(((Category) tag))
                    : new SearchQuery().text(tag.text());

            if (isCategory) {
                chip.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(getContext(), R.drawable.ic_outline_tag), null, null, null);
                chip.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.spacing_medium));
            }

            chip.setText(tag.text());
            chip.setOnClickListener(v -> navigateToSearch(searchQuery));

            // Same container as the local variable; the chip is added in the order of the given
            // list.
            mBinding.layoutDetails.containerCategories.addView(chip);
        }
    }

    @Override public void setLikes(int likes) {
        mBinding.layoutDetails.likes.setText(String.valueOf(likes));
    }

    @Override public void setFavorite(boolean isFavorite) {
        final MenuItem item = mBinding.toolbar.getMenu().findItem(R.id.menu_favorite);
        // The favorite item uses a custom action view, so it needs its own click listener; its
        // activated state shows whether the listing is a favorite.
        final ImageView actionView = (ImageView) item.getActionView();

        actionView.setOnClickListener(v -> presenter.onFavoriteClick());
        actionView.setActivated(isFavorite);
    }

    @Override public void setViews(int views) {
        mBinding.layoutDetails.views.setText(String.valueOf(views));
    }

    /**
     * Owners get no composer and see owner actions in place of quick replies.
     */
    @Override public void setOwnerView(boolean isOwner) {
        mIsOwner = isOwner;

        mBinding.layoutDetails.composer.setVisibility(isOwner ? View.GONE : View.VISIBLE);
        mBinding.layoutDetails.recyclerSentences.setEnabled(true);

        updateFastActions();

        // Composer visibility changes the collapsed pane height, so portrait heights are
        // recomputed right away.
        if (!ViewUtils.isLandScape(getContext()))
            updateSlidingHeights();
    }

    @Override public void setLogged(boolean isLogged) {
        // Read by the quick reply callback: only logged users have a tapped reply removed from the
        // list.
        mIsLogged = isLogged;
    }

    @Override public void setContentUrl(URI contentUrl) {
        mBinding.layoutDetails.socialbar.setContentUrl(Uri.parse(contentUrl.toString()));
    }

    /**
     * Applied once: later calls are ignored after the bar becomes visible. The value is rounded to
     * whole stars, e.g. 3.6 gives 4 and 3.4 gives 3.
     */
    @Override public void setRating(float rating) {
        final StarRatingBar starBar = mBinding.layoutUserInfo.ratingBar;
        if (starBar.getVisibility() != View.VISIBLE) {
            starBar.setRating(Math.round(rating));
            starBar.setVisibility(View.VISIBLE);
        }
    }

    @Override public void navigateToEditor(long annonceId){
        // A parent fragment that can open the editor takes precedence over the activity; if
        // neither implements AnnonceEditorNavigator the call does nothing.
        if (getParentFragment() instanceof AnnonceEditorNavigator) {
            ((AnnonceEditorNavigator) getParentFragment()).showEditor(annonceId);
        } else if (getActivity() instanceof AnnonceEditorNavigator) {
            ((AnnonceEditorNavigator) getActivity()).showEditor(annonceId);
        }
    }

    @Override
    public void navigateToConversation(String threadId){
        ConversationActivity.start(getContext(), threadId);
    }

    @Override public void showRelatedListingsIfAny(Annonce annonce) {
        // Starts a background service with the listing key name and title to look up related
        // listings.
        RelatedListingsIntentService.start(getContext(), annonce.key().name(), annonce.title());
    }

    @Override public void navigateToLogin(Runnable onLoginSuccess){
        final Intent loginIntent = LoginActivity.getIntent(getContext());
        // The callback must be stored before starting the activity; onActivityResult runs it when
        // LoginActivity.LOGIN_REQUEST_CODE returns RESULT_OK.
        mOnLoginSuccess = onLoginSuccess;
        startActivityForResult(loginIntent, LoginActivity.LOGIN_REQUEST_CODE);
    }

    @Override public void navigateToReporter(String annonceTitle, URI contentUrl) {
        // Opens an email composer whose subject includes the listing title and whose body is the
        // listing's content URL.
        PackageUtils.openEmail(getActivity(), "report-abuse@listings.example",
                  getString(R.string.abuse_subject, annonceTitle),
                  contentUrl.toString());
    }

    /**
     * With an error a toast shows a message from ErrorMessageFactory, falling back to the generic
     * unknown-error string; the host activity is finished in every case.
     */
    @Override public void terminate(Throwable error){
        if (error != null) {
            String errorMessage = ErrorMessageFactory.get(error, getString(R.string.toast_unknown_error));
            ToastUtils.quickToast(getActivity(), errorMessage);
        }

        getActivity().finish();
    }

    @Override public void terminateBecauseDeleted(){
        Toast.makeText(getContext(), R.string.msg_deleted, Toast.LENGTH_SHORT).show();
        terminate(null);
    }

    /**
     * Same lookup order as the editor: parent fragment first, then activity, otherwise nothing.
     */
    @Override public void navigateToProfile(Key<User> userId)
    {
        if (getParentFragment() instanceof UserProfileNavigator) {
            ((UserProfileNavigator) getParentFragment()).showProfile(userId);
        } else if (getActivity() instanceof UserProfileNavigator) {
            ((UserProfileNavigator) getActivity()).showProfile(userId);
        }
    }

    @Override public void setContentStatus(LceView.Status status) {
        // Progress shows only while LOADING and content only while VISIBLE; any other status hides
        // both.
        mBinding.progress.setVisibility(status == LceView.Status.LOADING ? View.VISIBLE : View.GONE);
        mBinding.layoutUserInfo.getRoot().setVisibility(status == LceView.Status.VISIBLE ? View.VISIBLE : View.GONE);
        mBinding.layoutDetails.getRoot().setVisibility(status == LceView.Status.VISIBLE ? View.VISIBLE : View.GONE);

        if (status == LceView.Status.VISIBLE) {
            // Heights can only be measured once content is visible, so the pane is resized here.
            updateSlidingHeights();
        }
    }

    @Override public void onDestroyView() {
        subscriptions.clear();
        // Presenter is released before the view hierarchy goes away, so it stops pushing updates
        // into a dead binding.
        presenter.onDestroy();
        super.onDestroyView();
    }

    private void updateFastActions() {
        // Waits until both the owner flag and the status are known, because either one alone
        // cannot decide which chips to show.
        if (mIsOwner != null && mStatus != null) {
            if (mIsOwner) {
                setOwnerFastActions();
            } else {
                setUserQuickMessages();
            }
        }
    }

    /**
     * Collapsed pane height is price row + user row + composer block (non-owners only) + the quick
     * chips row. With price 48, user 72, medium spacing 16, composer 56 and chips 40 px:
     * 48+72+16+56+(16+40+16) = 264.
     */
    private int getSlidingVisibleHeight() {
        int visibleHeight = 0;

        visibleHeight += mBinding.price.getHeight();
        visibleHeight += mBinding.containerUser.getHeight();

        if (mIsOwner != null && !mIsOwner) {
            visibleHeight += mSpacingMedium;
            visibleHeight += mBinding.layoutDetails.composer.getHeight();
        }
        visibleHeight += getFastSentencesHeight();

        return visibleHeight;
    }

    /**
     * Offset leaves out the chips row; with the numbers above, 264 - 72 = 192.
     */
    private int getSlidingOffset() {
         return getSlidingVisibleHeight() - getFastSentencesHeight();
    }

    /**
     * Chip list height padded by medium spacing above and below.
     */
    private int getFastSentencesHeight() {
        return mSpacingMedium
                + mBinding.layoutDetails.recyclerSentences.getHeight()
                + mSpacingMedium;
    }

    private void setOwnerFastActions() {
        if (mStatus == null || mIsOwner == null) return;

        List<String> actions;

        // An unsold listing gets a publish toggle label prepended to the other owner actions; a
        // sold listing offers only delete.
        if (mStatus != Annonce.Status.SOLD) {
            String markText = getString(mStatus == Annonce.Status.PUBLISHED ?
                    R.string.action_unpublish : R.string.action_republish);

            final String[] otherActions = getResources().getStringArray(R.array.fast_owner_actions);
            // Guava's Lists.asList puts markText at index 0 ahead of the array, which the position
            // switch in ownerCallback relies on.
            actions = Lists.asList(markText, otherActions);
        }
        else actions = Collections.singletonList(
                getString(R.string.action_delete));

        final int quickMessagesColors[] = getResources().getIntArray(R.array.fast_owner_colors);

        final QuickMessagesAdapter adapter = new QuickMessagesAdapter(actions, ownerCallback,
                R.layout.layout_chips_sentences_owner, quickMessagesColors);

        mBinding.layoutDetails.recyclerSentences.setAdapter(adapter);
    }

    /**
     * Maps chip positions to actions: 0 toggles publication or, for a sold listing, asks to
     * delete; 1 edits; 2 asks to delete. Entries after the mark action must line up with these
     * positions.
     */
    private final QuickMessagesAdapter.QuickMessagesViewHolder.Callback ownerCallback = position -> {
        switch (position) {
            case 0: {
                if (mStatus != Annonce.Status.SOLD) {
                    // A published listing is unpublished and an unpublished one published; the
                    // toast is shown right away, without waiting for the presenter.
                    presenter.setPublished(mStatus == Annonce.Status.UNPUBLISHED);
                    showPublishConfirmationMessage();
                } else {
                    CharSequence title = mBinding.layoutUserInfo.title.getText();
                    showDeleteConfirmation(title.toString());
                }
                break;
            }

            case 1: {
                presenter.editAnnonce();
                break;
            }

            case 2: {
                CharSequence title = mBinding.layoutUserInfo.title.getText();
                showDeleteConfirmation(title.toString());
                break;
            }
        }
    };

    private void setUserQuickMessages() {
        // Quick replies are sorted by their saved scores, most used first as ranked by the helper.
        final List<String> sortedMessages = mRepliesOrderingHelper.getMessagesFromHash(mSavedMessagesOrder);

        final QuickMessagesAdapter.QuickMessagesViewHolder.Callback callback = position -> {
            final QuickMessagesAdapter adapter = (QuickMessagesAdapter)
                    mBinding.layoutDetails.recyclerSentences.getAdapter();

            // Each tap raises the message's score and saves the new order at once with apply, so
            // the ranking survives restarts.
            mRepliesOrderingHelper.incrementScore(sortedMessages.get(position));
            mPreferences.edit().putString("key_quick_messages_order", mRepliesOrderingHelper.getOrderedHash()).apply();

            final String message = adapter.getItem(position);
            presenter.onSendMessage(message);

            // Only logged users lose the sent chip; the list is hidden when no chips remain.
            if (mIsLogged != null && mIsLogged) {
                adapter.remove(message);
                mBinding.layoutDetails.recyclerSentences.setVisibility(
                        adapter.getItems().isEmpty() ? View.GONE : View.VISIBLE);
            }
        };

        final QuickMessagesAdapter adapter = new QuickMessagesAdapter(sortedMessages, callback,
                R.layout.layout_chips_sentences, null);

        mBinding.layoutDetails.recyclerSentences.setAdapter(adapter);
    }

    private void navigateToSearch(SearchQuery query){
        // Search goes to a parent fragment first, then the activity; otherwise the chip tap does
        // nothing.
        if (getParentFragment() instanceof SearchNavigator) {
            ((SearchNavigator) getParentFragment()).show(query);
        } else if (getActivity() instanceof SearchNavigator) {
            ((SearchNavigator) getActivity()).show(query);
        }
    }

    private void updateSlidingHeights() {
        // Portrait sets the pane's visible height and offset from measured views; landscape has no
        // pane, so the whole pager reacts to touches.
        if (!ViewUtils.isLandScape(getContext())) {
            mSlidingLayout.setVisibleHeight(getSlidingVisibleHeight());
            mSlidingLayout.setOffset(getSlidingOffset());

            // recompute once laid out, and only react to touches above the sliding pane
            new PreDrawObserver(mSlidingLayout, (layout) -> {
                updateSlidingHeights();

                // Touch area covers the pager above the collapsed pane, e.g. a 1200 px pager with
                // a 264 px pane gives a rectangle from 0 to 936.
                Rect rect = new Rect(0, 0, mBinding.viewpager.getWidth(),
                        mBinding.viewpager.getHeight() - getSlidingVisibleHeight());
                mBinding.viewpager.setTouchCallback(AnnonceFragment.this::hideUI, rect);
                return true;
            });

        } else {
            mBinding.viewpager.setTouchCallback(AnnonceFragment.this::hideUI, null);
        }
    }

    private void hideUI(boolean hide) {
        // Hiding slides the content container down by the pane height and the toolbar and
        // indicator up off screen; showing returns all to zero, with the container starting 100 ms
        // before the others.
        ViewCompat.animate(mBinding.container).setStartDelay(200)
                .setInterpolator(hide ? ACCELERATE_INTERPOLATOR : DECELERATE_INTERPOLATOR)
                .translationY(hide ? getSlidingVisibleHeight() : 0).start();

        ViewCompat.animate(mBinding.toolbar).setStartDelay(300)
                .setInterpolator(hide ? ACCELERATE_INTERPOLATOR : DECELERATE_INTERPOLATOR)
                .translationY(hide ? -mBinding.toolbar.getHeight() : 0).start();

        ViewCompat.animate(mBinding.viewpagerIndicator).setStartDelay(300)
                .setInterpolator(hide ? ACCELERATE_INTERPOLATOR : DECELERATE_INTERPOLATOR)
                .translationY(hide ? -(mBinding.toolbar.getHeight() +
                        mBinding.viewpagerIndicator.getHeight()) : 0).start();
    }

    private void scrollAndCollapse() {
        // Scrolling to the top first keeps the collapsed pane from showing a mid-scroll position.
        mBinding.scrollview.scrollTo(0, 0);
        mSlidingLayout.setState(SlidingUpPaneLayout.State.COLLAPSED);
    }

    private final SlidingUpPaneLayout.PanelSlideListener mPanelSlideListener = new SlidingUpPaneLayout.PanelSlideListener() {

        @Override public void onPanelSlide(View panel, float slideOffset, int visibleOffset) { }

        @Override public void onPanelHidden(View view) { }

        @Override public void onPanelCollapsed(View view) {
            // Inner scrolling is allowed only while the pane is expanded, so drags on a collapsed
            // pane move the pane itself.
            mBinding.scrollview.setScrollingEnabled(false);
        }

        @Override public void onPanelExpanded(View view) {
            mBinding.scrollview.setScrollingEnabled(true);
        }

        @Override public void onPanelAnchored(View view) { }
    };

    private void showPublishConfirmationMessage() {
        Toast.makeText(getContext(), R.string.toast_done, Toast.LENGTH_SHORT).show();
    }

    private void showDeleteConfirmation(String title) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(R.string.dialog_message_confirmation_delete_annonce);

        // For an unsold listing the dialog offers marking as sold as the alternative to deleting;
        // for a sold one it is a plain yes/no delete.
        if (mStatus != Annonce.Status.SOLD) {
            builder.setNegativeButton(R.string.menu_sold, (dialog, which) -> presenter.markAsSold())
                   .setPositiveButton(R.string.menu_delete, (dialog, which) -> {
                        // Confirmation toast is shown before the presenter's delete call returns.
                        Toast.makeText(getContext(), R.string.toast_done, Toast.LENGTH_SHORT).show();
                        presenter.deleteAnnonce();
                   });
        }
        else {
            builder.setNegativeButton(android.R.string.no, null)
                  .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                       Toast.makeText(getContext(), R.string.toast_done, Toast.LENGTH_SHORT).show();
                       presenter.deleteAnnonce();
                   });
        }

        builder.create().show();
    }

    @Override public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // The built-in map toolbar is off and map taps go to onMapClick, so opening a map app
        // follows one path.
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        this.googleMap.setOnMapClickListener(latLng -> onMapClick());
        // Draws the location if setPosition already ran before the map was ready.
        updateMapLocation();
    }

    private void updateMapLocation() {
        if (googleMap != null && lastLocation != null) {
            // Runs only once both map and location exist; clear removes the previous circle so
            // only the current location is drawn. The circle has a 3000 m radius at zoom 12, so
            // the area is shown rather than an exact point.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLocation, 12));
            googleMap.clear();
            googleMap.addCircle(new CircleOptions()
                    .center(lastLocation)
                    .radius(3000)
                    .strokeWidth(1)
                    .strokeColor(primaryColor)
                    .fillColor(primaryAlphaColor));
        }
    }
}
