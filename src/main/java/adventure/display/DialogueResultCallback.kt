package adventure.display

import app.ui.content2.SummaryCallback
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

/**
 * DialogueResultCallback
 *
 * Callbacks for an introduction scene. With [index] 0 it advances to the next scene;
 * otherwise it shows the summary first when there is one, or proceeds to the next dialogue.
 */
internal class DialogueResultCallback(
    private val viewModel: SceneDisplayViewModel,
    private val frame: IntroductionSceneScenario,
    private val index: Int,
) : Function1<Any?, Unit> {
    /**
     * Index 0 expects a List and any other index expects a Boolean. A value of the wrong type
     * throws ClassCastException.
     */
    override fun invoke(result: Any?) {
        when (index) {
            0 -> {
                // The cast enforces the List type even though its content is not used.
                result as List<*>
                viewModel.showBreadcrumbDialog(frame, false)
            }

            else -> onSummaryResult(result as Boolean)
        }
    }

    private fun onSummaryResult(autoPlay: Boolean) {
        // If summary is available, display it first before continuing
        val summary = frame.sceneData.sceneContent?.summary

        if (summary != null) {
            // This passes 5 to SummaryCallback, while ResultCallbackHandler passes 4 for a story
            // part.
            viewModel.showSummaryState(
                frame = summary,
                languageName = frame.sceneData.sceneContent?.appSelectedLanguageName ?: "",
                scoreState = frame.autoPlayEnabled,
                sceneId = frame.sceneData.sceneId,
                onFinish = SummaryCallback(viewModel, frame, autoPlay, 5),
            )
        } else {
            // If no summary exists, directly continue to next part of the dialogue
            viewModel.startIntroductionDialogue(frame, autoPlay)
        }
    }
}
