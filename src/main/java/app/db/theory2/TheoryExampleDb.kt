/*
 * Serializable record of an id plus example sentences, whose serializer is looked up at runtime
 * through the contextual module.
 */
package app.db.theory2

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.theory.common.TheoryExampleDb")
data class TheoryExampleDb(val id: Int, val examples: List<@Contextual TheorySentenceDb>)
