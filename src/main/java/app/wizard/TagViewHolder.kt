/*
 * Holds one tag chip and supplies its own add and remove animations to a recyclerview-animators
 * item animator. Added chips start invisible at zero scale and grow back with an overshoot, while
 * removed chips shrink and fade out quickly.
 */
package app.wizard

import android.animation.Animator
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip

import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder

class TagViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip), AnimateViewHolder {

    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        // itemView is the chip itself, since the chip is passed as the item view.
        with(holder.itemView) {
            alpha = 0f
            scaleX = 0f
            scaleY = 0f
        }
    }

    override fun animateRemoveImpl(
        holder: RecyclerView.ViewHolder,
        listener: Animator.AnimatorListener
    ) {
        chip.animate().apply {
            scaleX(0f)
            scaleY(0f)
            alpha(0f)
            duration = 120L
            interpolator = AccelerateInterpolator()
            setListener(listener)
            // Removals are staggered by a quarter of the duration per old position: position 4
            // waits 4 * 120 / 4 = 120 ms.
            startDelay = (holder.oldPosition * duration) / 4
        }.start()
    }

    /**
     * Removal starts from the chip's current state, so there is nothing to prepare.
     */
    override fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder) {}

    override fun animateAddImpl(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener
    ) {
        chip.animate().apply {
            scaleX(1f)
            scaleY(1f)
            alpha(1f)
            duration = 240L
            interpolator = OvershootInterpolator()
            setListener(listener)
            // Adds are staggered by half the duration per position: position 3 waits 3 * 240 / 2 =
            // 360 ms.
            startDelay = (holder.adapterPosition * duration) / 2
        }.start()
    }

}
