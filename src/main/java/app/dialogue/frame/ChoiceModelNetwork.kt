/*
 * One dialogue choice: the id to go to next, its text and optional English text.
 */
package app.dialogue.frame

import kotlinx.serialization.Serializable

@Serializable(with = ChoiceModelNetworkSerializer::class)
data class ChoiceModelNetwork(
	val nextId: Int,
	val text: String,
	val englishText: String?
) {
	companion object Companion
}
