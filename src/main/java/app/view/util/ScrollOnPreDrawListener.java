/*
 * Drives a scroll view toward a child's position across frames. The constructor registers the
 * object as a pre-draw listener, and each onPreDraw before a frame restarts an animated scroll
 * until the position is reached, then unregisters. The view is held weakly so the pending listener
 * does not keep it alive, and detach ends the wait from outside.
 */
package app.view.util;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import lanviria.view.ExpandableScrollView;
import scroll.ScrollPair;

public class ScrollOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final WeakReference<View> viewRef;
    public ScrollTarget listener;

    public ScrollOnPreDrawListener(final View view, final ScrollTarget listener) {
        this.viewRef = new WeakReference<>(view);
        this.listener = listener;
        view.getViewTreeObserver().addOnPreDrawListener(this);
    }

    public void detach() {
        final View view = viewRef.get();
        this.listener = null;
        if (null == view) return;

        final ViewTreeObserver vto = view.getViewTreeObserver();
        // Removing a listener from a dead observer throws IllegalStateException, so a dead one is
        // left alone.
        if (!vto.isAlive()) return;

        vto.removeOnPreDrawListener(this);
    }

    @Override
    public boolean onPreDraw() {
        final View view = viewRef.get();
        if (null == view){
            this.listener = null;
            return true;
        }

        final ViewTreeObserver vto = view.getViewTreeObserver();
        if (!vto.isAlive()) return true;

        final int w = view.getWidth();
        final int h = view.getHeight();
        // Until the view has been laid out with a non-zero size the target position is not
        // meaningful, so the check waits for a later frame.
        if (w <= 0 || h <= 0) return true;

        boolean done = true;
        if (null != listener) {
            final ScrollPair pair = (ScrollPair) listener;
            final ExpandableScrollView scrollView = (ExpandableScrollView) pair.first;
            final View child = (View) pair.second;
            final int targetY = scrollView.getTargetScrollY(child);
            // Keep listening until the scroll view has reached the child's position
            if (scrollView.getScrollY() != targetY) {
                scrollView.scrollToAnimated(scrollView.getScrollX(), targetY);
                done = false;
            } else {
                scrollView.pendingScroll = null;
                done = true;
            }
        }

        if (done) {
            vto.removeOnPreDrawListener(this);
            listener = null;
        }

        // Returning true always lets the frame be drawn; this listener never cancels drawing.
        return true;
    }

    public interface ScrollTarget {
    }
}
