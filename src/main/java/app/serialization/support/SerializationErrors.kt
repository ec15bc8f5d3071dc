package app.serialization.support

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Error helpers for the hand-written Java models whose synthetic constructors check which fields
 * were read.
 */
object SerializationErrors {
    /**
     * Throws MissingFieldException naming each element whose bit is set in [goldenMask] but not in
     * [seen].
     */
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun throwMissingFieldsException(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) {
        throwMissingFieldException(seen, goldenMask, descriptor)
    }
}
