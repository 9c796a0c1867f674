/*
 * The qualifier on an injected CoroutineDispatcher selects between Dispatchers.IO and
 * Dispatchers.Main, and neither binding is scoped.
 */
package lanviria.di

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Makes coroutines-related objects available in the injection graph
 */
@Module
object CoroutinesModule {

    @Provides
    @IoDispatcher
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @MainDispatcher
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
