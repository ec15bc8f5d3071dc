package app.toolbar

/**
 * Takes toolbar events and folds each into the toolbar state.
 */
interface EventSink<T> {
    fun reduce(event: T)
}
