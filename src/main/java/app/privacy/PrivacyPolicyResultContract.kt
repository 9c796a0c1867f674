/*
 * Launches PrivacyPolicyActivity, which takes no input, and turns its reply into a Boolean.
 */
package app.privacy

import android.content.Context
import android.content.Intent
import privacy.view.PrivacyPolicyActivity
import androidx.activity.result.contract.ActivityResultContract

class PrivacyPolicyResultContract : ActivityResultContract<Unit, Boolean>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, PrivacyPolicyActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // The result code is ignored; only a returned intent whose confirmation extra is true
        // gives true, and a null intent or missing extra gives false.
        return intent?.getBooleanExtra("extra_result_confirmed", false) ?: false
    }
}
