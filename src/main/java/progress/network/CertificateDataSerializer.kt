/*
 * Reads and writes CertificateDataNetwork as a structure of three elements: total_score and date
 * as ints, and scenes as a list whose serializer comes from
 * CertificateDataNetwork.childSerializers. The descriptor fixes element indices 0 to 2.
 * childSerializers, deserialize and serialize all rely on those same indices, so reordering the
 * addElement calls means changing all three. Decoding collects values into locals plus a bitmask
 * of the elements that arrived, and passes both to the CertificateDataNetwork constructor.
 * Encoding writes every element in index order. JaltaLorProgressSerializer uses this object for
 * its nullable certificate_data element.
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

object CertificateDataSerializer :
    GeneratedSerializer<CertificateDataNetwork> {
        /**
         * The element count 3 must match the three addElement calls below. Passing false to
         * addElement marks each element as not optional.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
          "com.prinolix.ed.network.api.progress.model.ProgressNetworkModel.JaltaLorProgressNetwork.CertificateDataNetwork",
          this,
          3
        ).apply {
          addElement("total_score", false)
          addElement("date", false)
          addElement("scenes", false)
        }

        /**
         * Returns one serializer per element index, in descriptor order. Slot 2 comes from the
         * model's shared array, and `!!` throws if that slot is null, so the array must keep a
         * serializer there.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
          val serializers = CertificateDataNetwork.childSerializers
          val intSerializer = Int.serializer()
          return arrayOf<KSerializer<*>>(
            intSerializer,
            intSerializer,
            serializers[2]!!
          )
        }

        fun b() {}

        override fun deserialize(decoder: Decoder): CertificateDataNetwork {
          val descriptor = descriptor
          val serializers = CertificateDataNetwork.childSerializers
          val composite = decoder.beginStructure(descriptor)
          composite.decodeSequentially()
          var scenesScore: List<*>? = null
          var reading = true
          var date = 0
          var totalScore = 0
          var seen = 0
          while (reading) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop. The loop dispatches on
            // whatever index the format yields, so elements may arrive in any order.
            val elementIndex = composite.decodeElementIndex(descriptor)
            if (elementIndex != -1) {
              if (elementIndex == 0) {
                totalScore = composite.decodeIntElement(descriptor, 0)
                // Bits 1, 2 and 4 record total_score, date and scenes. A payload with all three
                // gives seen = 7, and one missing date gives seen = 5.
                seen = seen or 1
              } else if (elementIndex == 1) {
                date = composite.decodeIntElement(descriptor, 1)
                seen = seen or 2
              } else if (elementIndex == 2) {
                // The list read so far is passed as previousValue, so a format that repeats this
                // element can combine it with the earlier value.
                scenesScore = composite.decodeSerializableElement(
                  descriptor,
                  2,
                  serializers[2] as KSerializer<List<*>>,
                  scenesScore
                ) as List<*>?
                seen = seen or 4
              } else {
                // Only indices 0 to 2 exist in the descriptor, so any other index is rejected
                // here.
                throw UnknownFieldException(elementIndex)
              }
            } else {
              reading = false
            }
          }
          composite.endStructure(descriptor)
          // If an element is absent, its int stays 0 or its list stays null. Only the seen mask
          // records which values were actually read.
          return CertificateDataNetwork(seen, totalScore, date, scenesScore)
        }

        override fun serialize(encoder: Encoder, value: CertificateDataNetwork) {
          val descriptor = descriptor
          val composite = encoder.beginStructure(descriptor)
          val typedComposite = composite
          typedComposite.encodeIntElement(descriptor, 0, value.totalScore)
          typedComposite.encodeIntElement(descriptor, 1, value.date)
          // The scenes serializer is cast to a serializer of List<SceneScoreNetwork>, the element
          // type that SceneScoreSerializer handles.
          typedComposite.encodeSerializableElement(descriptor, 2, CertificateDataNetwork.childSerializers[2] as KSerializer<List<SceneScoreNetwork>>, value.scenesScore)
          composite.endStructure(descriptor)
        }
    }
