/*
 * On click, if the phone layout reports a valid country, sends the typed text to the view model's
 * save, hides the error and shows progress. Otherwise the click does nothing.
 */
package app.requestphone

import android.view.View
import lanviria.request_phone.view.AskForPhoneActivity

class SavePhoneClickListener(private val activity: AskForPhoneActivity) : View.OnClickListener {
    override fun onClick(v: View) = with(activity) {
        if (binding.layoutPhone.isCountryValid()) {
            viewModel.savePhone(binding.layoutPhone.editText.text.toString())
            AskForPhoneActivity.setErrorVisible(this, false)
            AskForPhoneActivity.setProgressVisible(this, true)
        }
    }
}
