package app.scene3

import adapter.CollectorAdapter
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import kotlinx.coroutines.flow.FlowCollector
import outcome.Outcomes

/**
 * Subscribes a collector to the pending flow for [sceneId].
 * When there is no such flow, logs an analytics event and emits a Success result instead.
 */
class SceneFlowSubscriber(
    private val userRepository: SceneContentLoader2,
    private val sceneId: Int,
) {

    //region SCENE CONTENT FLOW
    suspend fun subscribe(collector: FlowCollector<SceneContentResult>) {
        userRepository.pendingLoads[sceneId].let {
            // Without a pending load, the event is tracked and a success emitted so the collector
            // still gets one result.
            if (it == null) {
                userRepository.developerAnalyticsRepository.analytics.trackEvent(
                    AnalyticsEvent.onSceneContentSubscribedToMissingFlow,
                    AnalyticsParam.sceneId to sceneId.toString()
                )

                collector.emit(Outcomes.success())
                // Returning here keeps the null entry from reaching collect.
                return
            }
            it.collect(
                CollectorAdapter(collector, 7)
            )
        }
    }
    //endregion


}
