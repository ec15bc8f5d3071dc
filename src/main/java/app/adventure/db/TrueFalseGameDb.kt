@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.adventure.db

import gamedb.GameLinkedTheoryDb
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = TrueFalseGameDbSerializer::class)
data class TrueFalseGameDb(
	val id: Int,
	val correctIndex: Int,
	val choices: List<String>,
	val linkedTheory: List<GameLinkedTheoryDb>,
	val mission: TrueFalseMissionDb?,
	val answer: String
) {
	// Used by the serializer; each of the six fields must have its bit set in seen (0x3f).
	constructor(
		seen: Int,
		id: Int,
		correctIndex: Int,
		choices: List<String>?,
		linkedTheory: List<GameLinkedTheoryDb>?,
		mission: TrueFalseMissionDb?,
		answer: String?
	) : this(
		kotlin.run {
			if (63 != (seen and 63)) throwMissingFieldException(seen, 63, TrueFalseGameDbSerializer.descriptor)
			id
		},
		correctIndex,
		choices!!,
		linkedTheory!!,
		mission,
		answer!!
	)

	companion object {
		// id, correctIndex, mission and answer have none here; the serializer names them itself.
		val childSerializers = arrayOf<KSerializer<*>?>(
			null,
			null,
			ListSerializer(String.serializer()),
			ListSerializer(GameLinkedTheoryDb.serializer()),
			null,
			null
		)
	}
}
