package testsupport

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import com.mypopsy.android.R
import lanviria.profile.view.PhoneInputLayout
import org.robolectric.shadows.ShadowGeocoder

/**
 * Gives a delivery wizard's Brazilian address step its address as a user does: the CEP fills the street,
 * district, city and state, then number, complement and phone are typed and the picker's confirm button
 * is pressed. Robolectric's platform Geocoder answers no lookup (it waits 15 s for a service that isn't
 * there), so this device has none, a case the program handles: the backend geocodes the address.
 */
fun confirmBrazilAddress(activity: Activity, cep: String, number: String, complement: String, phone: String) {
    ShadowGeocoder.setIsPresent(false)
    idleUntil { activity.findViewById<EditText>(R.id.edit_cep) != null }
    activity.requireViewById<EditText>(R.id.edit_cep).setText(cep)
    idleUntil { activity.requireViewById<EditText>(R.id.txt_street).text.isNotEmpty() }
    activity.requireViewById<EditText>(R.id.txt_number).setText(number)
    activity.requireViewById<EditText>(R.id.txt_info).setText(complement)
    activity.requireViewById<PhoneInputLayout>(R.id.txt_phone_layout).editText.setText(phone)
    activity.requireViewById<Button>(R.id.btn_confirm).performClick()
}
