/*
 * Groups the round lists for the type_fast and find_words modes plus a replay character, any of
 * which may decode as null.
 */
package arcade

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArcadeGameDataNetwork(
    @SerialName("type_fast_data")
    val typeFastData: ArcadeGameRoundDataNetwork?,
    @SerialName("find_words_data")
    val findWordsData: ArcadeGameRoundDataNetwork?,
    @SerialName("replay_character")
    val replayCharacter: ArcadeReplayCharacterNetwork?
)
