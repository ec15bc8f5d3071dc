package belritec

import app.db.theory2.ListenableDb
import app.ui.common.l_2
import p40.a_2
import p40.c_2
import p40.j_2
import t40.d_2

@j_2
data class LongTextSentenceItemDb(
    val id: Int,
    val sentenceWords: List<LongTextWordItemDb>,
    val listenable: ListenableDb
) {
    companion object {
        /**
         * Slot 2 gets ListenableDb.values() together with a name ending in ListenableStatusDb,
         * which differs from the Kotlin type name. Both must stay as they are for existing data to
         * match.
         */
        val childSerializers: Array<c_2<*>?> =
            arrayOf(null, d_2(a_2(LongTextWordItemDb::class,
                LongTextWordItemDbSerializer, arrayOf<c_2<*>>()
            ),0), l_2.k(
                ListenableDb.values(),
                "com.prinolix.ed.database.adventure.scenecontent.model.theory.common.ListenableStatusDb"
            ))
    }
}
