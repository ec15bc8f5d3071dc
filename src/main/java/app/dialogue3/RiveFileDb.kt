/*
 * Pairs an optional media file with an artboard name, serialized by RiveFileDbSerializer.
 */
package app.dialogue3

import app.mediafile.MediaFileModelDb
import kotlinx.serialization.Serializable

@Serializable(with = RiveFileDbSerializer::class)
data class RiveFileDb(
    val riveFile: MediaFileModelDb?,
    val artBoardName: String
)
