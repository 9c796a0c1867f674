/*
 * A compound view that inflates its layout into itself, holding a message field, a send button and
 * a profile image. The send button starts scaled to zero. A text watcher scales it in with an
 * overshoot while the field has text and scales it out when the field is emptied. Tapping send
 * hands the text to the listener registered through onMessageSent, and the field is cleared only
 * when that listener returns true.
 */
package lanviria.view

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import butterknife.ButterKnife
import com.mypopsy.android.R
import lanviria.databinding.ViewMessagecomposerBinding

class MessageComposerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * The listener returns true when the message was accepted; while it is null, taps on send do
     * nothing.
     */
    private var onSendListener: ((String) -> Boolean)? = null

    private lateinit var binding: ViewMessagecomposerBinding

    fun ediText(): EditText = binding.editMessage

    init {
        // In the layout editor preview, binding is never set, so ediText and the other accessors
        // would throw there.
        if (!isInEditMode) init(context)
    }

    private fun init(context: Context) {
        binding = ViewMessagecomposerBinding.inflate(LayoutInflater.from(context), this, true)
        ButterKnife.bind(this, this)

        binding.btnSend.setOnClickListener { onSend() }
        // The button stays invisible until the first character is typed.
        binding.btnSend.scaleX = 0f
        binding.btnSend.scaleY = 0f
        binding.editMessage.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isNotEmpty()) show() else hide()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

    }

    private fun onSend() {
        // An empty field never reaches the listener.
        if (binding.editMessage.length() == 0) return
        // Setting the text to null fires onTextChanged with empty text, which hides the send
        // button again.
        onSendListener?.let { if(it.invoke(binding.editMessage.text.toString())) binding.editMessage.text = null }
    }

    fun setImageURI(uri: Uri) {
        binding.imgProfile.setImageURI(uri)
    }

    fun setImageURI(uri: String) {
        binding.imgProfile.setImageURI(uri)
    }

    fun onMessageSent(sendListener: (String) -> Boolean) {
        this.onSendListener = sendListener
    }

    fun setHint(hint: String) {
        binding.editMessage.hint = hint
    }

    private fun show() {
        ViewCompat.animate(binding.btnSend)
                .scaleX(1f).scaleY(1f)
                .setInterpolator(OvershootInterpolator())
                .start()
    }
    private fun hide() {
        ViewCompat.animate(binding.btnSend)
                .scaleX(0f).scaleY(0f)
                .setInterpolator(AccelerateInterpolator())
                .withEndAction {
                    ContextCompat.getDrawable(context, R.drawable.vd_send_mail)
                }
                .start()
    }


}
