/*
 * Adds drawable-click handling and keyboard hiding to a TextView. The click helper is built only
 * when the first listener is added, so touches go unhandled until then. Hiding the view closes the
 * soft keyboard.
 */
package better.widget.internal;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import lanviria.widget.BetterTextView;

public class TextViewDelegate {
    private final TextView textView;
    private DrawableClickHelper mDrawableClickHelper;

    public TextViewDelegate(TextView delegate) {
        textView = delegate;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Reports false whenever no listener has ever been added.
        return mDrawableClickHelper != null && mDrawableClickHelper.onTouchEvent(event);
    }

    public void onVisibilityChanged(View changedView, int visibility) {
        // Both INVISIBLE and GONE close the keyboard.
        if(visibility != View.VISIBLE) {
            closeKeyboard();
        }
    }

    private void closeKeyboard() {
        InputMethodManager manager = (InputMethodManager)textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
    }

    public void addDrawableClickListener(BetterTextView.OnDrawableClickListener listener) {
        if(mDrawableClickHelper == null) {
            mDrawableClickHelper = new DrawableClickHelper(textView);
        }
        mDrawableClickHelper.addListener(listener);
    }

    public void removeDrawableClickListener(BetterTextView.OnDrawableClickListener listener) {
        // Nothing to do when no listener was ever added.
        if(mDrawableClickHelper != null) {
            mDrawableClickHelper.removeListener(listener);
        }
    }

}
