/*
 * Holds a status category's id, name and color and copies them one to one into the public
 * StatusCategoryModelDb, nulls included.
 */
package com.prinolix.ed.database.status.model.category

import androidx.annotation.Keep

@Keep
internal data class  StatusCategoryEntity(
    val categoryId: Int,
    val name: String?,
    val color: String?
) {
    fun toStatusCategoryModelDb() : StatusCategoryModelDb {
        return StatusCategoryModelDb(
            categoryId = categoryId,
            name = name,
            color = color
        )
    }
}
