/*
 * Describes one language entry as decoded with kotlinx.serialization. Each property reads a JSON
 * key under a different name, such as "play" into selectButtonText. Every field is nullable, so a
 * JSON null in any key still decodes.
 */
package language

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import network.media.MediaFileModelNetwork

/**
 * The explicit serial name replaces the class name in its serial descriptor, which polymorphic
 * serialization writes as the type discriminator.
 */
@SerialName("com.prinolix.ed.network.api.languges.model.LanguageNetwork")
@Serializable
public data class LanguageNetwork(
    @SerialName("play")
    public val selectButtonText: String?,
    @SerialName("is_displayed_to_user")
    public val isDisplayedToUsers: Boolean?,
    @SerialName("name")
    public val localisedName: String?,
    @SerialName("my_language")
    public val myLanguageText: String?,
    @SerialName("lcid")
    public val languageId: String?,
    @SerialName("flag")
    public val iconUrl: MediaFileModelNetwork?,
)
