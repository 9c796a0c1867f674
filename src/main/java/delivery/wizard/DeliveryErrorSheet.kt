/*
 * Shows a delivery failure in a bottom sheet. The error arrives as a fragment argument.
 * onCreateView builds the binding by hand from the inflated layout. onActivityCreated runs later
 * and fills the image and texts from that binding, so the binding must exist before then. An error
 * that is absent or of another type is shown with the generic unknown-delivery title and message.
 */
package delivery.wizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.ActionItemBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.mypopsy.android.R
import lanviria.delivery.data.remote.DeliveryRequestResult
import androidx.viewbinding.ViewBindings

class DeliveryErrorSheet : BottomSheetDialogFragment() {
    private lateinit var binding: ActionItemBinding
    /**
     * Read once on first access; a missing bundle, a missing key or a value of another type all
     * give null.
     */
    private val deliveryError: DeliveryRequestResult.DeliveryRequestError? by lazy {
        arguments?.get("arg_error") as? DeliveryRequestResult.DeliveryRequestError
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Pair of string resources, title first and message second; a null error or a null
        // postDeliveryError falls back to the unknown-delivery pair.
        val errorText = deliveryError
            ?.postDeliveryError
            ?.mapToTitleAndMessage()
            ?: (R.string.error_unknown_delivery_short to R.string.error_unknown_delivery_long)
        binding.image.setImageResource(R.drawable.ic_delivery_error)
        binding.txtTitle.setText(errorText.first)
        binding.txtExpired.setText(errorText.second)
        // The sheet offers no action, so its button is hidden.
        binding.button.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with no parent, so the root gets no layout params from container.
        val root = layoutInflater.inflate(R.layout.view_delivery_result, null, false)
        binding = root.run {
            // A missing required child view fails with its resource name
            fun missingView(id: Int) =
                NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

            val btnTrack = ViewBindings.findChildViewById<MaterialButton>(this, R.id.btn_track)
                ?: throw missingView(R.id.btn_track)
            val imgConfirmation = ViewBindings.findChildViewById<ImageView>(this, R.id.img_confirmation)
                ?: throw missingView(R.id.img_confirmation)
            val txtConfirmationSubtitle = ViewBindings.findChildViewById<TextView>(this, R.id.txt_confirmation_subtitle)
                ?: throw missingView(R.id.txt_confirmation_subtitle)
            val txtConfirmationTitle = ViewBindings.findChildViewById<TextView>(this, R.id.txt_confirmation_title)
                ?: throw missingView(R.id.txt_confirmation_title)
            // The root must be a LinearLayout or this cast throws ClassCastException.
            ActionItemBinding(this as LinearLayout, btnTrack, imgConfirmation, txtConfirmationSubtitle, txtConfirmationTitle, 2)
        }
        return binding.root
    }
}
