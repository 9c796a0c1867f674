/*
 * Shows a loading panel that, once attached, swaps its Lottie animation every five seconds,
 * cycling through four URLs kept in string resources. Construction inflates the layout into a
 * binding. onAttachedToWindow runs an endless coroutine in the assigned scope that loads and plays
 * the current animation on the main thread, toggles the label and advances a wrapping index.
 */
package delivery.wizard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.ListingDetailBinding
import com.airbnb.lottie.LottieAnimationView
import com.mypopsy.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class DeliveryLoadingView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, null, defStyleAttr) {
    private val binding: ListingDetailBinding


    init {
        // Inflating against this with attachToRoot false gives the root LinearLayout params;
        // addView then attaches it once.
        LayoutInflater.from(context)
            .inflate(R.layout.view_delivery_creation_loading, this, false).let {
                addView(it)
                // Fails the same way generated view bindings do when a required child is absent
                fun missingView(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))

                // A missing child throws with its resource name, so layout mismatches fail at
                // construction.
                val animationView = it.findViewById<LottieAnimationView>(R.id.animation) ?: missingView(R.id.animation)
                val descriptionView = it.findViewById<TextView>(R.id.txt_description) ?: missingView(R.id.txt_description)
                val messageView = it.findViewById<TextView>(R.id.txt_message) ?: missingView(R.id.txt_message)
                val titleView = it.findViewById<TextView>(R.id.txt_title) ?: missingView(R.id.txt_title)
                binding = ListingDetailBinding(
                    it as LinearLayout,
                    animationView,
                    descriptionView,
                    messageView,
                    titleView
                )
            }

    }

    private companion object {
        private val animationIntervalMs = TimeUnit.SECONDS.toMillis(5)
        /**
         * Each string's text goes to setAnimationFromUrl, so it must be an animation URL; array
         * order is play order.
         */
        private val animations = arrayOf(
            R.string.anim_motoboy,
            R.string.anim_money_received,
            R.string.anim_package_received,
            R.string.anim_lift_package
        )

        private fun advanceAnimation(view: DeliveryLoadingView, i: Int) {
            view.setCurrentAnimation(i)
        }
    }

    private var currentAnimationIndex = 0

    /**
     * Wraps with modulo: with four entries, index 4 becomes 0, so after the fourth animation the
     * first plays again.
     */
    private fun setCurrentAnimation(index: Int) {
        currentAnimationIndex = index % animations.size
    }


    /**
     * Must be assigned before attach; reading it unset in onAttachedToWindow throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The loop has no exit, so it stops only when the scope is cancelled; every attach
        // launches a further loop.
        scope.launch(Dispatchers.Default) {
            delay(animationIntervalMs)
            while (true) {
                withContext(Dispatchers.Main) {
                    (binding.animationView as LottieAnimationView).setAnimationFromUrl(context.getString(animations[currentAnimationIndex]))
                    (binding.animationView as LottieAnimationView).playAnimation()

                    (binding.labelView as View).visibility = when ((binding.labelView as View).visibility) {
                        // VISIBLE turns INVISIBLE, and INVISIBLE or GONE turn VISIBLE, so the
                        // label shows on alternate switches.
                        View.VISIBLE -> View.INVISIBLE
                        View.INVISIBLE,
                        View.GONE -> View.VISIBLE
                        else -> error("Unknown visibility ${(binding.labelView as View).visibility}")
                    }
                }
                advanceAnimation(this@DeliveryLoadingView, currentAnimationIndex + 1)

                delay(animationIntervalMs)
            }
        }
    }


}
