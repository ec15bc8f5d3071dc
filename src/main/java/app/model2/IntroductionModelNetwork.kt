/*
 * Holds the introduction's ordered list of default frame records. The companion array supplies the
 * list serializer that IntroductionModelNetworkSerializer reads at index 0 and casts for both
 * decoding and encoding.
 */
package app.model2

import app.dialogue.frame.DialogueDefaultFrameDataNetwork
import app.dialogue.frame.DialogueDefaultFrameDataNetworkSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = IntroductionModelNetworkSerializer::class)
data class IntroductionModelNetwork(
    val frames: List<DialogueDefaultFrameDataNetwork>
) {
    companion object {
        val childSerializers =
            arrayOf<KSerializer<*>>(ListSerializer(DialogueDefaultFrameDataNetworkSerializer))
    }
}
