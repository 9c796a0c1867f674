/*
 * On a Unit emission, opens the phone request screen and clears listingPublished by posting null.
 * Null emissions are ignored.
 */
package app.attrs

import android.content.Intent
import androidx.lifecycle.Observer
import lanviria.HomeActivity
import lanviria.request_phone.view.AskForPhoneActivity

class PhoneRequestObserver(
    val activity: HomeActivity,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        (it as Unit?)
            ?.let {
                activity.startActivity(Intent(activity, AskForPhoneActivity::class.java))
                activity.viewModel.listingPublished.postValue(null)
            }
    }
}
