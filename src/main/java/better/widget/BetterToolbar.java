/*
 * Extends the support Toolbar so XML attributes can inflate a menu and ask for a scrolling marquee
 * title. The constructors that take attributes read both values in init, and the first setTitle
 * call then reaches the Toolbar's private title TextView by reflection and switches it to a
 * marquee.
 */
package better.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import better.R;

import java.lang.reflect.Field;

/**
 * Core android support toolbar with extra features:
 * a menu can be inflated and a marquee title enabled from XML attributes.
 */
public class BetterToolbar extends Toolbar {

    private static final String TAG = BetterToolbar.class.getSimpleName();
    private boolean mMarquee;

    public BetterToolbar(Context context) {
        super(context);
    }

    public BetterToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BetterToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * A menu resource id of 0, the default when the attribute is absent, skips inflation.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BetterToolbar, defStyleAttr, 0);
        int menu = a.getResourceId(R.styleable.BetterToolbar_menu, 0);
        mMarquee = a.getBoolean(R.styleable.BetterToolbar_marquee, false);
        a.recycle();

        if (menu != 0)
            inflateMenu(menu);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mMarquee) {
            TextView titleView = getTitleView(this);
            if (titleView != null) {
                titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // A repeat limit of -1 makes the marquee repeat without end, and selecting the
                // view is what lets the marquee run.
                titleView.setMarqueeRepeatLimit(-1);
                titleView.setSelected(true);
            }
            // The flag is cleared even when no title view was found, so marquee setup is tried at
            // most once per toolbar.
            mMarquee = false;
        }
    }

    /**
     * Returns null, after logging, when the field cannot be found or read, so callers must check
     * for null.
     */
    private static TextView getTitleView(Toolbar toolbar) {
        TextView titleView = null;
        try {
            Field field = Toolbar.class.getDeclaredField("mTitleTextView");
            field.setAccessible(true);
            titleView = (TextView) field.get(toolbar);
        } catch (NoSuchFieldException e) {
            Log.e(TAG, e.getMessage(), e);
        } catch (IllegalAccessException e) {
            Log.e(TAG, e.getMessage(), e);
        } catch (NullPointerException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return titleView;
    }
}
