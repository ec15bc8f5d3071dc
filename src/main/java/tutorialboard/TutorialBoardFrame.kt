package tutorialboard

import game.GameEvent
import game.GameFrame
import kotlinx.coroutines.flow.MutableSharedFlow
import localization.StringTable

/**
 * The board shown after a finished tutorial while the replay character loads, with the current
 * search text; it reports to [subject].
 */
class TutorialBoardFrame(
    val localizationService: StringTable,
    val subject: MutableSharedFlow<GameEvent>,
    val searchText: String,
) : GameFrame()
