package lanviria.di

import javax.inject.Qualifier

/**
 * Marks the CoroutineDispatcher of the main thread.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class MainDispatcher
