package app.appinfo

import kotlinx.serialization.Serializable

/**
 * products is required; decoding fails when the body omits it.
 */
@Serializable
data class AppInfoResponseBody(
    val products: Products
)
