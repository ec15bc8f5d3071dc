package adventure.display

import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

/**
 * Collects the flow provided by the view model; the collection never completes.
 */
internal class CollectSceneFlowCoroutine(
    private val viewModel: SceneDisplayViewModel,
) {
    suspend fun run() {
        // Each emitted value goes to SceneFlowCollector, and this suspends for as long as
        // collection runs.
        viewModel.sceneSpeechSynthesizer.fetchAll().collect(SceneFlowCollector(viewModel, 3))
    }
}
