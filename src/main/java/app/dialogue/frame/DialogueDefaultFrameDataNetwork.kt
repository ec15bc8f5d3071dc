/*
 * Holds one plain dialogue frame: its id, an optional next frame id and text, a background, a
 * characters list, English text, riveData and audioData.
 */
package app.dialogue.frame

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import network.media.MediaFileModelNetwork

@Serializable(with = DialogueDefaultFrameDataNetworkSerializer::class)
data class DialogueDefaultFrameDataNetwork(
	val id: Int,
	val nextId: Int?,
	val text: String?,
	val background: MediaFileModelNetwork?,
	val characters: List<DialogueFrameCharacterNetwork>,
	val englishText: String?,
	val riveData: RiveFileNetwork?,
	val audioData: MediaFileModelNetwork?
) {
	/**
	 * Only slot 4, the characters list, holds a serializer; the other seven slots are null, and
	 * the serializer reads only slot 4.
	 */
	companion object Companion {
		// Serializers of the list elements, by element index
		val childSerializers: Array<KSerializer<*>?> = arrayOf(
			null,
			null,
			null,
			null,
			ListSerializer(DialogueFrameCharacterNetworkSerializer),
			null,
			null,
			null
		)
	}
}
