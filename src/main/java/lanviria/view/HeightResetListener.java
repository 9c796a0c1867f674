package lanviria.view;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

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

    /**
     * For an expanding card, which keeps no state: at the end the card fills the scroll view again,
     * margins aside, as onSizeChanged sizes it, in case the scroll view changed size meanwhile.
     */
    public HeightResetListener(ExpandableScrollView scrollView, View content) {
        this(scrollView, content, null);
    }

    @Override
    public void onAnimationEnd(Animator anim) {
        if (state == null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
            params.height = scrollView.getHeight() - params.topMargin - params.bottomMargin;
            content.setLayoutParams(params);
            return;
        }
        // Puts content back to the height kept in state and clears scrollState. Setting the params
        // again requests a layout, which changing height alone does not.
        content.getLayoutParams().height = state.height;
        content.setLayoutParams(content.getLayoutParams());
        scrollView.scrollState = null;
    }
}
