/*
 * Converts ArcadeJsonVersion to and from a structure with a string "game_name" and an integer
 * "version". deserialize collects both fields into a bit mask and passes it to ArcadeJsonVersion's
 * (seen, version, gameName) constructor. That constructor calls throwMissingFieldException unless
 * both bits are set. serialize writes both fields back under the same keys.
 */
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


public object ArcadeJsonVersionSerializer : GeneratedSerializer<ArcadeJsonVersion> {
  /**
   * This serial name differs from the Kotlin class name ArcadeJsonVersion, and it is the name the
   * descriptor reports to formats. Index 0 is "game_name" and index 1 is "version", and neither is
   * optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.network.remoteconfig.model.RemoteConfigArcadeJsonVersion", this, 2).apply {
            addElement("game_name", false)
            addElement("version", false) }

    override fun childSerializers(): Array<KSerializer<*>> {
      // Entries follow descriptor order: String.serializer() sits at the game_name slot and Int.serializer() at the version
      // slot.
      return arrayOf(String.serializer(), Int.serializer())
    }

    public override fun deserialize(decoder: Decoder): ArcadeJsonVersion {
        val desc = descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)
        input.decodeSequentially()
        // Stays null until game_name is read. If that key never arrives, seen lacks bit 1, so the
        // constructor throws its missing-field error before it evaluates gameName!!.
        var gameName: String? = null
        var flag: Boolean
        flag = true
        // Each decoded field sets its bit in seen.
        var version: Int = 0
        var seen: Int = 0
        while (flag) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> flag = false
                0 -> {
                    gameName = input.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    version = input.decodeIntElement(desc, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // For example, input holding only "version": 2 gives seen 2, and 3 != (2 and 3), so the
        // constructor reports game_name as missing. With both keys present, seen is 3 and the
        // object is built.
        return ArcadeJsonVersion(seen, version, gameName)
    }

    public override fun serialize(encoder: Encoder, value: ArcadeJsonVersion) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        val elements = output
        // Writes the game name first because the descriptor places "game_name" at index 0.
        elements.encodeStringElement(desc, 0, value.gameName)
        elements.encodeIntElement(desc, 1, value.version)
        output.endStructure(desc)
    }

    public fun b() {
    }

}
