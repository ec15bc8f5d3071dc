/*
 * Holds a nullable list of completed games, built by QuizSceneDataSerializer through the
 * mask-checking constructor. CHILD_SERIALIZERS supplies the list serializer, which the serializer
 * wraps as nullable. Equality, hashing and text form are based on the one field.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@kotlinx.serialization.Serializable(with = QuizSceneDataSerializer::class)
class QuizSceneData {
    val completedGames: List<*>?

    // Used by the serializer; the element must have been read.
    constructor(seen: Int, completedGames: List<*>?) {
        // Only bit 1 is checked. seen = 1 passes even when the list read was null, while seen = 0
        // throws a missing-field exception.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, QuizSceneDataSerializer.descriptor)
        }
        this.completedGames = completedGames
    }

    companion object {
        @JvmField
        val CHILD_SERIALIZERS: Array<KSerializer<*>> = arrayOf(
            ArrayListSerializer(CompletedGameNetworkSerializer)
        )
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuizSceneData) return false
        if (completedGames != other.completedGames) return false
        return true
    }
    override fun hashCode(): Int {
        // A null list hashes to 0 and an empty list to 1, so the two do not collide here.
        return completedGames?.hashCode() ?: 0
    }
    override fun toString(): String {
        return "QuizSceneData(completedGames=" + completedGames + ")"
    }
}
