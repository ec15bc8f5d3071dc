/*
 * Carries the CompletionIds triple with a replay flag, the completed games and a combo count.
 */
package app.scene.state2

data class PracticeCompletion(
    override val sceneId: Int,
    override val chapterId: Int,
    override val seasonId: Int,
    val replayed: Boolean,
    val completedGames: List<CompletedGame>,
    val comboCount: Int
) : CompletionIds
