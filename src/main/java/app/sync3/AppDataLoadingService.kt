package app.sync3

/**
 * Queue of app data loading steps (content, localisation, statuses...). SyncCoordinator is the
 * implementation.
 */
interface AppDataLoadingService {
    /**
     * Adds the type to the queue; a type already waiting is not added twice.
     */
    fun enqueue(type: LoadingType)
}
