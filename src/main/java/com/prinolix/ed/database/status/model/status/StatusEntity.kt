/*
 * Describes a status that refers to its category, name and image only by id, and builds a
 * StatusModelDb once the caller supplies those related models.
 */
package com.prinolix.ed.database.status.model.status

import androidx.annotation.Keep
import com.prinolix.ed.database.status.model.category.StatusCategoryModelDb
import com.prinolix.ed.database.status.model.image.StatusImageModelDb
import com.prinolix.ed.database.status.model.name.StatusNameModelDb

@Keep
data class StatusEntity(
    val statusId: Int,
    val categoryId: Int?,
    val nameId: Int?,
    val imageId: Int?,
    val trigger: String?,
    val motivationText: String?,
    val order: Int?,
    val profileDescription: String?,
    val isRemoved: Boolean?,
)  {
    /**
     * categoryId, nameId and imageId are neither copied nor checked against the passed models, so
     * the caller must supply the matching ones; each may be null and is stored as given.
     */
    fun toStatusModelDb(
        categoryModelDb: StatusCategoryModelDb?,
        nameModelDb: StatusNameModelDb?,
        imageModelDb: StatusImageModelDb?,
    ): StatusModelDb {
        return StatusModelDb(
            statusId = statusId,
            trigger = trigger,
            motivationText = motivationText,
            order = order,
            profileDescription = profileDescription,
            isRemoved = isRemoved,
            categoryModelDb = categoryModelDb,
            nameModelDb = nameModelDb,
            imageModelDb = imageModelDb
        )
    }
}
