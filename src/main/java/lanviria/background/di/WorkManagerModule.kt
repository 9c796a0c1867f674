/*
 * Supplies the WorkManager instance built from the app context, and a Configuration that creates
 * workers through MapWorkerFactory and logs at INFO and above.
 */
package lanviria.background.di

import androidx.work.Configuration
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides
import lanviria.app.LanviriaApp
import app.worker.MapWorkerFactory

@Module
internal class WorkManagerModule {

    @Provides
    fun provideWorkManager(): WorkManager = WorkManager.getInstance(LanviriaApp.context)

    @Provides
    fun provideWorkManagerConfiguration(factory: MapWorkerFactory) =
        Configuration.Builder()
            .setWorkerFactory(factory)
            .setMinimumLoggingLevel(android.util.Log.INFO)
            .build()
}
