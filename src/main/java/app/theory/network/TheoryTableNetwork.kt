/*
 * Holds a table as an id and rows of sentence payloads.
 */
package app.theory.network

import kotlinx.serialization.Serializable

@Serializable
data class TheoryTableNetwork(
    val id: Int,
    val items: List<List<@Serializable TheorySentenceNetwork>>
)
