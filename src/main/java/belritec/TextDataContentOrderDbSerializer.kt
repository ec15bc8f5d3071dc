package belritec

import p40.c_2
import p40.o_2
import r40.g_2
import t40.e0_2
import t40.f1_2
import t40.l0_2

object TextDataContentOrderDbSerializer : e0_2<TextDataContentOrderDb> {
    override val descriptor: g_2 =
        f1_2("com.prinolix.ed.database.adventure.scenecontent.model.info.longtext.LongTextDataDb.TextDataContentOrderDb", this, 2).apply {
                k("id", false)
                k("type", false)
        }

    override fun a(): Array<c_2<*>> {
            val intSerializer: c_2<*> = l0_2.a
            return arrayOf(intSerializer, intSerializer)
        }

    override fun b() {
        }

    override fun deserialize(decoder: s40.c_2): TextDataContentOrderDb {
            val composite = decoder.b(descriptor)
            composite.n()
            var reading = true
            // Bit 1 is id and bit 2 is type. Both default to 0, so the mask alone reveals a
            // missing field. For example, a record holding only id gives seenMask 1, which fails
            // the check against 3.
            var seenMask = 0
            var id = 0
            var type = 0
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
                    type = composite.C(descriptor, 1)
                    seenMask = seenMask or 2
                }
            }
            composite.c(descriptor)
            // every field is required; report the ones missing from the input
            if (3 != (seenMask and 3)) {
                la.g_2.z0(seenMask, 3, descriptor)
            }
            return TextDataContentOrderDb(id, type)
        }

    override fun serialize(encoder: s40.d_2, value: TextDataContentOrderDb) {
            val composite = encoder.b(descriptor)
            val structureEncoder = composite as ez.d_2
            // The write order must follow the descriptor indices 0 then 1.
            structureEncoder.W0(0, value.id, descriptor)
            structureEncoder.W0(1, value.type, descriptor)
            composite.c(descriptor)
        }
}
