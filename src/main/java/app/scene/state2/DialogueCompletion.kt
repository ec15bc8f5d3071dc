/*
 * Carries the CompletionIds triple with a replay flag and the collected pronunciation responses.
 */
package app.scene.state2

data class DialogueCompletion(
    override val sceneId: Int,
    override val chapterId: Int,
    override val seasonId: Int,
    val replayed: Boolean,
    val completedPronunciation: List<PronunciationResponse>
) : CompletionIds
