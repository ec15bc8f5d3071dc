package gamedb

import p40.o_2
import q40.a_2
import t40.e0_2
import t40.f1_2
import t40.g_2

object GameOptionsDbSerializer : e0_2<GameOptionsDb> {

    override val descriptor: f1_2 = f1_2("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.common.GameOptionsDb", this, 2).apply {
        k("considerCase", false)
        k("considerPunctuation", false)
    }

    override fun a(): Array<p40.c_2<*>> = arrayOf(
        a_2.b(g_2.a),
        a_2.b(g_2.a)
    )

    override fun b() {}

    /**
     * Both values are written even when null, so a later read sees both keys.
     */
    override fun serialize(encoder: s40.d_2, value: GameOptionsDb) {
        val descriptor = descriptor
        val structEncoder = encoder.b(descriptor)
        structEncoder.e(descriptor, 0, g_2.a, value.considerCase)
        structEncoder.e(descriptor, 1, g_2.a, value.considerPunctuation)
        structEncoder.c(descriptor)
    }

    override fun deserialize(decoder: s40.c_2): GameOptionsDb {
        val structDecoder = decoder.b(descriptor)
        // Keys may come in any order until -1. A key present with a null value still sets its bit;
        // only an absent key leaves it clear.
        structDecoder.n()
        var items: Boolean? = null
        var items2: Boolean? = null
        var value = 0
        var complete = true
        while (complete) {
            val elementIndex = structDecoder.t(descriptor)
            if (elementIndex == -1) {
                complete = false
            } else if (elementIndex == 0) {
                items = structDecoder.w(descriptor, 0, g_2.a, items) as Boolean?
                value = value or 0x1
            } else if (elementIndex == 1) {
                items2 = structDecoder.w(descriptor, 1, g_2.a, items2) as Boolean?
                value = value or 0x2
            } else {
                // Any index other than 0 or 1 is rejected.
                throw o_2(elementIndex)
            }
        }
        structDecoder.c(descriptor)
        return GameOptionsDb(value, items, items2)
    }
}
