package belritec

import app.db.theory2.ListenableDb
import app.ui.common.l_2
import p40.c_2
import p40.j_2

@j_2
data class LongTextWordItemDb(
    val value: String,
    val color: String?,
    val cursive: Int,
    val bold: Int,
    val listenable: ListenableDb,
    val underline: Int
) {
    companion object {
        /**
         * Only slot 4 (listenable) is filled. The null slots are fields whose serializers are
         * given directly in a().
         */
        val childSerializers: Array<c_2<*>?> =
            arrayOf(null, null, null, null, l_2.k(
                ListenableDb.values(),
                "com.prinolix.ed.database.adventure.scenecontent.model.theory.common.ListenableStatusDb"
            ), null)
    }
}
