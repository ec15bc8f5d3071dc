package app.theory.network

import kotlinx.serialization.Serializable

/**
 * Both the list and each of its entries may be null.
 */
@Serializable
data class TheorySentenceNetwork(
    val id: Int,
    val items: List<@Serializable TheorySentenceItemNetwork?>?
)
