/*
 * Localization record holding key, name and lcid strings.
 */
package com.prinolix.ed.database.localization.model

import androidx.annotation.Keep

@Keep
data class LocalizationDB(
    val key: String,
    val name: String,
    val lcid: String,
) {
    /**
     * Copies all three fields unchanged into a LocalizationModelDb.
     */
    fun toLocalizationModelDb() = LocalizationModelDb(
        key = key,
        name = name,
        lcid = lcid,
    )
}
