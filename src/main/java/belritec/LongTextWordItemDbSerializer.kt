package belritec

import app.db.theory2.ListenableDb
import p40.c_2
import p40.o_2
import q40.a_2
import r40.g_2
import t40.e0_2
import t40.f1_2
import t40.l0_2
import t40.r1_2

object LongTextWordItemDbSerializer : e0_2<LongTextWordItemDb> {
    override val descriptor: g_2 =
        f1_2("com.prinolix.ed.database.adventure.scenecontent.model.info.longtext.LongTextDataDb.LongTextWordItemDb", this, 6).apply {
                k("value", false)
                k("color", false)
                k("cursive", false)
                k("bold", false)
                k("listenable", false)
                k("underline", false)
        }

    override fun a(): Array<c_2<*>> {
            val childSerializers = LongTextWordItemDb.childSerializers
            // Only listenable takes its serializer from childSerializers. Every other field's
            // serializer is listed here directly.
            val stringSerializer: c_2<*> = r1_2.a
            return arrayOf(
                stringSerializer,
                a_2.b(stringSerializer),
                l0_2.a,
                l0_2.a,
                childSerializers[4]!!,
                l0_2.a
            )
        }

    override fun b() {
        }

    override fun deserialize(decoder: s40.c_2): LongTextWordItemDb {
            val composite = decoder.b(descriptor)
            val childSerializers = LongTextWordItemDb.childSerializers
            composite.n()
            var listenable: ListenableDb? = null
            var reading = true
            // Bits 1, 2, 4, 8, 16 and 32 mark fields 0..5, and 63 means all six were read. For
            // example, a record missing only listenable leaves seenMask at 63 - 16 = 47.
            var seenMask = 0
            // cursive, bold and underline are Ints defaulting to 0, so the mask is the only sign
            // that one is missing.
            var cursive = 0
            var bold = 0
            var underline = 0
            var value: String? = null
            var color: String? = null
            while (reading) {
                val index: Int = composite.t(descriptor)
                when (index) {
                    -1 -> reading = false
                    0 -> {
                        value = composite.k(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        // color is the one field read with w and written with e. It is passed to
                        // the constructor without !!, so it may be null.
                        color = composite.w(descriptor, 1, r1_2.a, color) as String?
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        cursive = composite.C(descriptor, 2)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        bold = composite.C(descriptor, 3)
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        listenable = composite.G(descriptor, 4, childSerializers[4]!!, listenable) as ListenableDb
                        seenMask = seenMask or 16
                    }
                    5 -> {
                        underline = composite.C(descriptor, 5)
                        seenMask = seenMask or 32
                    }
                    else -> throw o_2(index)
                }
            }
            composite.c(descriptor)
            // every field is required; report the ones missing from the input
            if (63 != (seenMask and 63)) {
                la.g_2.z0(seenMask, 63, descriptor)
            }
            // value and listenable are non-null, so a missing one fails at !!. color is passed on
            // as read.
            return LongTextWordItemDb(value!!, color, cursive, bold, listenable!!, underline)
        }

    override fun serialize(encoder: s40.d_2, value: LongTextWordItemDb) {
            val composite = encoder.b(descriptor)
            val structureEncoder = composite as ez.d_2
            structureEncoder.Z0(descriptor, 0, value.value)
            structureEncoder.e(descriptor, 1, r1_2.a, value.color)
            structureEncoder.W0(2, value.cursive, descriptor)
            structureEncoder.W0(3, value.bold, descriptor)
            structureEncoder.Y0(descriptor, 4, LongTextWordItemDb.childSerializers[4]!!, value.listenable)
            structureEncoder.W0(5, value.underline, descriptor)
            composite.c(descriptor)
        }
}
