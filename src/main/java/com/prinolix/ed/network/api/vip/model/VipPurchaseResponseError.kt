/*
 * Decodes a VIP purchase error body into one of two error models. It reads the body's "code" field
 * before choosing which deserializer to use, so the JSON needs no separate type discriminator.
 */
package com.prinolix.ed.network.api.vip.model

import androidx.annotation.Keep
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import network.vip.VipPurchaseDefaultErrorModel
import network.vip.VipPurchaseUnSyncProductsError

@Serializable(with = VipPurchaseResponseError.VipPurchaseResponseErrorDeSerializer::class)
@Keep
internal interface VipPurchaseResponseError {

    @Keep
    object VipPurchaseResponseErrorDeSerializer :
        JsonContentPolymorphicSerializer<VipPurchaseResponseError>(VipPurchaseResponseError::class) {
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<VipPurchaseResponseError> {
            val jsonObject = element.jsonObject
            // The code is compared as primitive text, so the number 6969008 and the string
            // "6969008" both match. A missing code falls through to the default model. jsonObject
            // throws if the body is not a JSON object.
            return when (jsonObject["code"]?.jsonPrimitive?.content) {
                "6969008", "6969009" -> VipPurchaseUnSyncProductsError.serializer()
                else -> VipPurchaseDefaultErrorModel.Companion.serializer() as DeserializationStrategy<VipPurchaseResponseError>
            }
        }
    }
}
