package app.scene6

import app.navigation2.JaltaLorRoute
import app.navigation2.NavigateToDestinationAction
import app.navigation2.QuizScreens
import app.navigation2.SceneDisplayArgs
import app.routing.RouteWithArgs
import app.ui.layout.CollectionOps
import com.prinolix.ed.domain.model.adventure.scene.Scene
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel

class JaltaLorClickReference(
    private val model: SceneScreenViewModel
) : Function1<Scene.JaltaLorScene, Unit> {
    override fun invoke(p0: Scene.JaltaLorScene) {
        // Only the first season is checked. A null season makes both flags false, while an empty
        // scene list makes all() true.
        val season = CollectionOps.firstOrNull(model.chapterStore.currentSeason())
        val jaltaLorCompletionStatus: Boolean = season?.jaltaLor?.completionStatus?.value?.isPassed() ?: false
        // Passed quizzes count as complete, otherwise every quiz scene must be retryable
        val completionStatus = jaltaLorCompletionStatus ||
            (season?.jaltaLor?.scenes?.all { it.state.value.isRetryable() } ?: false)
        // This is true only when exactly one quiz scene is retryable. With a null season the value
        // is null, which is not equal to 1, so it is false.
        val repeated = season?.jaltaLor?.scenes
            ?.filter { it.state.value.isRetryable() }
            ?.size == 1
        val jaltaLorRoute = JaltaLorRoute(p0.sceneId, completionStatus, repeated)
        val destination = RouteWithArgs(QuizScreens.jaltaLor, SceneDisplayArgs(jaltaLorRoute), 9)
        model.homeNavigationManager.events.dispatch(
            NavigateToDestinationAction(destination)
        )
    }
}
