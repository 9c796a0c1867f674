/*
 * A text view that animates text changes: the current text is played backwards out of view, and
 * the new text is then played in through a firework spannable attached to the view. setText drives
 * this as a loop through the animation's end callback. That callback either starts the reverse or,
 * once progress reaches zero, drops the animation and calls setText again to start the next one.
 */
package better.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import better.R;
import better.text.FireworkSpannableString;
import lanviria.widget.BetterTextView;

public class FireworkTextView extends BetterTextView {

    private FireworkSpannableString mFirework;
    private final boolean mRandomize;
    private final int mEnterDuration;
    private final int mExitDuration;

    public FireworkTextView(Context context) {
        this(context, null);
    }

    public FireworkTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FireworkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FireworkTextView);
        mEnterDuration = a.getInt(R.styleable.FireworkTextView_enterDuration, 1000);
        // The exit duration falls back to the enter duration when the attribute is not given.
        mExitDuration = a.getInt(R.styleable.FireworkTextView_exitDuration, mEnterDuration);
        mRandomize = a.getBoolean(R.styleable.FireworkTextView_randomize, false);
        a.recycle();
    }

    @Override
    public void setText(final CharSequence text, final TextView.BufferType type) {
        // a changed text is not set at once: the current text is animated out
        // first and the new one animated in afterwards
        if (!(text instanceof FireworkSpannableString) && !TextUtils.equals(text, getText())) {
            if (mFirework == null) {
                // A null text starts an animation over an empty string.
                mFirework = new FireworkSpannableString(text == null ? "" : text, mRandomize).attach(this).setDuration(mEnterDuration).start();
            } else {
                final CharSequence tempText = text;
                // The listener is replaced on every change, so only the latest requested text is
                // shown once the exit animation ends.
                mFirework.setListener(new FireworkSpannableString.Listener() {

                    @Override
                    public void onAnimationUpdate(float progress) {

                    }

                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        float progress = mFirework.getProgress();
                        boolean isFont = mFirework.isBackward();
                        // if the text is all render
                        if (progress == 1) {
                            // Posting runs the reverse after this end callback has returned, not
                            // inside it.
                            post(new Runnable() {

                                @Override
                                public void run() {
                                    // reverse the firework
                                    mFirework.setDuration(mExitDuration);
                                    mFirework.reverse();
                                }
                            });
                        } else if (progress == 0) {
                            // all text has been removed
                            // reset the firework so that we can start again
                            mFirework = null;
                            // With the field cleared, this call takes the first branch and creates
                            // a fresh animation for the new text.
                            setText(tempText, type);
                        }
                    }

                });

                // An idle animation that is fully shown is reversed at once, while one that is
                // still running reaches the end callback above instead.
                if (!mFirework.isRunning() && mFirework.getProgress() == 1) {
                    mFirework.setDuration(mExitDuration);
                    mFirework.reverse();
                }
            }
        } else {
            // Firework strings, and text equal to the current text, go straight to the base view.
            super.setText(text, type);
        }
    }
}
