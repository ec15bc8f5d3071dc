package app.chapter.db

import data.serialization.ImagePosition
import data.serialization.SerializableFloatPointDbSerializer
import s40.c_2
import t40.d0_2
import t40.e0_2
import t40.f1_2

/**
 * Two fields: index 0 is position, index 1 is rotation.
 */
internal object ChapterImageTransformDbSerializer : e0_2<ChapterImageTransformDb> {
    override val descriptor = f1_2(
        "com.prinolix.ed.database.adventure.chapter.model.ChapterTransformDb.ChapterTransformDb.ChapterImageTransformDb",
        this,
        2
    ).apply {
        k("position", false)
        k("rotation", false)
    }

    override fun b() {}

    override fun a(): Array<p40.c_2<*>> = arrayOf(
        SerializableFloatPointDbSerializer,
        d0_2.a
    )

    override fun deserialize(decoder: c_2): ChapterImageTransformDb {
        val descriptor = descriptor
        val composite = decoder.b(descriptor)
        composite.n()
        var index: Int
        var flag = true
        var imagePosition: ImagePosition? = null

        // Position sets bit 1 and rotation bit 2; both together give 3.
        var seenMask = 0
        var rotation = 0f

        while (flag) {
            index = composite.t(descriptor)
            // -1 ends decoding; any index other than 0 or 1 throws.
            when (index) {
                -1 -> flag = false
                0 -> {
                    imagePosition = composite.G(
                        descriptor,
                        0,
                        SerializableFloatPointDbSerializer,
                        imagePosition
                    )
                    seenMask = seenMask or 1
                }
                1 -> {
                    rotation = composite.o(descriptor, 1)
                    seenMask = seenMask or 2
                }
                else -> throw p40.o_2(index)
            }
        }
        composite.c(descriptor)
        // Both fields are required
        if ((seenMask and 3) != 3) {
            // Example: rotation missing leaves the mask at 1, which fails against 3.
            la.g_2.z0(seenMask, 3, descriptor)
        }
        // imagePosition!! throws if field 0 never arrived; rotation keeps 0f unless decoded.
        return ChapterImageTransformDb(
            imagePosition!!,
            rotation
        )
    }

    override fun serialize(encoder: s40.d_2, value: ChapterImageTransformDb) {
        val descriptor = descriptor
        val composite = encoder.b(descriptor) as ez.d_2
        var index = 0
        composite.Y0(
            descriptor,
            index++,
            SerializableFloatPointDbSerializer,
            value.position
        )
        // Second and final field, at index 1 without advancing.
        composite.U0(descriptor, index, value.rotation)
        composite.c(descriptor)
    }
}
