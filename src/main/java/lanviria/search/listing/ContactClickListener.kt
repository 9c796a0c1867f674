/*
 * Starts the activity described by Intents.contactIntent(), using the button's context rather than
 * the clicked view's.
 */
package lanviria.search.listing

import android.view.View
import com.google.android.material.button.MaterialButton
import navigation.Intents

class ContactClickListener(
    private val button: MaterialButton,
) : View.OnClickListener {

    override fun onClick(v: View) {
        button.context.startActivity(Intents.contactIntent())
    }

}
