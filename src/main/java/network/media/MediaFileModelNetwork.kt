/*
 * Holds one media file entry read from JSON: its url, numeric type and version.
 */
package network.media

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type key must be present when decoding, even though it defaults to 0.
 */
@Serializable
data class MediaFileModelNetwork(
  @SerialName("url")
  val fileUrl: String,
  @Required
  @SerialName("type")
  val fileType: Int = 0,
  @SerialName("version")
  val fileVersion: Long,
)
