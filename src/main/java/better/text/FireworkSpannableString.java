/*
 * Wraps text so that each character carries its own AlphaColorSpan, and reveals the characters by
 * animating how many of them are opaque. An ObjectAnimator drives one progress value from 0 to 1
 * through a custom Property into a span group, which turns that value into per-character alpha, in
 * text order or in shuffled order. Span changes do not notify the view on their own, so an update
 * listener invalidates the attached TextView on each frame and passes the animated value to the
 * client Listener. A second listener passes on start and end. Call attach before start or reverse
 * so that the frames reach a view; the setters return this for chaining.
 */
package better.text;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Property;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import lanviria.text.MutableForegroundColorSpan;

// Animating character visibility
public class FireworkSpannableString extends SpannableString {
    /**
     * Holds the spans in reveal order; only the animator, through the property below, changes its
     * progress after construction.
     */
    private FireworksSpanGroup mSpanGroup;

    /**
     * Gives the ObjectAnimator typed access to the group's progress without looking up a setter by
     * name.
     */
    private static final Property<FireworksSpanGroup, Float> FIREWORKS_GROUP_PROGRESS_PROPERTY =
            new Property<FireworksSpanGroup, Float>(Float.class,
                    "FIREWORKS_GROUP_PROGRESS_PROPERTY") {
                @Override
                public void set(FireworksSpanGroup spanGroup, Float value) {
                    spanGroup.setProgress(value);
                }

                @Override
                public Float get(FireworksSpanGroup spanGroup) {
                    return spanGroup.getProgress();
                }
            };

    private final ObjectAnimator mAnimator;

    private final TextViewUpdateListener mUpdateListener;

    private WrapperListener mWrapperListener;

    public FireworkSpannableString(CharSequence source, boolean isRandom) {
        super(source);
        // The end index is inclusive, so an empty source gives end -1 and an empty group, and
        // every later progress value then changes nothing.
        mSpanGroup = buildFireworksSpanGroup(0, length() - 1, isRandom);
        mAnimator = ObjectAnimator.ofFloat(mSpanGroup, FIREWORKS_GROUP_PROGRESS_PROPERTY, 0, 1);
        mUpdateListener = new TextViewUpdateListener();
        mAnimator.addUpdateListener(mUpdateListener);
        mWrapperListener = new WrapperListener();
        mAnimator.addListener(mWrapperListener);
    }

    public FireworkSpannableString setDuration(long ms) {
        mAnimator.setDuration(ms);
        return this;
    }

    /**
     * The same listener goes to both internal listeners: one carries per-frame values and the
     * other carries start and end.
     */
    public FireworkSpannableString setListener(Listener listener) {
        mWrapperListener.setListener(listener);
        mUpdateListener.setListener(listener);
        return this;
    }

    public float getProgress() {
        return mSpanGroup.getProgress();
    }

    /**
     * Holding the view only through a weak reference means this string does not keep a discarded
     * TextView alive.
     */
    public FireworkSpannableString attach(TextView textView) {
        mUpdateListener.setTextView(textView);
        textView.setText(this);
        return this;
    }

    public FireworkSpannableString start() {
        // mIsBackward records only the direction of the last start or reverse call, not whether
        // the animation is still running.
        mIsBackward = false;
        mAnimator.start();
        return this;
    }

    public FireworkSpannableString reverse() {
        mIsBackward = true;
        mAnimator.reverse();
        return this;
    }

    private boolean mIsBackward;

    public boolean isBackward() {
        return mIsBackward;
    }

    public boolean isRunning() {
        return mAnimator.isRunning() || mAnimator.isStarted();
    }

    /**
     * Each character gets a one-character EXCLUSIVE_EXCLUSIVE span, so text inserted next to it is
     * not covered. Shuffling reorders only the list, so the reveal order changes while every span
     * stays on its own character.
     */
    private FireworksSpanGroup buildFireworksSpanGroup(int start, int end, boolean isRandom) {
        FireworksSpanGroup group = new FireworksSpanGroup();
        for (int i = start; i <= end; i++) {
            AlphaColorSpan span = new AlphaColorSpan(0);
            group.addSpan(span);
            setSpan(span, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (isRandom) group.shuffle();
        return group;
    }

    private static class TextViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private Listener listener;

        public void setListener(Listener listener) {
            this.listener = listener;
        }

        private WeakReference<TextView> textView;

        public void setTextView(TextView tv) {
            textView = new WeakReference<>(tv);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // The animated value is a boxed Float because the animator was built with ofFloat.
            if (listener != null) listener.onAnimationUpdate((float) valueAnimator.getAnimatedValue());
            if (textView != null) {
                TextView tv = textView.get();
                // The view may have been collected, so a cleared reference is skipped without
                // error.
                if (tv != null) tv.invalidate();
            }
        }

    }

    private static class WrapperListener implements Animator.AnimatorListener {
        private Listener listener;

        public void setListener(Listener listener) {
            this.listener = listener;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            if (listener != null) listener.onAnimationStart();
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (listener != null) listener.onAnimationEnd();
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

    /**
     * Convenience class to mutate/animate multiple transparent foreground color spans at once
     */
    private static final class FireworksSpanGroup {
        private final ArrayList<MutableForegroundColorSpan> mSpans = new ArrayList<>();
        private final ArrayList<Integer> mSpanIndexes = new ArrayList<>();
        private float mProgress = 0f;

        public void addSpan(MutableForegroundColorSpan span) {
            span.setAlpha(0);
            mSpanIndexes.add(mSpans.size());
            mSpans.add(span);
        }

        public void shuffle() {
            Collections.shuffle(mSpans);
        }

        /**
         * Spends progress times span count as a budget, one whole span at a time along the list.
         * For example, 4 spans at progress 0.6 give 2.4: the first two spans get alpha 255, the
         * third gets (int)(255*0.4)=102 and the fourth gets 0.
         */
        public void setProgress(float progress) {
            int totalVisibleSpans = mSpans.size();
            float firework = (1f * totalVisibleSpans) * progress;

            for (int i = 0; i < totalVisibleSpans; i++) {
                final MutableForegroundColorSpan span = mSpans.get(i);

                if (firework >= 1) {
                    span.setAlpha(255);
                    firework -= 1;
                } else {
                    // Once a partial span has used up what remains, firework becomes 0, so every
                    // later span gets alpha 0.
                    span.setAlpha((int) (255 * firework));
                    firework = 0;
                }
            }

            // Stored so that the property getter returns the last value the animator set.
            mProgress = progress;
        }

        public float getProgress() {
            return mProgress;
        }
    }

    public interface Listener {
        void onAnimationStart();

        void onAnimationUpdate(float value);

        void onAnimationEnd();
    }
}
