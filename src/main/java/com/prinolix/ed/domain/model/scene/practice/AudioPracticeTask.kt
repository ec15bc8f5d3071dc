/*
 * Practice task variant that carries only an audio file path.
 */
package com.prinolix.ed.domain.model.scene.practice

import androidx.annotation.Keep

@Keep
data class AudioPracticeTask(
    val audioFilePath: String,
): BasePracticeTask
