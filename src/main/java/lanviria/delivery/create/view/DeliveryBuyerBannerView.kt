/*
 * A buyer banner that inflates a buy-now layout, shows one of three resource texts and runs an
 * animator over it. restart runs only while the view is visible: it picks a random text, zeroes
 * the text offset and the animation view's progress, then cancels and starts the animator. The
 * animator is made of two halves played one after the other. In the first, a value falls from 1 to
 * 0 while another goes from 0 to minus a distance. In the second, a value rises from 0 to 1 while
 * another goes from the distance back to 0. The banner itself is handed to each listener.
 * Detaching from the window cancels the animator.
 */
package lanviria.delivery.create.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import app.collections.pickRandom
import app.ui.binding.ListingDetailBinding
import com.mypopsy.android.R
import delivery.wizard.AnimationProgressResetListener
import delivery.wizard.AnimatorLoopListener
import delivery.wizard.BannerFadeInUpdateListener
import delivery.wizard.BannerFadeOutUpdateListener
import delivery.wizard.BuyerBannerClickListener
import delivery.wizard.BuyerBannerGetter
import delivery.wizard.BuyerTextCycleListener
import delivery.wizard.TextTranslationUpdateListener
import delivery.wizard.TranslationUpdateListener
import java.util.concurrent.TimeUnit

class DeliveryBuyerBannerView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val binding: ListingDetailBinding
    var text: String? = null
        set(value) {
            field = value
            // The setter pushes each new value straight into the text view.
            binding.txtDelivery.text = field
        }
    /**
     * Read at call time, so it is 0 until the layout has been measured.
     */
    private val bannerHeight: Float
        get() = binding.container.height.toFloat()


    private val textHeight: Float
        get() = binding.txtDelivery.height.toFloat()

    val bannerTexts = context.resources.run {
        arrayOf(
            getString(R.string.banner_delivery_30_mins),
            getString(R.string.banner_protect),
            getString(R.string.banner_guaranteed)
        )
    }

    val bannerOpacities = arrayOf(
        0.67f,
        0.99f,
        0.36f
    )

    /**
     * Starts at SECOND's ordinal, which is 1.
     */
    var state: Int = BannerPosition.SECOND.ordinal

    /**
     * Built on first access through BuyerBannerGetter and reused after that. Because the heights
     * are read at build time, a first access before layout gives a distance of 0. The access in
     * onDetachedFromWindow also builds it if restart never ran.
     */
    private val animator by lazy { BuyerBannerGetter(this)() as Animator }
    var onBuyClickListener: Function0<Unit>? = null
    var restartPending = true

    init {
        // Inflated with attachToRoot false and then added by hand, so the binding is made from the
        // inflated root view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_delivery_banner_buyer, this, false)
        addView(view)
        binding = ListingDetailBinding.bindBuyNowSection(view)
        (binding.buttonView as View).setOnClickListener(BuyerBannerClickListener(this))

    }


    fun restart() {
        // Does nothing at all while the view is not visible.
        if (visibility == View.VISIBLE) {
            val animationView = binding.animBuyer
            animationView.progress = 0f
            with(binding.txtDelivery) {
                // Inside with, text resolves to the TextView's own property, so this view's text
                // field is left unchanged.
                text = bannerTexts.toList().pickRandom()
                translationY = 0f
            }
            animationView.playAnimation()
            restartPending = true
            // Cancelling first means a run that is already going is stopped before the new start.
            animator.cancel()
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    companion object {

        /**
         * Equals 325 ms. Each half uses 325 / 2, which is 162 ms in Long division.
         */
        private val animationDuration = TimeUnit.MILLISECONDS.toMillis(325)

        private val startDelay = TimeUnit.MILLISECONDS.toMillis(2000)

        fun createAnimator(banner: DeliveryBuyerBannerView): Animator {
            val animatorSet = AnimatorSet()

            val firstHalfFade = ObjectAnimator.ofFloat(1f, 0f).apply {
                this.duration = animationDuration / 2
                addUpdateListener(BannerFadeOutUpdateListener(banner))
            }

            // For example, a banner height of 120 and a text height of 40 give 60 - 20 = 40, so
            // this half runs from 0 to -40.
            val distance = (banner.bannerHeight / 2) - (banner.textHeight / 2)
            val firstHalfTranslation = ObjectAnimator.ofFloat(0f, -distance).apply {
                interpolator = LinearInterpolator()
                duration = animationDuration / 2
                addListener(BuyerTextCycleListener(banner, distance))
                addUpdateListener(TextTranslationUpdateListener(banner, distance))
            }

            val firstHalf = AnimatorSet().apply {
                playTogether(firstHalfFade, firstHalfTranslation)
            }

            val secondHalfFade = ObjectAnimator.ofFloat(0f, 1f).apply {
                duration = animationDuration / 2
                addUpdateListener(BannerFadeInUpdateListener(banner))
            }

            // Recomputes the same distance, so with 120 and 40 this half runs from 40 back to 0.
            val secondHalfTranslation = ObjectAnimator.ofFloat((banner.bannerHeight / 2) - (banner.textHeight / 2), 0f).apply {
                interpolator = LinearInterpolator()
                duration = animationDuration / 2
                addUpdateListener(TranslationUpdateListener(banner))
                addListener(AnimationProgressResetListener(banner))
            }

            val secondHalf = AnimatorSet().apply {
                playTogether(secondHalfFade, secondHalfTranslation)
            }

            animatorSet.playSequentially(firstHalf, secondHalf)
            // The delay of 2000 ms applies before the first half of each start of the set.
            animatorSet.startDelay = startDelay
            animatorSet.addListener(AnimatorLoopListener(animatorSet, banner))
            return animatorSet
        }
    }
}
