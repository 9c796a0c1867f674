/*
 * A nested scroll view that reports every scroll change to one listener and reports when scrolling
 * starts and settles to a second listener, and that can freeze its scroll position. Each
 * onScrollChanged call forwards the offsets, stores them in the shared ScrollRunnable and stamps
 * lastScrollTime. If lastScrollTime was -1 (idle), it also fires a "started" state and posts the
 * runnable. The runnable then polls until no scroll has arrived for delayMillis, resets
 * lastScrollTime to -1 and fires a "stopped" state. When scrolling is disabled, scroll, touch,
 * intercept and nested-scroll handling are blocked.
 */
package app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public class ObservableNestedScrollView extends NestedScrollView {

    public interface ScrollViewListener {
        void onScrolled(ObservableNestedScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    public interface ScrollStateListener {
        void onScrollStateChanged(ObservableNestedScrollView scrollView, int scrollState, boolean scrollStarted);
    }

    /**
     * Holds the view weakly, so a pending post does not keep a detached view alive, and carries
     * the most recent pair of offsets for the settle callback.
     */
    public static class ScrollRunnable implements Runnable {

        public WeakReference<ObservableNestedScrollView> viewRef;
        public int scrollY, oldScrollY;

        public ScrollRunnable(ObservableNestedScrollView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            // The view may already have been collected, in which case polling simply stops.
            if (viewRef.get() == null) return;
            final ObservableNestedScrollView view = viewRef.get();
            // Example with delayMillis 50: the first run comes 100 ms after scrolling starts; if
            // the last change was more than 50 ms ago, scrolling counts as settled, otherwise the
            // runnable checks again 50 ms later.
            if (System.currentTimeMillis() - view.getLastScrollTime() > view.getDelayMillis()) {
                // Setting -1 returns to the idle state, so the next scroll change reports a new
                // start.
                view.setLastScrollTime(-1);
                // The "stopped" state is only reported if the latest touch event was a finger
                // lift.
                if (view.getScrollStateListener() != null && view.isTouchUp)
                    view.getScrollStateListener().onScrollStateChanged(view, getScrollingState(scrollY, oldScrollY, view.getScrollY()), false);
            } else {
                view.postDelayed(this, view.getDelayMillis());
            }
        }
    }

    public Rect visibleRect = new Rect();
    public Rect hitRect = new Rect();

    /**
     * isTouchUp is rewritten on every touch event, so it reflects only the most recent action.
     */
    public boolean scrollEnabled = true, isTouchUp;
    /**
     * -1 means no scroll is in progress; any other value is the wall-clock time of the latest
     * scroll change.
     */
    public long lastScrollTime = -1;
    public int delayMillis = 50;
    public ScrollViewListener scrollViewListener = null;
    public ScrollStateListener scrollStateListener = null;
    public ScrollRunnable scrollRunnable = new ScrollRunnable(this);


    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns 1 when the scroll position grew, 2 when it shrank and 3 when it did not change.
     * The current scroll position does not affect the result.
     */
    static int getScrollingState(int scrollY, int oldScrollY, int currentScrollY) {
        return scrollY > oldScrollY ? 1 : scrollY < oldScrollY ? 2 : 3;
    }

    @Override
    public void computeScroll() {
        if (scrollEnabled)
            super.computeScroll();
    }

    public int getDelayMillis() {
        return delayMillis;
    }

    public long getLastScrollTime() {
        return lastScrollTime;
    }

    public ScrollStateListener getScrollStateListener() {
        return scrollStateListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (scrollEnabled) {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null)
            scrollViewListener.onScrolled(this, l, t, oldl, oldt);

        // Stored on every change so that the settle callback reports the direction of the last
        // movement, not the first.
        scrollRunnable.scrollY = t;
        scrollRunnable.oldScrollY = oldt;
        // Only the first change after idle posts the runnable, so a single polling chain runs at a
        // time.
        if (lastScrollTime == -1) {
            if (scrollStateListener != null)
                scrollStateListener.onScrollStateChanged(this, getScrollingState(t, oldt, getScrollY()), true);
            postDelayed(scrollRunnable, 100);
        }
        // Stamped after the idle check, so the check still sees the -1 left by the previous
        // settle.
        lastScrollTime = System.currentTimeMillis();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        isTouchUp = ev.getAction() == MotionEvent.ACTION_UP;
        return scrollEnabled && super.onTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (scrollEnabled)
            super.scrollTo(x, y);
    }

    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void setLastScrollTime(long lastScrollTime) {
        this.lastScrollTime = lastScrollTime;
    }

    public void setScrollStateListener(ScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setScrollingEnabled(boolean enabled) {
        // Disabling pins the view at its current offset.
        if (!enabled)
            scrollToAndDisable(getScrollX(), getScrollY());
        else
            scrollEnabled = true;
    }

    public void scrollToAndDisable(int x, int y) {
        scrollEnabled = false;
        // Calls the superclass directly because this class's scrollTo would ignore the request
        // once scrollEnabled is false.
        super.scrollTo(x, y);
    }
}
