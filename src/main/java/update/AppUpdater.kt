/*
 * Wraps Play Core's update manager. checkUpdateAvailable turns its info task into an Rx Single,
 * and startUpdate launches the immediate update flow under REQUEST_UPDATE.
 */
package update

import android.app.Activity
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import io.reactivex.Single
import javax.inject.Inject

/**
 * Asks Google Play for a newer version of the app and starts its in-app update.
 */
class AppUpdater @Inject constructor(context: Context) {

    /**
     * Created lazily, so the manager is built on first use rather than on injection.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(context) }

    /**
     * Emits true only for UPDATE_AVAILABLE, so every other availability gives false. tryOnError
     * drops a failure once the subscriber has been disposed.
     */
    fun checkUpdateAvailable(): Single<Boolean> = Single.create { emitter ->
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { emitter.onSuccess(it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) }
            .addOnFailureListener { emitter.tryOnError(it) }
    }

    fun startUpdate(activity: Activity) {
        // Fetches the info again instead of reusing an earlier check. If IMMEDIATE is not allowed,
        // or the fetch fails, nothing happens.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQUEST_UPDATE)
            }
        }
    }

    companion object {
        const val REQUEST_UPDATE = 4231
    }
}
