/*
 * Handles a click on a quiz scene. It reads the quiz progress of the first current season and
 * derives two flags from it. It then emits a navigation event to the quiz screen carrying those
 * flags and the clicked scene's id.
 */
package app.scene6

import app.navigation2.JaltaLorRoute
import app.navigation2.NavigateToDestinationAction
import app.navigation2.QuizScreens
import app.navigation2.SceneDisplayArgs
import app.navigation.action.RouteKey
import app.scene.state2.ReplayState
import app.ui.layout.CollectionOps
import app.scene.JaltaLorScene
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel

class JaltaLorClickReference(
    private val model: SceneScreenViewModel
) : Function1<JaltaLorScene, Unit> {
    override fun invoke(p0: JaltaLorScene) {
        val season = CollectionOps.firstOrNull(model.chapterStore.currentSeasons())
        // A missing season, quiz or status value gives false rather than null.
        val jaltaLorCompletionStatus: Boolean = season?.jaltaLor?.completionStatus?.value?.isPassed() ?: false
        // Passed quizzes count as complete, otherwise every quiz scene must be retryable
        val completionStatus = jaltaLorCompletionStatus ||
            (season?.jaltaLor?.scenes?.all { it.sceneCompletion.value is ReplayState } ?: false)
        // True only when exactly one scene is in ReplayState. With no season the null size
        // compares unequal to 1, so this gives false.
        val repeated = season?.jaltaLor?.scenes
            ?.filter { it.sceneCompletion.value is ReplayState }
            ?.size == 1
        val jaltaLorRoute = JaltaLorRoute(p0.sceneId, completionStatus, repeated)
        val destination = RouteKey(QuizScreens.jaltaLor, SceneDisplayArgs(jaltaLorRoute), 9)
        model.homeNavigationManager.events.tryEmit(
            NavigateToDestinationAction(destination)
        )
    }
}
