package gamedb

import p40.o_2
import q40.a_2
import t40.e0_2
import t40.f1_2
import t40.l0_2
import t40.r1_2

object GameLinkedTheoryDbSerializer : e0_2<GameLinkedTheoryDb> {

    /**
     * Element indexes 0, 1 and 2 follow this declaration order; serialize, deserialize and the
     * seen bits all depend on it.
     */
    override val descriptor: f1_2 = f1_2("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.common.GameLinkedTheoryDb", this, 3).apply {
        k("id", false)
        k("type", false)
        k("theory_title", false)
    }

    override fun a(): Array<p40.c_2<*>> = arrayOf(
        l0_2.a,
        l0_2.a,
        a_2.b(r1_2.a),
    )

    override fun b() {}

    override fun serialize(encoder: s40.d_2, value: GameLinkedTheoryDb) {
        val descriptor = descriptor
        val structEncoder = encoder.b(descriptor)
        val concreteEncoder = structEncoder as ez.d_2
        concreteEncoder.W0(0, value.id, descriptor)
        concreteEncoder.W0(1, value.type, descriptor)
        // theoryTitle goes through the nullable serializer, so null is written explicitly rather
        // than dropped.
        concreteEncoder.e(descriptor, 2, r1_2.a, value.theoryTitle)
        structEncoder.c(descriptor)
    }

    override fun deserialize(decoder: s40.c_2): GameLinkedTheoryDb {
        val structDecoder = decoder.b(descriptor)
        structDecoder.n()
        var items: String? = null
        var index = 0
        var value = 0
        var seen = 0
        var complete = true
        // Fields may arrive in any order; -1 ends the loop. Each field read sets its own bit: id
        // 1, type 2, title 4.
        while (complete) {
            val elementIndex = structDecoder.t(descriptor)
            if (elementIndex == -1) {
                complete = false
            } else if (elementIndex == 0) {
                index = structDecoder.C(descriptor, 0)
                seen = seen or 0x1
            } else if (elementIndex == 1) {
                value = structDecoder.C(descriptor, 1)
                seen = seen or 0x2
            } else if (elementIndex == 2) {
                items = (structDecoder.w(descriptor, 2, r1_2.a, items) as String?) as String?
                seen = seen or 0x4
            } else {
                // An index outside 0..2 is rejected.
                throw o_2(elementIndex)
            }
        }
        structDecoder.c(descriptor)
        // A full read passes seen = 7 to the checking constructor.
        return GameLinkedTheoryDb(seen, index, value, items)
    }
}
