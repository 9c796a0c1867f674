/*
 * Runs a looping path-drawing progress animation that plays only while InteractiveViewHelper
 * reports the view as interactive. The four lifecycle overrides forward attach, detach and
 * visibility events to the helper, which calls back onInteractivityChanged, and that starts or
 * stops the loop through startAnimation. Each cycle draws the path, then rotates the view and
 * fades it out, fades it back in and replays the path animator. mRunning and mAnimator are the
 * shared state that decides whether the next cycle begins.
 */
package lanviria.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.eftimoff.androipathview.PathView;
import com.mypopsy.doorsignview.internal.InteractiveViewHelper;

import lanviria.R;

public class LanviriaProgressView extends PathView implements InteractiveViewHelper.Callback {
    @SuppressWarnings("unused")
    private static final String TAG = LanviriaProgressView.class.getSimpleName();

    /**
     * Initialised inline, so it is assigned only after the PathView super constructor returns; any
     * override called back during that constructor sees it as null, which is why each forwarder
     * checks it.
     */
    private final InteractiveViewHelper mInteractiveViewHelper = new InteractiveViewHelper(this, this);
    /**
     * The durations and the rotation step are read once in the constructor and stay fixed for the
     * view's life.
     */
    private final int mPathDuration;
    private final int mAlphaDuration;
    private final int mRotationDegrees;
    /**
     * Non-null from the first start until a cycle ends with mRunning false; while it is non-null,
     * a further start request only sets mRunning instead of building a second animator.
     */
    private AnimatorBuilder mAnimator;
    /**
     * Read only when a path cycle ends, so clearing it does not cut a cycle short; the current
     * drawing finishes first.
     */
    private boolean mRunning;

    public LanviriaProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LanviriaProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LanviriaProgressView);
        // Styleable indices: 1 gives the path duration (default 4000), 0 the fade duration
        // (default 1000) and 2 the rotation step in degrees (default -90).
        mPathDuration = ta.getInt(1, 4000);
        mAlphaDuration = ta.getInt(0, 1000);
        mRotationDegrees = ta.getInt(2, -90);
        ta.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mInteractiveViewHelper != null)
            mInteractiveViewHelper.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mInteractiveViewHelper != null)
            mInteractiveViewHelper.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (mInteractiveViewHelper != null)
            mInteractiveViewHelper.onVisibilityChanged(changedView, visibility);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (mInteractiveViewHelper != null)
            mInteractiveViewHelper.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void onInteractivityChanged(boolean active) {
        startAnimation(active);
    }

    /**
     * Stopping only clears the flag; the loop ends at the next path end, which also drops
     * mAnimator so that a later start rebuilds it. Starting while mAnimator exists just sets the
     * flag, so a stop followed by a start within one cycle keeps the same loop going.
     */
    private void startAnimation(boolean running) {
        if (!running) {
            mRunning = false;
            return;
        }
        if (mAnimator == null) {
            mAnimator = getPathAnimator()
                    .duration(mPathDuration)
                    .interpolator(new AccelerateDecelerateInterpolator())
                    .listenerEnd(() -> {
                        if (mRunning) {
                            ViewCompat.animate(LanviriaProgressView.this)
                                    .rotationBy(mRotationDegrees)
                                    .start();
                            ViewCompat.animate(LanviriaProgressView.this)
                                    .alpha(0)
                                    .setDuration(mAlphaDuration)
                                    .withEndAction(() -> {
                                        ViewCompat.animate(LanviriaProgressView.this)
                                                .alpha(1)
                                                .withEndAction(null)
                                                .start();
                                        getPathAnimator().start();
                                    })
                                    .start();
                        } else {
                            // Stopped: dropping the animator lets the next start build a fresh
                            // one; the view keeps whatever rotation it has reached.
                            mAnimator = null;
                        }
                    });
            mAnimator.start();
        }
        // Set after the null check so that a newly built animator and a reused one both mark the
        // loop as running.
        mRunning = true;
    }
}
