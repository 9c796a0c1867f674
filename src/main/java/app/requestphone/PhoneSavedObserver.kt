/*
 * On a saved signal, hides progress, shows a thank-you toast and schedules the activity to close.
 */
package app.requestphone

import android.text.format.DateUtils
import androidx.lifecycle.Observer
import com.mypopsy.android.R
import lanviria.extensions.showQuickToast
import lanviria.request_phone.view.AskForPhoneActivity

class PhoneSavedObserver(private val activity: AskForPhoneActivity) : Observer<Unit> {
    override fun onChanged(t: Unit?) = with(activity) {
        AskForPhoneActivity.setProgressVisible(this, false)
        showQuickToast(R.string.thank_you)
        // The one-second delay leaves the toast visible briefly before the screen closes.
        runDelayed(DateUtils.SECOND_IN_MILLIS) { finish() }
    }
}
