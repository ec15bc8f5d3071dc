/*
 * Runs a quiz completion through the domain service first and loads scene progress only on
 * success; a RemoteErrorResult from the quiz step is returned unchanged and no progress is loaded.
 */
package app.progress.tracking

import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import app.scene.state2.JaltaLorSceneCompletionData

class AdventureProgressFlow(private val repository: ProgressRepository, private val input: JaltaLorSceneCompletionData) {
    suspend fun loadProgress(): Result {
        val quizResult = repository.userProgressDomainService.handleQuizEvent(input)

        return when (quizResult) {
            is RemoteErrorResult -> quizResult
            is RemoteSuccessResult -> repository.loadSceneProgress(input)
        }
    }
}
