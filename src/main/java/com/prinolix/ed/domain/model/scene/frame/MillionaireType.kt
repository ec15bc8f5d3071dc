/*
 * Two values a MillionaireFrameData carries in its type field.
 */
package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep

@Keep
enum class MillionaireType {
    GRID,
    COLUMN;
}
