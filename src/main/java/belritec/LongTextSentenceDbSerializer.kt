package belritec

import p40.c_2
import p40.o_2
import r40.g_2
import t40.e0_2
import t40.f1_2
import t40.l0_2

object LongTextSentenceDbSerializer : e0_2<LongTextSentenceDb> {
    override val descriptor: g_2 =
        f1_2("com.prinolix.ed.database.adventure.scenecontent.model.info.longtext.LongTextDataDb.LongTextSentenceDb", this, 2).apply {
                k("id", false)
                k("items", false)
        }

    /**
     * Slot 0 of childSerializers is null, so id uses l0_2.a instead. The !! relies on slot 1 being
     * set.
     */
    override fun a(): Array<c_2<*>> {
            val childSerializers = LongTextSentenceDb.childSerializers
            return arrayOf(l0_2.a, childSerializers[1]!!)
        }

    override fun b() {
        }

    override fun deserialize(decoder: s40.c_2): LongTextSentenceDb {
            val composite = decoder.b(descriptor)
            val childSerializers = LongTextSentenceDb.childSerializers
            composite.n()
            var reading = true
            // Bit 1 is id and bit 2 is items. A value of 3 means both were read.
            var seenMask = 0
            // id defaults to 0, so a missing id cannot be told apart from a real 0 by its value.
            // Only bit 1 of seenMask shows it.
            var id = 0
            var items: List<LongTextSentenceItemDb>? = null
            while (reading) {
                val index: Int = composite.t(descriptor)
                if (index == -1) {
                    reading = false
                } else if (index == 0) {
                    id = composite.C(descriptor, 0)
                    seenMask = seenMask or 1
                } else if (index != 1) {
                    throw o_2(index)
                } else {
                    items = composite.G(descriptor, 1, childSerializers[1]!!, items) as List<LongTextSentenceItemDb>
                    seenMask = seenMask or 2
                }
            }
            composite.c(descriptor)
            // every field is required; report the ones missing from the input
            if (3 != (seenMask and 3)) {
                la.g_2.z0(seenMask, 3, descriptor)
            }
            // items stays null if it never appeared, so !! fails for it.
            return LongTextSentenceDb(id, items!!)
        }

    override fun serialize(encoder: s40.d_2, value: LongTextSentenceDb) {
            val composite = encoder.b(descriptor)
            val structureEncoder = composite as ez.d_2
            // W0 takes the index first and the descriptor last, in the reverse order of Y0's
            // arguments.
            structureEncoder.W0(0, value.id, descriptor)
            structureEncoder.Y0(descriptor, 1, LongTextSentenceDb.childSerializers[1]!!, value.items)
            composite.c(descriptor)
        }
}
