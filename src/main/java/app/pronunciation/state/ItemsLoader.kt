/*
 * Collects the completion status of each episode in the current season into StateEffectHandler.
 * Nothing happens when no season or episode list is set.
 */
package app.pronunciation.state

import app.ui6.StateEffectHandler
import kotlinx.coroutines.flow.asFlow

internal class ItemsLoader(
    private val viewModelState: ViewModelState,
) {
    suspend operator fun invoke() {
        val season = viewModelState.recognitionState.value ?: return
        val episodes = season.episodes ?: return

        val statuses = episodes.map { it.completionStatus }
        statuses
            .asFlow()
            .collect(StateEffectHandler(viewModelState, 7, statuses))
    }
}
