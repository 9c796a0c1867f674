/*
 * Shows a user's profile: a header with name, photo, bio and rating, verification details, a map
 * of the user's position, and child fragments for their listings and reviews. The presenter is
 * built from the user key and pushes data in through the UserProfileView setters. setOwnerMode
 * decides whether the edit controls, email editing and Facebook verification are wired up. A new
 * photo comes from a camera or gallery chooser and returns in onActivityResult; the camera's
 * target file is kept across recreation in the saved state. The toolbar slides in once the scroll
 * passes half the header height.
 */
package lanviria.ui.user;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindColor;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.jakewharton.rxbinding.support.v4.widget.RxNestedScrollView;
import com.mypopsy.android.R;

import java.io.File;
import java.net.URI;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import lanviria.GalleryActivity;
import navigation.Intents;
import lanviria.app.App;
import lanviria.core.MvpFragment;
import lanviria.databinding.FragmentUserBinding;
import lanviria.location.LocationUtils;
import lanviria.models.Key;
import lanviria.models.core.Image;
import lanviria.models.core.Position;
import lanviria.models.core.User;
import lanviria.navigation.DeepLinkFactory;
import lanviria.rxjava.android.view.LayoutChangeObservable;
import lanviria.text.TextUtils;
import lanviria.ui.profile.ListingsForUserSearchFragment;
import lanviria.ui.reviews.ReviewsFragment;
import lanviria.usecases.FacebookLoginUsecase;
import lanviria.util.ErrorMessageFactory;
import lanviria.util.PackageUtils;
import lanviria.util.ToastUtils;
import lanviria.view.animation.Interpolators;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements OnRatingListener so a rating reported to it is animated into the header, and
 * OnMapReadyCallback so the child map can hand over its GoogleMap.
 */
public class UserFragment extends MvpFragment<UserProfileView, UserProfilePresenter> implements OnMapReadyCallback, ReviewsFragment.OnRatingListener, UserProfileView {

    public enum Tab {
        LISTINGS, REVIEWS
    }

    /**
     * Package-private so the bundle adapter can fill both from the arguments; user is required,
     * and mTab may be null.
     */
    Key<User> user;
    Tab mTab;

    private FacebookLoginUsecase mFacebookLoginUsecase;

    /**
     * The map and the position can arrive in either order; updateMapLocation moves the camera only
     * once both are set.
     */
    private GoogleMap googleMap;
    private LatLng lastLocation;

    /**
     * Resolved from resources when ButterKnife.bind runs in onViewCreated.
     */
    @BindColor(R.color.primary_alpha)
    int primaryAlphaColor;
    @BindColor(R.color.primary)
    int primaryColor;

    private Unbinder mUnbinder;
    private FragmentUserBinding mBinding;
    /**
     * Final and emptied with clear() in onDestroyView, which leaves it usable for subscriptions
     * from a recreated view.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Set by setOwnerMode; setFacebook and setEmail read it when they run, so owner mode has to
     * arrive before them to affect what they show.
     */
    private boolean mIsOwner;
    /**
     * Stays null until setReportData runs, and sendReportEmail does nothing while it is null.
     */
    private String reportString;
    private Image mUserImage;
    /**
     * The file the camera writes into. It survives recreation under "result_image_file" and is
     * deleted once a new image is set or a gallery Uri is used instead.
     */
    private File resultImageFile;

    /**
     * Writes the keys that the bundle adapter reads back. A null tab reads back as null and only
     * skips the auto-scroll.
     */
    public static UserFragment newInstance(Key<User> user, Tab tab) {
        final Bundle args = new Bundle();
        args.putSerializable("user_id", user);
        args.putSerializable("arg_tab", tab);
        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mBinding = FragmentUserBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restores the camera target so a result that arrives after recreation can still find the
        // photo.
        if (savedInstanceState != null) {
            resultImageFile = (File) savedInstanceState.getSerializable("result_image_file");
        }

        mUnbinder = ButterKnife.bind(this, view);

        // Posted so the toolbar has been measured. It starts exactly one height above its place,
        // which is the hidden state that showToolbar compares against.
        mBinding.toolbarLayout.post(() -> {
            mBinding.toolbarLayout.setTranslationY(-mBinding.toolbarLayout.getHeight());
            mBinding.toolbarLayout.setVisibility(View.VISIBLE);
        });

        // The map fragment comes from the layout; getMapAsync calls onMapReady later, once the map
        // is available.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        mFacebookLoginUsecase = ((App) getContext().getApplicationContext()).component().facebookLoginUsecase();

        // Only on first creation. After recreation the child fragment manager restores the
        // existing children, and replacing them again would discard their restored state.
        if (savedInstanceState == null) {

            getChildFragmentManager().beginTransaction()
                    .replace(mBinding.footer.containerListings.getId(), ListingsForUserSearchFragment.newInstance(user), tagOf(ListingsForUserSearchFragment.class))
                    .commit();

            getChildFragmentManager().beginTransaction()
                    .replace(mBinding.footer.containerReviews.getId(), ReviewsFragment.newInstance(user, 8), tagOf(ReviewsFragment.class))
                    .commit();
        }

        mBinding.toolbar.setNavigationOnClickListener(v -> {
            terminate();
        });

        // Toolbar menu items go through the same handler as options-menu items.
        mBinding.toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);

        // Example: with a 400 px header the toolbar slides in once scrollY passes 200 and slides
        // out when it drops back to 200 or less.
        RxNestedScrollView.scrollChangeEvents(mBinding.scrollview)
                .subscribe(event -> showToolbar(event.scrollY() > mBinding.header.getRoot().getHeight() / 2));


        // Auto-scrolls to the requested tab, only on first creation. Zero-height layouts are
        // dropped, and the 500 ms debounce waits for the child list to stop resizing. debounce
        // emits on a background scheduler, hence observeOn main thread before the views are
        // touched.
        if (mTab != null && savedInstanceState == null) {
            add(LayoutChangeObservable.create(mTab == Tab.LISTINGS ? mBinding.footer.containerListings : mBinding.footer.containerReviews)
                    .filter(layoutChangeEvent -> layoutChangeEvent.getHeight() > 0)
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(layoutChangeEvent -> {
                        mBinding.scrollview.smoothScrollTo(
                                mTab == Tab.LISTINGS ? mBinding.footer.txtLabelListings : mBinding.footer.txtLabelReviews,
                                48,
                                -mBinding.toolbarLayout.getHeight()
                        );
                    }));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Shares the user's web deep link as plain text, the same way as the popup menu's share
        // item.
        if (item.getItemId() == R.id.menu_share) {
            final URI uri = DeepLinkFactory.user(user).build(DeepLinkFactory.Builder.Scheme.WEB);
            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.putExtra(android.content.Intent.EXTRA_TEXT, uri.toString());
            intent.setType("text/plain");
            PackageUtils.startActivitySafely(getActivity(), intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 7238 is the request code that onEditImgClick uses for both the chooser and the gallery
        // picker.
        if (requestCode == 7238) {
            if (resultCode == Activity.RESULT_OK) {

                // A returned Uri means the gallery supplied the image, so the unused camera file
                // is deleted right away.
                if (data != null && data.getData() != null) {
                    presenter.updateProfilePicture(data.getData());
                    deleteImageFileIfNeeded();
                } else {
                    // camera image
                    presenter.updateProfilePicture(Uri.fromFile(resultImageFile));
                }

            } else {
                // Cancelled or failed: hides the spinner that onEditImgClick showed.
                mBinding.header.progressImage.setVisibility(View.GONE);
            }
        } else {
            // Any other request code goes to the Facebook login use case first, then to the
            // superclass.
            mFacebookLoginUsecase.onActivityResultDelegate(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public UserProfilePresenter onCreatePresenter() {
        // The presenter is keyed by the user taken from the arguments.
        return new UserProfilePresenter(user);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so the camera file survives the activity being recreated while the camera app is
        // in front.
        outState.putSerializable("result_image_file", resultImageFile);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so view bindings and view subscriptions end here.
        mUnbinder.unbind();
        mSubscriptions.clear();
    }

    /**
     * Subscriptions on the views, ended with them in onDestroyView.
     */
    protected void add(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    /**
     * Opens an external maps app at the last known position; with no position yet, a click does
     * nothing.
     */
    private void onMapClick() {
        if (lastLocation != null) {
            LocationUtils.startGoogleMapApp(getActivity(), lastLocation.latitude, lastLocation.longitude);
        }
    }

    @OnClick(R.id.img_user)
    public void onProfileViewClick() {
        // The photo opens in the gallery only after setImage has supplied one.
        if (mUserImage != null) {
            GalleryActivity.start(getActivity(), Collections.singleton(mUserImage));
        }
    }

    @OnClick(R.id.btn_edit_img)
    @AfterPermissionGranted(3811)
    public void onEditImgClick() {

        // The first click without camera permission only asks for it. Later clicks open a picker
        // whether the permission was granted or not. The annotation marks this method for
        // EasyPermissions to run again when request 3811 is granted.
        boolean hasCameraPermissions = EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA);

        if (hasCameraPermissions || hasRequestedPermissions) {
            if (hasCameraPermissions) {
                // With camera access a combined camera and gallery chooser is used, and its target
                // file is kept for onActivityResult; without it, only the gallery picker opens.
                final Pair<Intent, File> cameraAndGalleryImageChooser = Intents.getCameraAndGalleryImageChooser();
                this.resultImageFile = cameraAndGalleryImageChooser.getSecond();
                startActivityForResult(cameraAndGalleryImageChooser.getFirst(), 7238);
            } else {
                startActivityForResult(Intents.getImagePicker(false), 7238);
            }
            // The spinner stays visible until setImage, showError or a cancelled result hides it.
            mBinding.header.progressImage.setVisibility(View.VISIBLE);
        } else {
            hasRequestedPermissions = true;
            EasyPermissions.requestPermissions(this, getString(R.string.permission_camera_rationale), 3811, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void setUsername(String username) {
        mBinding.header.username.setText(username);
        mBinding.toolbar.setTitle(username);

        // Runs only while no bio is shown. It fills in a default bio with the HTML-escaped name
        // coloured in the primary colour, and a later non-empty setDescription replaces it.
        if (TextUtils.isEmpty(mBinding.header.description.getText())) {
            // Masking with 0x00ffffff drops the alpha byte; for example, 0xFF2196F3 becomes
            // "2196f3" for the font tag.
            final String s =
                    String.format("<font color='#%s'>%s</font>",
                            Integer.toHexString(ContextCompat.getColor(getContext(), R.color.primary) & 0x00ffffff),
                            username == null ? null : android.text.TextUtils.htmlEncode(username));
            final String escapedUsername = getString(R.string.label_user_bio, s);
            // Uses the mode-taking fromHtml on N and later, and the single-argument form on older
            // releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBinding.header.description.setText(Html.fromHtml(escapedUsername, Html.FROM_HTML_MODE_LEGACY));
            } else {
                mBinding.header.description.setText(Html.fromHtml(escapedUsername));
            }
        }
    }

    @Override
    public void setDescription(String description) {
        // Empty or null descriptions are ignored, so the default bio from setUsername stays.
        if (!TextUtils.isEmpty(description)) {
            mBinding.header.description.setText(description);
        }
    }

    @Override
    public void setImage(Image image) {
        // A new image ends the upload spinner and deletes any leftover camera file.
        mBinding.header.progressImage.setVisibility(View.GONE);
        mBinding.header.imgUser.setImageURI(image.url());
        mUserImage = image;
        deleteImageFileIfNeeded();
    }

    @Override
    public void setPosition(Position position) {
        // A position without coordinates is ignored, and the previous map location is kept.
        if (position != null && position.hasCoordinates()) {
            lastLocation = new LatLng(position.latitude(), position.longitude());
            updateMapLocation();
        }
    }

    @Override
    public void setFacebook(final User.Facebook facebook) {
        // The verify button is shown only to the owner while no Facebook account is linked; the
        // friend count is shown only once one is linked.
        mBinding.body.btnVerifyFacebook.setVisibility(mIsOwner && facebook == null ? View.VISIBLE : View.GONE);
        mBinding.body.txtVerificationFriends.setVisibility(facebook != null ? View.VISIBLE : View.GONE);
        hideFacebookLoadingState();

        if (facebook != null) {
            // Formatted with locale grouping; for example, 1234 becomes "1,234" in an English
            // locale.
            final String number = NumberFormat.getNumberInstance().format(facebook.friends);
            mBinding.body.txtVerificationFriends.setText(getString(R.string.verification_friends, number));
        }
    }

    /**
     * Hides the facebook progress and enables the verify button again, once the verification
     * has finished or failed.
     */
    private void hideFacebookLoadingState() {
        // Acts only while the spinner is visible, so repeated calls change nothing.
        if (mBinding.body.progressFacebook.getVisibility() == View.VISIBLE) {
            mBinding.body.progressFacebook.setVisibility(View.GONE);
            mBinding.body.btnVerifyFacebook.setEnabled(true);
        }
    }

    @Override
    public void onRatingReceived(float rating) {
        mBinding.header.ratingBar.setVisibility(View.VISIBLE);
        // Given a single value, ObjectAnimator animates "rating" from its current value to the new
        // one over one second.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.header.ratingBar, "rating", rating);
        animator.setInterpolator(Interpolators.ACCELERATE_DECELERATE);
        animator.setDuration(1000);
        animator.start();
    }

    @Override
    public void setEmail(String email) {
        if (email != null) {
            mBinding.body.txtVerificationEmail.setText(mIsOwner ? TextUtils.obfuscateEmail(email) : email);
        }
        mBinding.body.txtVerificationEmail.setVisibility(email == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setDate(Date date) {

        // Short date style in the device's default locale.
        final String aux = SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT, Locale.getDefault()).format(date);
        final String memberSinceTxt = getString(R.string.subtitle_createdat, aux);

        mBinding.body.txtVerificationMemberSince.setText(memberSinceTxt);
    }

    @Override
    public void setReportData(String username, Key<User> userKey) {
        // Builds the subject of the abuse report and keeps it until the report menu item is
        // chosen.
        reportString = getString(R.string.abuse_user_subject, username, userKey);
    }

    @Override
    public void setLastActivity(Date date) {
        // The span is relative to now, for example "5 minutes ago".
        final String lastActiveSubTitle = getString(R.string.inbox_last_activity, DateUtils.getRelativeTimeSpanString(date.getTime()));
        mBinding.toolbar.setSubtitle(lastActiveSubTitle);
    }

    @Override
    public void setOwnerMode(boolean isOwner) {
        mIsOwner = isOwner;
        // The popup button is shown in both modes; only the menu it inflates differs.
        showUserPopupMenu(isOwner);
        if (isOwner) {
            mBinding.header.btDescriptionEdit.setOnClickListener(v -> showDescriptionEditor());
            mBinding.header.btnUserNameEdit.setOnClickListener(v -> showUserNameEditor());
            mBinding.body.txtVerificationEmail.setOnClickListener(v -> showEmailEditor());
            // A successful login passes the credential to the presenter and shows the spinner with
            // the button disabled until setFacebook or showError resets them. Login errors go to
            // showError.
            mBinding.body.btnVerifyFacebook.setOnClickListener(v ->
                    mFacebookLoginUsecase.execute(UserFragment.this)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(credential -> {
                                presenter.onFacebookVerified(credential);
                                mBinding.body.progressFacebook.setVisibility(View.VISIBLE);
                                mBinding.body.btnVerifyFacebook.setEnabled(false);
                            }, this::showError)
            );
        }

        mBinding.header.btDescriptionEdit.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        // For the owner the placeholder is INVISIBLE so it keeps its space; for other users it is
        // GONE.
        mBinding.header.btPlaceholder.setVisibility(isOwner ? View.INVISIBLE : View.GONE);
        mBinding.header.btnEditImg.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        // The edit icon at the end of the email row appears only for the owner, matching its click
        // listener.
        mBinding.body.txtVerificationEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_verifications_mail, 0, isOwner ? R.drawable.ic_edit : 0, 0);
    }

    private void showToolbar(boolean show) {

        final View v = mBinding.toolbarLayout;

        // Animates only from the fully hidden or fully shown rest position, so scroll events
        // during the 300 ms animation don't restart it.
        if (v.getTranslationY() == -v.getHeight() && show) {
            ViewCompat.animate(v).translationY(0).setDuration(300L).setInterpolator(Interpolators.DECCELERATE).start();
        } else if (v.getTranslationY() == 0 && !show) {
            ViewCompat.animate(v).translationY(-v.getHeight()).setDuration(300L).setInterpolator(Interpolators.ACCELERATE).start();
        }
    }

    private void showDescriptionEditor() {
        final FragmentManager mgr = getChildFragmentManager();
        // The tag lookup keeps repeated taps from stacking duplicate dialogs.
        if (mgr.findFragmentByTag(UserDescriptionEditorDialogFragment.TAG) == null) {
            UserDescriptionEditorDialogFragment.newInstance(mBinding.header.description.getText().toString()).show(mgr, UserDescriptionEditorDialogFragment.TAG);
        }
    }

    private void showUserNameEditor() {
        // Unlike the description editor, this dialog lives in the activity's fragment manager, so
        // the tag is looked up there.
        final FragmentManager mgr = getActivity().getSupportFragmentManager();
        if (mgr.findFragmentByTag(UsernameEditorDialogFragment.TAG) == null) {
            UsernameEditorDialogFragment.newInstance(mBinding.header.username.getText().toString()).show(mgr, UsernameEditorDialogFragment.TAG);
        }
    }

    private void showEmailEditor() {
        // The email editor opens only when the presenter has a current email.
        final String currentEmail = presenter.getCurrentEmail();
        if (currentEmail != null) {
            UpdateEmailActivity.startActivity(getContext(), currentEmail);
        }
    }

    private void showUserPopupMenu(final boolean isOwner) {
        mBinding.header.btnMore.setVisibility(View.VISIBLE);
        mBinding.header.btnMore.setOnClickListener(v -> {

            final PopupMenu menu = new PopupMenu(getContext(), v);
            // Menu items not handled below return false.
            menu.getMenuInflater().inflate(isOwner ? R.menu.menu_user_owner : R.menu.menu_user, menu.getMenu());
            menu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.item_share:
                        final URI uri = DeepLinkFactory.user(user).build(DeepLinkFactory.Builder.Scheme.WEB);
                        final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.putExtra(android.content.Intent.EXTRA_TEXT, uri.toString());
                        intent.setType("text/plain");
                        PackageUtils.startActivitySafely(getActivity(), intent);
                        return true;
                    case R.id.item_delete:
                        showDeleteAlert();
                        return true;
                    case R.id.item_report:
                        sendReportEmail();
                        return true;
                }
                return false;
            });
            menu.show();
        });
    }

    private void showDeleteAlert() {
        AlertDialog dialog = new AlertDialog
                .Builder(getContext())
                .setTitle(R.string.title_delete_account_dialog)
                .setMessage(R.string.msg_delete_account)
                .setPositiveButton(R.string.action_delete_account_positive, (dialogInterface, i) -> {
                    // The spinner shows and the menu button hides before the presenter deletes the
                    // account. The activity then finishes at once, without waiting for the
                    // deletion to finish.
                    mBinding.header.progressDelete.setVisibility(View.VISIBLE);
                    mBinding.header.btnMore.setVisibility(View.GONE);
                    presenter.onDeleteAccount();
                    final FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .create();
        // The positive button exists only once the dialog is shown, so it is coloured red in the
        // show listener.
        dialog.setOnShowListener(dialogInterface -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.red_700));
        });
        dialog.show();
    }

    private void sendReportEmail() {
        // Until setReportData has run there is no subject, and no email is opened.
        if (reportString != null) {
            PackageUtils.openEmail(getContext(), "report-abuse@shop.example", reportString);
        }
    }

    @Override
    public void terminate() {
        getActivity().finish();
    }

    @Override
    public void terminate(Throwable error) {
        // Falls back to the generic unknown-error string when no specific message exists.
        final String msg = ErrorMessageFactory.get(error, getString(R.string.toast_unknown_error));
        ToastUtils.quickToast(getActivity(), msg);
        terminate();
    }


    @Override
    public void showError(Throwable throwable) {
        ToastUtils.quickToast(getActivity(), ErrorMessageFactory.get(throwable, getString(R.string.toast_unknown_error)));
        // Clears both the photo spinner and the Facebook spinner, since either flow can end here.
        mBinding.header.progressImage.setVisibility(View.GONE);
        hideFacebookLoadingState();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Disables the map's built-in toolbar; map clicks open the external maps app through
        // onMapClick instead.
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        this.googleMap.setOnMapClickListener(latLng -> onMapClick());
        updateMapLocation();
    }

    private void updateMapLocation() {
        if (googleMap != null && lastLocation != null) {
            // Zoom level 12, centred on the user's position.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLocation, 12));
        }
    }

    /**
     * Example: "lanviria.ui.user.UserFragment:lanviria.ui.reviews.ReviewsFragment". getClass() uses the
     * runtime class name.
     */
    private String tagOf(Class<? extends Fragment> clazz) {
        return getClass().getName() + ":" + clazz.getName();
    }


    /**
     * Lets onEditImgClick ask for camera permission at most once per fragment instance; after
     * that, clicks without the permission open the gallery-only picker.
     */
    private boolean hasRequestedPermissions;

    private void deleteImageFileIfNeeded() {
        // Deletes the file only if it exists, and clears the reference so later calls do nothing.
        if (resultImageFile != null && resultImageFile.exists()) {
            resultImageFile.delete();
            resultImageFile = null;
        }
    }
}
