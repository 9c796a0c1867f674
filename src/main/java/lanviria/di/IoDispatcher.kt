package lanviria.di

import javax.inject.Qualifier

/**
 * Marks the CoroutineDispatcher for blocking I/O work.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class IoDispatcher
