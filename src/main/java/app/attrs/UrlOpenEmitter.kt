/*
 * Opens each collected string as a URI through a view intent bound to one fixed app package. Any
 * failure, such as that app being absent, is logged, not thrown, so collection continues.
 */
package app.attrs

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import lanviria.HomeActivity
import timber.log.Timber

class UrlOpenEmitter(private val activity: HomeActivity) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)).apply {
                setPackage("com.mypopsy.android")
            })
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
