/*
 * Shows one Annonce in a recycler row: its title and price and, when the layout contains them, a
 * favorite button, view and favorite counts, creation time, owner picture, distance and an image.
 * ButterKnife binds the views in the constructor, and bind() refills them each time the row is
 * reused. The favorite and location callbacks, either of which may be null, supply the favorite
 * state and the current location.
 */
package lanviria.recyclerview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lanviria.widget.AspectLockedImageView;
import lanviria.widget.BetterImageView;
import lanviria.widget.RelativeTimeTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.mypopsy.android.R;

import lanviria.models.core.Annonce;
import lanviria.models.core.Image;
import lanviria.models.core.Location;
import lanviria.models.core.Position;
import lanviria.models.core.User;
import lanviria.recyclerview.viewholder.BindViewHolder;
import lanviria.text.CurrencyFormat;
import lanviria.text.DistanceFormat;
import lanviria.util.Collections;

public class AnnonceViewHolder extends BindViewHolder<Annonce> {

    protected Annonce annonce;

    public AnnonceViewHolder(ViewGroup parent, int layout, FavoriteCallback favoriteCallback, LocationCallback locationCallback) {
        // Inflates the given layout without attaching it to the parent, because RecyclerView
        // attaches rows itself.
        this(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false), favoriteCallback, locationCallback);
    }

    private AnnonceViewHolder(View itemView, FavoriteCallback favoriteCallback, LocationCallback locationCallback) {
        super(itemView);
        // Binding comes first so the view fields are set before any bind() call. Optional views
        // stay null when the layout lacks them.
        ButterKnife.bind(this, itemView);
        this.context        = itemView.getContext();
        this.callback       = favoriteCallback;
        this.locationCallback = locationCallback;
    }

    @OnClick(com.mypopsy.android.R.id.button_favorite)
    @Optional
    protected void onFavoriteClick(View view) {
        if(callback != null) {
            // Asks the callback for the opposite of the button's current state and shows whatever
            // it returns, so a false result shows the item as not favorited.
            view.setActivated(callback.onFavoriteToggle(annonce(), !view.isActivated()));
        }
    }

    @Override
    public void bind(Annonce annonce) {

        final User user = annonce.user();
        final Position position = annonce.position();
        // Only the first image is shown; an empty list leads to the placeholder branch at the end.
        final Image image = annonce.images().isEmpty() ? null : annonce.image(0);

        this.annonce = annonce;

        itemView.setActivated(annonce.status() == Annonce.Status.PUBLISHED);

        mTitle.setText(annonce.title());
        mPrice.setText(CurrencyFormat.format(annonce.price().amount(), annonce.price().currency()));

        if(mFavoriteButton != null) {
            // Without a favorite callback the button is hidden, since nothing could handle a
            // toggle.
            mFavoriteButton.setVisibility(callback == null ? View.GONE : View.VISIBLE);
            if(callback != null)
                mFavoriteButton.setActivated(callback.isFavorite(annonce));
        }

        if(mViews != null) {
            mViews.setText(String.valueOf(annonce.views()));
        }

        if(mFavorited != null) {
            mFavorited.setText(String.valueOf(Collections.size(annonce.favorites())));
        }

        if(mDate != null) {
            mDate.setReferenceTime(annonce.created());
        }

        if(mProfile != null) {
            if (user != null && user.image() != null)
                mProfile.setImageURI(user.image().filename());
            else
                mProfile.setImageURI((String) null);
        }

        if(mDistance != null) {
            // Distance is blanked when there is no location yet or the item has no coordinates, so
            // a reused row never keeps an older distance.
            final Location loc = locationCallback != null ? locationCallback.getCurrentLocation() : null;
            if (loc != null && position != null && position.hasCoordinates()) {
                float distance = loc.distanceTo(position.latitude(), position.longitude());
                mDistance.setText(DistanceFormat.format(distance));
            } else {
                mDistance.setText(null);
            }
        }

        if(image != null) {
            RequestBuilder<Drawable> builder = Glide.with(context).load(image.filename());
            RequestOptions options = new RequestOptions().centerCrop();

            // The placeholder is tinted with image.color() while the picture loads.
            placeholder.setColor(image.color());

            if (mImage instanceof AspectLockedImageView) {
                // The ratio is width over height, capped at 1: 600x800 gives 0.75, 800x600 gives
                // 1, and a zero dimension keeps 1.
                float ratio = 1f;
                int viewWidth = mImage.getWidth();
                if (image.width() > 0 && image.height() > 0) {
                    ratio = (float) image.width() / image.height();
                }
                if (ratio > 1f) ratio = 1f;

                ((AspectLockedImageView) mImage).setAspectRatio(ratio);

                // Width is 0 until the view has been laid out, and in that case no size is forced.
                // With width 300 and ratio 0.75 the request is for 300x400, since 300/0.75+0.5
                // rounds down to 400.
                if (viewWidth > 0) {
                    options.override(viewWidth, (int) (viewWidth / ratio + 0.5));
                }
            }

            builder.apply(options.placeholder(placeholder)).into(mImage);

        } else {
            if (mImage instanceof AspectLockedImageView)
                ((AspectLockedImageView) mImage).setAspectRatio(1d);

            // Clearing cancels any pending load from an earlier bind, so it cannot overwrite the
            // placeholder on this reused row.
            Glide.with(context).clear(mImage);
            mImage.setImageDrawable(placeholder);
        }
    }

    public Annonce annonce() {
        return annonce;
    }

    /**
     * Each holder has its own drawable, because bind() recolours it for every image.
     */
    private final ColorDrawable placeholder = new ColorDrawable(0xFF00BFFF);
    private final Context context;
    private final FavoriteCallback callback;
    private final LocationCallback locationCallback;

    @BindView(R.id.image) protected ImageView mImage;
    @BindView(R.id.title) protected TextView mTitle;
    @BindView(com.mypopsy.android.R.id.price) TextView mPrice;
    @BindView(com.mypopsy.android.R.id.views) @Nullable protected TextView mViews;
    @BindView(com.mypopsy.android.R.id.likes) @Nullable protected TextView mFavorited;
    @BindView(com.mypopsy.android.R.id.distance) @Nullable protected TextView mDistance;
    @BindView(com.mypopsy.android.R.id.profile_image) @Nullable protected BetterImageView mProfile;
    @BindView(R.id.time) @Nullable protected RelativeTimeTextView mDate;
    @BindView(com.mypopsy.android.R.id.button_favorite) @Nullable protected ImageView mFavoriteButton;

    /**
     * onFavoriteToggle returns the favorite state the button should show after the change.
     */
    public interface FavoriteCallback {
        boolean onFavoriteToggle(Annonce annonce, boolean favorite);
        boolean isFavorite(Annonce annonce);
    }

    public interface LocationCallback {
        Location getCurrentLocation();
    }
}
