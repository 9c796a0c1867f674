package lanviria.view;

import android.animation.Animator;

import android.animation.AnimatorListenerAdapter;

public class ScrollReenableListener extends AnimatorListenerAdapter {

    public final ExpandableScrollView scrollView;

    public ScrollReenableListener(ExpandableScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onAnimationEnd(Animator anim) {
        // Scrolling is switched back on only when the animation has finished.
        scrollView.setScrollingEnabled(true);
    }
}
