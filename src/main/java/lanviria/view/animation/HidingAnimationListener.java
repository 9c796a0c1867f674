/*
 * Animation listener that sets a view's visibility, INVISIBLE by default, when an animation ends,
 * so an exit animation leaves the view hidden.
 */
package lanviria.view.animation;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

public class HidingAnimationListener implements Animation.AnimationListener {

    /**
     * Held weakly so a pending animation does not keep the view alive; a collected view is
     * skipped.
     */
    private final WeakReference<View> mView;

    private final int mVisisibility;

    public HidingAnimationListener(View view) {
        this(view, View.INVISIBLE);
    }

    /**
     * Package-private form lets classes in this package choose another visibility such as GONE.
     */
    HidingAnimationListener(View view, int visibility) {
        mView = new WeakReference<>(view);
        mVisisibility = visibility;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        View v = mView.get();
        if(v != null) {
            v.setVisibility(mVisisibility);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
