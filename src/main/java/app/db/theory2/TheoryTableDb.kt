package app.db.theory2

import kotlinx.serialization.Serializable

/**
 * Inner groups are mutable lists; the outer list is read-only here.
 */
@Serializable
data class TheoryTableDb(
    // id of this table.
    val id: Int,
    // Groups of sentences.
    val items: List<MutableList<TheorySentenceDb>>) {
}
