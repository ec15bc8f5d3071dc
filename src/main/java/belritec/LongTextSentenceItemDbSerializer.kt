package belritec

import app.db.theory2.ListenableDb
import p40.c_2
import p40.o_2
import r40.g_2
import t40.e0_2
import t40.f1_2
import t40.l0_2

/**
 * There are three required fields: id (0), sentenceWords (1) and listenable (2), indexed in the
 * order given to k.
 */
object LongTextSentenceItemDbSerializer : e0_2<LongTextSentenceItemDb> {
    override val descriptor: g_2 =
        f1_2("com.prinolix.ed.database.adventure.scenecontent.model.info.longtext.LongTextDataDb.LongTextSentenceItemDb", this, 3).apply {
                k("id", false)
                k("sentenceWords", false)
                k("listenable", false)
        }

    override fun a(): Array<c_2<*>> {
            val childSerializers = LongTextSentenceItemDb.childSerializers
            // id uses l0_2.a because slot 0 of childSerializers is null. Slots 1 and 2 must be set
            // for the !! to hold.
            return arrayOf(l0_2.a, childSerializers[1]!!, childSerializers[2]!!)
        }

    override fun b() {
        }

    override fun deserialize(decoder: s40.c_2): LongTextSentenceItemDb {
            val composite = decoder.b(descriptor)
            val childSerializers = LongTextSentenceItemDb.childSerializers
            composite.n()
            var listenable: ListenableDb? = null
            var reading = true
            // Bits 1, 2 and 4 mark id, sentenceWords and listenable. A value of 7 means all three
            // were read.
            var seenMask = 0
            // A default of 0 cannot tell a missing id from a real 0. Only bit 1 of seenMask can.
            var id = 0
            var sentenceWords: List<LongTextWordItemDb>? = null
            while (reading) {
                val index: Int = composite.t(descriptor)
                if (index == -1) {
                    reading = false
                } else if (index == 0) {
                    id = composite.C(descriptor, 0)
                    seenMask = seenMask or 1
                } else if (index == 1) {
                    sentenceWords = composite.G(descriptor, 1, childSerializers[1]!!, sentenceWords) as List<LongTextWordItemDb>
                    seenMask = seenMask or 2
                } else if (index != 2) {
                    throw o_2(index)
                } else {
                    listenable = composite.G(descriptor, 2, childSerializers[2]!!, listenable) as ListenableDb
                    seenMask = seenMask or 4
                }
            }
            composite.c(descriptor)
            // every field is required; report the ones missing from the input
            if (7 != (seenMask and 7)) {
                la.g_2.z0(seenMask, 7, descriptor)
            }
            // sentenceWords and listenable stay null if never read, so !! fails for them.
            return LongTextSentenceItemDb(id, sentenceWords!!, listenable!!)
        }

    override fun serialize(encoder: s40.d_2, value: LongTextSentenceItemDb) {
            val composite = encoder.b(descriptor)
            val structureEncoder = composite as ez.d_2
            structureEncoder.W0(0, value.id, descriptor)
            val childSerializers = LongTextSentenceItemDb.childSerializers
            structureEncoder.Y0(descriptor, 1, childSerializers[1]!!, value.sentenceWords)
            structureEncoder.Y0(descriptor, 2, childSerializers[2]!!, value.listenable)
            composite.c(descriptor)
        }
}
