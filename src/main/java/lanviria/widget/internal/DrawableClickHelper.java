/*
 * Turns taps on a TextView's compound drawables into drawable-click callbacks. Touch events go
 * through a gesture detector, and TapListener uses getPosition to find the drawable under the
 * touch, testing each drawable's bounds grown by an 8dp margin. Listeners are asked newest first
 * until one handles the tap.
 */
package lanviria.widget.internal;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

import java.util.ArrayList;
import java.util.List;

import lanviria.utils.TextViewUtils;
import lanviria.widget.BetterTextView;

public class DrawableClickHelper {

  /**
   * Drawable positions checked for a hit, in order: end, start, top, bottom
   */
  private static final int[] POSITIONS = new int[]{Gravity.END, Gravity.START, Gravity.TOP, Gravity.BOTTOM };

  private final TextView mTextView;
  GestureDetectorCompat gestureDetector;
  /**
   * Reused for every bounds test, so each getPosition call overwrites it.
   */
  private final Rect rect = new Rect();

  List<BetterTextView.OnDrawableClickListener> mListeners = new ArrayList<>();

  public DrawableClickHelper(TextView textView) {
    this.mTextView = textView;
    this.gestureDetector = new GestureDetectorCompat(mTextView.getContext(), new TapListener());
  }

  public void addListener(BetterTextView.OnDrawableClickListener listener) {
    this.mListeners.add(listener);
  }

  public boolean onTouchEvent (MotionEvent motionEvent) {
    return gestureDetector.onTouchEvent(motionEvent);
  }

  private int getPosition(MotionEvent event) {
    final int x = (int)event.getX();
    final int y = (int)event.getY();
    // Margin around each drawable so slightly missed taps still count.
    final int slop = dpToPx(mTextView.getContext(), 8);
    for (int position : POSITIONS) {
      if (TextViewUtils.getDrawableDrawingRect(mTextView, position, rect)) {
        // A negative inset grows the rect on all sides; the rect is refilled for each position, so
        // the growth never adds up.
        rect.inset(-slop, -slop);
        if (rect.contains(x, y)) {
          // Where grown rects overlap, the first match in POSITIONS order wins.
          return position;
        }
      }
    }
    // Zero means no drawable was hit; all four Gravity values checked are non-zero.
    return 0;
  }

  /**
   * Convert dp to pixels for underlying device
   */
  private static int dpToPx (Context context, int dp) {

    // Scales by horizontal dpi over 160, e.g. xdpi 320 gives 2, so 8dp becomes 16px.
    float density = context.getResources().getDisplayMetrics().xdpi / (float) DisplayMetrics.DENSITY_DEFAULT;
    return Math.round((float) dp * density);
  }

  private class TapListener extends GestureDetector.SimpleOnGestureListener {
    // Need to implement onDown since you have to return true to receive any more gestures
    @Override
    public boolean onDown (MotionEvent e) {
      // The down is claimed only over a drawable, so the detector follows only gestures that start
      // on one.
      return DrawableClickHelper.this.getPosition(e) != 0;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

      int position = DrawableClickHelper.this.getPosition(e);
      if(0 == position) {
        return false;
      }

      if (mListeners != null) {

        // run callbacks in reverse order
        for (int i = mListeners.size() - 1; i >= 0; --i) {
          // The first listener returning true consumes the tap and plays the click sound;
          // listeners added earlier are not called.
          if (mListeners.get(i).onDrawableClick(mTextView, position)) {
            mTextView.playSoundEffect(SoundEffectConstants.CLICK);
            return true;
          }
        }

      }

      return false;
    }
  }
}
