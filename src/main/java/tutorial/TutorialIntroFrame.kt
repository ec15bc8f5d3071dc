package tutorial

import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame
import game.GameEvent
import game.GameFrame
import kotlinx.coroutines.flow.MutableSharedFlow
import localization.StringTable

/**
 * The find-words intro dialogue shown before the board; it reports to [subject] when done.
 */
class TutorialIntroFrame(
    val localizationService: StringTable,
    val frame: DefaultDialogueFrame?,
    val subject: MutableSharedFlow<GameEvent>,
) : GameFrame()
