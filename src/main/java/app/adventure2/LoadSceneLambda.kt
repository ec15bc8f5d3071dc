/*
 * Loads one scene through jaltaLorStore.loadIfNeeded and returns its result unchanged.
 */
package app.adventure2

class LoadSceneLambda(val repository: ContentSyncRepository, val sceneId :Int) {
    suspend operator fun invoke(): Any {
        return repository.jaltaLorStore.loadIfNeeded(sceneId)
    }
}
