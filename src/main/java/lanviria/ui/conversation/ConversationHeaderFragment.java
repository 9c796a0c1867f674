/*
 * Renders a conversation header: a toolbar with title, username and star rating or an empty-review
 * note, plus last-activity text, price and a Glide-loaded background image. The presenter is built
 * from the user and listing keys read from the arguments and pushes data through the HeaderView
 * setters. setTitle, setUsername and setReviews store their value and redraw the toolbar text
 * together. Images go through a subject, so each load can wait for layout and be replaced by a
 * newer one. Navigation requests go to whichever parent fragment or activity implements the
 * matching navigator.
 */
package lanviria.ui.conversation;

import android.animation.LayoutTransition;
import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.mypopsy.android.R;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import lanviria.app.App;
import lanviria.core.MvpFragment;
import lanviria.databinding.FragmentConversationHeaderBinding;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Image;
import lanviria.models.core.Price;
import lanviria.models.core.User;
import lanviria.navigation.AnnonceDetailsNavigator;
import lanviria.navigation.UserProfileNavigator;
import lanviria.rxjava.android.view.PreDrawObservable;
import lanviria.text.CurrencyFormat;
import lanviria.util.ExponentialBackOff;
import lanviria.util.PackageUtils;
import lanviria.util.ViewUtils;
import lanviria.util.rxjava.AndroidRetryOnNetworkException;
import lanviria.util.rxjava.GlideObservable;

import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class ConversationHeaderFragment extends MvpFragment<HeaderView, ConversationHeaderPresenter> implements HeaderView {

    private FragmentConversationHeaderBinding mBinding;

    Key<Annonce>    mAnnonceID;
    Key<User>   mUserID;

    /**
     * Cached so that updateToolbar can redraw from all three values no matter which setter ran
     * last; each stays null until the presenter supplies it.
     */
    private String title, username;
    /**
     * Boxed so that null can mean no rating yet, which updateToolbar shows as hidden stars plus an
     * empty-review message.
     */
    private Float  rating;

    /**
     * Serialized so setImage can be called from any thread; the pipeline built in onViewCreated
     * consumes it.
     */
    private final Subject<Image, Image> subject = PublishSubject.<Image>create().toSerialized();

    public static ConversationHeaderFragment newInstance(Key<User> user, Key<Annonce> annonce) {
        ConversationHeaderFragment f = new ConversationHeaderFragment();

        Bundle args = new Bundle();
        // Both keys are stored as Serializable arguments and read back by the bundle adapter.
        // There 'user' is required, and 'annonce' may be missing.
        args.putSerializable("user", user);
        args.putSerializable("annonce", annonce);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        mBinding = FragmentConversationHeaderBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // distinctUntilChanged skips a repeated image, and switchMap cancels an in-flight load
        // when a new image arrives. Each load waits for one pre-draw pass of the content view, so
        // its width and height are already measured.
        add(subject.asObservable()
                .distinctUntilChanged()
                .switchMap(image -> PreDrawObservable.create(mBinding.content).take(1).flatMap(view -> {
                    // The bitmap is requested at twice the toolbar height, or at the content
                    // height when there is no toolbar; with a 56 px toolbar that is 112 px.
                    int finalHeight = mBinding.toolbar != null ? mBinding.toolbar.getHeight()* 2 : view.getHeight();
                    int width  = view.getWidth();

                    RequestBuilder<Bitmap> req = Glide.with(this)
                            .asBitmap()
                            .apply(new RequestOptions().centerCrop())
                            .load(image.filename());

                    // The Glide request is wrapped as an observable sized width by finalHeight.
                    // The compose below retries it with exponential back-off on network errors.
                    return GlideObservable.create(req, width, finalHeight);
                }).compose(AndroidRetryOnNetworkException.create(App.getContext(), ExponentialBackOff.DEFAULT)))
                .subscribe(bitmap -> {
                    // The bitmap fades in over 1500 ms from a solid primary-colour layer. The
                    // LightingColorFilter multiplies each pixel by the primary colour, which tints
                    // the image.
                    int startColor = ContextCompat.getColor(getContext(), R.color.primary);
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    TransitionDrawable backgroundTransition = new TransitionDrawable(new Drawable[] { new ColorDrawable(startColor), drawable});
                    // The price becomes visible both here and in the error handler, so a failed
                    // image load never keeps it hidden.
                    mBinding.price.setVisibility(View.VISIBLE);
                    drawable.setColorFilter(new LightingColorFilter(startColor, 1));
                    ViewUtils.setViewBackground(mBinding.content, backgroundTransition);
                    backgroundTransition.startTransition(1500);
                }, t ->  mBinding.price.setVisibility(View.VISIBLE)));

        // The toolbar is optional in the layout. Without it there is no menu or close navigation,
        // and the image height falls back to the content height.
        if(mBinding.toolbar != null) {
            mBinding.toolbar.inflateMenu(R.menu.menu_conversation);
            mBinding.toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
            mBinding.toolbar.setNavigationOnClickListener(v2 -> presenter.onCloseClick());
        }

        // getLayoutTransition is null unless the container has one set. The 700 ms duration slows
        // the reflow when the title, subtitle or stars change visibility.
        LayoutTransition transitions = mBinding.custom.getLayoutTransition();

        if(transitions != null) {
            transitions.setDuration(700);
        }
    }

    /**
     * Bound by the generated ViewBinding through a debounced click listener.
     */
    @OnClick(R.id.custom)
    public void onToolbarClick() {
        presenter.onClick();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar menu clicks are routed here by the listener set in onViewCreated, so the report
        // item works from both the toolbar and the options menu.
        switch(item.getItemId()) {
            case R.id.menu_report:
                presenter.reportAbuse();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public ConversationHeaderPresenter onCreatePresenter() {
        // mUserID and mAnnonceID must already be bound from the arguments when this runs, because
        // the presenter takes the keys at construction.
        return new ConversationHeaderPresenter(mUserID, mAnnonceID);
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        updateToolbar();
    }

    @Override
    public void setLastActivity(Date lastActivity) {
        // The minute count is truncated. For example, 90 s ago gives 1 minute, which is not above
        // 1, so the text says online. 150 s ago gives 2 and shows a relative span. A future
        // timestamp gives a negative difference and also counts as online.
        Date      currentTime   = Calendar.getInstance().getTime();
        long    timeDiff        = currentTime.getTime() - lastActivity.getTime();
        CharSequence lastActivityText;

        if(TimeUnit.MILLISECONDS.toMinutes(timeDiff) > 1 )
            lastActivityText = DateUtils.getRelativeTimeSpanString(lastActivity.getTime());
        else
            lastActivityText = getString(R.string.inbox_online);

        mBinding.lastActivity.setText(getContext().getString(R.string.inbox_last_activity, lastActivityText));
    }

    @Override
    public void setImage(Image image) {
        // Not loaded here: it is handed to the image pipeline, which waits for layout and lets a
        // later image replace this one.
        subject.onNext(image);
    }

    @Override
    public void setPrice(Price price) {
        mBinding.price.setText(CurrencyFormat.format(price.amount(), price.currency()));
    }

    @Override
    public void setReviews(float rating) {
        this.rating = rating;
        updateToolbar();
    }

    @Override
    public void setUsername(String username) {
        this.username = username;
        updateToolbar();
    }

    /**
     * Without a title, the username becomes the title and the subtitle is hidden; with a title,
     * the username moves into the subtitle. Without a rating, the stars are hidden and, once a
     * username is known, the subtitle shows the empty-review message instead, even when a title
     * exists.
     */
    private void updateToolbar() {
        if(title == null) {
            mBinding.title.setText(username);
            mBinding.subtitle.setVisibility(View.GONE);
        } else {
            mBinding.subtitle.setVisibility(View.VISIBLE);
            mBinding.title.setText(title);
            mBinding.subtitle.setText(username);
        }

        if(rating != null) {
            mBinding.stars.setVisibility(View.VISIBLE);
            mBinding.stars.setRating(rating);
        } else {
            mBinding.stars.setVisibility(View.GONE);

            if(username != null) {
                mBinding.subtitle.setVisibility(View.VISIBLE);
                mBinding.subtitle.setText(getString(R.string.message_empty_reviews, username));
            }
        }
    }

    @Override
    public void terminate() {
        getActivity().finish();
    }

    @Override
    public void navigateToProfile(Key<User> user) {
        // The parent fragment is checked before the activity. If neither implements
        // UserProfileNavigator, the request is ignored.
        if(getParentFragment() instanceof UserProfileNavigator)
            ((UserProfileNavigator)getParentFragment()).showProfile(user);
        else if(getActivity() instanceof UserProfileNavigator)
            ((UserProfileNavigator)getActivity()).showProfile(user);
    }

    @Override
    public void navigateToAbuseReporter(User user) {
        // The subject line embeds the reported user's username and key.
        PackageUtils.openEmail(getActivity(),
                "report-abuse@app.example",
                getString(R.string.abuse_user_subject, user.username(), user.key()));
    }

    @Override
    public void navigateToDetails(Annonce annonce) {
        // Same lookup order as navigateToProfile. Nothing happens when no host implements
        // AnnonceDetailsNavigator.
        if(getParentFragment() instanceof AnnonceDetailsNavigator)
            ((AnnonceDetailsNavigator)getParentFragment()).showDetails(annonce);
        else if(getActivity() instanceof AnnonceDetailsNavigator)
            ((AnnonceDetailsNavigator)getActivity()).showDetails(annonce);
    }
}
