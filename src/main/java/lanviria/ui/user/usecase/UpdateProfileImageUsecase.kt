/*
 * Replaces the user's profile picture. The image is processed and uploaded, the user record is
 * updated to point at it, and the image the server returns is emitted. Success raises an app
 * event, and failures other than network errors are reported silently.
 */
package lanviria.ui.user.usecase

import android.graphics.Bitmap
import android.net.Uri
import io.reactivex.Single
import lanviria.analytics.ErrorReporter
import lanviria.backend.ApiService
import lanviria.bus.AppEvents
import lanviria.models.core.Image
import lanviria.models.input.UserUpdate
import lanviria.retrofit.isNetworkException
import lanviria.selling.usecase.ProcessAndUploadImageUsecase

class UpdateProfileImageUsecase(private val processAndUploadImageUsecase: ProcessAndUploadImageUsecase,
                                private val errorReporter: ErrorReporter,
                                private val apiService: ApiService,
                                private val appEvents: AppEvents) {

    fun run(uri: Uri? = null, bitmap: Bitmap? = null, rotation: Int = 0): Single<Image> = Single.fromCallable {
        val image = processAndUploadImageUsecase.run(uri, bitmap, rotation).blockingGet()
        // Blocks on the update call and emits the picture from the user object that call returns.
        apiService.update(UserUpdate.builder().picture(image).build()).toBlocking().first().image()
    }.doOnSuccess {
        appEvents.onProfileImageUpdated()
    }.doOnError {
        if(!it.isNetworkException()) {
            errorReporter.handleSilentException(it)
        }
    }

    fun run(uri: Uri?): Single<Image> = run(uri, null, 0)

}
