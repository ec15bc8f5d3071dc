/*
 * Converts SceneScoreNetwork, a pair of ints named id and score, to and from a structure with two
 * elements. It is the innermost level of the certificate chain, because CertificateDataNetwork
 * carries a list of SceneScoreNetwork values. Decoding loops over element indices, fills sceneId
 * and score, and sets bits 1 and 2 in a mask that goes to the SceneScoreNetwork constructor.
 * Encoding writes id, then score.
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

object SceneScoreSerializer :
    GeneratedSerializer<SceneScoreNetwork> {
        /**
         * Element names id and score sit at indices 0 and 1. The model field for id is sceneId.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
          "com.prinolix.ed.network.api.progress.model.ProgressNetworkModel.JaltaLorProgressNetwork.CertificateDataNetwork.SceneScoreNetwork",
          this,
          2
        ).apply {
          addElement("id", false)
          addElement("score", false)
        }

        /**
         * Both slots share one Int serializer instance, matching the two int elements.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
          val intSerializer = Int.serializer()
          return arrayOf(intSerializer, intSerializer)
        }

        fun b() {}

        override fun deserialize(decoder: Decoder): SceneScoreNetwork {
          val descriptor = descriptor
          val composite = decoder.beginStructure(descriptor)
          composite.decodeSequentially()
          var reading = true
          var score = 0
          // Bit 1 marks id and bit 2 marks score. Both present gives 3, and a payload with only
          // score gives 2.
          var seen = 0
          var sceneId = 0
          while (reading) {
            val elementIndex = composite.decodeElementIndex(descriptor)
            // -1 (DECODE_DONE) ends the loop. id and score may arrive in either order, and any
            // other index throws.
            when (elementIndex) {
              -1 -> reading = false
              0 -> {
                sceneId = composite.decodeIntElement(descriptor, 0)
                seen = seen or 1
              }
              1 -> {
                score = composite.decodeIntElement(descriptor, 1)
                seen = seen or 2
              }
              else -> throw UnknownFieldException(elementIndex)
            }
          }
          composite.endStructure(descriptor)
          // A missing element leaves its int at 0. Only seen tells that apart from a real 0.
          return SceneScoreNetwork(seen, sceneId, score)
        }

        override fun serialize(encoder: Encoder, value: SceneScoreNetwork) {
          val descriptor = descriptor
          val composite = encoder.beginStructure(descriptor)
          val typedComposite = composite
          // Elements are written in index order, id first, matching the descriptor.
          typedComposite.encodeIntElement(descriptor, 0, value.sceneId)
          typedComposite.encodeIntElement(descriptor, 1, value.score)
          composite.endStructure(descriptor)
        }
    }
