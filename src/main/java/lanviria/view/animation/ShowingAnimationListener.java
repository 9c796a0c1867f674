/*
 * Animation listener that makes a view visible as an animation starts, so an entry animation is
 * actually seen.
 */
package lanviria.view.animation;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

public class ShowingAnimationListener implements Animation.AnimationListener {

    /**
     * Held weakly so the listener does not keep the view alive; a collected view is skipped.
     */
    private final WeakReference<View> mView;


    public ShowingAnimationListener(View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        View v = mView.get();
        if(v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
