/*
 * ViewPager for step-by-step flows that keeps the user from swiping past the last unlocked page.
 * Touch handling refuses forward drags at or beyond that page, and scroll tracking snaps the pager
 * onto it when scrolling moves forward into it. The owner raises the limit with
 * setLastAvailablePosition.
 */
package lanviria.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class WizardLockableViewpager extends ViewPager {
    /**
     * Scroll position (page plus offset) from the previous callback, used to detect forward
     * motion.
     */
    private float mTreshold = 0;
    private int mLastAvailablePosition = 0;
    private float mInitialX = 0;

    public WizardLockableViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (this.shouldAllowSwipe(event)) {
            return super.onTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.shouldAllowSwipe(event)) {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }

    private boolean shouldAllowSwipe(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mInitialX = event.getX();

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // While the limit is still 0, every drag is refused.
            if (mLastAvailablePosition == 0)
                return false;

            // Swiping forward past the last available page is not allowed
            if (event.getX() - mInitialX < 0 && this.getCurrentItem() >= mLastAvailablePosition)
                return false;
        }

        return true;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        // Snaps to the limit when moving forward and either on that page or more than 60% into the
        // page before, e.g. limit 3, previous 2.5, now position 2 offset 0.7: 2.7 > 2.5, so it
        // settles on page 3.
        if ((position == mLastAvailablePosition ||
            (position == mLastAvailablePosition-1 && offset > .6f)) &&
            position + offset > mTreshold) {
            this.setCurrentItem(mLastAvailablePosition, true);
        }

        mTreshold = position + offset;
    }

    public void setLastAvailablePosition(int pos) {
        mLastAvailablePosition = pos;
    }
}
