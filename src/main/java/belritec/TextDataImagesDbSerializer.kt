package belritec

import app.mediafile.MediaFileModelDb
import app.mediafile.MediaFileModelDbSerializer
import p40.c_2
import p40.o_2
import q40.a_2
import r40.g_2
import t40.e0_2
import t40.f1_2
import t40.l0_2

/**
 * There are two required fields, id (0) and image (1). image may be null, but it still counts
 * toward the mask.
 */
object TextDataImagesDbSerializer : e0_2<TextDataImagesDb> {
    override val descriptor: g_2 =
        f1_2("com.prinolix.ed.database.adventure.scenecontent.model.info.longtext.LongTextDataDb.TextDataImagesDb", this, 2).apply {
                k("id", false)
                k("image", false)
        }

    override fun a(): Array<c_2<*>> {
            return arrayOf(l0_2.a, a_2.b(MediaFileModelDbSerializer))
        }

    override fun b() {
        }

    override fun deserialize(decoder: s40.c_2): TextDataImagesDb {
            val composite = decoder.b(descriptor)
            composite.n()
            var reading = true
            // Bits 1 and 2 mark id and image. Reading image as null still sets bit 2, so an
            // explicit null passes the check.
            var seenMask = 0
            var image: MediaFileModelDb? = null
            var id = 0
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
                    // image is read with w, the same call used for the nullable color field, and
                    // its result stays nullable.
                    image = composite.w(descriptor, 1, MediaFileModelDbSerializer, image) as MediaFileModelDb?
                    seenMask = seenMask or 2
                }
            }
            composite.c(descriptor)
            // every field is required; report the ones missing from the input
            if (3 != (seenMask and 3)) {
                la.g_2.z0(seenMask, 3, descriptor)
            }
            // image is passed without !!, so a null image is kept.
            return TextDataImagesDb(id, image)
        }

    override fun serialize(encoder: s40.d_2, value: TextDataImagesDb) {
            val composite = encoder.b(descriptor)
            val structureEncoder = composite as ez.d_2
            structureEncoder.W0(0, value.id, descriptor)
            structureEncoder.e(descriptor, 1, MediaFileModelDbSerializer, value.image)
            composite.c(descriptor)
        }
}
