/*
 * Horizontal three-button step bar, inflated from a layout the caller supplies. Each button's
 * listener reads its matching callback field at click time, so callbacks can be set or replaced
 * after construction. setCurrentItem activates one button from a banner position, and the selected
 * state of the first two buttons is set separately.
 */
package app.delivery.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import com.mypopsy.android.R
import lanviria.delivery.create.view.BannerPosition

class StepIndicatorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0, layoutRes: Int) : LinearLayout(context, null, defStyleAttr) {

    /**
     * These fields are read on every click, so while a field is null, clicks on its button are
     * ignored.
     */
    var firsStepListener: (() -> Unit)? = null
    var secondStepListener: (() -> Unit)? = null
    var thirdStepListener: (() -> Unit)? = null

    val firstStepButton: ImageButton
    val secondStepButton: ImageButton
    val thirdStepButton: ImageButton

    init {
        // The layout is attached to this view, so it must contain the three button ids below;
        // otherwise the !! calls throw during construction.
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(layoutRes, this, true)
        orientation = HORIZONTAL
        firstStepButton = view.findViewById<ImageButton>(R.id.btn_first_step)!!
        secondStepButton = view.findViewById<ImageButton>(R.id.btn_second_step)!!
        thirdStepButton = view.findViewById<ImageButton>(R.id.btn_third_step)!!

        firstStepButton.setOnClickListener(FirstStepClickListener(this))
        secondStepButton.setOnClickListener(SecondStepClickListener(this))
        thirdStepButton.setOnClickListener(ThirdStepClickListener(this))
    }

    /**
     * All callbacks are dropped on detach, so the owner must set them again if the view is
     * reattached.
     */
    override fun onDetachedFromWindow() {
        firsStepListener = null
        secondStepListener = null
        thirdStepListener = null
        super.onDetachedFromWindow()
    }

    /**
     * Activates one button and deactivates the other two. For example, ordinal 1 activates only
     * the second button, and an ordinal above 2 leaves all three states unchanged.
     */
    fun setCurrentItem(step: BannerPosition) {
        // steps are matched by their declaration order
        when (step.ordinal) {
            0 -> {
                firstStepButton.isActivated = true
                secondStepButton.isActivated = false
                thirdStepButton.isActivated = false
            }
            1 -> {
                firstStepButton.isActivated = false
                secondStepButton.isActivated = true
                thirdStepButton.isActivated = false
            }
            2 -> {
                firstStepButton.isActivated = false
                secondStepButton.isActivated = false
                thirdStepButton.isActivated = true
            }
        }
    }

    fun setFirstStepSelected(selected: Boolean) {
        firstStepButton.isSelected = selected
    }

    fun setSecondStepSelected(selected: Boolean) {
        secondStepButton.isSelected = selected
    }
}
