package app.di.viewmodel

/**
 * Lifetime of one view-model component. HiltViewModelFactory clears it when the view model it
 * created is closed; after that the component's objects must not be used.
 */
class CloseableHolder {
    @Volatile
    var cleared: Boolean = false
        private set

    fun clear() {
        cleared = true
    }
}
