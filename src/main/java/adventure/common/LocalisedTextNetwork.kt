/*
 * Pairs a language id with an optional text, sent as lcid and value.
 */
package adventure.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = LocalisedTextNetworkSerializer::class)
data class LocalisedTextNetwork(
    @SerialName("lcid") val languageId: String,
    @SerialName("value") val value: String?
)
