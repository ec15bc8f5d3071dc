/*
 * Converts VipPurchaseDefaultErrorModel to and from a structure with one required Int element,
 * code. The descriptor fixes code as element 0, and serialize writes just that element.
 * deserialize loops over the element indices the decoder returns, marks each field it sees in a
 * bit mask, and fails if code never arrived. The file-level suppressions and opt-in let the code
 * call the library's internal throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.vip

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
internal object VipPurchaseDefaultErrorModelSerializer :
  KSerializer<VipPurchaseDefaultErrorModel> {
  /**
   * Element 0 is code and is marked non-optional, so the descriptor tells formats that it must be
   * present.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
    serialName = "com.prinolix.ed.network.api.vip.model.VipPurchaseResponseError.VipPurchaseDefaultErrorModel",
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

  override fun serialize(encoder: Encoder, value: VipPurchaseDefaultErrorModel) {
    val compositeOutput: CompositeEncoder =
      encoder.beginStructure(descriptor)
    compositeOutput.encodeIntElement(
      descriptor = descriptor,
      index = 0,
      value = value.code,
    )
    compositeOutput.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): VipPurchaseDefaultErrorModel {
    val compositeInput: CompositeDecoder =
      decoder.beginStructure(descriptor)
    var inputBreak = false
    // Bit 0 records that code was read: for {"code": 5} the mask ends as 1, and for {} it stays 0.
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

    // If bit 0 is clear, throwMissingFieldException reports code as missing instead of returning
    // the placeholder 0 held in fieldCode.
    if ((fieldMask0 and 0b1) != 0b1) {
      throwMissingFieldException(fieldMask0, 0b1, descriptor)
    }
    // The constructor receives both the seen-field mask and the decoded code.
    return VipPurchaseDefaultErrorModel(fieldMask0, fieldCode)
  }
}
