/*
 * Shows one onboarding page: the item arrives in the fragment arguments, the view is inflated in
 * onCreateView, then filled and its animation loaded in onViewCreated, while pause, resume and
 * stop drive playback.
 */
package lanviria.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import app.ui.binding.OnboardingItemBinding
import lanviria.onboarding.view.OnboardingActivity
import app.view.util.setOvalOutline

class OnboardingItemFragment : BaseFragment() {

    lateinit var binding: OnboardingItemBinding
    /**
     * Read on first use; a missing argument, or one that is not an OnboardingItem, throws with the
     * key as the message.
     */
    val stepItem: OnboardingItem by lazy {
        arguments?.get("ARG_STEP_ITEM") as? OnboardingItem
            ?: throw IllegalArgumentException("ARG_STEP_ITEM")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is not attached here; the fragment system adds the returned root to the
        // container.
        binding = OnboardingItemBinding.inflate(inflater, container, false)
        return binding.root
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
        binding.animation.cancelAnimation()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.title.text = stepItem.title
        binding.message.text = stepItem.message
        binding.animation.run {
            if (stepItem.isRounded) {
                setOvalOutline()
            }
            // Load failures go to the host's error reporter only when the host is an
            // OnboardingActivity; otherwise they are dropped.
            setFailureListener {
                (activity as? OnboardingActivity)?.errorReporter?.reportException(
                    "ErrorReporter",
                    it
                )
            }
            when {
                // A URL wins when both sources are set; with neither set, loading the page throws.
                stepItem.animationUrl != null -> {
                    setAnimationFromUrl(stepItem.animationUrl)
                }
                stepItem.animationRes != null -> setAnimation(stepItem.animationRes!!)
                else -> throw IllegalStateException("No animation found for $stepItem")
            }
        }
    }
}
