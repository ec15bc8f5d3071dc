/*
 * Mirror of LocalizationDB with the same three strings.
 */
package com.prinolix.ed.database.localization.model

import androidx.annotation.Keep

@Keep
data class LocalizationModelDb(
    val key: String,
    val name: String,
    val lcid: String,
) {
    /**
     * Module-internal conversion back, copying each field unchanged.
     */
    internal fun toLocalizationDb() = LocalizationDB(
        key = key,
        name = name,
        lcid = lcid,
    )
}
