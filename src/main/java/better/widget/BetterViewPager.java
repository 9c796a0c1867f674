package better.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import better.R;

/**
 * ViewPager that reads its page margin from XML, lets a nested pager scroll
 * before itself and ignores touch errors while intercepting.
 */
public class BetterViewPager extends ViewPager {

    public BetterViewPager(Context context) {
        this(context, null);
    }

    public BetterViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BetterViewPager);
        // The page margin defaults to 0 px when the attribute is absent.
        int mMargin = a.getDimensionPixelSize(R.styleable.BetterViewPager_pageMargin, 0);
        a.recycle();

        setPageMargin(mMargin);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result;
        try {
            result = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
        return result;
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {

        // A nested BetterViewPager takes the swipe while it has a page in that direction; it must
        // have an adapter set. dx < 0 looks for a next page: at position 2 of 3 pages, 2 < 2 fails
        // and the parent moves instead.
        if (v instanceof BetterViewPager && v != this) {
            int right = 0;
            int position = ((BetterViewPager) v).getCurrentItem();
            int childCount = ((BetterViewPager) v).getAdapter().getCount();

            if (dx < 0) {
                // The nested pager can still move to a following page
                right = position < childCount - 1 ? 1 : 0;
            } else {
                // The nested pager can still move to a previous page
                right = position > 0 ? 1 : 0;
            }

            if (right == 1) {
                return true;
            }
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
