/*
 * Serializer for UseAlertNetworkModel, which writes and reads a structure holding one required Int
 * element named alert_id. The descriptor built in init gives serialize and deserialize the element
 * index 0 that both rely on, and childSerializers reports the same single Int element.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package alert.network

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


public object UseAlertNetworkModelSerializer : GeneratedSerializer<UseAlertNetworkModel> {
  /**
   * Assigned once in init and read by every method, so element names and indexes here must stay in
   * step with serialize and deserialize.
   */
  override val descriptor: SerialDescriptor

  init {
    // Declares one element, and the count 1 must match the number of addElement calls that follow.
    val serialDesc = PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.gift.model.UseAlertNetworkModel", this, 1)
    // Passing false marks alert_id as not optional.
    serialDesc.addElement("alert_id", false)
    descriptor = serialDesc
  }

  public override fun serialize(encoder: Encoder, `value`: UseAlertNetworkModel) {
    val serialDesc: SerialDescriptor = descriptor
    val output: CompositeEncoder = encoder.beginStructure(serialDesc)
    (output).encodeIntElement(serialDesc, 0, `value`.alertId)
    output.endStructure(serialDesc)
  }

  public override fun deserialize(decoder: Decoder): UseAlertNetworkModel {
    val serialDesc: SerialDescriptor = descriptor
    val input: CompositeDecoder = decoder.beginStructure(serialDesc)
    input.decodeSequentially()
    var alertId: Int = 0
    // Bit 0 records that alert_id was read, so the mask goes from 0 to 1 once index 0 is decoded.
    var bitMask0: Int = 0
    var idx: Int = 0
    var readAll: Boolean = true
    while (readAll) {
      // Loops until the decoder returns -1, which marks the end of the structure; any index other
      // than 0 or -1 throws UnknownFieldException.
      idx = input.decodeElementIndex(serialDesc)
      when (idx) {
        -1 -> readAll = false
        0 -> {
          alertId = input.decodeIntElement(serialDesc, 0)
          bitMask0 = bitMask0 or 1
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    input.endStructure(serialDesc)
    // Passes the seen-field mask ahead of the value, so when alert_id never appeared the mask is 0
    // and alertId keeps its starting value 0.
    return UseAlertNetworkModel(bitMask0, alertId)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Int.serializer()
  )

  public fun b() {
  }
}
