package adventure.display

import androidx.lifecycle.viewModelScope
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.ui.content2.SummaryCallback
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import kotlinx.coroutines.launch

/**
 * ListAndFlagCallback
 *
 * Callbacks for a [QuizSceneScenario]; [index] selects the handled result
 * (a list result for 0, 1, 2 and 4, a flag for the others).
 */
internal class ListAndFlagCallback(
    private val viewModel: SceneDisplayViewModel,
    private val item: QuizSceneScenario,
    private val index: Int,
) : Function1<Any?, Unit> {
    /**
     * Indexes 0, 1, 2 and 4 expect a List and the rest expect a Boolean. A value of the wrong type
     * throws ClassCastException.
     */
    override fun invoke(result: Any?) {
        when (index) {
            0, 1, 2, 4 -> {
                onListResult(result as List<*>)
            }

            else -> {
                onFlagResult(result as Boolean)
            }
        }
    }

    /**
     * Handles the final result from extracting dialogue frames.
     * Launches the appropriate scene based on the callback type.
     */
    private fun onListResult(result: List<*>) {
        // The list content is ignored, and index 4 falls through to the else branch, which starts
        // practice.
        when (index) {
            0 -> viewModel.advanceScene(item, false)
            1 -> viewModel.startQuizQuestions(item)
            2 -> viewModel.startQuizChallenge(item)
            else -> viewModel.startQuizPractice(item)
        }
    }

    /**
     * With [index] 3 loads the chapter state; otherwise loads dialogue frames for the quiz flow.
     * If dialogue content is missing, logs an analytics warning.
     */
    private fun onFlagResult(autoListen: Boolean) {
        when (index) {
            3 -> {
                val chapterId = item.sceneData.chapterId
                // autoListen is carried into the summary callback and only used after the chapter
                // status has loaded.
                val callback = SummaryCallback(viewModel, item, autoListen, 3)
                viewModel.viewModelScope.launch(block = ChapterStatusLoader(viewModel, chapterId, callback))
            }

            else -> {
                val sceneData = item.sceneData
                // Extract dialogue from scene content
                val content = sceneData.sceneContent
                val dialogueContent = content?.getDialogue()

                // Both the content and its dialogue must be non-null. If either is null, the
                // dialogue is skipped, the case is logged and the scene advances.
                if (content != null && dialogueContent != null) {
                    // When the frames finish, completion comes back through index 0, which
                    // advances the scene.
                    viewModel.loadDialogueFrames(
                        content = dialogueContent,
                        languageName = content.getAppSelectedLanguageName(),
                        autoListenEnabled = autoListen,
                        autoPlayDialogueEnabled = item.autoPlayEnabled,
                        contentId = sceneData.sceneId,
                        onComplete = ListAndFlagCallback(viewModel, item, 0),
                    )
                } else {
                    // Analytics tracking in case dialogue is missing
                    viewModel.developerAnalyticsRepository.tracker.log(
                        AnalyticsEvent.onMissingDialoguesInQuizSceneScenario,
                        AnalyticsParam.sceneId to sceneData.sceneId.toString(),
                    )

                    // Default fallback: move to next scene
                    viewModel.advanceScene(item, false)
                }
            }
        }
    }
}
