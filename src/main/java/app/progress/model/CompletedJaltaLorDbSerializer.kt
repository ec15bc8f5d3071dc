/*
 * Reads and writes the record of a completed run as five keys: two ints, a status, an optional
 * certificate and the list of scene progress entries. Keys 2 and 4 use serializers taken from the
 * CompletedJaltaLorDb companion array and cast to their element types. Key 3 uses
 * CompletedJaltaLorCertificateDataSerializer wrapped to allow null. deserialize accepts the keys
 * in any order, sets one mask bit per key read and passes the mask with the values to the data
 * class constructor. serialize writes all five keys in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.progress.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object CompletedJaltaLorDbSerializer : GeneratedSerializer<CompletedJaltaLorDb> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.prinolix.ed.database.progress.model.CompletedJaltaLorDb", this, 5).apply {
      addElement("final_quiz_id", false)
      addElement("season_id", false)
      addElement("final_quiz_status", false)
      addElement("certificate_data", false)
      addElement("current_scenes_progress", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = CompletedJaltaLorDb.CompletedJaltaLorDbCompanion.childSerializers
    // Index 3 is built here instead of being taken from the companion array. Entries 2 and 4 throw
    // through `!!` if the companion leaves them null.
    return arrayOf(Int.serializer(), Int.serializer(), childSerializers[2]!!, CompletedJaltaLorCertificateDataSerializer.nullable, childSerializers[4]!!)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): CompletedJaltaLorDb {
    val childSerializers = CompletedJaltaLorDb.CompletedJaltaLorDbCompanion.childSerializers
    // There are five bits, one per key. A full record gives 0b11111 = 31, and a record without
    // current_scenes_progress gives 0b01111 = 15.
    var bitMask0 = 0
    var jaltaLorId: Int = 0
    var seasonId: Int = 0
    var status: JaltaLorStatus? = null
    var certificateData: CompletedJaltaLorCertificateData? = null
    var currentScenesProgress: List<JaltaLorProgressDataDb>? = null

    decoder.decodeStructure(descriptor) {
      var index = decodeElementIndex(descriptor)
      while (index != CompositeDecoder.DECODE_DONE) {
        when (index) {
          0 -> {
            jaltaLorId = decodeIntElement(descriptor, 0)
            bitMask0 = bitMask0 or 0b00000001
          }
          1 -> {
            seasonId = decodeIntElement(descriptor, 1)
            bitMask0 = bitMask0 or 0b00000010
          }
          2 -> {
            // This cast is unchecked, so companion index 2 must really serialize JaltaLorStatus.
            status = decodeSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<JaltaLorStatus>, status)
            bitMask0 =  bitMask0 or 0b00000100
          }
          3 -> {
            // An explicit null for certificate_data still sets bit 3, so a null certificate counts
            // as present; only a missing key leaves that bit clear.
            certificateData = decodeNullableSerializableElement(descriptor, 3, CompletedJaltaLorCertificateDataSerializer, certificateData)
            bitMask0 =  bitMask0 or 0b00001000
          }
          4 -> {
            // The earlier value is passed in, which leaves it to the format what a repeated key
            // does with it.
            currentScenesProgress = decodeSerializableElement(descriptor, 4, childSerializers[4] as KSerializer<List<JaltaLorProgressDataDb>>, currentScenesProgress)
            bitMask0 =  bitMask0 or 0b00010000
          }
          else -> throw UnknownFieldException(index)
        }
        index = decodeElementIndex(descriptor)
      }

    }

    // This method does not check the mask; seen1 carries it along with the values, which stay 0 or
    // null where keys were absent.
    return CompletedJaltaLorDb(seen1 = bitMask0, jaltaLorId = jaltaLorId, seasonId = seasonId, status = status, certificateData = certificateData, currentScenesProgress = currentScenesProgress)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: CompletedJaltaLorDb) {
    var output = encoder.beginStructure(descriptor)
    output.encodeIntElement(descriptor, 0, value.jaltaLorId)
    output.encodeIntElement(descriptor, 1, value.seasonId)
    // The same companion array as in deserialize; index 4 must handle
    // List<JaltaLorProgressDataDb>.
    val childSerializers = CompletedJaltaLorDb.CompletedJaltaLorDbCompanion.childSerializers
    output.encodeSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<JaltaLorStatus>, value.status)
    // A null certificate goes through the nullable encode call, which leaves it to the format how
    // null is written.
    output.encodeNullableSerializableElement(descriptor, 3, CompletedJaltaLorCertificateDataSerializer, value.certificateData)
    output.encodeSerializableElement(descriptor, 4, childSerializers[4] as KSerializer<List<JaltaLorProgressDataDb>>, value.currentScenesProgress)
    output.endStructure(descriptor)
  }
}
