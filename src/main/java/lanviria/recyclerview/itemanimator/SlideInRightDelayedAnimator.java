/*
 * Slides added items in from the right while fading them in, starting each one later the further
 * down it sits in the layout.
 */
package lanviria.recyclerview.itemanimator;

import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

public class SlideInRightDelayedAnimator extends SlideInRightAnimator {

    public SlideInRightDelayedAnimator(final Interpolator interpolator) {
        super(interpolator);
    }


    @Override
    protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        super.preAnimateAddImpl(holder);
        // Alpha is zeroed after the parent's setup, so that the alpha(1) in animateAddImpl
        // produces a fade.
        ViewCompat.setAlpha(holder.itemView, 0);
    }

    @Override
    protected void animateAddImpl(RecyclerView.ViewHolder holder) {
        // Returns to translationX 0 at full alpha. The delay is 100 ms per layout position, so the
        // item at position 3 waits 300 ms. The library's add listener handles the end of the add.
        holder.itemView.animate()
                .translationX(0)
                .alpha(1)
                .setDuration(getAddDuration())
                .setInterpolator(getInterpolator())
                .setListener(new BaseItemAnimator.DefaultAddAnimatorListener(holder))
                .setStartDelay(holder.getLayoutPosition() * 100)
                .start();
    }
}
