package app.adventure.db

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = DalleRioGameDbSerializer::class)
data class DalleRioGameDb(
    val id: Int,
    val type: DalleRioGameTypeDb,
    val linkedWordsValues: List<@Contextual DalleRioGameRowDb>
) {

    companion object {
        /**
         * Index 0 is null because id is an Int. Index 1 builds the enum serializer from values()
         * under the given serial name. Index 2 resolves each row contextually, falling back to
         * DalleRioGameRowDb.serializer().
         */
        val serializers = arrayOf<KSerializer<*>?>(
                null,
                DalleRioGameTypeDb.serializer(),
                ListSerializer(ContextualSerializer(DalleRioGameRowDb::class, DalleRioGameRowDb.serializer(), emptyArray()))
        )
    }

}
