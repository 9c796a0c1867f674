/*
 * Custom FrameLayout that inflates a badge-and-button layout, sends taps on its button to an
 * optional callback, and shows the count property as the badge text.
 */
package lanviria.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mypopsy.android.R
import app.ui.binding.FeedbackFieldBinding

class BadgeFab : FrameLayout {

    var onFabClickListener: (() -> Unit)? = null
    private var binding: FeedbackFieldBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_badge_fab, this, false)
        addView(view)
        binding = FeedbackFieldBinding.bind(view)
        // The click lambda reads onFabClickListener at tap time, so the callback can be set or
        // replaced after construction.
        binding!!.fab.setOnClickListener { onFabClickListener?.invoke() }
    }

    var count: Int = 0
        set(value) {
            field = value
            binding!!.txtBadge.text = value.toString()
        }
}
