/*
 * On click, launches the fragment's picker with the current street text and a null second
 * argument.
 */
package app.delivery.picker

import android.view.View
import lanviria.delivery.address.view.BrazilDeliveryPositionPickerFragment

class StreetSearchClickListener(private val fragment: BrazilDeliveryPositionPickerFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.pickerLauncher.launch(fragment.binding.txtStreet.text.toString(), null)
    }
}
