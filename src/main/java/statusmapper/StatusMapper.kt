package statusmapper

import com.prinolix.ed.database.status.model.status.StatusModelDb
import statusmodel.Status

/**
 * Maps a stored status to the model the flows carry, stamping it with updatedAt.
 */
fun StatusModelDb.toStatuses(updatedAt: Long): Status =
    Status(
        statusId,
        trigger,
        motivationText,
        order,
        profileDescription,
        isRemoved,
        categoryModelDb?.categoryId,
        nameModelDb?.let { Status.StatusName(it.nameId, it.name) },
        imageModelDb?.let { Status.StatusImage(it.imageId, it.image) },
        updatedAt,
    )
