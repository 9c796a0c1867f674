/*
 * Detects taps on a TextView's compound drawables and reports which side was hit to registered
 * listeners. Touch events passed to onTouchEvent go through a gesture detector to TapListener,
 * which maps each event to a side with getPosition. A single tap on a side is offered to the
 * listeners, and the first one that accepts it ends the search and plays the click sound.
 */
package better.widget.internal;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.widget.TextView;

import better.utils.TextViewUtils;
import lanviria.widget.BetterTextView;

import java.util.ArrayList;
import java.util.List;

public class DrawableClickHelper {
    /**
     * Order in which sides are tested; when enlarged areas overlap, the earlier side wins.
     */
    private static final int[] POSITIONS = {Gravity.RIGHT, Gravity.LEFT, Gravity.TOP, Gravity.BOTTOM};
    private final TextView mTextView;
    /**
     * Scratch rect reused by every getPosition call to avoid allocating per event.
     */
    private final Rect rect = new Rect();
    List<BetterTextView.OnDrawableClickListener> mListeners = new ArrayList<>();
    GestureDetectorCompat gestureDetector;

    private class TapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false for a down outside every drawable makes the detector report the
            // event unhandled.
            return getPosition(e) != 0;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            boolean handled;
            final int pos = getPosition(e);
            if (pos == 0) {
                handled = false;
            } else {
                handled = false;
                if (mListeners != null) {
                    // Walks from the newest listener to the oldest.
                    for (int i = mListeners.size() - 1; i >= 0; i--) {
                        BetterTextView.OnDrawableClickListener listener = mListeners.get(i);
                        if (listener.onDrawableClick(mTextView, pos)) {
                            mTextView.playSoundEffect(SoundEffectConstants.CLICK);
                            return true;
                        }
                    }
                }
            }
            return handled;
        }
    }

    public DrawableClickHelper(TextView delegate) {
        mTextView = delegate;
        gestureDetector = new GestureDetectorCompat(mTextView.getContext(), new TapListener());
    }

    public void addListener(BetterTextView.OnDrawableClickListener listener) {
        mListeners.add(listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Returns the Gravity side whose drawable area, grown by 8dp on each edge, contains the touch
     * point, or 0 when none does.
     */
    private int getPosition(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        final int EXTRA_TAP_AREA_DIPS = 8;
        final int extraTapAreaPx = dpToPx(mTextView.getContext(), EXTRA_TAP_AREA_DIPS);

        for (int pos : POSITIONS) {
            if (TextViewUtils.getDrawableDrawingRect(mTextView, pos, rect)) {
                // normally, we would use rect.contains(x, y) but that
                // fails if the user doesn't click exactly in the
                // bounding rectangle (especially if the rectangle is small).
                // So, we use a "safe" rectangle when testing which drawable
                // was hit.
                rect.inset(-extraTapAreaPx, -extraTapAreaPx);
                if (rect.contains(x, y)) {
                    return pos;
                }
            }
        }

        // didn't hit any
        return 0;
    }

    private static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Scales by horizontal physical dpi over the 160 baseline, e.g. xdpi 320 gives 8 * 2 =
        // 16px.
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    public void removeListener(BetterTextView.OnDrawableClickListener drawableClickListener) {
        mListeners.remove(drawableClickListener);
    }
}
