package app.db.theory2

import kotlinx.serialization.Serializable

// A sentence made of word items.
@Serializable
data class TheorySentenceItemDb(
    val id: Int,
    // list of words in this sentence (in order)
    val sentenceWords: MutableList<TheoryWordItemDb>,
    val listenable: ListenableStatusDb,
)
