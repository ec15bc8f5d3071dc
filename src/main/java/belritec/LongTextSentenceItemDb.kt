/*
 * One item within a sentence, made of an id, a list of words and a ListenableDb value.
 * LongTextSentenceItemDbSerializer converts it using the serializers stored in the companion.
 */
package belritec

import app.db.theory2.ListenableDb
import app.ui.common.EnumSerializers
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = LongTextSentenceItemDbSerializer::class)
data class LongTextSentenceItemDb(
    val id: Int,
    val sentenceWords: List<LongTextWordItemDb>,
    val listenable: ListenableDb
) {
    companion object {
        /**
         * Slot 0 is null because id is encoded as a plain Int. Slot 1 is a contextual word list
         * that falls back to LongTextWordItemDbSerializer. Slot 2 is built by
         * EnumSerializers.create from ListenableDb.values() and a serial name.
         */
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, ListSerializer(ContextualSerializer(LongTextWordItemDb::class,
                LongTextWordItemDbSerializer, arrayOf<KSerializer<*>>()
            )), EnumSerializers.create(
                ListenableDb.values(),
                "com.prinolix.ed.database.adventure.scenecontent.model.theory.common.ListenableStatusDb"
            ))
    }
}
