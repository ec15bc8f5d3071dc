package app.db.theory2

import app.theory4.TheoryWordItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the serialized form stable if this class moves.
 */
@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.theory.common.TheorySentenceItemDb")
data class TheorySentenceItemDb(val id: Int, val sentenceWords: List<TheoryWordItem>, val listenable: ListenableDb)
