package app.dialogue

import adventure.common.LocalisedTextNetwork
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A character as the character API sends it: its id, its names in each language and its emotion clips.
 */
@Serializable
data class VoiceSet(
    @SerialName("id") val id: Int,
    @SerialName("names") val names: List<LocalisedTextNetwork>,
    @SerialName("emotions") val emotions: List<EmotionClip>,
)
