/*
 * Picks the loader for an image URI. URIs whose scheme is exactly android.resource go to
 * DrawableUriLoader, using the context the fragment gave at construction. Every other URI goes to
 * Glide bound to the fragment.
 */
package lanviria.ui.dashboard.binder;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.net.URI;

public final class UriLoaderFactory {

    public interface UriLoader {
        void into(ImageView view);
    }

    private Fragment fragment;
    private Context context;

    public UriLoaderFactory(Fragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getContext();
    }

    public UriLoader from(URI imageUrl) {
        // getScheme returns null for a relative URI, so such a URI falls through to Glide.
        if ("android.resource".equals(imageUrl.getScheme())) {
            return new DrawableUriLoader(context, imageUrl);
        }
        return new GlideUriLoader(fragment, imageUrl);
    }
}
