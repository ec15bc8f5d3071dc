package com.prinolix.ed.database.adventure.jaltalor.model

import androidx.annotation.Keep
import app.progress.serializers.JaltaLorDb
import serialization.provideDefaultDispatcher

@Keep
data class JaltaLorEntity(
    val id: Int,
    val seasonId: Int,
    val jaltaLorData: String,
) {
    /**
     * Decodes on every call with nothing cached; malformed jaltaLorData throws instead of
     * returning null.
     */
    internal fun toJaltaLorDb(): JaltaLorDb {
        return provideDefaultDispatcher().decodeFromString(JaltaLorDb.serializer(), jaltaLorData)
    }
}
