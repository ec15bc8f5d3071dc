package adventure.display

import androidx.lifecycle.viewModelScope
import app.scene.state2.CompletedJaltaLorResult
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import kotlinx.coroutines.launch

/**
 * Called with the next scenarios of a final quiz scene.
 *
 * Shows the practice intro when the scene is the last one in the quiz,
 * otherwise advances to the next scene.
 */
internal class ResultConsumer(
    private val viewModel: SceneDisplayViewModel,
    private val scene: JaltaLorScenario,
    private val cancelCriteria: CompletedJaltaLorResult,
) : Function1<Boolean, Unit> {
    /**
     * nextScenarios is never read. Only isLastInQuiz decides between showing the practice intro
     * and advancing.
     */
    override fun invoke(nextScenarios: Boolean) {
        if (scene.isLastInQuiz) {
            viewModel.showPracticeIntro(scene, cancelCriteria)
        } else {
            viewModel.showBreadcrumbDialog(scene, false)
        }
    }
}

/**
 * Passes the dialogue result of a final quiz scene, together with the earlier results, to the view model.
 */
internal class DialogueResultConsumer(
    private val viewModel: SceneDisplayViewModel,
    private val scene: JaltaLorScenario,
    private val results: List<*>,
) : Function1<List<*>, Unit> {
    /**
     * The earlier results are fixed when this object is constructed. The dialogue result arrives
     * with each call.
     */
    override fun invoke(dialogueResult: List<*>) {
        // The dialogue result goes in as the pronunciation list, the earlier results as the games.
        viewModel.viewModelScope.launch { viewModel.submitAnswers(scene, dialogueResult, results) }
    }
}
