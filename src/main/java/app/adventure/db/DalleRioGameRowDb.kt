package app.adventure.db

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DalleRioGameRowDb(
    @Contextual val left: DalleRioGameItemDb,
    @Contextual val right: DalleRioGameItemDb
) {
    companion object {
        /**
         * Both sides are looked up in the serializers module at runtime.
         * DalleRioGameItemDb.serializer() is the fallback when none is registered.
         */
        val serializers = arrayOf(
                ContextualSerializer(DalleRioGameItemDb::class, DalleRioGameItemDb.serializer(), emptyArray()),
                ContextualSerializer(DalleRioGameItemDb::class, DalleRioGameItemDb.serializer(), emptyArray())
        )
    }
}
