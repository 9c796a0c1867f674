/*
 * Shows a dismissible screen with a title, an optional description, a close button, an optional
 * animation and an optional image, all read from the fragment arguments. newInstance packs only
 * the non-null inputs into a Bundle, and each lazy property reads its key back on first use, which
 * happens in onViewCreated. The view is filled in a fixed order, so when a URL and a resource are
 * both present, the resource is applied last and is the one shown. onDestroy pauses a running
 * animation only while a view still exists.
 */
package lanviria.util

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import base.BaseFragment
import com.mypopsy.android.R
import databinding.ViewTitleDescriptionBinding
import app.extensions.viewBinding
import app.delivery.switchmaps.AppUtils
import app.view.util.DismissOnClickListener

class SimpleTitleDescriptionFragment : BaseFragment(R.layout.view_title_description) {

    val binding by viewBinding { ViewTitleDescriptionBinding.bind(it) }

    /**
     * Title is the only required argument: if "arg_title" is missing or not a String, the first
     * read in onViewCreated throws IllegalArgumentException, so a fragment built by newInstance
     * without a title fails when its view is created.
     */
    private val title by lazy { arguments?.get("arg_title") as? String ?: throw IllegalArgumentException("arg_title") }
    private val description by lazy { arguments?.get("arg_description") as? String }
    private val primaryButtonText by lazy { arguments?.get("arg_btn_primary_text") as? String }
    private val animationUrl by lazy { arguments?.get("arg_animation_url") as? String }
    private val animationRes by lazy { arguments?.get("arg_animation_res") as? Int }
    private val imageRes by lazy { arguments?.get("arg_image_res") as? Int }
    private val imageUrl by lazy { arguments?.get("arg_image_url") as? String }

    override fun onDestroy() {
        // Binding is only read while a view exists, since it is bound to the fragment view.
        if (view != null && binding.animation.isAnimating) {
            binding.animation.pauseAnimation()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.txtTitle.text = title
        binding.txtDescription.text = description
        binding.btnClose.text = primaryButtonText
        binding.btnClose.setOnClickListener(DismissOnClickListener(this))

        animationUrl?.let {
            binding.animation.isVisible = true
            binding.animation.setAnimationFromUrl(it)
        }

        // Runs after the URL branch, so with both set the resource replaces the URL animation.
        animationRes?.let {
            binding.animation.isVisible = true
            binding.animation.setAnimation(it)
        }
        // Called whether or not any animation source was set above.
        binding.animation.playAnimation()

        imageUrl?.let {
            binding.image.isVisible = true
            AppUtils.setImageUrl(binding.image, it, null)
        }

        // Like the animation, a resource set after an image URL overrides it on the same view.
        imageRes?.let {
            binding.image.isVisible = true
            binding.image.setImageResource(it)
        }
    }

    companion object {
        // secondaryButtonText and secondaryUrl are accepted but not stored in the arguments
        fun newInstance(
            title: String? = null,
            description: String? = null,
            primaryButtonText: String? = null,
            secondaryButtonText: String?,
            animationUrl: String? = null,
            secondaryUrl: String?,
            imageRes: Int? = null,
        ) = SimpleTitleDescriptionFragment().apply {
            // Null inputs are skipped rather than stored, so their lazy reads return null.
            arguments = Bundle().apply {
                title?.let { putString("arg_title", it) }
                description?.let { putString("arg_description", it) }
                primaryButtonText?.let { putString("arg_btn_primary_text", it) }
                animationUrl?.let { putString("arg_animation_url", it) }
                imageRes?.let { putInt("arg_image_res", it) }
            }
        }
    }
}
