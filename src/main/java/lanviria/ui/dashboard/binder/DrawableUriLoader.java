/*
 * Loads an app drawable named by an android.resource URI into an ImageView, optionally tinted and
 * laid over a solid background colour. The constructor resolves the resource id and parses bg and
 * tint from hex query parameters. into loads the plain resource when neither colour is given;
 * otherwise it builds the composed drawable once and reuses it. Builder produces URIs of the same
 * shape from a resource id.
 */
package lanviria.ui.dashboard.binder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.net.URI;
import java.util.Locale;

public class DrawableUriLoader implements UriLoaderFactory.UriLoader {

    private final int drawableRes;
    private final Context context;
    private final Integer bgColor;
    private final Integer tintColor;
    private Drawable drawable;

    DrawableUriLoader(Context context, URI uri) {
        this.context = context;
        Uri aUri = Uri.parse(uri.toString());
        if (!"android.resource".equals(aUri.getScheme())) {
            throw new IllegalArgumentException("invalid uri: " + aUri);
        }
        // The host names the package and the last path segment names the entry. getIdentifier
        // returns 0 when no such drawable exists, and into treats that as no image.
        drawableRes = context.getResources()
                .getIdentifier(aUri.getLastPathSegment(), "drawable", aUri.getHost());
        // A missing or non-hex parameter yields null, so that colour is simply not applied.
        bgColor = parse(aUri.getQueryParameter("bg"));
        tintColor = parse(aUri.getQueryParameter("tint"));
    }

    @Override
    public void into(ImageView view) {
        if (drawableRes == 0) {
             view.setImageDrawable(null);
        } else if (bgColor == null && tintColor == null) {
            view.setImageResource(drawableRes);
        } else {
            // Built lazily and cached, so repeated into calls on this loader share one Drawable.
            if (drawable == null) {
                drawable = createDrawable(context, drawableRes, tintColor, bgColor);
            }
            view.setImageDrawable(drawable);
        }
    }

    private static Drawable createDrawable(Context context, int resId, Integer tint, Integer bgColor) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (tint != null) {
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            drawable = drawable.mutate();
            DrawableCompat.setTint(drawable, tint);
        }
        if (bgColor != null) {
            // The colour layer comes first in the array and is therefore drawn beneath the icon.
            return new LayerDrawable(new Drawable[]{ new ColorDrawable(bgColor), drawable });
        }
        return drawable;
    }

    private static Integer parse(String value) {
        if (value == null) return null;
        try {
            // Parsing as a long and then narrowing keeps eight-digit ARGB values whose top bit is
            // set: "ff00ff00" is 4278255360, which overflows parseInt but casts to -16711936.
            return (int) Long.parseLong(value, 16);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static class Builder {
        private final Context context;
        private int drawableRes;
        private Integer background;
        private Integer tint;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder drawable(int drawableRes) {
            this.drawableRes = drawableRes;
            return this;
        }

        public URI build() {
            Uri.Builder builder = new Uri.Builder()
                    .scheme("android.resource")
                    .authority(context.getPackageName())
                    .path(context.getResources().getResourceEntryName(drawableRes));
            if (background != null) {
                // %x prints a negative int in two's complement, so -16711936 becomes "ff00ff00"
                // and reads back through parse unchanged. Each parameter is added only when its
                // field is non-null.
                builder.appendQueryParameter("bg", String.format(Locale.US, "%x", background));
            }
            if (tint != null) {
                builder.appendQueryParameter("tint", String.format(Locale.US, "%x", tint));
            }
            return URI.create(builder.build().toString());
        }
    }
}
