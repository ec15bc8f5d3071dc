package app.db.theory2

import kotlinx.serialization.Serializable

/**
 * color may be null; cursive, bold and underline are stored as Int values.
 */
@Serializable
data class TheoryWordItemDb(
    // the value of this sentence part
    val value: String,
    // a color of this word; optional
    val color: String?,
    // cursive, bold, or underline?
    val cursive: Int,
    val bold: Int,
    // listenable status of the word:
    val listenable: ListenableDb,
    val underline: Int,
)
