/*
 * Describes one arcade game payload decoded from JSON with kotlinx.serialization, holding
 * backgrounds, dialogue frames and round data under snake_case keys.
 */
package arcade

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.dialogue.frame.DialogueDefaultFrameDataNetwork
import network.media.MediaFileModelNetwork

/**
 * gameType and gameData are the only non-null properties, so a JSON null in either fails decoding,
 * and no property has a default value.
 */
@Serializable
data class ArcadeDataNetwork(
    @SerialName("game_type")
    val gameType: Int,
    /** Splash Screen background. */
    @SerialName("splash_background")
    val splashBackground: MediaFileModelNetwork?,
    @SerialName("default_background")
    val defaultBackground: MediaFileModelNetwork?,
    /** Arcade Introduction. */
    @SerialName("introduction")
    val introduction: DialogueDefaultFrameDataNetwork?,
    @SerialName("notification")
    val notification: ArcadeNotificationFrameDataNetwork?,
    @SerialName("end_game")
    val gameEnd: DialogueDefaultFrameDataNetwork?,
    @SerialName("game_result")
    val gameResult: ArcadeGameResultFrameDataNetwork?,
    @SerialName("game_data")
    val gameData: ArcadeGameDataNetwork
)
