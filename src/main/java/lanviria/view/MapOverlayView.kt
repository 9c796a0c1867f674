/*
 * Map overlay that inflates a pin-and-range layout and hides the range image when the styleable's
 * first attribute is false. It animates the pin up by 50 pixels and back down to its rest
 * position.
 */
package lanviria.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.mypopsy.android.R
import app.ui.binding.ListingDetailBinding
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class MapOverlayView : FrameLayout {

    private val binding: ListingDetailBinding
    /**
     * A single interpolator is created on first use and shared by both pin animations.
     */
    private val interpolator by lazy {
        FastOutSlowInInterpolator()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val a = context.obtainStyledAttributes(attrs, R.styleable.MapOverlayView)
        // first attribute of the styleable: whether the range image is shown
        val showPinRange = a.getBoolean(0, true)
        a.recycle()

        val view = inflater.inflate(R.layout.view_mapoverlay, this, false)
        addView(view)
        binding = ListingDetailBinding.bind(view)
        binding.range.isVisible = showPinRange
    }

    fun dropPin() {
        // The pin drops only when it sits above its rest position, so repeated calls while it is
        // already down start no animation.
        if (binding.pin.translationY < 0) {
            binding.pin.animate().apply {
                interpolator = this@MapOverlayView.interpolator
                duration = 300
                translationY(0f)
            }.start()
        }
    }

    fun raisePin() {
        // The pin rises only from exactly 0, so a pin that is mid-animation or already raised is
        // left alone. It then moves to -50 pixels over 300 ms.
        if (binding.pin.translationY == 0f) {
            binding.pin.animate().apply {
                interpolator = this@MapOverlayView.interpolator
                duration = 300
                translationY(-50f)
            }.start()
        }
    }
}
