package app.di

import javax.inject.Qualifier

/**
 * Marks the CoroutineDispatcher meant for blocking IO work (Dispatchers.IO) where a repository
 * takes one.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IODispatcher
