/*
 * Selects which of two presentation modes a DalleRioFrameData uses.
 */
package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep

@Keep
enum class DalleRioGameType {
    ONLY_TEXT, SOUND_TO_TEXT
}
