/*
 * A view pager that reports touch start and end to an optional callback before normal dispatch.
 * Once a callback is set, ACTION_UP always reports false. ACTION_DOWN reports true only when it
 * lands inside the given bounds, or anywhere when bounds are null. Every event still goes on to
 * the superclass, so paging is never blocked.
 */
package lanviria.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import lanviria.widget.BetterViewPager;

public class AnnonceViewPager extends BetterViewPager {

    public interface TouchCallback {
        void isTouching(boolean isTouching);
    }

    private Rect mBounds;

    private TouchCallback mTouchCallback;

    public AnnonceViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Bounds are compared against event coordinates in this view's own space; pass null to count a
     * press anywhere.
     */
    public void setTouchCallback(TouchCallback callback, Rect bounds){
        mBounds = bounds;
        mTouchCallback = callback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mTouchCallback != null) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                mTouchCallback.isTouching(false);
            }

            if (mBounds != null) {
                // The edges are inclusive, so a press exactly on the border counts as inside.
                if (ev.getY() <= mBounds.bottom && ev.getY() >= mBounds.top
                        && ev.getX() <= mBounds.right && ev.getX() >= mBounds.left) {

                    dispachTouchUpEvent(ev);
                }
            } else {

                dispachTouchUpEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only ACTION_DOWN is reported as a touch start; move and other actions pass silently.
     */
    private void dispachTouchUpEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mTouchCallback.isTouching(true);
        }
    }
}
