package episode

import app.theme.ChapterCompletionStatus
import app.catalog.QuizChapter
import kotlinx.coroutines.flow.StateFlow

data class Episode(
    val episodeId: Int,
    val description: String?,
    val sortOrder: Int,
    val seasonId: Int,
    val backgroundFilePath: String?,
    val completionStatus: StateFlow<ChapterCompletionStatus>,
    val transform: EpisodeTransform?,
    val chapters: List<QuizChapter>,
) {
    /**
     * Prints the completion StateFlow object, not its current value, and every chapter in full.
     */
    override fun toString(): String =
        "Episode(id=$episodeId, description=$description, order=$sortOrder, seasonId=$seasonId, " +
            "backgroundFilePath=$backgroundFilePath, episodeCompletionStatus=$completionStatus, " +
            "episodeTransform=$transform, chapters=$chapters)"
}
