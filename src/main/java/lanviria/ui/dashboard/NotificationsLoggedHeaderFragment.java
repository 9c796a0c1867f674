/*
 * Header for the logged-in user on the notifications screen. The presenter fills it through the
 * LoggedHeaderView setters. Menu items and header clicks go back to the presenter, which answers
 * by calling the navigate methods. Each user photo loaded by setUserImage is pushed into
 * blurImagesSubject, and the pipeline subscribed in onViewCreated blurs it off the main thread and
 * shows it, dimmed, as the header background.
 */
package lanviria.ui.dashboard;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import butterknife.OnClick;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.mypopsy.android.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

import lanviria.LogoutActivity;
import lanviria.UserActivity;
import lanviria.core.MvpFragment;
import lanviria.databinding.FragmentNotificationsLoggedHeaderBinding;
import lanviria.models.Key;
import lanviria.models.core.User;
import lanviria.text.TextUtils;
import lanviria.util.PackageUtils;
import lanviria.widget.GlideImageView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class NotificationsLoggedHeaderFragment
        extends MvpFragment<LoggedHeaderView, NotificationsLoggedHeaderPresenter>
        implements Toolbar.OnMenuItemClickListener, LoggedHeaderView {

    private static final String ARG_USER = "arg_user";

    /**
     * Serialized so that onNext can be called from whatever thread the image loader calls back on;
     * a PublishSubject drops any bitmap sent before onViewCreated subscribes.
     */
    private final Subject<Bitmap, Bitmap> blurImagesSubject
            = PublishSubject.<Bitmap>create().toSerialized();

    private FragmentNotificationsLoggedHeaderBinding binding;
    private User user;

    public static NotificationsLoggedHeaderFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_USER, user);
        NotificationsLoggedHeaderFragment fragment = new NotificationsLoggedHeaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentNotificationsLoggedHeaderBinding.inflate(inflater, container, false);
        user = getArguments() != null ? (User) getArguments().getSerializable(ARG_USER) : null;
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Inflates the toolbar menu; onMenuItemClick handles its support and logout items.
        binding.toolbar.inflateMenu(R.menu.menu_dashboard_logged);
        binding.toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // switchMap drops a blur still in progress when a newer bitmap arrives, so only the latest
        // photo reaches the background; the blur runs on io and the widget update comes back to
        // the main thread.
        add(blurImagesSubject.asObservable()
                .switchMap(this::blur)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    binding.imgBackground.setImageBitmap(bitmap);
                    // Black at alpha 32 of 255, about 12.5%, darkens the blurred photo slightly.
                    binding.imgBackground.setColorFilter(Color.argb(32, 0, 0, 0));
                }));

        // Asks the framework to dispatch window insets to this view again.
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Handled items return true; any other id falls through to false and is left to other
        // handlers.
        if (item.getItemId() == R.id.menu_support) {
            presenter.onHelpClick();
            return true;
        }
        if (item.getItemId() == R.id.menu_logout) {
            presenter.onLogoutClick();
            return true;
        }
        return false;
    }

    /**
     * Both the header container and the user image route here.
     */
    @OnClick({R.id.container_header, R.id.img_user})
    @SuppressWarnings("unused")
    public void onUserImagesClick() {
        presenter.onUserImagesClick();
    }

    @Override
    public NotificationsLoggedHeaderPresenter onCreatePresenter() {
        return new NotificationsLoggedHeaderPresenter(user);
    }

    @Override
    public void navigateToHelp() {
        // Opens the support email through PackageUtils with a localized subject.
        PackageUtils.openEmail(getActivity(), "support@mail.example", getString(R.string.support_email_subject));
    }

    @Override
    public void navigateToLogout() {
        LogoutActivity.start(getContext());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void navigateToProfile(Key<User> userId) {
        // Skips navigation when the fragment is no longer attached to a context.
        if(getContext() != null) {
            UserActivity.start(getContext(), userId);
        }
    }

    @Override
    public void setReviewsRating(float rating) {
        binding.ratingReviews.setRating(rating);
        // The rating bar is shown once any rating arrives, including zero.
        binding.ratingReviews.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSubtitle(String subtitle) {
        // A non-empty subtitle is shown; an empty one collapses the text view with GONE.
        if (!TextUtils.isEmpty(subtitle)) {
            binding.txtSubtitle.setVisibility(View.VISIBLE);
            binding.txtSubtitle.setText(subtitle);
        } else {
            binding.txtSubtitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserImage(String uri) {
        // Each successful load feeds the bitmap into the blur pipeline; load errors are ignored,
        // so the previous background stays.
        binding.imgUser.setImageURI(uri, null, new GlideImageView.OnImageLoadedListener() {

            @Override
            public void onImageLoaded(Bitmap bitmap) {
                blurImagesSubject.onNext(bitmap);
            }

            @Override
            public void onImageError(Exception ex) {

            }
        });
    }

    @Override
    public void showUploadError(Throwable error) {
        Toast.makeText(getContext(), R.string.error_uploading_image, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setUserName(String name) {
        binding.txtName.setText(name);
    }

    private Observable<Bitmap> blur(Bitmap bitmap) {
        // Reads the background view on the calling thread, before the work moves to io.
        final ImageView imageView = binding.imgBackground;
        // defer holds back the transformation until subscription, so it runs on the io scheduler
        // set below.
        return Observable.defer(() -> {
            Transformation<Bitmap> transformation = new BlurTransformation();
            // Blurs to the background view's current width and height, with the bitmap wrapped by
            // NotificationsLoggedHeaderFragment$2 to fit Glide's Resource input.
            Resource<Bitmap> resource = transformation.transform(getContext(),
                    new NotificationsLoggedHeaderFragment$2(this, bitmap),
                    imageView.getWidth(), imageView.getHeight());
            // Any failure becomes an empty stream, so a failed blur leaves the background
            // unchanged and keeps the outer switchMap subscription alive.
            return Observable.just(resource.get());
        }).subscribeOn(Schedulers.io()).onErrorResumeNext(Observable.<Bitmap>empty());
    }
}
