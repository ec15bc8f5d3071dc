/*
 * Sealed theory-frame contract, so implementers like NorreBexFrame must share this package and
 * module.
 */
package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep

@Keep
sealed interface BaseTheoryFrame {
    val id: Int
    val theoryId: Int?
}
