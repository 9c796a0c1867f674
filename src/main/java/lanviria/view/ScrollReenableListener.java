package lanviria.view;

import android.animation.Animator;

import android.animation.AnimatorListenerAdapter;

public class ScrollReenableListener extends AnimatorListenerAdapter {

    public final ExpandableScrollView scrollView;
    // Run once scrolling is back on, such as adding a picker into the expanded card.
    private Runnable onEnd;

    public ScrollReenableListener(ExpandableScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public ScrollReenableListener(ExpandableScrollView scrollView, Runnable onEnd) {
        this(scrollView);
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator anim) {
        // Scrolling is switched back on only when the animation has finished.
        scrollView.setScrollingEnabled(true);
        if (onEnd != null) {
            onEnd.run();
        }
    }
}
