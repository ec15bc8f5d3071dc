@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.progress.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable(with = AdventureProgressDbSerializer::class)
data class AdventureProgressDb(@Contextual val sceneProgressData: ProgressDataDb) {
    // Decoding constructor: bit 0 of seen0 marks sceneProgressData as read; it is required.
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen0: Int, sceneProgressData: ProgressDataDb?) : this(
        kotlin.run {
            if (1 != (seen0 and 1)) throwMissingFieldException(seen0, 1, AdventureProgressDbSerializer.descriptor)
            sceneProgressData!!
        }
    )

    companion object {
        // The stored data is one of the scene progress subtypes, written with its type key.
        internal fun childSerializers(): Array<KSerializer<*>> = arrayOf(SceneProgressDataSerializerProvider())
    }
}
