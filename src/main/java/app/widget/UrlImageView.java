/*
 * An image view that loads an image from a URL string with Glide. The request is tied to the
 * hosting Activity when one can be found by unwrapping the context, and to the plain context
 * otherwise. A load is skipped when the host Activity is already destroyed. Both setImageURI
 * overloads go through loadImage without a placeholder.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.Objects;

@Deprecated
public class UrlImageView extends AppCompatImageView {

    /**
     * Set on the first request, so later requests reuse the Activity found then.
     */
    public Activity activity;
    public ColorDrawable placeholder;

    public UrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public UrlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void loadImage(String url, Drawable placeholder) {
        final Activity activity = getActivity();
        // Starting a Glide request for a destroyed Activity is not allowed, so the load is dropped
        // silently instead.
        if (activity != null && activity.isDestroyed()) return;
        final RequestBuilder<Bitmap> requestBuilder = getRequestManager().asBitmap().load(url);
        if (placeholder != null) {
            // The placeholder is shown while the bitmap loads; null leaves Glide's defaults.
            requestBuilder.apply(new RequestOptions().placeholder(placeholder));
        }
        requestBuilder.into(this);
    }

    public Activity getActivity() {
        Context context = getContext();
        // Context wrappers can be nested, so the loop unwraps base contexts until it reaches an
        // Activity or a context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public RequestManager getRequestManager() {
        if (activity == null) {
            activity = getActivity();
        }

        // A FragmentActivity gets its own Glide overload; any other Activity uses the plain
        // Activity form.
        if (activity instanceof FragmentActivity) {
            final FragmentActivity fragmentActivity = (FragmentActivity) activity;
            Objects.requireNonNull(fragmentActivity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            return Glide.with(fragmentActivity);
        } else if (activity != null) {
            return Glide.with(activity);
        }

        // With no Activity in the context chain, the request is bound to the view's context.
        return Glide.with(getContext());
    }

    @Override
    public void setImageURI(Uri uri) {
        // The uri is passed on as its string form, or null, for the same loading path.
        setImageURI(uri == null ? null : uri.toString());
    }

    public void setImageURI(String url) {
        loadImage(url, null);
    }
}
