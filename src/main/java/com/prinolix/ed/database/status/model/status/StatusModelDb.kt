package com.prinolix.ed.database.status.model.status

import androidx.annotation.Keep
import com.prinolix.ed.database.status.model.category.StatusCategoryModelDb
import com.prinolix.ed.database.status.model.image.StatusImageModelDb
import com.prinolix.ed.database.status.model.name.StatusNameModelDb

/**
 * Data model class representing a status item together with its category, name and image.
 *
 * @property statusId Unique identifier for the status item.
 * @property trigger Optional trigger text associated with the status.
 * @property motivationText Optional motivation text associated with the status.
 * @property order Optional order value of the status.
 * @property profileDescription Optional profile description associated with the status.
 * @property isRemoved Optional boolean indicating whether the status has been marked for removal.
 * @property categoryModelDb Optional [StatusCategoryModelDb] object representing the category associated with the status.
 * @property nameModelDb Optional [StatusNameModelDb] object representing the name associated with the status.
 * @property imageModelDb Optional [StatusImageModelDb] object representing the image associated with the status.
 */
@Keep
data class StatusModelDb(
    val statusId: Int,
    val trigger: String?,
    val motivationText: String?,
    val order: Int?,
    val profileDescription: String?,
    val isRemoved: Boolean?,
    val categoryModelDb: StatusCategoryModelDb?,
    val nameModelDb: StatusNameModelDb?,
    val imageModelDb: StatusImageModelDb?
) {
    /**
     * Converts a [StatusModelDb] object to a [StatusEntity] object.
     *
     * @return A [StatusEntity] object representing the status item and its associated data.
     */
    internal fun toStatusEntity(): StatusEntity {
        // Nested category, name and image models are reduced to their ids only. A null model gives
        // a null foreign id instead of failing, and none of the nested models' other fields reach
        // the entity.
        return StatusEntity(
            statusId = statusId,
            categoryId = categoryModelDb?.categoryId,
            nameId = nameModelDb?.nameId,
            imageId = imageModelDb?.imageId,
            trigger = trigger,
            motivationText = motivationText,
            order = order,
            profileDescription = profileDescription,
            isRemoved = isRemoved
        )
    }
}
