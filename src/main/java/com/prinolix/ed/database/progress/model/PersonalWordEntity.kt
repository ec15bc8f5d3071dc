/*
 * Holds only an integer id; @Keep shields it from code shrinking.
 */
package com.prinolix.ed.database.progress.model

import androidx.annotation.Keep

@Keep
data class PersonalWordEntity(
    val id: Int,
)
