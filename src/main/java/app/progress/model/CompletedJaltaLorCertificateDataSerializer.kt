/*
 * Reads and writes the certificate record of a completed run as a structure with three keys:
 * total_score and date as plain ints, and completed_scenes through the list serializer at index 2
 * of the data class's companion array. deserialize takes the keys in whatever order the format
 * yields them and sets one bit per key in a mask. It passes that mask to the data class
 * constructor together with the values. serialize writes all three keys in index order. The
 * descriptor, childSerializers and both directions must keep the same index for each key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.progress.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object CompletedJaltaLorCertificateDataSerializer : GeneratedSerializer<CompletedJaltaLorCertificateData> {
  /**
   * The serial name and the three key strings are what the format stores and what it matches on
   * read, so renaming any of them changes the stored shape.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.prinolix.ed.database.progress.model.CompletedJaltaLorDb.CompletedJaltaLorCertificateData", this, 3).apply {
      addElement("total_score", false)
      addElement("date", false)
      addElement("completed_scenes", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> {
    // Only entry 2 of the companion array is used here, and the `!!` throws if that entry is null.
    val childSerializers = CompletedJaltaLorCertificateData.JaltaLorCertificateDataCompanion.childSerializers
    return arrayOf(Int.serializer(), Int.serializer(), childSerializers[2]!!)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): CompletedJaltaLorCertificateData {
    val childSerializers = CompletedJaltaLorCertificateData.JaltaLorCertificateDataCompanion.childSerializers
    // Bit n is set when key n is read. All three keys give 0b111 = 7, and a record with only
    // total_score and date gives 0b011 = 3. Values that are never read stay 0 or null, and only
    // the mask shows that they were absent.
    var bitMask0 = 0
    var totalScore: Int = 0
    var dateSeconds: Int = 0
    var completedScenes: List<CompletedJaltaLorScene>? = null

    decoder.decodeStructure(descriptor) {
      var index = decodeElementIndex(descriptor)
      while (index != CompositeDecoder.DECODE_DONE) {
        when (index) {
          0 -> {
            totalScore = decodeIntElement(descriptor, 0)
            bitMask0 = bitMask0 or 0b00000001
          }
          1 -> {
            dateSeconds = decodeIntElement(descriptor, 1)
            bitMask0 = bitMask0 or 0b00000010
          }
          2 -> {
            // This cast is unchecked, and the element type matches current_scenes_progress in
            // CompletedJaltaLorDb, so the companion entry must produce
            // List<CompletedJaltaLorScene>.
            completedScenes = decodeSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<List<CompletedJaltaLorScene>>, completedScenes)
            bitMask0 =  bitMask0 or 0b00000100
          }
          else -> throw UnknownFieldException(index)
        }
        index = decodeElementIndex(descriptor)
      }

    }

    // No presence check runs in this method; the mask goes on as seen1 together with the raw
    // values.
    return CompletedJaltaLorCertificateData(seen1 = bitMask0, totalScore = totalScore, dateSeconds = dateSeconds, completedScenes = completedScenes)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: CompletedJaltaLorCertificateData) {
    // Every key is written on each call, in index order 0, 1, 2, and the key date carries
    // value.dateSeconds.
    var output = encoder.beginStructure(descriptor)
    output.encodeIntElement(descriptor, 0, value.totalScore)
    output.encodeIntElement(descriptor, 1, value.dateSeconds)
    val childSerializers = CompletedJaltaLorCertificateData.JaltaLorCertificateDataCompanion.childSerializers
    output.encodeSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<List<CompletedJaltaLorScene>>, value.completedScenes)
    output.endStructure(descriptor)
  }
}
