/*
 * On each failed-save signal, hides the activity's progress indicator and shows its error view.
 */
package app.requestphone

import androidx.lifecycle.Observer
import lanviria.request_phone.view.AskForPhoneActivity

class PhoneSaveFailedObserver(private val activity: AskForPhoneActivity) : Observer<Unit> {
    override fun onChanged(t: Unit?) = with(activity) {
        AskForPhoneActivity.setProgressVisible(this, false)
        AskForPhoneActivity.setErrorVisible(this, true)
    }
}
