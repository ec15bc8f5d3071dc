/*
 * Wraps one ChapterImage, read and written under the key chapter_image instead of the property
 * name.
 */
package adventure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.network.api.adventure.model.ChapterNetwork.ChapterTransformNetwork")
data class ChapterTransformNetwork(
    @SerialName("chapter_image")
    val chapterImage: ChapterImage
)
