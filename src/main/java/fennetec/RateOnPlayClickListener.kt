/*
 * On click, opens the Play Store intent and then closes the rating screen.
 */
package fennetec

import android.view.View
import navigation.Intents
import lanviria.delivery.rate.view.FenneTecActivity

class RateOnPlayClickListener(private val activity: FenneTecActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.startActivity(Intents.playStoreIntent())
        activity.finish()
    }
}
