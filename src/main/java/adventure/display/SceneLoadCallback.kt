/*
 * Starts a loaded scene. The content is wrapped with the completion, welcome and progress values
 * into a JaltaLorScenario, and the scene state is set to running. Then either the welcome
 * invitation or the introduction is shown, with a JaltaLorStartCallback of kind 1 or 0 that
 * continues the scene. If the chosen screen produces no model, the JaltaLor part starts at once.
 */
package adventure.display

import app.scene.JaltaLorScene
import app.scene.SceneContentItem
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

internal class SceneLoadCallback(
    private val isCompleted: Boolean,
    private val isWelcome: Boolean,
    private val progress: Int,
    private val viewModel: SceneDisplayViewModel,
    private val sceneId: Int,
) : kotlin.jvm.internal.Lambda<Unit>(1), (SceneContentItem) -> Unit {
    /**
     * Only a JaltaLorScene is handled. Any other content type is tracked as an initialization
     * error and the scene is finished.
     */
    override fun invoke(obj: SceneContentItem) {
        val data = obj as SceneContentItem
        // Only the JaltaLorScene branch sets this flag. For every other content type it stays
        // false and the error path below runs.
        var typeHandled = false
        data.let { sceneData: SceneContentItem ->
            when (sceneData) {
                is JaltaLorScene -> {
                    val innerSceneData = JaltaLorScenario(
                        sceneData,
                        isCompleted,
                        isWelcome,
                        progress
                    )
                    viewModel.sceneState.value = SceneRunning(innerSceneData)

                    // Welcome scenes use only the welcome content and never fall back to the
                    // introduction. A missing welcome leaves model null.
                    val model = if (isWelcome) {sceneData.sceneContent?.welcome?.let {
                            viewModel.showPracticeInvitationState(it, sceneData.sceneId, JaltaLorStartCallback(viewModel, innerSceneData, 1))

                        }
                    }else{
                        sceneData.sceneContent?.introduction?.let {
                            val startFinal =  JaltaLorStartCallback(viewModel, innerSceneData, 0)
                            viewModel.setIntroductionState(
                                it,
                                sceneData.sceneId,
                                startFinal
                            )
                        }
                    }
                    // model is null when the chosen welcome or introduction is absent, or when its
                    // state setter returns null. In that case startJaltaLor runs right away
                    // instead of waiting for a start callback.
                    val isReady = model != null
                    when (isReady) {
                        true -> { }
                        else -> {
                            viewModel.startJaltaLor(innerSceneData)
                        }
                    }




                    typeHandled = true
                }

            }
        }
        if (!typeHandled) {
            // The logged id is the sceneId passed to the constructor, not one read from the
            // content.
            viewModel.developerAnalyticsRepository.analytics.trackEvent(
                AnalyticsEvent.onJaltaLorSceneContentInitializationError,
                Pair(AnalyticsParam.sceneId, sceneId.toString())
            )
            viewModel.finishSceneAndNavigate()
        }
        return
    }
}
