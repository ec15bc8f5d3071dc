/*
 * Holds one item's text and its linked theory list; serializers has null for text and a list
 * serializer for linkedTheory.
 */
package app.adventure.db

import gamedb.GameLinkedTheoryDb
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class DalleRioGameItemDb(
    val text: String,
    val linkedTheory: List<GameLinkedTheoryDb>
) {
    companion object {
        val serializers = arrayOf<KSerializer<*>?>(null, ListSerializer(GameLinkedTheoryDb.serializer()))
    }
}
