/*
 * Static builders for the two delayed slide-in item animators, each easing with a
 * DecelerateInterpolator of factor 3.
 */
package lanviria.recyclerview.itemanimator;

import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Factory to create {@link RecyclerView.ItemAnimator}.
 */
public class ItemAnimatorFactory {

    public static RecyclerView.ItemAnimator slidein() {
        SlideInUpDelayedAnimator itemAnimator = new SlideInUpDelayedAnimator(new DecelerateInterpolator(3.f));
        // Change animations are off and last zero time, so updated items redraw in place instead
        // of cross-fading.
        itemAnimator.setSupportsChangeAnimations(false);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setAddDuration(700);
        return itemAnimator;
    }

    public static RecyclerView.ItemAnimator slideRight() {
        SlideInRightDelayedAnimator itemAnimator = new SlideInRightDelayedAnimator(new DecelerateInterpolator(3.f));
        // Only the add duration is set here; the other durations keep the animator's defaults.
        itemAnimator.setAddDuration(1300);
        return itemAnimator;
    }
}
