/*
 * Converts CompletedGameNetwork to and from a structure with keys game_id, is_correct and
 * client_answer. The descriptor in init fixes those at indices 0 to 2; childSerializers, the
 * decode loop and serialize all follow that order, with client_answer handled by
 * UserAnswerModelSerializer wrapped to accept null. Decoding sets one bit per key read, and the
 * data class's seen constructor throws if any of the three is absent, so a null client_answer must
 * still appear as a key.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.quiz.answers.UserAnswerModelNetwork
import app.quiz.answers.UserAnswerModelSerializer
import kotlinx.serialization.builtins.nullable

internal object CompletedGameNetworkSerializer : GeneratedSerializer<CompletedGameNetwork> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.progress.model.CompletedGameNetwork", this, 3)
        serialDesc.addElement("game_id", false)
        serialDesc.addElement("is_correct", false)
        // Not optional even though its value may be null: an explicit null satisfies the key, an
        // absent key does not.
        serialDesc.addElement("client_answer", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(IntSerializer, BooleanSerializer, UserAnswerModelSerializer.nullable)

    fun b() {
    }

    override fun deserialize(decoder: Decoder): CompletedGameNetwork {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeDecoder = decoder.beginStructure(descriptor)
        struct.decodeSequentially()
        // These starting values never reach the result: if a key is not read its bit stays unset
        // and the CompletedGameNetwork constructor throws.
        var clientAnswer: UserAnswerModelNetwork? = null
        var reading = true
        var gameId = 0
        var correct = false
        // One bit per element that was read; the constructor checks it for missing fields
        var seen = 0
        while (reading) {
            val index = struct.decodeElementIndex(descriptor)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                gameId = struct.decodeIntElement(descriptor, 0)
                seen = seen or 1
            } else if (index == 1) {
                correct = struct.decodeBooleanElement(descriptor, 1)
                seen = seen or 2
            } else if (index == 2) {
                // decodeNullableSerializableElement returns null for an explicit null, and the bit
                // is still set, so a null answer counts as present.
                clientAnswer =
                    struct.decodeNullableSerializableElement(descriptor, 2, UserAnswerModelSerializer, clientAnswer) as UserAnswerModelNetwork?
                seen = seen or 4
            } else {
                throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        return CompletedGameNetwork(seen, gameId, correct, clientAnswer)
    }

    override fun serialize(encoder: Encoder, value: CompletedGameNetwork) {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeEncoder = encoder.beginStructure(descriptor)
        with(struct) {
            encodeIntElement(descriptor, 0, value.gameId)
            encodeBooleanElement(descriptor, 1, value.correct)
            encodeNullableSerializableElement(descriptor, 2, UserAnswerModelSerializer, value.clientAnswer)
            struct.endStructure(descriptor)
        }
    }
}
