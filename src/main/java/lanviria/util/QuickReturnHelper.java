/*
 * Moves a header view up and down with scroll deltas, keeping its translation between minus its
 * measured height (hidden) and zero (fully shown), and can animate it back into view. The header
 * height is re-read on every layout of the header, so until the first layout it is zero and
 * onScroll cannot hide anything. Both the direct scroll path and each animation frame go through
 * notifyListener, which reports a shown fraction and visibility changes to the optional Listener.
 */
package lanviria.util;

import android.animation.ObjectAnimator;
import android.view.View;

public class QuickReturnHelper {

    public interface Listener {
        void onHeaderScroll(QuickReturnHelper helper, float fraction, int translation, boolean scrollingUp);

        void onVisibilityChanged(QuickReturnHelper helper, boolean visible);
    }

    private View mHeader;
    private int mHeaderHeight;
    private long mDuration = 100;

    /**
     * Zero means fully shown and -mHeaderHeight fully hidden; show() sets it to the target at
     * once, so it can differ from the view's value while the animation runs.
     */
    private int mCurrentTranslation = 0;

    private Listener mListener;

    public QuickReturnHelper(View header) {
        mHeader = header;
        mHeader.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The height is refreshed on each layout change, so a header that resizes changes
                // the hiding range from then on.
                mHeaderHeight = v.getHeight();
            }
        });
    }

    public QuickReturnHelper setListener(Listener listener) {
        mListener = listener;
        return this;
    }

    public boolean isShowing() {
        return mCurrentTranslation == 0;
    }

    public void show() {
        // Returning early here means a header that is already at zero gets no animation and no
        // visibility callback.
        if (isShowing()) {
            return;
        }

        mCurrentTranslation = 0;
        // The field is set before animating, so isShowing() is true at once; animation frames may
        // report visible=true again when they reach zero.
        translateWithAnimation(mCurrentTranslation);

        if (mListener != null) {
            mListener.onVisibilityChanged(this, true);
        }
    }

    public void onScroll(int delta) {
        int translation = mCurrentTranslation;

        if (delta != 0) {
            if (delta < 0) {
                // A negative delta can only lower the value, so only the lower bound is needed;
                // with height 120, translation -100 and delta -50 give max(-150, -120) = -120.
                translation = Math.max(translation + delta, -mHeaderHeight);
            } else {
                // With height 120, translation -30 and delta 50 give min(max(20, -120), 0) = 0, so
                // the header stops at fully shown.
                translation = Math.min(Math.max(translation + delta, -mHeaderHeight), 0);
            }
        }

        // The view and listener are touched only on a real change, so scrolling past either end
        // sends nothing; scrollingUp is passed as delta < 0.
        if (mCurrentTranslation != translation) {
            mCurrentTranslation = translation;
            mHeader.setTranslationY(mCurrentTranslation);
            notifyListener(mCurrentTranslation, delta < 0);
        }
    }

    private void translateWithAnimation(final float target) {
        // The start value is read once, so the direction flag is fixed for every frame: true when
        // the target is above the start, as when showing from -120 to 0.
        float translationY = mHeader.getTranslationY();

        ObjectAnimator animator = ObjectAnimator.ofFloat(mHeader, "translationY", target);
        animator.addUpdateListener(va ->
                        notifyListener(((Float) va.getAnimatedValue()).intValue(),
                                target - translationY > 0)
        );
        animator.setDuration(mDuration).start();
    }

    private void notifyListener(int translation, boolean scrollingUp) {
        if (mListener != null) {
            // The fraction is 1 at translation 0 and 0 at full height; with height 120 and
            // translation -30 it is 1 - (-30 / -120) = 0.75.
            mListener.onHeaderScroll(this, 1f - (float) translation / (float) -mHeaderHeight, translation, scrollingUp);
            // Visibility is reported only at either end; positions in between produce no
            // visibility callback.
            if (translation >= 0) {
                mListener.onVisibilityChanged(this, true);
            } else if (translation <= -mHeaderHeight) {
                mListener.onVisibilityChanged(this, false);
            }
        }
    }
}
