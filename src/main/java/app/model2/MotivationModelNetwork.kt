/*
 * Holds the motivation's ordered list of default frame records. Index 0 of the companion array is
 * the list serializer that MotivationModelNetworkSerializer casts and uses in both directions.
 */
package app.model2

import app.dialogue.frame.DialogueDefaultFrameDataNetwork
import app.dialogue.frame.DialogueDefaultFrameDataNetworkSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = MotivationModelNetworkSerializer::class)
data class MotivationModelNetwork(
    val frames: List<DialogueDefaultFrameDataNetwork>
) {
    companion object {
        val childSerializers = arrayOf<KSerializer<*>>(
            ListSerializer(DialogueDefaultFrameDataNetworkSerializer)
        )

    }
}
