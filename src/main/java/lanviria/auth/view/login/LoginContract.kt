package lanviria.auth.view.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import lanviria.backend.model.User

/**
 * Opens the sign-in screen. The result is the user who signed in, or null when the screen closed
 * without one.
 */
class LoginContract : ActivityResultContract<Unit, User?>() {

    override fun createIntent(context: Context, input: Unit): Intent = LoginActivity.createIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?): User? =
        if (resultCode == Activity.RESULT_OK) intent?.getSerializableExtra("android.intent.extra.USER") as? User else null
}
