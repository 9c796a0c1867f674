/*
 * Nested scroll view whose scrolling can be switched off, and which reports when a scroll starts
 * and ends. One scrollable flag gates touch handling, interception, nested scrolling,
 * computeScroll and scrollTo, while lockScrollTo moves once past that gate. onScrollChanged
 * notifies the scroll listener on every change and fires a start event when idle. It also posts
 * ScrollStateHandler, which polls until no change has arrived for delayMillis and then fires the
 * end event. lastScrollTime is shared by both: -1 means idle, otherwise it holds the time of the
 * latest change.
 */
package lanviria.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public class BetterScrollView extends NestedScrollView {

    public interface OnScrollListener {
        void onScrollChanged(BetterScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    public interface OnScrollStateListener {
        void onScrollStateChanged(BetterScrollView scrollView, int state, boolean isMoving);
    }

    /**
     * Scratch rectangles reused by the visibility and scroll-to-view helpers so they allocate
     * nothing per call.
     */
    private Rect rect;
    private Rect scrollBounds;
    private boolean scrollable;
    private long lastScrollTime;
    private int delayMillis;
    private OnScrollListener scrollViewListener;
    private OnScrollStateListener scrollStateListener;
    private ScrollStateHandler mScrollStateHandler;
    /**
     * Records whether the latest touch event was a release; the end-of-scroll event is only sent
     * while it is true.
     */
    private boolean isFingerUp;

    public BetterScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.rect = new Rect();
        this.scrollBounds = new Rect();
        this.scrollable = true;
        this.lastScrollTime = -1;
        this.delayMillis = 50;
        this.scrollViewListener = null;
        this.scrollStateListener = null;
        this.mScrollStateHandler = new ScrollStateHandler(this);
    }

    public void setScrollingEnabled(boolean enabled) {
        // Disabling pins the view at its current offset; enabling only clears the flag and does
        // not move the view.
        if (!(this.scrollable = enabled))
            lockScrollTo(getScrollX(), getScrollY());
    }

    /**
     * Scroll to a specific location and set scrolling to be locked (even when scrolling is
     * disabled the ScrollView will scroll to the specified x, y position, afterwards the ScrollView
     * won't scroll again).
     */
    public void lockScrollTo(int x, int y) {
        this.scrollable = false;
        // super.scrollTo bypasses the override below, which drops calls once scrollable is false.
        super.scrollTo(x, y);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (scrollable)
            super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        isFingerUp = event.getAction() == MotionEvent.ACTION_UP;
        // While locked, every touch is reported as not consumed.
        return scrollable && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollable && super.onInterceptTouchEvent(event);
    }

    public void setScrollViewListener(OnScrollListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setScrollStateListener(OnScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if( scrollable )
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }


    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);

        if (scrollViewListener != null)
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);

        // Report the start of a scroll once, then poll until no scroll
        // happened for delayMillis to report its end.
        mScrollStateHandler.setScrollValues(y, oldy);
        if (lastScrollTime == -1) {
            if (scrollStateListener != null) {
                scrollStateListener.onScrollStateChanged(this, getCurrentState(y, oldy), true);
            }
            // The first check runs after 100 ms whatever delayMillis is; later checks use
            // delayMillis.
            postDelayed(mScrollStateHandler, 100);
        }
        // Refreshed on every change, which keeps the polling handler reposting until changes stop.
        lastScrollTime = System.currentTimeMillis();
    }

    public long getLastScrollTime() {
        return lastScrollTime;
    }

    public void setLastScrollTime(long lastScrollTime) {
        this.lastScrollTime = lastScrollTime;
    }

    public OnScrollStateListener getScrollStateListener() {
        return scrollStateListener;
    }

    // 1: moved down, 2: moved up, 3: no vertical movement
    private int getCurrentState(int y, int oldy) {
        long scrollY = getScrollY();
        int unused = scrollY < lastScrollTime ? -1 : (scrollY == lastScrollTime ? 0 : 1);
        if (y > oldy) {
            return 1;
        }
        if (y < oldy) {
            return 2;
        }
        return 3;
    }

    public int getDelayMillis() {
        return delayMillis;
    }

    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public void computeScroll() {
        if (scrollable)
            super.computeScroll();
    }

    public boolean isCompletelyVisible(View view) {
        view.getDrawingRect(rect);
        this.offsetDescendantRectToMyCoords(view, rect);
        this.getDrawingRect(scrollBounds);

        // Only vertical containment is checked. Both rectangles are in this view's content
        // coordinates, and its drawing rect reflects the current scroll offset.
        return scrollBounds.top <= rect.top && scrollBounds.bottom >= rect.bottom;
    }

    public void smoothScrollTo(View view, int gravity) {
        smoothScrollTo(view, gravity, 0);
    }

    public void smoothScrollTo(View view, int gravity, int margin) {
        view.getDrawingRect(rect);
        this.offsetDescendantRectToMyCoords(view, rect);
        int y = rect.top;
        this.getDrawingRect(rect);

        switch (gravity) {
            case Gravity.BOTTOM:
                // Moves the target so the view's bottom meets the viewport's bottom. For example,
                // a 1000 px viewport and a 200 px view at top 3000 give 2200, the CENTER cases
                // give 2600, and any other gravity aligns the view's top.
                y -= rect.height() - view.getHeight();
                break;
            case Gravity.CENTER_VERTICAL:
            case Gravity.CENTER:
                y -= (rect.height() - view.getHeight()) / 2;
                break;
        }
        // The horizontal position always goes to 0, and the margin is added after the gravity
        // shift, so a positive margin gives a larger y.
        this.smoothScrollTo(0, y + margin);
    }

    public static class ScrollStateHandler implements Runnable {
        /**
         * The weak reference keeps a pending posted run from holding the view; run does nothing
         * once the reference is cleared.
         */
        private WeakReference<BetterScrollView> scrollViewWeakReference;
        private int y;
        private int oldy;

        public ScrollStateHandler(BetterScrollView bsv) {
            this.scrollViewWeakReference = new WeakReference<BetterScrollView>(bsv);
        }

        public void setScrollValues(int y, int oldy) {
            this.y = y;
            this.oldy = oldy;
        }

        @Override
        public void run() {
            if (scrollViewWeakReference.get() != null) {
                BetterScrollView bsv = scrollViewWeakReference.get();
                // With delayMillis 50 and the last change at 1000 ms, a run at 1030 ms reposts,
                // while a run at 1080 ms sets the view idle.
                if (System.currentTimeMillis() - bsv.getLastScrollTime() > bsv.getDelayMillis()) {
                    bsv.setLastScrollTime(-1);

                    // Going idle always resets lastScrollTime, but the end event is only sent when
                    // the latest touch was a release. It uses the y and oldy from the last
                    // onScrollChanged call.
                    if (bsv.getScrollStateListener() != null && bsv.isFingerUp) {
                        bsv.getScrollStateListener().onScrollStateChanged(bsv, bsv.getCurrentState(y, oldy), false);
                    }
                } else {
                    bsv.postDelayed(this, bsv.getDelayMillis());
                }
            }
        }
    }
}
