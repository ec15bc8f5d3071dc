package app.di.entry

import dagger.hilt.EntryPoints

/**
 * Looks up an entry point on a component, as Hilt's EntryPoints.get does: a component is cast to
 * the entry point type, and a component holder (such as the application) hands over its component
 * first.
 */
object AlertContent {
    @JvmStatic
    fun <T> provide(entryPoint: Class<T>, component: Any?): T = EntryPoints.get(component, entryPoint)
}
