/*
 * Serializable sentence record of an id plus item entries resolved through the contextual
 * serializers module.
 */
package app.db.theory2

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.theory.common.TheorySentenceDb")
data class TheorySentenceDb(val id: Int, val items: List<@Contextual TheorySentenceItemDb>)
