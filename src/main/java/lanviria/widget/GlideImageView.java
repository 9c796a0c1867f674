/*
 * Image view that loads a URL as a bitmap through Glide, with an optional placeholder, custom
 * target and load callback. The public setImageURI overloads all narrow into the protected
 * four-argument one. That method builds one request and sends the result either into this view or
 * into the given target. The request manager comes from the hosting activity, found by unwrapping
 * the context and cached in mActivity, and no load starts once that activity is destroyed.
 */
package lanviria.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

@Deprecated
public class GlideImageView extends AppCompatImageView {

    /**
     * Reused for every color placeholder, so repeated calls recolor one drawable instead of
     * creating a new one.
     */
    private ColorDrawable mPlaceHolderColor;
    private Activity mActivity;

    public GlideImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageURI(Uri uri) {
        // A null uri is passed on as a null string.
        setImageURI(uri == null ? null : uri.toString());
    }

    public void setImageURI(String imageUrl) {
        setImageURI(imageUrl, null);
    }

    public void setImageURI(String imageUrl, @ColorInt int placeholder) {
        if (mPlaceHolderColor == null) mPlaceHolderColor = new ColorDrawable(placeholder);
        else mPlaceHolderColor.setColor(placeholder);
        setImageURI(imageUrl, mPlaceHolderColor);
    }

    public void setImageURI(String imageUrl, Drawable placeholder) {
        // The cast selects the Target overload over the listener overload, which would otherwise
        // be ambiguous for a null argument.
        setImageURI(imageUrl, placeholder, (Target<Bitmap>) null);
    }

    public void setImageURI(String imageUrl, Drawable placeholder, final OnImageLoadedListener listener) {
        // The listener is wrapped even when it is null; WrappedListener checks for null in each
        // callback.
        setImageURI(imageUrl, placeholder, null, new WrappedListener(listener));
    }

    public void setImageURI(String imageUrl, Drawable placeholder, Target<Bitmap> target) {
        setImageURI(imageUrl, placeholder, target, null);
    }

    @SuppressLint("CheckResult")
    protected void setImageURI(String imageUrl, Drawable placeholder, @Nullable Target<Bitmap> target, RequestListener<Bitmap> listener) {
        Activity activity = getActivity();
        // Returns before building any request, so the view is left unchanged for a destroyed
        // activity.
        if( activity != null && activity.isDestroyed() ) {
            return;
        }

        RequestBuilder<Bitmap> builder = getRequestManager().asBitmap().load(imageUrl);

        if (listener != null) {
            builder.listener(listener);
        }
        if (placeholder != null) {
            builder.apply(new RequestOptions().placeholder(placeholder));
        }
        if (target == null) {
            // Without a target the bitmap and placeholder go into this view; with one, the target
            // receives them instead.
            builder.into(this);
        } else {
            builder.into(target);
        }
    }

    protected RequestManager getRequestManager() {
        if (mActivity == null) {
            mActivity = getActivity();
        }

        // FragmentActivity gets its own overload so the request follows that activity's lifecycle;
        // with no activity found, the view's context is used.
        if( mActivity instanceof FragmentActivity ) {
            return Glide.with((FragmentActivity) mActivity);
        } else if (mActivity != null) {
            return Glide.with(mActivity);
        } else {
            return Glide.with(getContext());
        }
    }

    Activity getActivity() {
        Context context = getContext();
        // Walks the chain of wrapped base contexts until an Activity appears, and returns null if
        // the chain ends at a context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface OnImageLoadedListener {
        void onImageLoaded(Bitmap bitmap);

        void onImageError(Exception error);
    }

    private static class WrappedListener implements RequestListener<Bitmap> {

        private final OnImageLoadedListener listener;

        public WrappedListener(OnImageLoadedListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            if( listener != null ) listener.onImageError(e);
            // Returning false here and in onResourceReady lets Glide carry on with its usual
            // handling, so the target still receives the failure or the bitmap.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            if( listener != null ) listener.onImageLoaded(resource);
            return false;
        }
    }
}
