/*
 * Treats a click as a back press on the ask-for-phone activity.
 */
package app.requestphone

import android.view.View
import lanviria.request_phone.view.AskForPhoneActivity

class BackClickListener(private val activity: AskForPhoneActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.onBackPressed()
}
