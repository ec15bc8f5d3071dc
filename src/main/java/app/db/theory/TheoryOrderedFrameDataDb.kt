/*
 * Declares the stored form of an ordered theory frame. Its companion holds a per-property
 * serializer table that TheoryOrderedFrameDataDbSerializer reads by index, both to decode and to
 * encode.
 */
package app.db.theory

import adventure.scene.model.TheoryTypeDb
import app.db.theory2.TheoryExampleDb
import app.db.theory2.TheoryImageDb
import app.db.theory2.TheorySentenceDb
import app.db.theory2.TheoryTableDb
import app.ui.common.EnumSerializers
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Theory frame whose content is shown in a given order, as stored in the database.
 */
@Serializable(with = TheoryOrderedFrameDataDbSerializer::class)
data class TheoryOrderedFrameDataDb(
    val id: Int,
    val title: String,
    val contentOrder: List<ContentOrderDb>,
    val icons: List<TheoryImageDb>,
    val sentences: List<TheorySentenceDb>,
    val tables: List<TheoryTableDb>,
    val type: TheoryTypeDb,
    val examples: List<TheoryExampleDb>,
) {
    companion object {

        /**
         * Slots line up with constructor parameter indexes. Slots 0 and 1 are null because id and
         * title are coded with the Int and String serializers directly. Slots 2 to 7 are
         * dereferenced with `!!` and must stay non-null. contentOrder items go through a
         * ContextualSerializer that falls back to ContentOrderDbSerializer. type uses a serializer
         * built by EnumSerializers.createEnumSerializer from all TheoryTypeDb values and a serial
         * name.
         */
        val serializers: Array<KSerializer<*>?> =
            arrayOf(
                null,
                null,
                ListSerializer(
                    ContextualSerializer(ContentOrderDb::class, ContentOrderDbSerializer, arrayOf())
                ),
                ListSerializer(TheoryImageDb.serializer()),
                ListSerializer(TheorySentenceDb.serializer()),
                ListSerializer(TheoryTableDb.serializer()),
                EnumSerializers.createEnumSerializer(
                    TheoryTypeDb.values(),
                    "com.prinolix.ed.database.adventure.scenecontent.model.TheoryTypeDb"
                ),
                ListSerializer(TheoryExampleDb.serializer())
            )
    }
}
