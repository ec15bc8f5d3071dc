/*
 * Converts VipPurchaseResponse to and from a structure holding a single required Int element,
 * code. Decoding reads element indices until the decoder reports DECODE_DONE. It keeps code and a
 * one-bit record of having seen it, and builds the response only once that bit is set. The object
 * holds no mutable state, so one instance serves every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.vip

import com.prinolix.ed.network.api.vip.model.VipPurchaseResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object VipPurchaseResponseSerializer :
  KSerializer<VipPurchaseResponse> {
  /**
   * The serial name and element list describe the encoded shape, and element 0 is code with
   * isOptional set to false.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
    serialName = "com.prinolix.ed.network.api.vip.model.VipPurchaseResponse",
    typeParameters = emptyArray(),
    builderAction = {
      element(
        elementName = "code",
        descriptor = Int.serializer().descriptor,
        annotations = listOf(),
        isOptional = false,
      )
    },
  )

  override fun serialize(encoder: Encoder, value: VipPurchaseResponse) {
    val compositeOutput: CompositeEncoder =
      encoder.beginStructure(descriptor)
    // The one field, code, is written as element 0 between beginStructure and endStructure.
    //
    compositeOutput.encodeIntElement(
      descriptor,
      0,
      value.code,
    )
    compositeOutput.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): VipPurchaseResponse {
    val compositeInput: CompositeDecoder =
      decoder.beginStructure(descriptor)
    var inputBreak = false
    // Bit 0 of fieldMask0 turns on once code is decoded; until then fieldCode holds 0 only as a
    // placeholder.
    var fieldMask0 = 0
    var fieldCode = 0

    loop@ while (!inputBreak) {
      when (
        val index = compositeInput.decodeElementIndex(descriptor)
      ) {
        0 -> {
          fieldCode = compositeInput.decodeIntElement(
            descriptor, 0
          )
          fieldMask0 = fieldMask0 or 0x1
        }

        CompositeDecoder.DECODE_DONE -> inputBreak = true
        else -> throw UnknownFieldException(index)
      }
    }
    compositeInput.endStructure(descriptor)

    // For input {"code": 7} the mask is 1 and the response is built with code 7; an empty object
    // leaves the mask at 0 and throws.
    if ((fieldMask0 and 0b1) != 0b1) {
      throwMissingFieldException(fieldMask0, 0b1, descriptor)
    }
    return VipPurchaseResponse(code = fieldCode)
  }
}
