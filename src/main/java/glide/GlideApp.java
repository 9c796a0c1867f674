package glide;

import android.view.View;

import com.bumptech.glide.Glide;

import app.glide.GlideRequestManager;

/**
 * Entry point to Glide that hands out the app's request managers, which GlideConfigurationModule
 * registers through com.bumptech.glide.GeneratedAppGlideModuleImpl.
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static GlideRequestManager with(View view) {
        return (GlideRequestManager) Glide.with(view);
    }
}
