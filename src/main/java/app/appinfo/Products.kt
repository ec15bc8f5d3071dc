package app.appinfo

import kotlinx.serialization.Serializable

/**
 * androidProducts has no default; a body without it fails to decode.
 */
@Serializable
data class Products(
    val androidProducts: AndroidProducts
)
