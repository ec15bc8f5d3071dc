/*
 * Two modes, by word or by letter, mapped to integers 0 and 1.
 */
package com.prinolix.ed.domain.model.scene.practice

import androidx.annotation.Keep

@Keep
enum class DrararoType {
    BY_WORD,
    BY_LETTER;

    fun toIntValue() = when(this) {
        BY_WORD -> 0
        BY_LETTER -> 1
    }
}
