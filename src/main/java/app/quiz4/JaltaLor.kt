/*
 * Bundles scenes and a season id with a completion result held in a mutable, observable flow.
 */
package app.quiz4

import app.scene.JaltaLorScene
import app.scene.state2.DialogueResult
import kotlinx.coroutines.flow.MutableStateFlow

data class JaltaLor(
    val id: Int,
    val seasonId: Int,
    val scenes: List<JaltaLorScene>,
    val completionStatus: MutableStateFlow<DialogueResult>,
)
