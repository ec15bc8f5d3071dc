/*
 * Holds an ordered list of default dialogue frame records. Element 0's list serializer lives in
 * serializers[0] and resolves each item contextually, falling back to
 * DialogueDefaultFrameDataDbSerializer.
 */
package adventure.scene.model

import app.dialogue3.DialogueDefaultFrameDataDb
import app.dialogue3.DialogueDefaultFrameDataDbSerializer
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = MotivationModelDbSerializer::class)
data class MotivationModelDb(
        val frames: List<DialogueDefaultFrameDataDb>
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        val serializers: Array<KSerializer<Any>?> = arrayOf(
                ListSerializer(ContextualSerializer(DialogueDefaultFrameDataDb::class,
                        DialogueDefaultFrameDataDbSerializer, arrayOf())) as KSerializer<Any>
        )
    }
}
