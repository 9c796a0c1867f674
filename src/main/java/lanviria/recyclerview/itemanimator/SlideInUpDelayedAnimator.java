/*
 * Slides added items up into place with a start delay that grows with each item's layout position,
 * giving a staggered entrance.
 */
package lanviria.recyclerview.itemanimator;

import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class SlideInUpDelayedAnimator extends SlideInUpAnimator {

    public SlideInUpDelayedAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void animateAddImpl(final RecyclerView.ViewHolder holder) {
        // With the 700 ms add duration from ItemAnimatorFactory, the item at position 2 starts at
        // 200 ms and settles at 900 ms.
        holder.itemView.animate()
                .translationY(0)
                .alpha(1)
                .setDuration(getAddDuration())
                .setInterpolator(getInterpolator())
                .setListener(new BaseItemAnimator.DefaultAddAnimatorListener(holder))
                .setStartDelay(holder.getLayoutPosition() * 100)
                .start();
    }

}
