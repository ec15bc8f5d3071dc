/*
 * Holds one episode's data together with its chapter items; completionStatus is a
 * MutableStateFlow, so every holder of the same Episode sees its status changes.
 */
package episode

import app.scene.state2.SceneOutcome
import app.catalog.Item
import kotlinx.coroutines.flow.MutableStateFlow

data class Episode(
    val episodeId: Int,
    val description: String?,
    val sortOrder: Int,
    val seasonId: Int,
    val backgroundFilePath: String?,
    val completionStatus: MutableStateFlow<SceneOutcome>,
    val transform: EpisodeTransform?,
    val chapters: List<Item>,
) {
    /**
     * The labels order, episodeCompletionStatus and episodeTransform differ from the property
     * names, so log text won't match the field names.
     */
    override fun toString(): String =
        "Episode(id=$episodeId, description=$description, order=$sortOrder, seasonId=$seasonId, " +
            "backgroundFilePath=$backgroundFilePath, episodeCompletionStatus=$completionStatus, " +
            "episodeTransform=$transform, chapters=$chapters)"
}
