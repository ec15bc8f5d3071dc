/*
 * Holds a status name and copies its id and nullable name into the public StatusNameModelDb.
 */
package com.prinolix.ed.database.status.model.name

import androidx.annotation.Keep

@Keep
internal data class StatusNameEntity(
    val nameId: Int,
    val name: String?,
) {
    fun toStatusNameModelDb(): StatusNameModelDb {
        return StatusNameModelDb(
            nameId = nameId,
            name = name
        )
    }
}
