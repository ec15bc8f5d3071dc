/*
 * Completion record for a scene: its ids, first/last flags, completed games and completed dialogue
 * frames.
 */
package app.scene.state2

data class JaltaLorSceneCompletionData(
    override val sceneId: Int,
    override val chapterId: Int,
    override val seasonId: Int,
    val isLast: Boolean,
    val isFirst: Boolean,
    val completedGames: List<CompletedGame>,
    val completedDialogueFrames: List<PronunciationResponse>,
) : CompletionIds
