package attempts

import game.GameFrame
import localization.StringTable

/**
 * The attempts screen: [attempts] left, [onBack] leaves for the arcade screen, [onPlay] loads the
 * board.
 */
class AttemptsFrame(
    val onBack: () -> Unit,
    val onPlay: () -> Unit,
    val localizationService: StringTable,
    val attempts: Int,
) : GameFrame()
