/*
 * Wraps the AndroidProducts catalogue and is decoded by ProductsSerializer through the
 * mask-checking internal constructor.
 */
package app.appinfo

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * An absent or null android_products field stops decoding with MissingFieldException.
 */
@Serializable(with = ProductsSerializer::class)
data class Products(
    val androidProducts: AndroidProducts
) {
    // Used by ProductsSerializer: bit 0 of seen tells whether android_products was read.
    @OptIn(ExperimentalSerializationApi::class)
    internal constructor(seen: Int, androidProducts: AndroidProducts?) : this(
        if (seen and 0b1 == 0b1 && androidProducts != null) androidProducts
        else throw MissingFieldException("android_products", "com.prinolix.ed.network.api.appinfo.model.AppInfoResponseBody.Products")
    )
}
