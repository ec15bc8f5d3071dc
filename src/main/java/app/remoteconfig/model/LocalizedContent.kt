@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remoteconfig.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Model of localized content
 * @param sceneId - id of the scene
 * @param lcId - id of the content
 */
@kotlinx.serialization.Serializable(with = LocalizedContentSerializer::class)
public data class LocalizedContent(public val sceneId: Int, public val lcId: String) {

    // Used by the serializer; seen holds one bit per decoded field and both fields are required.
    public constructor(seen: Int, sceneId: Int, lcId: String?) : this(
        kotlin.run {
            // Example: seen 2 (only lcid read) gives 2 and 3 = 2, so z0 gets 2 and the mask 3.
            if (3 != (seen and 3)) {
                throwMissingFieldException(seen, 3, LocalizedContentSerializer.descriptor)
            }
            sceneId
        },
        lcId!!,
    )

    override fun toString(): String {
        // Prints "lcId" although the wire key is "lcid".
        return "RemoteConfigLocalizedContent(sceneId=" + sceneId + ", lcId=" + lcId + ")"
    }

}
