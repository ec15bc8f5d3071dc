/*
 * Defines the wire model of a dialogue: the id of the starting frame plus three lists of frame
 * records. It is read and written only through DialogueModelNetworkSerializer, which takes its
 * list serializers from the companion array by element index.
 */
package app.model2

import app.dialogue.frame.DialogueChoiceFrameDataNetwork
import app.dialogue.frame.DialogueChoiceFrameDataNetworkSerializer
import app.dialogue.frame.DialogueDefaultFrameDataNetwork
import app.dialogue.frame.DialogueDefaultFrameDataNetworkSerializer
import app.dialogue.frame.DialogueFrameNetwork
import app.dialogue.frame.DialogueFrameNetworkSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

// Data class for the main dialogue model
@Serializable(with = DialogueModelNetworkSerializer::class)
data class DialogueModelNetwork(
    val firstFrameId: Int,
    val frames: List<DialogueFrameNetwork>,
    val defaultFramesData: List<DialogueDefaultFrameDataNetwork>,
    val choiceFrameData: List<DialogueChoiceFrameDataNetwork>
) {
    /**
     * DialogueModelNetworkSerializer casts entries 1 to 3 of this array to list serializers and
     * asserts that they are non-null, so their order must match the descriptor's element order.
     */
    companion object {
        // Indexed like the descriptor's elements; the int element has no entry here
        val childSerializers =
            arrayOf<KSerializer<*>?>(
                null,
                ListSerializer(DialogueFrameNetworkSerializer),
                ListSerializer(DialogueDefaultFrameDataNetworkSerializer),
                ListSerializer(DialogueChoiceFrameDataNetworkSerializer)
            )
    }
}
