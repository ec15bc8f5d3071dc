package app.db.theory2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the serialized form stable if this class moves.
 */
// A sentence made of word items.
@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.theory.common.TheorySentenceItemDb")
data class TheorySentenceItemDb(
    val id: Int,
    // list of words in this sentence (in order)
    val sentenceWords: MutableList<TheoryWordItemDb>,
    val listenable: ListenableDb,
)
