/*
 * Reads and writes ElneTecGameNetwork as an integer "id" plus a "mission" list of
 * ElneTecGameItemNetwork, whose serializer is taken from the class's childSerializers at index 1.
 * The descriptor built in init and the decode and encode paths all address elements by indices 0
 * and 1. Decoding sets one mask bit per element seen and rejects input missing either one.
 * Encoding always writes both elements, in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package game.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ElneTecGameNetworkSerializer : GeneratedSerializer<ElneTecGameNetwork> {

    /**
     * PluginGeneratedSerialDescriptor is given this object and takes its element descriptors from
     * these serializers, so their order must follow the addElement calls in init.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = ElneTecGameNetwork.childSerializers
        return arrayOf(Int.serializer(), childSerializers[1])
    }

    override val descriptor: SerialDescriptor

    @ExperimentalSerializationApi
    override fun deserialize(decoder: Decoder): ElneTecGameNetwork {
        var index: Int
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = ElneTecGameNetwork.childSerializers
        var mission: List<ElneTecGameItemNetwork>? = null
        var shouldLoop = true
        var id = 0
        // Bit mask of decoded elements: bit 1 for id, bit 2 for mission.
        var seen = 0
        while (shouldLoop) {
            // Keys may arrive in any order; -1 means the structure has no more elements, and any
            // index other than 0 or 1 throws UnknownFieldException.
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> shouldLoop = false
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The list read so far is passed as the previous value, which formats that
                    // merge repeated elements can build on.
                    mission = (input.decodeSerializableElement(descriptor, 1, childSerializers[1], mission) as List<ElneTecGameItemNetwork>)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // every element is required
        if (seen != 3) {
            // throwMissingFieldException names the elements whose bits are clear; for input
            // holding only "id", seen is 1, so "mission" is reported.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Passing the mask check guarantees mission was read, so the !! cannot fail.
        return ElneTecGameNetwork(id = id, mission = mission!!)
    }

    @ExperimentalSerializationApi
    override fun serialize(encoder: Encoder, value: ElneTecGameNetwork) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeIntElement(this.descriptor, 0, value.id)
        val childSerializers = ElneTecGameNetwork.childSerializers
        output.encodeSerializableElement(descriptor, 1, childSerializers[1], value.mission)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>()
    }

    init {
        val serialClassDesc = PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.scene.model.practice.frame.games.ElneTecGameNetwork",
            this,
            2
        )
        serialClassDesc.addElement("id", false)
        serialClassDesc.addElement("mission", false)
        descriptor = serialClassDesc
    }
}
