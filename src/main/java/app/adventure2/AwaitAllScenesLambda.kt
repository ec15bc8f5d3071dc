/*
 * Loads each listed scene concurrently in the given scope and returns true only if every
 * LoadSceneLambda result is true.
 */
package app.adventure2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class AwaitAllScenesLambda(val scope: CoroutineScope, val scenes: List<Int>, val repository: ContentSyncRepository) {
    suspend operator fun invoke(): Boolean {
        val deferredList = ArrayList<Deferred<Any>>(scenes.size)
        for (sceneId in scenes) {
            val deferred = scope.async { LoadSceneLambda(repository,sceneId)() }
            deferredList.add(deferred)
        }
        val converted = deferredList.awaitAll()
        // An empty scene list yields true, and a result that is not a Boolean throws
        // ClassCastException.
        return converted.all { element ->
            element as Boolean
        }
    }
}
