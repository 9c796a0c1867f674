package better.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A ScrollView with more corresponding listener.
 */
public class BetterScrollView extends NestedScrollView {

    /**
     * Scratch rect, reused by isCompletelyVisible and smoothScrollTo so those calls allocate
     * nothing; each call overwrites it.
     */
    private Rect rect = new Rect();
    private Rect scrollBounds = new Rect();
    /**
     * While false, programmatic scrolls, touch handling, nested scrolls and computeScroll are all
     * ignored; only lockScrollTo can still move the view.
     */
    private boolean scrollable = true;

    public BetterScrollView(Context context) {
        super(context);
    }

    public BetterScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetterScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Flag which indicate whether the scrolling is enabled or not.
     * @param scrollEnabled Whether to enable scrolling.
     */
    public void setScrollingEnabled(boolean scrollEnabled) {
        if(!scrollEnabled) {
            // Disabling pins the view at its current offsets. Enabling only clears the lock and
            // does not move the view.
            lockScrollTo(getScrollX(), getScrollY());
        } else {
            scrollable = true;
        }
    }

    /**
     * Scrolls to the given position and then disables scrolling.
     * @param x Amount of units to scroll in the horizontal axis.
     * @param y Amount of units to scroll in the vertical axis.
     */
    public void lockScrollTo(int x, int y) {
        scrollable = false;
        // Calls super directly, so the move happens even though the override's guard now rejects
        // scrolls.
        super.scrollTo(x, y);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Drops every scrollTo while locked, including scrollBy, which View routes through
        // scrollTo.
        if(scrollable)
            super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Recorded before the lock check, so the end-of-scroll callback can see a lifted finger
        // even while locked. getAction() is compared unmasked.
        isFingerUp = ev.getAction() == MotionEvent.ACTION_UP;
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts while locked, so children keep receiving the touches.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    /**
     * Listener notified on every scroll change.
     */
    private OnScrollListener scrollViewListener = null;

    /**
     * Listener to implement when scroll behaviour is needed.
     */
    public interface OnScrollListener {
        void onScrollChanged(BetterScrollView scrollView,
                             int x, int y, int oldX, int oldY);
    }

    /** Listener used when events regarding the status of the scrolling
     * are interested.
     */
    private OnScrollStateListener scrollStateListener = null;

    public interface OnScrollStateListener {
        void onScrollStateChanged(BetterScrollView scrollView,
                                  int state, boolean scrolling);
    }

    /**
     * Set scroll listener on the {@link BetterScrollView}.
     * @param scrollViewListener a valid scroll listener.
     */
    public void setScrollViewListener(OnScrollListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * Set to know if scrolling is currently happening
     * @param scrollStateListener a valid scroll listener.
     */
    public void setScrollStateListener(OnScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    /**
     * Ignores nested scrolling while scrolling is locked.
     * @param target the view to be scrolled.
     * @param dxConsumed horizontal distance scrolled by this scroll view.
     * @param dyConsumed vertical distance scrolled by this scroll view.
     * @param dxUnconsumed horizontal distance that should have scrolled but did not.
     * @param dyUnconsumed vertical distance that should have scrolled but did not.
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // While locked, scroll a child leaves unconsumed is not applied here.
        if(scrollable)
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

    }

    /**
     * True only after the latest event seen by onTouchEvent was ACTION_UP. It gates the "stopped"
     * callback in ScrollStateHandler.
     */
    private boolean isFingerUp;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }

        // Only the latest pair is kept. The handler reports direction from the last change of a
        // burst.
        mScrollStateHandler.setScrollValues(t, oldt);

        // -1 means idle. Only the first change of a burst reports scrolling=true and starts
        // polling. Later changes just refresh the timestamp.
        if (lastScrollTime == -1/*No scroll in progress*/) {
            if(scrollStateListener != null) {
                scrollStateListener.onScrollStateChanged(this,
                                                         getCurrentState(t, oldt),
                                                         true);
            }

            // The first check waits 100 ms. Later checks repeat every delayMillis.
            postDelayed(mScrollStateHandler, 100/*Default pause time*/);
        }

        lastScrollTime = System.currentTimeMillis();
    }

    private long lastScrollTime = -1;

    public long getLastScrollTime() {
        return lastScrollTime;
    }

    public void setLastScrollTime(long lastScrollTime) {
        this.lastScrollTime = lastScrollTime;
    }

    private ScrollStateHandler mScrollStateHandler = new ScrollStateHandler(this);

    public OnScrollStateListener getScrollStateListener() {
        return scrollStateListener;
    }

    /**
     * Get current state of the scrollview
     *
     * @return 1 when scrolling down, 2 when scrolling up, 3 when the position did not change
     */
    private int getCurrentState(int y, int oldy) {
        boolean scrollEnded = getScrollY() != lastScrollTime;
        return (y > oldy) ?  1 :
                    (y < oldy) ? 2 :
                            3;
    }

    /**
     * Quiet period in ms that ends a burst. If the last change was at 1000 and the check runs at
     * 1040, 40 ≤ 50 and it reposts. At 1090, 90 > 50 and the burst ends.
     */
    private int delayMillis = 50;

    public int getDelayMillis() {
        return delayMillis;
    }

    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    /**
     * Static, and holds the view weakly, so a pending post does not keep the view alive. Once the
     * view is collected, run does nothing and polling stops.
     */
    public static class ScrollStateHandler implements Runnable {

        private WeakReference<BetterScrollView> scrollViewWeakReference;
        private int y, oldy;

        public ScrollStateHandler(BetterScrollView betterScrollView) {
            this.scrollViewWeakReference = new WeakReference<>(betterScrollView);
        }

        public void setScrollValues(int y, int oldy) {
            this.y = y;
            this.oldy = oldy;
        }

        @Override
        public void run() {
            if(scrollViewWeakReference.get() != null) {
                BetterScrollView betterScrollView = scrollViewWeakReference.get();
                long currentTime = System.currentTimeMillis();
                if (currentTime - betterScrollView.getLastScrollTime() >
                        betterScrollView.getDelayMillis()) {

                    // Resets to idle even when no callback follows. A burst that ends with the
                    // finger still down ends silently, and the next change starts a new burst.
                    betterScrollView.setLastScrollTime(-1);
                    if (betterScrollView.getScrollStateListener() != null &&
                                betterScrollView.isFingerUp) {
                        betterScrollView.getScrollStateListener()
                                        .onScrollStateChanged(betterScrollView,
                                                  betterScrollView.getCurrentState(y, oldy),
                                                  false);
                    }

                } else {
                    betterScrollView.postDelayed(this, betterScrollView.getDelayMillis());
                }
            }
        }
    }

    @Override
    public void computeScroll() {
        // While locked, fling and smooth-scroll animations are not advanced.
        if(scrollable)
        super.computeScroll();
    }

    /**
     * True only when the child's top and bottom both lie inside the visible area, in this view's
     * scrolled coordinates. Horizontal extent is ignored.
     */
    public boolean isCompletelyVisible(View child) {
        child.getDrawingRect(rect);
        offsetDescendantRectToMyCoords(child, rect);
        getDrawingRect(scrollBounds);

        int top = scrollBounds.top;
        int bottom = scrollBounds.bottom;

        return top <= rect.top && bottom >= rect.bottom;
    }

    public void smoothScrollTo(View child, int gravity) {
        smoothScrollTo(child, gravity, 0);
    }

    /**
     * Target y is the child's top, minus half the viewport's spare room (viewport height less
     * child height) for CENTER or CENTER_VERTICAL, or all of it for BOTTOM. Gravity is matched
     * exactly, so combined flags fall back to the top. Example: top 800, viewport 600, child 200,
     * CENTER, offset 0 gives 600.
     */
    public void smoothScrollTo(View child, int gravity, int offset) {
        child.getDrawingRect(rect);
        offsetDescendantRectToMyCoords(child, rect);
        int scroll = rect.top;

        // Reuses rect; the child's top was already copied into scroll.
        getDrawingRect(rect);
        switch (gravity) {
            case Gravity.CENTER_VERTICAL:
            case Gravity.CENTER:
                scroll -= (rect.height() - child.getHeight()) /2;
                break;

            case Gravity.BOTTOM:
                scroll -= rect.height() - child.getHeight();
                break;
        }

        smoothScrollTo(0, scroll + offset);

    }
}
