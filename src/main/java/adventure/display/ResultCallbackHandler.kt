package adventure.display

import androidx.lifecycle.viewModelScope
import app.ui.content2.SummaryCallback
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import kotlinx.coroutines.launch

/**
 * ResultCallbackHandler
 *
 * Callbacks for a story part. With [index] 0 it submits the pronunciation result;
 * otherwise it shows the summary when there is one, or continues with the story part.
 */
internal class ResultCallbackHandler(
    private val viewModel: SceneDisplayViewModel,
    private val frame: StoryPartScenario,
    private val index: Int,
) : Function1<Any?, Unit> {
    /**
     * The result type depends on index: a List for 0 and a Boolean for any other index. A value of
     * the wrong type throws ClassCastException.
     */
    override fun invoke(result: Any?) {
        when (index) {
            0 -> {
                val pronunciationResult = result as List<*>
                viewModel.viewModelScope.launch(
                    block = SceneLoadCoroutine(viewModel, frame, pronunciationResult),
                )
            }

            else -> onSummaryResult(result as Boolean)
        }
    }

    /**
     * autoPlay is passed on to either the summary callback or the story part. The summary's own
     * auto-listen setting comes from frame.autoPlayEnabled instead.
     */
    private fun onSummaryResult(autoPlay: Boolean) {
        val summary = frame.sceneData.sceneContent?.summary

        if (summary != null) {
            // If a summary is available, show it before proceeding
            viewModel.showSummaryState(
                frame = summary,
                languageName = frame.sceneData.sceneContent?.appSelectedLanguageName ?: "",
                scoreState = frame.autoPlayEnabled,
                sceneId = frame.sceneData.sceneId,
                onFinish = SummaryCallback(viewModel, frame, autoPlay, 4),
            )
        } else {
            // If no summary, directly continue to the next story part
            viewModel.startStoryPartDialogue(frame, autoPlay)
        }
    }
}
