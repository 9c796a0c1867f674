package lanviria.deeplinks

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import deeplink.AppDeepLinkDelegate
import deeplink.DeepLinkRegistry

/**
 * Hands the incoming deep link to the delegate and closes itself.
 */
class DeepLinkActivity : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppDeepLinkDelegate(DeepLinkRegistry()).dispatchFrom(this)
        // finish() runs right after dispatch, so this activity never remains as a visible screen.
        finish()
    }
}
