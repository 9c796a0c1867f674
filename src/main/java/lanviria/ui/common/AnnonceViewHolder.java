/*
 * RecyclerView row holder that renders a listing into whichever of its optional views the row
 * layout contains. Each AnnonceView setter writes to its view only if that view is bound,
 * formatting dates, prices and distances with helper formatters. Images load through the Glide
 * RequestManager that glide() supplies. setImage sizes the image request from the view's current
 * width and the image's aspect ratio. The click hooks route image clicks to onContentClick, and
 * the content and favorite hooks do nothing unless a subclass overrides them.
 */
package lanviria.ui.common;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.R;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.Date;

import lanviria.models.core.Annonce;
import lanviria.models.core.Image;
import lanviria.models.core.Price;
import lanviria.text.CurrencyFormat;
import lanviria.text.DistanceFormat;
import lanviria.text.ListingRelativeTime;
import lanviria.ui.common.view.AnnonceView;
import lanviria.widget.AspectLockedImageView;
import lanviria.widget.BetterImageView;

public abstract class AnnonceViewHolder extends RecyclerView.ViewHolder implements AnnonceView {

    @Nullable
    @BindView(R.id.time)
    protected TextView date;

    @Nullable
    @BindView(com.mypopsy.android.R.id.price)
    protected TextView price;

    @Nullable
    @BindView(com.mypopsy.android.R.id.views)
    protected TextView views;

    @Nullable
    @BindView(com.mypopsy.android.R.id.likes)
    protected TextView likes;

    @Nullable
    @BindView(R.id.title)
    protected TextView title;

    @Nullable
    @BindView(com.mypopsy.android.R.id.profile_image)
    protected BetterImageView user;

    @Nullable
    @BindView(androidx.appcompat.R.id.image)
    protected BetterImageView image;

    @Nullable
    @BindView(com.mypopsy.android.R.id.button_favorite)
    protected View favorite;

    @Nullable
    @BindView(com.mypopsy.android.R.id.distance)
    protected TextView distance;

    /**
     * One placeholder per holder, recolored with the image's color on each setImage call.
     */
    private final ColorDrawable placeholder = new ColorDrawable();

    public AnnonceViewHolder(View itemView) {
        super(itemView);
        // Every field is @Nullable: if a layout lacks a view, its field stays null and the
        // matching setter does nothing.
        ButterKnife.bind(this, itemView);
    }

    protected abstract RequestManager glide();

    @Override
    public void setTitle(String title) {
        if (this.title != null)
            this.title.setText(title);
    }

    @Override
    public void setDate(Date date) {
        if (this.date != null)
            this.date.setText(ListingRelativeTime.format(itemView.getResources(), date));
    }

    @Override
    public void setPrice(Price price) {
        if (this.price != null)
            this.price.setText(CurrencyFormat.format(price.amount(), price.currency()));
    }

    @Override
    public void setLikes(int count) {
        if (this.likes != null)
            this.likes.setText(String.valueOf(count));
    }

    @Override
    public void setViews(int count) {
        if (this.views != null)
            this.views.setText(String.valueOf(count));
    }

    @Override
    public void setStatus(Annonce.Status status) {
        // The activated state marks published listings and is set whichever fields are bound.
        itemView.setActivated(status == Annonce.Status.PUBLISHED);
    }

    @Override
    public void setFavorite(boolean favorite) {
        if (this.favorite != null) {
            // The favorite view is made visible on every call, so it stays in its layout state
            // until the first setFavorite.
            this.favorite.setVisibility(View.VISIBLE);
            this.favorite.setActivated(favorite);
        }
    }

    @Override
    public void setImage(Image image) {
        // The request is built even when no image view is bound, but it is applied below only if
        // one is.
        RequestBuilder<Drawable> request = glide().load(image.url());

        RequestOptions options = new RequestOptions();

        placeholder.setColor(image.color());

        // The aspect ratio is width over height. It defaults to 1 when either dimension is not
        // positive and is capped at 1. For example, 800x400 gives 2, which is capped to 1, while
        // 400x800 gives 0.5.
        float aspectRatio = 1;
        if (this.image != null && this.image instanceof AspectLockedImageView) {
            int width = this.image.getWidth();
            if (image.width() > 0 && image.height() > 0) {
                aspectRatio = (float) image.width() / (float) image.height();
            }
            if (aspectRatio > 1) {
                aspectRatio = 1;
            }
            AspectLockedImageView aspectLockedImage = (AspectLockedImageView) this.image;
            aspectLockedImage.setAspectRatio(aspectRatio);
            // Once the view has a laid-out width, the request size becomes that width by width /
            // ratio rounded, so width 300 with ratio 0.5 gives 300x600. Before layout the width is
            // 0 and no size is set.
            if (width > 0) {
                options.override(width, (int) ((width / aspectRatio) + 0.5));
            }
        }

        // centerCrop fills the view, and the colored placeholder shows while the image loads.
        options = options.placeholder(placeholder).centerCrop();

        // this.image is optional, so nothing is loaded when the layout has none.
        if (this.image != null)
            request.apply(options).into(this.image);
    }

    @Override
    public void setDistance(int distance) {
        if (this.distance != null) {
            this.distance.setText(DistanceFormat.format(distance));
        }
    }

    @Override
    public void setUser(@Nullable Image image) {
        if (user != null) {
            if (image == null) {
                // Clearing the Glide target cancels any pending load into it before the drawable
                // is emptied, so that load cannot fill it later.
                glide().clear(user);
                user.setImageDrawable(null);
            } else {
                // A non-null avatar is set by URL on the BetterImageView directly, not through
                // glide().
                user.setImageURI(image.url());
            }
        }
    }

    @OnClick(com.mypopsy.android.R.id.button_favorite)
    @Optional
    protected void onFavoriteClick() {

    }

    @OnClick(androidx.appcompat.R.id.image)
    @Optional
    protected void onImageClick() {
        // Image clicks behave like content clicks unless a subclass overrides onImageClick.
        onContentClick();
    }

    @OnClick(com.mypopsy.android.R.id.content)
    @Optional
    protected void onContentClick() {

    }

}
