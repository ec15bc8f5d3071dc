package app.adventure2

import app.support.interop.ComposeSupport
import kotlinx.coroutines.CoroutineScope

class AwaitAllScenesLambda(val scope: CoroutineScope, val scenes: List<Int>, val repository: ContentSyncRepository) {
    suspend operator fun invoke(): Boolean {
        // Every load is started before any is awaited.
        val deferredList = ArrayList<Any?>(scenes.size)
        for (sceneId in scenes) {
            val deferred = ComposeSupport.launchCoroutine(scope, null, LoadSceneLambda(repository,sceneId), 3)
            deferredList.add(deferred)
        }
        val converted = AppUtils.awaitAll(deferredList)
        // An empty scene list yields true. A non-Boolean result throws ClassCastException.
        return converted.all { element ->
            element as Boolean
        }
    }
}
