/*
 * Invoking it passes the stored CompletionIds request to holder.progressService.onSceneEvent and
 * returns that call's result.
 */
package app.progress.tracking

import app.scene.state2.CompletionIds

class FetchProgressCoroutine(private val holder: ProgressServiceHolder, private val request: CompletionIds) {

    suspend operator fun invoke() = holder.progressService.onSceneEvent(request)
}
