package resultdialogue

import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame
import game.GameEvent
import game.GameFrame
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The result dialogue after a board (null frame: none to show); it reports to [subject].
 */
class ResultDialogueFrame(
    val subject: MutableSharedFlow<GameEvent>,
    val frame: DefaultDialogueFrame?,
) : GameFrame()
