package app.di.assisted

/**
 * Assisted factories of view models, keyed by view model class name. No view model of the app
 * takes assisted arguments, so the map is empty and every view model comes from the provider map.
 */
object AssistedMap {
    @JvmField
    val factories: Map<String, Any> = emptyMap()
}
