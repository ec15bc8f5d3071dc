/*
 * Describes a stored media file. It is serialized through MediaFileModelDbSerializer, which uses
 * different field names.
 */
package app.mediafile

import kotlinx.serialization.Serializable

@Serializable(with = MediaFileModelDbSerializer::class)
data class MediaFileModelDb(
    val fileUrl: String,
    val filePath: String,
    val fileType: Int,
    val fileVersion: Long
) {
    companion object;
}
