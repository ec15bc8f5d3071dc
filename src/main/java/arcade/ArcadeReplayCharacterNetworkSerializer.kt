/*
 * Holds one replay character's id, position and emotion for kotlinx.serialization encoding and
 * decoding.
 */
package arcade

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.network.api.arcade.model.ArcadeReplayCharacterNetwork")
public data class ArcadeReplayCharacterNetwork(
    public val id: Int,
    public val position: Int,
    @SerialName("emotion_id")
    public val emotionId: Int
)
