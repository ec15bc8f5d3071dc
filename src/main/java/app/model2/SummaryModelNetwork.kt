/*
 * Wraps a single default frame record as a payload that is encoded through
 * SummaryModelNetworkSerializer.
 */
package app.model2

import app.dialogue.frame.DialogueDefaultFrameDataNetwork
import kotlinx.serialization.Serializable

@Serializable(with = SummaryModelNetworkSerializer::class)
data class SummaryModelNetwork(
    val frame: DialogueDefaultFrameDataNetwork
)
