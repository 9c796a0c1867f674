package lanviria.view;

import android.animation.Animator;
import android.view.View;

import android.animation.AnimatorListenerAdapter;

public class HeightResetListener extends AnimatorListenerAdapter {

    public final ExpandableScrollView scrollView;
    public final ExpandableScrollView.ScrollState state;
    public final View content;

    public HeightResetListener(ExpandableScrollView scrollView, View content, ExpandableScrollView.ScrollState state) {
        this.scrollView = scrollView;
        this.content = content;
        this.state = state;
    }

    @Override
    public void onAnimationEnd(Animator anim) {
        // Puts content back to the height kept in state and clears scrollState. Setting the params
        // again requests a layout, which changing height alone does not.
        content.getLayoutParams().height = state.height;
        content.setLayoutParams(content.getLayoutParams());
        scrollView.scrollState = null;
    }
}
