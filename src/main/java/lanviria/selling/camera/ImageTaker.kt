/*
 * Camera abstraction for taking photos that also receives flash mode changes. In
 * FotoApparatImageTaker, takePicture yields a bitmap with its rotation.
 */
package lanviria.selling.camera

import android.content.Context
import android.graphics.Bitmap
import io.fotoapparat.view.CameraView
import io.reactivex.Single
import lanviria.view.FlashButton

interface ImageTaker: FlashButton.FlashListener {
    fun init(view: CameraView)
    fun enableCamera()
    fun disableCamera()
    fun takePicture(context: Context): Single<Pair<Bitmap, Int>>
}
