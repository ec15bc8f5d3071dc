/*
 * Holds one arcade game's setup: splash and default backgrounds each as URL and file path,
 * dialogue frames, game entries and a replay character.
 */
package arcade2

import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame
import game.GameType

data class ArcadeData(
    val gameType: GameType,
    val splashBackgroundUrl: String?,
    val splashBackgroundFilePath: String?,
    val defaultBackgroundUrl: String?,
    val defaultBackgroundFilePath: String?,
    val introduction: DefaultDialogueFrame?,
    val notification: ArcadeDialogueFrame?,
    val gameEnd: DefaultDialogueFrame?,
    val gameResult: ArcadeResultDialogueFrame?,
    val gameData: List<GameData>?,
    val replayCharacter: ArcadeReplayCharacter
)
