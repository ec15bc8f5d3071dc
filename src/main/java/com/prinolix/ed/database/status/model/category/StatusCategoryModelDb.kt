/*
 * Public counterpart of StatusCategoryEntity; toStatusCategoryEntity copies every field back, so
 * both mappings round-trip without loss.
 */
package com.prinolix.ed.database.status.model.category

import androidx.annotation.Keep

@Keep
data class  StatusCategoryModelDb(
    val categoryId: Int,
    val name: String?,
    val color: String?
) {
    internal fun toStatusCategoryEntity(): StatusCategoryEntity {
        return StatusCategoryEntity(
            categoryId = categoryId,
            name = name,
            color = color
        )
    }
}
