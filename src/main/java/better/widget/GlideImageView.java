/*
 * An image view that loads images by URI string through Glide as bitmaps. Each public setImageURI
 * overload fills in defaults and passes on to the protected four-argument version. That version
 * skips loading when the hosting activity is destroyed, attaches an optional listener and
 * placeholder, and loads into this view or a given target. The request manager is tied to the
 * activity found by unwrapping the context, and falls back to the plain context when there is
 * none.
 */
package better.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class GlideImageView extends AppCompatImageView {

    public interface OnImageLoadedListener {

        void onImageLoaded(Bitmap bitmap);

        void onImageError(Exception e);
    }

    private Activity mActivity;
    private ColorDrawable mPlaceHolderColor;

    public GlideImageView(Context context) {
        this(context, null, 0);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlideImageView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageURI(Uri uri) {
        // A null uri is passed on as a null string.
        setImageURI(uri == null ? null : uri.toString());
    }

    public void setImageURI(String uri) {
        setImageURI(uri, (Drawable) null);
    }

    /**
     * One ColorDrawable is reused across calls, and only its color changes.
     */
    public void setImageURI(String uri, int colorPlaceHolder) {
        if (this.mPlaceHolderColor == null)
            this.mPlaceHolderColor = new ColorDrawable(colorPlaceHolder);
        else
            this.mPlaceHolderColor.setColor(colorPlaceHolder);
        setImageURI(uri, this.mPlaceHolderColor);
    }

    public void setImageURI(String uri, Drawable placeHolder) {
        // The cast selects the Target overload over the listener one, which a bare null would
        // match just as well.
        setImageURI(uri, placeHolder, (Target<Bitmap>) null);
    }

    public void setImageURI(String uri, Drawable placeHolder, OnImageLoadedListener listener) {
        // The listener is wrapped even when null, and the wrapper checks for null before each
        // call.
        setImageURI(uri, placeHolder, null, new WrappedListener(listener));
    }

    public void setImageURI(String uri, Drawable placeHolder, Target<Bitmap> viewTarget) {
        setImageURI(uri, placeHolder, viewTarget, null);
    }

    @SuppressLint("CheckResult")
    protected void setImageURI(String uri, Drawable placeHolder,
                               Target<Bitmap> viewTarget, RequestListener<Bitmap> requestListener) {
        // isDestroyed exists only from API 17, so older devices always go on to load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Activity activity = getActivity();
            if (activity != null && activity.isDestroyed()) {
                return;
            }
        }

        RequestBuilder<Bitmap> requestBuilder = getRequestManager().asBitmap().load(uri);

        if (requestListener != null) {
            requestBuilder.listener(requestListener);
        }

        if (placeHolder != null) {
            requestBuilder.apply(new RequestOptions().placeholder(placeHolder));
        }

        if (viewTarget == null) {
            // With no target, Glide loads straight into this view and replaces the placeholder
            // when the bitmap arrives.
            requestBuilder.into(this);
        } else {
            requestBuilder.into(viewTarget);
        }
    }

    protected RequestManager getRequestManager() {
        // The activity is looked up once and cached, and if none is found the lookup runs again on
        // the next call.
        if(mActivity == null) {
            mActivity = getActivity();
        }
        return mActivity instanceof FragmentActivity ? Glide.with((FragmentActivity) mActivity) : (mActivity != null ? Glide.with(mActivity) : Glide.with(getContext()));
    }

    Activity getActivity() {
        Context context = getContext();
        // Example: a theme wrapper around an activity is unwrapped once to reach the activity,
        // while an application context ends the loop and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }

    private static class WrappedListener implements RequestListener<Bitmap> {

        private final OnImageLoadedListener listener;

        public WrappedListener(OnImageLoadedListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            if(listener != null)
                listener.onImageError(e);
            // Returning false lets Glide go on with its normal handling, so the target is still
            // updated with the result or the error.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            if(listener != null)
                listener.onImageLoaded(resource);
            return false;
        }
    }
}
