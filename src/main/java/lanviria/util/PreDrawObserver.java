/*
 * Calls a callback before its view draws, but only once the view has a positive width and height.
 * It keeps calling until the callback returns true or cancel() is called, and then it unregisters.
 * It registers itself on construction and holds the view weakly, so it does not keep the view
 * alive.
 */
package lanviria.util;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public
class PreDrawObserver implements ViewTreeObserver.OnPreDrawListener {

    private final WeakReference<View> mTarget;
    private Callback mCallback;

    public PreDrawObserver(View target, Callback callback) {
        mTarget = new WeakReference<>(target);
        mCallback = callback;
        target.getViewTreeObserver().addOnPreDrawListener(this);
    }

    public void cancel() {
        final View target = mTarget.get();
        // The callback is cleared even when removal cannot happen here, so a later onPreDraw on a
        // live view removes the listener without calling it.
        mCallback = null;
        if (target == null)
            return;
        final ViewTreeObserver treeObserver = target.getViewTreeObserver();
        if (!treeObserver.isAlive())
            return;
        treeObserver.removeOnPreDrawListener(this);
    }

    @Override
    public boolean onPreDraw() {
        final View target = mTarget.get();
        if (target == null) {
            mCallback = null;
            return true;
        }
        final ViewTreeObserver treeObserver = target.getViewTreeObserver();
        if (!treeObserver.isAlive())
            return true;
        final int width = target.getWidth();
        final int height = target.getHeight();
        if (width <= 0 || height <= 0)
            return true;
        final boolean finish = mCallback == null || mCallback.onPreDraw(target);
        if (finish) {
            treeObserver.removeOnPreDrawListener(this);
            mCallback = null;
        }
        // Always returns true, so no frame is ever cancelled.
        return true;
    }

    public interface Callback {
        boolean onPreDraw(View target);
    }
}
