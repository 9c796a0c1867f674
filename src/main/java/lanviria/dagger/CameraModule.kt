/*
 * Supplies the ImageTaker that gets injected, backed by a FotoApparatImageTaker built with the
 * injected ErrorReporter.
 */
package lanviria.dagger

import dagger.Module
import dagger.Provides
import lanviria.analytics.ErrorReporter
import lanviria.selling.camera.FotoApparatImageTaker
import lanviria.selling.camera.ImageTaker

@Module
class CameraModule {
    @Provides
    fun provideImageTaker(errorReporter: ErrorReporter): ImageTaker {
        return FotoApparatImageTaker(errorReporter)
    }
}
