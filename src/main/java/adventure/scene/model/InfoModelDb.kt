/*
 * Wraps one default dialogue frame record. Its single serializers entry handles element 0,
 * checking the serializers module for a contextual serializer before falling back to
 * DialogueDefaultFrameDataDbSerializer.
 */
package adventure.scene.model

import app.dialogue3.DialogueDefaultFrameDataDb
import app.dialogue3.DialogueDefaultFrameDataDbSerializer
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = InfoModelDbSerializer::class)
data class InfoModelDb(
        val frame: DialogueDefaultFrameDataDb,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        val serializers: Array<KSerializer<Any>?> = arrayOf(
                ContextualSerializer(DialogueDefaultFrameDataDb::class, DialogueDefaultFrameDataDbSerializer,
                        arrayOf()) as KSerializer<Any>
        )
    }
}
