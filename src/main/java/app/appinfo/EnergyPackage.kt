package app.appinfo

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

@Serializable(with = EnergyPackageSerializer::class)
data class EnergyPackage(
    val productId: String,
    val count: Int,
    val productType: Int,
) {
    // Used by EnergyPackageSerializer, which passes the mask, count, product type, then product
    // id; bits 1, 2 and 4 of seen are product_id, amount and product_type.
    @OptIn(ExperimentalSerializationApi::class)
    internal constructor(seen: Int, count: Int, productType: Int, productId: String?) : this(
        if (seen and 0b111 == 0b111 && productId != null) productId
        else throw MissingFieldException(
            listOf("product_id", "amount", "product_type").filterIndexed { i, _ -> seen and (1 shl i) == 0 },
            "com.prinolix.ed.network.api.appinfo.model.AppInfoResponseBody.Products.AndroidProducts.EnergyPackage"
        ),
        count,
        productType
    )
}
