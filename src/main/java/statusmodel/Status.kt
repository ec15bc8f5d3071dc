package statusmodel

import app.mediafile.MediaFileModelDb

/**
 * A stored status as the app shows it: the database model with its name and image, plus the time
 * the server last updated it (0 when unknown).
 */
data class Status(
    val statusId: Int,
    val trigger: String?,
    val motivationText: String?,
    val order: Int?,
    val profileDescription: String?,
    val isRemoved: Boolean?,
    val categoryId: Int?,
    val statusName: StatusName?,
    val statusImage: StatusImage?,
    val updatedAt: Long,
) {
    data class StatusName(val id: Int, val name: String?)

    data class StatusImage(val id: Int, val image: MediaFileModelDb?)
}
