/*
 * Shows a static map image for a geographic point or address. Callers configure center, accuracy,
 * viewport, zoom and marker through chained setters, then call refresh(), which builds a map URL
 * with toUri() and loads it over a light-blue placeholder. Marker and accuracy-circle colors are
 * read from XML attributes once, at construction. Loaded bitmaps cross-fade in from the
 * placeholder via setImageBitmap. Center, zoom, accuracy and viewport are kept across
 * configuration changes through SavedState, and restoring them triggers a new load.
 */
package lanviria.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import better.widget.ParallaxImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.mypopsy.maps.StaticMap;

import lanviria.util.ViewUtils;

public class StaticMapImageView extends ParallaxImageView {

    /**
     * Fully transparent path style, so a circle drawn with it only affects how the map is framed.
     */
    private static final StaticMap.Path.Style TRANSPARENT = StaticMap.Path.Style.builder().color(0x0).build();
    /**
     * Placeholder shown before a map bitmap arrives, and the starting layer of the cross-fade.
     */
    private static final Drawable BACKGROUND = new ColorDrawable(0xffa4ceff);

    private StaticMap.Marker.Style mMarkerStyle;
    private StaticMap.Path.Style mAccuracyStyle;
    private boolean mShowMarker;
    private StaticMap.GeoPoint center;
    /**
     * accuracy and viewport are radii in meters where 0 means unset; zoom defaults to 12 and is
     * only used when no viewport is given.
     */
    private int accuracy, viewport, zoom = 12;

    public StaticMapImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StaticMapImageView(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {

        // Layout previews skip attribute parsing, so both styles stay null there.
        if(isInEditMode()) return;

        int colorControl = ViewUtils.getThemeAttrColor(getContext(), better.R.attr.colorControlNormal);

        // Attributes are read by index within the StaticMapImageView styleable; the marker flag
        // defaults to off and both colors fall back to the theme's colorControlNormal.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, lanviria.R.styleable.StaticMapImageView);

        mShowMarker = arr.getBoolean(3, false);

        int colorMarker = arr.getColor(2, colorControl);

        // The default accuracy color keeps the control color's RGB and replaces its alpha with
        // 0x40, about 25% opacity.
        int colorAccuracy =  arr.getColor(1,
                colorControl & 0x00FFFFFF | 0x40000000);

        float alphaAccuracy = arr.getFloat(0,
                Color.alpha(colorAccuracy)/255f);

        arr.recycle();

        // Rebuilds the accuracy color with the float alpha rounded to a byte, e.g. 0.25 gives
        // (int)(63.75 + 0.5) = 64 = 0x40, so an explicit alpha attribute overrides the color's own
        // alpha.
        colorAccuracy = ((int)(alphaAccuracy * 255.0f + 0.5) << 24) | (colorAccuracy & 0xFFFFFF);

        mMarkerStyle = StaticMap.Marker.Style.builder().color(colorMarker).build();
        mAccuracyStyle = StaticMap.Path.Style.builder().color(colorAccuracy)
                                        .stroke(1).fill(colorAccuracy).build();

        setImageDrawable(BACKGROUND);
    }

    public StaticMapImageView center(double latitude, double longitude) {
        return center(new StaticMap.GeoPoint(latitude, longitude));
    }

    public StaticMapImageView center(StaticMap.GeoPoint center) {
        this.center = center;
        return this;
    }

    public StaticMapImageView accuracy(int meters) {
        this.accuracy = meters;
        return this;
    }

    public StaticMapImageView viewport(int meters) {
        this.viewport = meters;
        return this;
    }

    public StaticMapImageView zoom(int zoom) {
        this.zoom = zoom;
        return this;
    }

    /**
     * Needs center set first, since toUri throws otherwise. Mode 0 loads the URI directly; any
     * other mode loads through TARGET, which asks for a shorter image.
     */
    public void refresh() {

        String uri = toUri().toString();

        if (getMode() == 0) {
            setImageURI(uri, BACKGROUND);
        } else {
            setImageURI(uri, BACKGROUND, TARGET);
        }
    }

    /**
     * Glide target that reports 60% of the measured height, e.g. 500 px becomes 300, and hands
     * results to setImageBitmap so they fade in.
     */
    private final Target<Bitmap> TARGET = new ImageViewTarget<Bitmap>(this) {

        @Override
        protected void setResource(Bitmap resource) {
            setImageBitmap(resource);
        }

        @Override
        public void getSize(SizeReadyCallback cb) {
            super.getSize((width, height) ->
                    cb.onSizeReady(width, Math.round(height * 0.6f)));
        }
    };

    public StaticMap.GeoPoint getCenter() {
        return center;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public int getZoom() {
        return zoom;
    }

    /**
     * Marker mode pins the center with a marker; otherwise the map is only centered on it.
     */
    public Uri toUri() {

        if (center == null) throw new IllegalStateException("you must call center() first");

        StaticMap builder = new StaticMap();

        if (mShowMarker) {
            builder.marker(mMarkerStyle, center).https();
        }
        else {
            builder.center(center);
        }

        // Viewport, zoom and the accuracy circle apply only when the center has no address.
        if (center.address() == null) {

            if (viewport != 0) {
                // Invisible circle that makes the map fit the viewport
                builder.path(StaticMap.Path.circle(TRANSPARENT,
                             center.latitude(), center.longitude(), viewport, 4));
            }
            else {
                builder.zoom(zoom);
            }

            if (accuracy != 0) {
                // The accuracy circle uses 32 points for a smooth outline, against 4 for the
                // invisible viewport circle.
                builder.path(StaticMap.Path.circle(mAccuracyStyle,
                             center.latitude(), center.longitude(), accuracy, 32));
            }
        }

        return Uri.parse(builder.toString());
    }

    @Override
    public void setImageBitmap(Bitmap bm) {

        // Cross-fades from the placeholder to the new bitmap over 300 ms instead of swapping at
        // once.
        final TransitionDrawable td = new TransitionDrawable(
                new Drawable[] {
                        BACKGROUND,
                        new BitmapDrawable(getResources(), bm)
                });

        td.startTransition(300);

        super.setImageDrawable(td);
    }

    @Override
    public Parcelable onSaveInstanceState() {

        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        // Coordinates are stored only when the center has them, so latitude and longitude may stay
        // null; the address may be null too.
        if (center != null) {
            if (center.hasCoordinates()) {
                ss.latitude = center.latitude();
                ss.longitude = center.longitude();
            }
            ss.address = center.address();
        }

        ss.viewport = viewport;
        ss.accuracy = accuracy;
        ss.zoom = zoom;

        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
        } else {
            SavedState ss = (SavedState) state;
            super.onRestoreInstanceState(ss.getSuperState());

            zoom = ss.zoom;
            accuracy = ss.accuracy;
            viewport = ss.viewport;

            // Restoring forces the view visible.
            setVisibility(View.VISIBLE);

            // An address takes precedence over coordinates; if neither was saved, center keeps its
            // current value and refresh runs only if that is non-null.
            if (ss.address != null) {
                center = new StaticMap.GeoPoint(ss.address);
            }
            else if (ss.latitude != null && ss.longitude != null) {
                center = new StaticMap.GeoPoint(ss.latitude, ss.longitude);
            }

            if (center != null)
                refresh();
        }
    }

    static class SavedState extends BaseSavedState {
        private Double latitude;
        private Double longitude;
        private String address;
        private int zoom, viewport, accuracy;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Fields must be read in the same order writeToParcel writes them; readValue restores the
         * boxed Doubles, including null.
         */
        private SavedState(Parcel in) {
            super(in);
            latitude = (Double)in.readValue(Double.class.getClassLoader());
            longitude = (Double)in.readValue(Double.class.getClassLoader());
            address = in.readString();

            zoom = in.readInt();
            viewport = in.readInt();
            accuracy = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeValue(latitude);
            out.writeValue(longitude);
            out.writeString(address);

            out.writeInt(zoom);
            out.writeInt(viewport);
            out.writeInt(accuracy);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Takes effect on the next toUri or refresh; the flag is not part of the saved instance state.
     */
    public StaticMapImageView marker(boolean marker) {
        mShowMarker = marker;
        return this;
    }
}
