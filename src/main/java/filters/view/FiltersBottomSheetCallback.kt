/*
 * Ties the filters sheet's look to bottom sheet movement. onSlide keeps the button bar pinned to
 * the bottom of the visible sheet, hides or fades it near the hidden end, and shrinks the
 * toolbar's top padding and changes its text size as the sheet expands. onStateChanged slides the
 * buttons up on half expansion, and on entering or leaving the expanded state it swaps the status
 * bar color, toolbar activation and elevation. The lastState value that onStateChanged stores is
 * read by onSlide to tell a drag from a settle.
 */
package filters.view

import android.app.Dialog
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import app.extensions.dpToPx
import app.ui.binding.FragmentFiltersBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mypopsy.android.R
import lanviria.extensions.getThemeColor

internal class FiltersBottomSheetCallback(
    private val dialog: Dialog,
    private val binding: FragmentFiltersBinding
) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Null until the first state change, so the first expanded state still counts as a transition.
     */
    private var lastState: Int? = null

    /**
     * Captured once at construction as the collapsed baselines that onSlide interpolates from.
     */
    private val toolbarPaddingTop = binding.toolbar.paddingTop.toFloat()
    private val toolbarTextSize = binding.toolbar.textSize
    /**
     * At slideOffset 1 the text size becomes toolbarTextSize minus this, which is exactly 22sp in
     * pixels: with a 30px start and 44px for 22sp the diff is -14, so the text grows to 44px.
     */
    private val toolbarTextSizeDiff: Float =
        toolbarTextSize - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22f, Resources.getSystem().displayMetrics)
    /**
     * The colour restored when the sheet leaves the expanded state; 0 if the dialog has no window.
     */
    private val statusBarColorOrig = dialog.window?.statusBarColor ?: 0

    private val backgroundDrawable by lazy { with(binding.root.context) { getDrawable(R.drawable.bg_filters_toolbar) } }
    private val surfaceColor by lazy { binding.root.context.let { getThemeColor(it, com.google.android.material.R.attr.colorSurface) } }

    // Y position that keeps the buttons at the bottom of the visible part of the sheet
    private fun computeButtonsOffset(view: View): Float {
        val coordinator = view.parent as CoordinatorLayout
        // Coordinator height 2000, sheet y 800 and buttons 150 give y = 1050, the bottom edge of
        // the visible sheet part.
        return  (coordinator.height - view.y) - binding.containerButtons.height
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

        val offset = computeButtonsOffset(bottomSheet)
        binding.containerButtons.y = offset

        // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded). Outside a drag,
        // the buttons show only above -0.5; during a drag they fade out below it and back in above.
        if (lastState != BottomSheetBehavior.STATE_DRAGGING) {
            binding.containerButtons.visibility = if (slideOffset > -0.5) View.VISIBLE else View.GONE
        } else {
            // The alpha checks start each fade once per crossing instead of on every slide
            // callback.
            if (slideOffset <= -0.5 && binding.containerButtons.alpha == 1f) {
                ViewCompat.animate(binding.containerButtons).alpha(0f).start()
            } else if (slideOffset > -0.5 && binding.containerButtons.alpha == 0f) {
                ViewCompat.animate(binding.containerButtons).alpha(1f).start()
            }
        }

        // Only runs above collapsed; at offset 0.25 the top padding is 75% of the original and a
        // quarter of the text size change is applied.
        if (slideOffset > 0f) {
            val paddingTopDiff = toolbarPaddingTop * (1f - slideOffset)
            val textSizeDiff = toolbarTextSizeDiff * slideOffset

            binding.toolbar.setPadding(
                binding.toolbar.paddingLeft,
                paddingTopDiff.toInt(),
                binding.toolbar.paddingRight,
                binding.toolbar.paddingBottom
            )

            binding.toolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, toolbarTextSize - textSizeDiff)
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {

        // These flags are true only on the edge into or out of expanded, so repeated expanded
        // events do nothing.
        val expandedTransition = newState == BottomSheetBehavior.STATE_EXPANDED && lastState != BottomSheetBehavior.STATE_EXPANDED
        val notExpandedTransition = newState != BottomSheetBehavior.STATE_EXPANDED && lastState == BottomSheetBehavior.STATE_EXPANDED

        if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {

            // The buttons are placed one button height below their target and then animated up to
            // it.
            binding.containerButtons.y = computeButtonsOffset(bottomSheet)
            binding.containerButtons.y += binding.containerButtons.height

            val animOffset = computeButtonsOffset(bottomSheet)

            ViewCompat.animate(binding.containerButtons)
                .setInterpolator(DecelerateInterpolator())
                .y(animOffset)
                .start()
        }

        if (expandedTransition) {

            dialog.window?.statusBarColor = surfaceColor

            binding.toolbar.isActivated = true

            ViewCompat.animate(binding.toolbar)
                .translationZ(dpToPx(32).toFloat())
                .start()
        }

        if (notExpandedTransition) {

            binding.toolbar.isActivated = false

            dialog.window?.statusBarColor = statusBarColorOrig

            ViewCompat.animate(binding.toolbar)
                .translationZ(0f)
                .withEndAction {
                    // The background drawable is set again only after the elevation animation
                    // ends.
                    binding.toolbar.background = backgroundDrawable
                }
                .start()
        }

        // Must come last so both transition checks compare against the previous state.
        lastState = newState
    }
}
