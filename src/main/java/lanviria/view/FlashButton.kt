/*
 * Image button that moves through OFF, ON and AUTOMATIC flash modes on each click, swapping its
 * icon to match and passing the new mode to an optional listener.
 */
package lanviria.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.mypopsy.android.R

class FlashButton(context: Context, attrs: AttributeSet?) :
    AppCompatImageButton(context, attrs) {

    private var state: FlashMode = FlashMode.OFF
    private var listener: FlashListener? = null

    fun setFlashListener(listener: FlashListener?) {
        this.listener = listener
    }

    /**
     * A null mode is ignored; otherwise the stored mode and the icon change together.
     */
    private fun setState(state: FlashMode?) {
        if (state == null) return

        this.state = state
        when (state) {
            FlashMode.OFF -> setImageResource(R.drawable.ic_flash_off)
            FlashMode.ON -> setImageResource(R.drawable.ic_flash_on)
            FlashMode.AUTOMATIC -> setImageResource(R.drawable.ic_flash_auto)
        }
    }

    override fun performClick(): Boolean {
        super.performClick()

        // The next mode wraps by ordinal: from AUTOMATIC (ordinal 2), (2 + 1) % 3 = 0 gives OFF.
        val index = (state.ordinal + 1) % FlashMode.values().size
        setState(FlashMode.values()[index])
        listener?.onFlashModeChanged(state)
        return true
    }

    enum class FlashMode {
        OFF, ON, AUTOMATIC
    }

    interface FlashListener {
        fun onFlashModeChanged(mode: FlashMode)
    }
}
