/*
 * Compound view showing an optional icon, a text label and a static map image in a two by two
 * grid. Construction inflates the layout and binds the three child views. It then reads styled
 * attributes for the icon and paddings. The map can be centred on coordinates, on a country by its
 * display name, or reset to zero. Its center and accuracy are read back from the map view.
 */
package lanviria.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mypopsy.android.R;
import com.mypopsy.maps.StaticMap;

import com.neovisionaries.i18n.CountryCode;

public class LocationFilterView extends GridLayout {

    @BindView(android.R.id.content) StaticMapImageView mStaticMapImageView;
    @BindView(android.R.id.icon) ImageView mIcon;
    @BindView(android.R.id.text1) TextView mText;

    public LocationFilterView(Context context) {
        super(context);
        init(null, 0);
    }

    public LocationFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public LocationFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /**
     * Inflation must come before binding, because binding looks the child views up by id and
     * throws if one is absent.
     */
    private void init(AttributeSet attrs, int defStyleAttr) {

        setColumnCount(2);
        setRowCount(2);
        inflate(getContext(), R.layout.view_filter_location, this);
        ButterKnife.bind(this);

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(attrs, lanviria.R.styleable.LocationFilterView, defStyleAttr, 0);

        // Attributes are read by index in styleable order: the icon drawable, the padding between
        // icon and text, and the padding at the outer edges. Both paddings default to 0.
        final Drawable icon = a.getDrawable(0);
        final int iconPadding = a.getDimensionPixelSize(1, 0);
        final int contentPadding = a.getDimensionPixelSize(2, 0);

        final MarginLayoutParams textLp = (MarginLayoutParams)mText.getLayoutParams();

        // Without an icon, the icon view is removed from layout and the outer padding moves to the
        // text's left side. With an icon, the icon takes the outer padding on its left and the
        // icon padding on its right.
        if(icon == null) {
            mIcon.setVisibility(GONE);
            textLp.leftMargin = contentPadding;
        } else {
            MarginLayoutParams lp = (MarginLayoutParams)mIcon.getLayoutParams();
            lp.leftMargin = contentPadding;
            lp.rightMargin = iconPadding;
            mIcon.setImageDrawable(icon);
        }

        textLp.rightMargin = contentPadding;

        // The TypedArray is returned to the pool once all values are read.
        a.recycle();

        // These are the default map viewport and accuracy until setLocation supplies real ones.
        mStaticMapImageView.viewport(3000);
        mStaticMapImageView.accuracy(2000);
    }

    public void setText(final CharSequence text) {
        mText.setText(text);
        // Selecting the TextView is what lets a marquee-ellipsized label scroll.
        mText.setSelected(true);
    }

    public void setText(final int res) {
        mText.setText(res);
        mText.setSelected(true);
    }

    /**
     * The viewport is half the accuracy, so accuracy 2000 gives viewport 1000. The marker is
     * hidden.
     */
    public void setLocation(final double latitude, final double longitude, int accuracy) {
        mStaticMapImageView
                .center(latitude, longitude)
                .viewport((int)(0.5f * accuracy))
                .accuracy(accuracy)
                .marker(false)
                .refresh();
    }

    /**
     * The country is located by its name in the device's default locale. Viewport and accuracy
     * keep their previous values.
     */
    public void setLocation(CountryCode countryCode) {
        String name = countryCode.toLocale().getDisplayCountry();
        mStaticMapImageView.center(new StaticMap.GeoPoint(name))
                .marker(false)
                .refresh();
    }

    /**
     * Resets center, viewport, zoom and accuracy to zero and redraws.
     */
    public void clearLocation() {
        mStaticMapImageView.center(0.0, 0.0)
                .viewport(0)
                .zoom(0)
                .marker(false)
                .accuracy(0)
                .refresh();
    }

    public StaticMap.GeoPoint getCenter() {
        return mStaticMapImageView.getCenter();
    }

    public int getAccuracy() {
        return mStaticMapImageView.getAccuracy();
    }
}
