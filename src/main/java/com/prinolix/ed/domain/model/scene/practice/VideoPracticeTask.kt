/*
 * Practice task variant that carries only a video file path.
 */
package com.prinolix.ed.domain.model.scene.practice

import androidx.annotation.Keep

@Keep
data class VideoPracticeTask(
    val videoFilePath: String
): BasePracticeTask
