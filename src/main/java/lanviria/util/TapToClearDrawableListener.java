/*
 * Makes a text view's compound drawable at one gravity act as a clear button. A tap reported for
 * that gravity empties the text and hides the drawable through its alpha. A text watcher shows the
 * drawable again whenever there is text and hides it when the text is empty.
 */
package lanviria.util;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.HapticFeedbackConstants;
import android.widget.TextView;

import better.utils.TextViewUtils;
import lanviria.widget.BetterTextView;

import java.lang.ref.WeakReference;

public class TapToClearDrawableListener implements BetterTextView.OnDrawableClickListener {
    private final TextView textView;
    private final int gravity;

    /**
     * Starts true, so the drawable stays shown until the first text change even if the view starts
     * empty.
     */
    private boolean isVisible = true;

    public TapToClearDrawableListener(final TextView textView, int gravity) {
        this.textView = textView;
        this.gravity = gravity;

        textView.addTextChangedListener(new _TextWatcher(this));
    }

    @Override
    public boolean onDrawableClick(TextView textView, int gravity) {
        // A matching gravity always consumes the click, even when there is nothing to clear; other
        // gravities return false, so the click is not treated as handled.
        if (this.gravity == gravity) {
            if (textView.getText().length() != 0) {
                textView.setText(null);
                textView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                // setText(null) already fires the watcher, which hides the drawable while this
                // listener is still reachable, so this call usually finds the state unchanged and
                // does nothing.
                show(false);
            }
            return true;
        }
        return false;
    }

    private void show(boolean show) {
        // Only a change of state touches the drawable; alpha 0 hides it while it keeps its place
        // and size.
        if(isVisible != show) {
            final Drawable drawable = TextViewUtils.getDrawable(textView, gravity);
            if(drawable != null) drawable.setAlpha(show ? 255 : 0);
            isVisible = show;
        }
    }

    // holds the listener weakly so the text view does not keep it alive
    private static class _TextWatcher implements TextWatcher {
        private final WeakReference<TapToClearDrawableListener> listener;

        public _TextWatcher(TapToClearDrawableListener listener) {
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            TapToClearDrawableListener listener = this.listener.get();
            if (listener != null) listener.show(!TextUtils.isEmpty(s));
        }

        @Override
        public void afterTextChanged(Editable s) {}
    }
}
