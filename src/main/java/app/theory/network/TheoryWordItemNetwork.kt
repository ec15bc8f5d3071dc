/*
 * Carries a word's text plus an optional color and optional Int style settings.
 */
package app.theory.network

import kotlinx.serialization.Serializable

@Serializable
data class TheoryWordItemNetwork(
    val value: String,
    val color: String?,
    val cursive: Int?,
    val bold: Int?,
    val listenable: Int?,
    val underline: Int?
)
