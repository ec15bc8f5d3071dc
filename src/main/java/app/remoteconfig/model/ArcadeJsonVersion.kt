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
 * Model of the arcade json version
 * @param gameName - name of game
 * @param version - version of arcade json for the game
 */
@kotlinx.serialization.Serializable(with = ArcadeJsonVersionSerializer::class)
public data class ArcadeJsonVersion(public val gameName: String, public val version: Int) {
    /**
     * Fixed fallback of "error" and 1, built without the serializer.
     */
    public constructor() : this("error", 1)

    // Used by the serializer; seen holds one bit per decoded field and both fields are required.
    public constructor(seen: Int, version: Int, gameName: String?) : this(
        kotlin.run {
            // Example: seen 1 (only game_name read) gives 1 and 3 = 1, so z0 gets 1 and the mask
            // 3.
            if (3 != (seen and 3)) {
                throwMissingFieldException(seen, 3, ArcadeJsonVersionSerializer.descriptor)
            }
            gameName!!
        },
        version,
    )

    override fun toString(): String {
        // Prints the RemoteConfig name, not the class name.
        return "RemoteConfigArcadeJsonVersion(gameName=" + gameName + ", version=" + version + ")"
    }

}
