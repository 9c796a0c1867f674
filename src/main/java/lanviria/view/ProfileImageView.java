/*
 * ImageView that shows a circular placeholder until a Glide request loads a circle-cropped bitmap
 * from a URI. The constructor builds the round placeholder and shows it at once. The one-argument
 * setImageURI routes through the four-argument overload with that placeholder, and that overload
 * assembles the request and loads it into this view or into a given target.
 */
package lanviria.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import lanviria.utils.ImageUtils;
import lanviria.widget.BetterImageView;

@Deprecated
public class ProfileImageView extends BetterImageView {

    private RoundedBitmapDrawable mPlaceHolder;

    public ProfileImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Drawable placeHolder = ResourcesCompat.getDrawable(getResources(), com.mypopsy.android.R.drawable.profile_picture_placeholder, null);
        // Kept as a field so that every URI load through the one-argument setter reuses the same
        // rounded drawable.
        mPlaceHolder = ImageUtils.convertBitmapToCircularBitmapDrawable(getContext(), placeHolder);
        setImageDrawable(mPlaceHolder);
    }

    @Override
    public void setImageURI(String uriString) {
        setImageURI(uriString, mPlaceHolder);
    }

    @Override
    protected void setImageURI(String uri, Drawable placeholder, Target<Bitmap> target, RequestListener<Bitmap> listener) {
        RequestBuilder<Bitmap> requestTarget = getRequestManager()
                .asBitmap()
                .load(uri);

        RequestOptions options =  new RequestOptions();
        options.circleCrop();

        // A null placeholder or listener is simply left off the request.
        if(placeholder != null)
            options = options.placeholder(placeholder);

        if(listener != null)
            requestTarget = requestTarget.listener(listener);

        requestTarget.apply(options);

        // Without an explicit target, Glide loads straight into this view.
        if (target == null)
            requestTarget.into(this);
        else
            requestTarget.into(target);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }
}
