/*
 * Holds one dialogue frame that offers choices: its id, an optional background, the characters
 * list and the list of choices.
 */
package app.dialogue.frame

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import network.media.MediaFileModelNetwork

@Serializable(with = DialogueChoiceFrameDataNetworkSerializer::class)
data class DialogueChoiceFrameDataNetwork(
	val id: Int,
	val background: MediaFileModelNetwork?,
	val characters: List<DialogueFrameCharacterNetwork>,
	val choices: List<ChoiceModelNetwork>
) {
	/**
	 * Slots 0 and 1 are null; the serializer reads only slots 2 and 3 and force-unwraps them, so
	 * those slots must stay at the indices of the two list properties.
	 */
	companion object Companion {
		// Serializers of the list elements, by element index
		val childSerializers: Array<KSerializer<*>?> = arrayOf(
			null,
			null,
			ListSerializer(DialogueFrameCharacterNetworkSerializer),
			ListSerializer(ChoiceModelNetworkSerializer)
		)
	}
}
