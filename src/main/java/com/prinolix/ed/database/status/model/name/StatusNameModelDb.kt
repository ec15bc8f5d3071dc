/*
 * Public status name; toStatusNameEntity copies both fields back, mirroring
 * StatusNameEntity.toStatusNameModelDb.
 */
package com.prinolix.ed.database.status.model.name

import androidx.annotation.Keep

@Keep
data class StatusNameModelDb(
    val nameId: Int,
    val name: String?,
) {
    internal fun toStatusNameEntity(): StatusNameEntity {
        return StatusNameEntity(
            nameId = nameId,
            name = name
        )
    }
}
