/*
 * Loads an image URI through Glide into an ImageView. into binds the request to the activity when
 * one is set and otherwise to the fragment, then loads the URI's string form; each call starts a
 * new load.
 */
package lanviria.ui.dashboard.binder;

import android.app.Activity;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.net.URI;

class GlideUriLoader implements UriLoaderFactory.UriLoader {

    private final URI uri;
    private Activity activity;
    private Fragment fragment;


    GlideUriLoader(Fragment fragment, URI uri) {
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public void into(ImageView view) {
        RequestManager manager = activity == null
                ? Glide.with(fragment) : Glide.with(activity);
        manager.load(uri.toString()).into(view);
    }
}
