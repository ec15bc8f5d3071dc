/*
 * Holds a dialogue's starting frame id and three lists of frame records. It also keeps the list
 * serializers that DialogueModelDbSerializer uses to read and write those lists, one per serial
 * element index.
 */
package adventure.scene.model

import app.dialogue3.DialogueChoiceFrameDataDb
import app.dialogue3.DialogueChoiceFrameDataDbSerializer
import app.dialogue3.DialogueDefaultFrameDataDb
import app.dialogue3.DialogueDefaultFrameDataDbSerializer
import app.dialogue3.DialogueFrameDb
import app.dialogue3.DialogueFrameDbSerializer
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Serialization goes through DialogueModelDbSerializer, whose element indices 0 to 3 follow this
 * constructor's parameter order.
 */
@Serializable(with = DialogueModelDbSerializer::class)
data class DialogueModelDb(
        val firstFrameId: Int,
        val frames: List<DialogueFrameDb>,
        val defaultFramesData: List<DialogueDefaultFrameDataDb>,
        val choiceFrameData: List<DialogueChoiceFrameDataDb>
) {
    companion object {
        /**
         * Entry i serves element i. Entry 0 is null because firstFrameId is an Int read and
         * written directly. Each ContextualSerializer first asks the serializers module for its
         * class and otherwise falls back to the named serializer.
         */
        @Suppress("UNCHECKED_CAST")
        val serializers: Array<KSerializer<Any>?> = arrayOf(
                null,
                ListSerializer(ContextualSerializer(DialogueFrameDb::class, DialogueFrameDbSerializer,
                        arrayOf())) as KSerializer<Any>,
                ListSerializer(ContextualSerializer(DialogueDefaultFrameDataDb::class,
                        DialogueDefaultFrameDataDbSerializer, arrayOf())) as KSerializer<Any>,
                ListSerializer(ContextualSerializer(DialogueChoiceFrameDataDb::class,
                        DialogueChoiceFrameDataDbSerializer, arrayOf())) as KSerializer<Any>
        )
    }
}
