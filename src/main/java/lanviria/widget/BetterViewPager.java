package lanviria.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import lanviria.R;

public class BetterViewPager extends ViewPager {

    public BetterViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.BetterViewPager);
        // index 0: page margin
        int margin = styled.getDimensionPixelSize(0, 0);
        styled.recycle();

        setPageMargin(margin);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // An IllegalArgumentException from the superclass is treated as "not intercepting", so the
        // gesture goes on to children instead of propagating.
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * A nested BetterViewPager can be scrolled by dx unless its current page
     * is already the last (dx &lt; 0) or the first (dx &gt;= 0) one.
     *
     * @param v       View to test for horizontal scrollability
     * @param checkV  Whether the view v passed should itself be checked for scrollability
     * @param dx      Delta scrolled in pixels
     * @param x       X coordinate of the active touch point
     * @param y       Y coordinate of the active touch point
     * @return true if child views of v can be scrolled by delta of dx.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof BetterViewPager && v != this) {
            BetterViewPager vp = (BetterViewPager) v;
            int i = vp.getCurrentItem();
            // Nested pagers must have an adapter set before touches reach this check.
            int count = vp.getAdapter().getCount();
            // dx < 0 needs a later page and dx >= 0 needs an earlier page. Example: 3 pages on
            // item 2 with dx < 0 gives false, and the default check decides.
            boolean canScroll = (dx < 0) ? (i < count - 1) : (i > 0);
            if (canScroll) return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
