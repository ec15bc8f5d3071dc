/*
 * The root of the app-info response, holding one Products value; its serializer passes a presence
 * mask to the internal constructor.
 */
package app.appinfo

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * A missing or null products field fails decoding with MissingFieldException.
 */
@Serializable(with = AppInfoResponseBodySerializer::class)
data class AppInfoResponseBody(
    val products: Products
) {
    // Used by AppInfoResponseBodySerializer: bit 0 of seen tells whether products was read.
    @OptIn(ExperimentalSerializationApi::class)
    internal constructor(seen: Int, products: Products?) : this(
        if (seen and 0b1 == 0b1 && products != null) products
        else throw MissingFieldException("products", "com.prinolix.ed.network.api.appinfo.model.AppInfoResponseBody")
    )
}
