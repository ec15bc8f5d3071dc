package statusmapper

import com.prinolix.ed.database.status.model.status.StatusModelDb
import status.model.Status
import status.model.StatusCategory
import status.model.StatusImage
import status.model.StatusName

/**
 * Maps a stored status to the model the flows and the profile carry, with the time it was received
 * (0 when it is not received).
 */
fun StatusModelDb.toStatuses(receivedDate: Long): Status =
    Status(
        statusId,
        nameModelDb?.let { StatusName(it.nameId, it.name) },
        imageModelDb?.let { StatusImage(it.imageId, it.image?.filePath) },
        categoryModelDb?.let { StatusCategory(it.name, it.color) },
        motivationText,
        profileDescription,
        trigger,
        order,
        receivedDate,
        isRemoved,
    )
