/*
 * Shows a title, a description and an animation taken from fragment arguments, loading the
 * animation from either a URL string resource or a raw resource id. Arguments are read lazily on
 * first use in onViewCreated, where missing values throw, and playback then follows resume and
 * pause.
 */
package lanviria.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mypopsy.android.R
import app.extensions.viewBinding
import base.BaseFragment
import app.ui.binding.FragmentAnimationInfoBinding
import app.view.util.setOvalOutline

class AnimationInfoFragment : BaseFragment() {

    /**
     * Both ids are read as Int, so a missing key or a value of another type yields null;
     * onViewCreated throws if both are null.
     */
    private val animationUrl by lazy { arguments?.get(EXTRA_ANIMATION_URL) as? Int }
    private val rawAnimation by lazy { arguments?.get(EXTRA_ANIMATION_RAW) as? Int }
    /**
     * A missing or non-String title throws IllegalArgumentException with the key name as its
     * message, and description behaves the same way.
     */
    private val title by lazy { arguments?.get(EXTRA_TITLE) as? String ?: throw IllegalArgumentException(EXTRA_TITLE) }
    private val description by lazy { arguments?.get(EXTRA_DESCRIPTION) as? String ?: throw IllegalArgumentException(EXTRA_DESCRIPTION) }

    private val binding: FragmentAnimationInfoBinding by viewBinding(FragmentAnimationInfoBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_animation_info, container, false)

    override fun onPause() {
        binding.animation.pauseAnimation()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.animation.playAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (animationUrl == null && rawAnimation == null) {
            throw IllegalStateException("Both animations cannot be null")
        }

        binding.txtTitle.text = title
        binding.txtDescription.text = description
        binding.animation.setOvalOutline()

        // The URL wins when both ids are given, and the raw resource is used only when the URL id
        // is absent.
        if (animationUrl != null) {
            // The URL argument is a string resource id
            binding.animation.setAnimationFromUrl(getString(requireNotNull(animationUrl)))
        } else {
            binding.animation.setAnimation(requireNotNull(rawAnimation))
        }
    }

    companion object {

        const val EXTRA_ANIMATION_URL = "extra_animation_url"
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_DESCRIPTION = "extra_description"
        const val EXTRA_ANIMATION_RAW = "extra_animation_raw"

    }

}
