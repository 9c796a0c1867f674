/*
 * Adds drawable-click handling and keyboard hiding to a TextView, which forwards its touch and
 * visibility events here.
 */
package lanviria.widget.internal;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import lanviria.widget.BetterTextView;

public class TextViewDelegate {
  private final TextView textView;
  /**
   * Created by the first addDrawableClickListener call and null until then.
   */
  private DrawableClickHelper mDrawableClickHelper;

  public TextViewDelegate(TextView textView) {
    this.textView = textView;
  }

  public boolean onTouchEvent(MotionEvent event) {
    // Returns false, leaving the event to the view, until a listener has been added.
    return mDrawableClickHelper != null && mDrawableClickHelper.onTouchEvent(event);
  }

  public void addDrawableClickListener(BetterTextView.OnDrawableClickListener listener) {
    if (mDrawableClickHelper == null) {
      mDrawableClickHelper = new DrawableClickHelper(textView);
    }
    mDrawableClickHelper.addListener(listener);
  }

  public void onVisibilityChanged(View changedView, int visibility) {
    // Hides the soft keyboard when the view becomes INVISIBLE or GONE.
    if (visibility != View.VISIBLE) {
      closeKeyboard();
    }
  }

  private void closeKeyboard() {
    InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(
        Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(textView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
  }

}
