/*
 * Requests adventure status with argument 3 and, on success, replaces the view model's sceneState
 * with a final-quiz screen state. As a suspend lambda, invoke only delegates to launch. An error
 * result or any other non-success result returns without touching state.
 */
package app.scene6

import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.tutorial.QuizMode
import app.ui5.UiCallbackFunction
import app.scene.sync.QuizState
import app.scene6.JaltaLorClickReference
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class JaltaLorPopupLauncher(private val model: SceneScreenViewModel, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        launch()
    }

    suspend fun launch() {
        val result = model.sceneProgressTracker.getAdventureStatus(3)

        if (result is RemoteErrorResult) {
            return
        }
        if (result !is RemoteSuccessResult) {
            return
        }

        val data = result.data

        val screenState = JaltaLor(
            QuizState(
                quizData = data as app.quiz4.JaltaLor,
                b = JaltaLorClickReference(model),
                c = UiCallbackFunction(model, 6),
                localizationService = model.localizationService,
                enabled = model.loadingState.value == QuizMode.FINAL_QUIZ_POP_UP,
                onTimeout = SceneActionHandler(model, 3),
            )
        )

        model.sceneState.value = screenState
    }
}
