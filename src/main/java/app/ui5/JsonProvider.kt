package app.ui5

import kotlinx.serialization.json.JsonBuilder

/** The JSON configuration the app's decoders share: [NavLambda] kind 9 (unknown keys ignored, nulls not written). */
object JsonProvider {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val json: (JsonBuilder) -> Unit = NavLambda.iconLambda1 as (JsonBuilder) -> Unit
}
