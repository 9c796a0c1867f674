/*
 * Animates RecyclerView items in and out by scaling and fading their views through the
 * BaseItemAnimator hooks. preAnimateAddImpl collapses a new item to zero size and full
 * transparency so that animateAddImpl can grow it back with an overshoot, while removal shrinks
 * and fades it with acceleration.
 */
package lanviria.selling.view.animation

import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.recyclerview.animators.BaseItemAnimator

/**
 * <code>RecyclerView.ItemAnimator</code> which provides <code>scale</code> type animation when the item is
 * remove to and added from <code>RecyclerView</code>.
 */
class TagsScaleInAnimator : BaseItemAnimator() {
    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        val v = holder.itemView
        v.alpha = 0f
        v.scaleX = 0f
        v.scaleY = 0f
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(addDuration * 2)
            .setInterpolator(OvershootInterpolator())
            .setListener(DefaultAddAnimatorListener(holder))
            .setStartDelay(addDuration * holder.adapterPosition)
            .start()
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate()
            .scaleX(0f)
            .scaleY(0f)
            .alpha(0f)
            .setDuration(removeDuration)
            .setInterpolator(AccelerateInterpolator())
            .setListener(DefaultRemoveAnimatorListener(holder))
            .setStartDelay(getRemoveDelay(holder))
            .start()
    }
}
