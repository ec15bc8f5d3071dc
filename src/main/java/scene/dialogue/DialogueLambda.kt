/*
 * Chooses the composable for a DialogueState by type: 0 and 1 pick fixed ones, and any other type
 * shows MotionPanel.
 */
package scene.dialogue

class DialogueLambda(
    val state: DialogueState,
    val changedFlags: Int,
    val type: Int
) {
    @androidx.compose.runtime.Composable
    fun Content() = when (type) {
        0 -> app.ui3.ArcadeComposables.CharacterNameLabel(state)
        1 -> app.ui3.ArcadeComposables.showCountBadge(state)
        else -> app.ui3.ArcadeComposables.MotionPanel(state)
    }
}
