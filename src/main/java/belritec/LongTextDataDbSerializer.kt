package belritec

import p40.c_2
import p40.o_2
import r40.g_2
import t40.e0_2
import t40.f1_2

/**
 * The order of the k calls sets the field indices 0, 1 and 2 used in deserialize, serialize and
 * a(). Reordering them or the childSerializers slots must be done in all of these places together.
 */
object LongTextDataDbSerializer : e0_2<LongTextDataDb> {
    override val descriptor: g_2 =
        f1_2("com.prinolix.ed.database.adventure.scenecontent.model.info.longtext.LongTextDataDb", this, 3).apply {
                k("content_order", false)
                k("images_data", false)
                k("text_data", false)
        }

    /**
     * Index i here is childSerializers[i], in the same order as the descriptor fields.
     */
    override fun a(): Array<c_2<*>> {
            val childSerializers = LongTextDataDb.childSerializers
            return arrayOf(childSerializers[0], childSerializers[1], childSerializers[2])
        }

    override fun b() {
        }

    override fun deserialize(decoder: s40.c_2): LongTextDataDb {
            val composite = decoder.b(descriptor)
            val childSerializers = LongTextDataDb.childSerializers
            composite.n()
            var reading = true
            // Bit 1 is content_order, bit 2 is images_data and bit 4 is text_data. A value of 7
            // means all three were read.
            var seenMask = 0
            var contentOrder: List<TextDataContentOrderDb>? = null
            var imagesData: List<TextDataImagesDb>? = null
            var textData: List<LongTextSentenceDb>? = null
            while (reading) {
                val index: Int = composite.t(descriptor)
                // An index of -1 ends the loop. Any index outside 0..2 throws o_2 with that index.
                if (index == -1) {
                    reading = false
                } else if (index == 0) {
                    contentOrder = composite.G(descriptor, 0, childSerializers[0], contentOrder) as List<TextDataContentOrderDb>
                    seenMask = seenMask or 1
                } else if (index == 1) {
                    imagesData = composite.G(descriptor, 1, childSerializers[1], imagesData) as List<TextDataImagesDb>
                    seenMask = seenMask or 2
                } else if (index != 2) {
                    throw o_2(index)
                } else {
                    textData = composite.G(descriptor, 2, childSerializers[2], textData) as List<LongTextSentenceDb>
                    seenMask = seenMask or 4
                }
            }
            composite.c(descriptor)
            // every field is required; report the ones missing from the input
            if (7 != (seenMask and 7)) {
                la.g_2.z0(seenMask, 7, descriptor)
            }
            // A field that never appeared is still null here, so its !! fails.
            return LongTextDataDb(contentOrder!!, imagesData!!, textData!!)
        }

    override fun serialize(encoder: s40.d_2, value: LongTextDataDb) {
            val composite = encoder.b(descriptor)
            val childSerializers = LongTextDataDb.childSerializers
            val structureEncoder = composite as ez.d_2
            // Fields are written in index order 0, 1, 2, matching the descriptor.
            structureEncoder.Y0(descriptor, 0, childSerializers[0], value.contentOrder)
            structureEncoder.Y0(descriptor, 1, childSerializers[1], value.imagesData)
            structureEncoder.Y0(descriptor, 2, childSerializers[2], value.textData)
            composite.c(descriptor)
        }
}
