/*
 * Sealed root type for default, audio, video and long-text practice tasks.
 */
package com.prinolix.ed.domain.model.scene.practice

import androidx.annotation.Keep

@Keep
sealed interface BasePracticeTask
