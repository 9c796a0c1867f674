/*
 * Shows a title, a description, an optional animation and a single button that closes the screen,
 * all read from intent extras. A required extra that is missing or of the wrong type throws
 * IllegalArgumentException named after the extra when onCreate first reads it. The animation plays
 * on resume, pauses on pause and is cancelled on stop.
 */
package lanviria.util

import android.os.Bundle
import base.BaseActivity
import app.ui.binding.ListingBinding
import app.view.util.setOvalOutline

class SimpleAnimationActivity : BaseActivity() {

    private val title by lazy { intent?.extras?.get(EXTRA_TITLE) as? String ?: throw IllegalArgumentException(EXTRA_TITLE) }
    private val description by lazy { intent?.extras?.get(EXTRA_DESCRIPTION) as? String ?: throw IllegalArgumentException(EXTRA_DESCRIPTION) }
    /**
     * Optional string resource id. The text it resolves to is passed to the view as the animation
     * URL.
     */
    private val animation by lazy { intent?.extras?.get(EXTRA_ANIMATION) as? Int }
    /**
     * Optional raw resource id, used only when no URL resource id is given.
     */
    private val animationRaw by lazy { intent?.extras?.get(EXTRA_ANIMATION_RAW) as? Int }
    private val disableEntering by lazy { intent?.extras?.get(EXTRA_DISABLE_ENTERING) as? Boolean ?: throw IllegalArgumentException(
        EXTRA_DISABLE_ENTERING) }
    private val buttonText by lazy { intent?.extras?.get(EXTRA_BUTTON_TEXT) as? String ?: throw IllegalArgumentException(
        EXTRA_BUTTON_TEXT) }

    private lateinit var binding: ListingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing zero for both animations turns off the window transition for this launch.
        if(disableEntering) {
            overridePendingTransition(0, 0)
        }

        binding = ListingBinding.inflateSimpleAnimation(layoutInflater, null, false)
        setContentView(binding.root)
        binding.descriptionText.text = description
        binding.titleText.text = title

        binding.animation.setOvalOutline()

        // When both extras are set, the URL one wins. When neither is set, no animation is
        // assigned here.
        when {
            animation != null -> {
                binding.animation.setAnimationFromUrl(getString(requireNotNull(animation)))
            }

            animationRaw != null -> {
                binding.animation.setAnimation(requireNotNull(animationRaw))
            }
        }

        binding.primary.setOnClickListener { finish() }
        binding.primary.text = buttonText
    }

    override fun onPause() {
        binding.animation.pauseAnimation()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.animation.playAnimation()
    }

    override fun onStop() {
        // After cancelling, playback only comes back when onResume calls playAnimation again.
        binding.animation.cancelAnimation()
        super.onStop()
    }

    companion object {
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_DESCRIPTION = "extra_description"
        private const val EXTRA_ANIMATION = "extra_animation"
        private const val EXTRA_ANIMATION_RAW = "extra_animation_raw"
        private const val EXTRA_DISABLE_ENTERING = "extra_disable_entering"
        private const val EXTRA_BUTTON_TEXT = "extra_button_text"
    }
}
