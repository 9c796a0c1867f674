package app.listing

import app.anim.ViewAnimations

/**
 * A refused digit shakes the price.
 */
class AnimateWrongPriceAction(private val fragment: PriceFragment) : () -> Unit {
    override fun invoke() {
        ViewAnimations.shake(fragment.binding.txtPrice).start()
    }
}
