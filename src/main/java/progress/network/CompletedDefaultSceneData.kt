/*
 * Holds one completed default scene: a list of completed games and an int completed part. It is
 * serialized through CompletedDefaultSceneDataSerializer, which builds instances with the
 * mask-checking constructor. Other code can use the plain two-argument constructor instead.
 * CHILD_SERIALIZERS is shared with the serializer, so both use the same list serializer. Equality,
 * hashing and text form cover both fields.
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

@kotlinx.serialization.Serializable(with = CompletedDefaultSceneDataSerializer::class)
class CompletedDefaultSceneData {
    val completedGames: List<*>
    val completedPart: Int

    // Used by the serializer; both elements must have been read.
    constructor(seen: Int, completedPart: Int, completedGames: List<*>?) {
        // Both bits must be set: 1 for completed_games and 2 for completed_part. seen = 3 passes,
        // while seen = 1 or seen = 2 throws a missing-field exception built from the serializer's
        // descriptor.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, CompletedDefaultSceneDataSerializer.descriptor)
        }
        // `!!` turns a null list into a NullPointerException even when its bit is set in seen.
        this.completedGames = completedGames!!
        this.completedPart = completedPart
    }

    constructor(completedPart: Int, completedGames: List<*>) {
        this.completedGames = completedGames
        this.completedPart = completedPart
    }

    companion object {
        /**
         * Slot 0 reads and writes a list of CompletedGameNetwork entries through
         * ArrayListSerializer. Slot 1 is null because the serializer supplies Int.serializer() for
         * completed_part itself.
         */
        @JvmField
        val CHILD_SERIALIZERS: Array<KSerializer<*>?> = arrayOf(
            ArrayListSerializer(CompletedGameNetworkSerializer), null
        )
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletedDefaultSceneData) return false
        if (completedGames != other.completedGames) return false
        if (completedPart != other.completedPart) return false
        return true
    }
    override fun hashCode(): Int {
        // Worked example: an empty list hashes to 1, so with completedPart 2 the result is 31 * 1
        // + 2 = 33.
        var result = completedGames.hashCode()
        result = 31 * result + completedPart.hashCode()
        return result
    }
    override fun toString(): String {
        return "CompletedDefaultSceneData(completedGames=" + completedGames + ", " +
                "completedPart=" + completedPart + ")"
    }
}
