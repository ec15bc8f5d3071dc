@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package data.serialization

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * A point stored with a scene or chapter image (serial name SerializableFloatPointDb); x and y
 * are both required.
 */
@Serializable(with = SerializableFloatPointDbSerializer::class)
data class ImagePosition(
    val x: Float,
    val y: Float,
) {
    // Used by the serializer: bit 1 marks x and bit 2 marks y, both must be set.
    constructor(seen: Int, x: Float, y: Float) : this(
        x.also {
            if (3 != (seen and 3)) {
                @OptIn(kotlinx.serialization.InternalSerializationApi::class)
                throwMissingFieldException(seen, 3, SerializableFloatPointDbSerializer.descriptor)
            }
        },
        y,
    )
}
